package com.norsaren.uddi.server.replication;

import com.norsaren.uddi.ChangeRecords;
import com.norsaren.uddi.ChangesAvailable;
import com.norsaren.uddi.DispositionReport;
import com.norsaren.uddi.HighWaterMark;
import com.norsaren.uddi.NodeID;
import com.norsaren.uddi.Notify_ChangeRecordsAvailable;
import com.norsaren.uddi.Result;
import com.norsaren.uddi.UDDIXmlException;
import com.norsaren.uddi.UddiObject;
import com.norsaren.uddi.server.util.SqlConnection;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Handles a notify_changeRecordsAvailable request by comparing the high water marks this node has
 * stored for the notifying node with those the request announces.
 */
public class NotifyChangeRecordsAvailable

{

	Connection con;

	Notify_ChangeRecordsAvailable notifyparam;



	public NotifyChangeRecordsAvailable(Notify_ChangeRecordsAvailable notifyparam,Connection con)

	{ 

		this.notifyparam = notifyparam;

		this.con = con;

	}



	/**
	 * Returns this node's operator NodeID, or null when MyOperator has no row, instead of any
	 * change data.
	 */
	public UddiObject getData() throws SQLException, IOException, UDDIXmlException,ClassNotFoundException

	{

		

		String query;

		query = "select uddi_OriginatingUSN, uddi_nodeId from USNUpdation where uddi_notifyingNode = ?";

		

		PreparedStatement ps = con.prepareStatement(query);

		ps.setString(1, notifyparam.getNotifyingNode().getValue());

		ResultSet rs = ps.executeQuery();

		// stored maps each node id to the USN stored for the notifying node. If a node id appears
		// twice, the later row wins.
		Hashtable stored = new Hashtable();

		// announced maps each node id to the USN announced in the request. If a node id appears
		// twice, the last mark wins.
		Hashtable announced = new Hashtable();

		ChangesAvailable ca = new ChangesAvailable();

		

		while (rs.next()) {			    

			HighWaterMark hm = new HighWaterMark();

			String nodeId = rs.getString("uddi_nodeId");

			Long usnId = new Long(rs.getLong("uddi_OriginatingUSN"));

			stored.put(nodeId,usnId);

			hm.setNodeID(nodeId);

			hm.setOriginatingUSN(usnId.longValue());

			ca.setHighWaterMark(hm);

			System.out.println(nodeId+"   "+usnId);

			}

		ps.close();

			

		Enumeration e1 = notifyparam.getChangesAvailable().getHighWaterMark();

		while(e1.hasMoreElements())

		{

			HighWaterMark highWaterMark = (HighWaterMark)e1.nextElement();			    

			// A mark whose USN cannot be parsed is only logged and left out of announced. The
			// remaining marks are still read.
			try{

				Long usnId = new Long(highWaterMark.getOriginatingUSN().getUSN());

				String nodeId = highWaterMark.getNodeID().getValue();

				announced.put(nodeId,usnId);

			}

				catch(ParseException pe)

				{

					

					pe.printStackTrace();

				}

			}

			Enumeration enum1 = announced.keys();

			while(enum1.hasMoreElements())

			{

				String currentNode = (String)enum1.nextElement();			

				Long oldLong = (Long)stored.get(currentNode);

				Long newLong = (Long)announced.get(currentNode);

				// An announced USN above the stored one, or for a node with none stored, means the
				// notifying node has newer changes. For example, stored 240 and announced 242 give
				// two unseen records.
				if(oldLong == null || oldLong < newLong)

				{

					// The URL printed here belongs to the notifying node, not to this node.
					System.out.println(""+getMyOperatorNodeId()+getReplicationURL());

				}

				

		}

		//this is the testing for get change record

		

		String change = "<changeRecords><changeRecord><changeID><nodeID>3bbef815-df6a-484a-9d9f-afe470913566</nodeID><originatingUSN>242</originatingUSN></changeID><changeRecordHide><tModelKey>51FFD6F0-7AB8-11D5-96F0-8F89C92226CB</tModelKey></changeRecordHide></changeRecord></changeRecords>";

		System.out.println("Test String \n"+change);

		byte[] ba = change.getBytes();

		ByteArrayInputStream bis = new ByteArrayInputStream(ba);

		ChangeRecords cr = new ChangeRecords(bis);

		GetRecords gr = new GetRecords(new NodeID("1b51ffea-9101-43d0-bab9-4c5791e102b1"),con);

		gr.updateDatabase(cr);

		return getMyOperatorNodeId();

		

	}

	

	/**
	 * Only the first row of MyOperator is read. JDBC matches column labels without regard to case,
	 * so the differing case in the label still finds the column.
	 */
	public NodeID getMyOperatorNodeId()	throws SQLException, IOException,UDDIXmlException, ClassNotFoundException



{

	ResultSet rs = con.createStatement().executeQuery("select uddi_operatorNodeId from MyOperator ;");

	

	try {

	if(rs.next())

	{

		return new NodeID(rs.getString("uddi_OperatorNodeId"));

	}

	

	return null;

	} finally { rs.getStatement().close(); }



}

	/**
	 * Looks up the notifying node's replication URL and returns null when that node is not listed
	 * in operator.
	 */
	public String getReplicationURL() throws SQLException, IOException,UDDIXmlException, ClassNotFoundException

	{

		String nodeId=notifyparam.getNotifyingNode().getValue();

		String urlQuery="select uddi_soapReplicationUrl from operator where uddi_operatorNodeId = ?";

		PreparedStatement ps=con.prepareStatement(urlQuery);

		ps.setString(1,nodeId);

		ResultSet rs=ps.executeQuery();

		try {

		if(rs.next())

		return rs.getString("uddi_soapReplicationUrl");

		else return null;

		} finally { ps.close(); }

	}

	/**
	 * Wraps the given result in a DispositionReport so callers return it like any other response.
	 */
	public UddiObject errorOccured(Result result) throws SQLException, ClassNotFoundException

	{

		DispositionReport dr = new DispositionReport();

		dr.setResult(result);

		return dr;



	}

	public static void main(String[] args) 

	{

		try {

			Connection con = SqlConnection.getConnection();

			

			String str="<do_ping generic=\"1.0\" xmlns=\"urn:uddi-org:api\"></do_ping>";

			byte ba[] = str.getBytes();

			ByteArrayInputStream bis = new ByteArrayInputStream(ba);

			Notify_ChangeRecordsAvailable notifyCRA = new Notify_ChangeRecordsAvailable(bis);

			NotifyChangeRecordsAvailable ncra = new NotifyChangeRecordsAvailable(notifyCRA,con);

			System.out.println(" return value  "+ncra.getData());

		

				

		} catch (Exception e) {

			e.printStackTrace();

		}	

	}

}
