/*
 * Serves a get_changeRecords request. For each high-water mark the requester reports, it compares
 * the requester's USN with the highest USN this database records for that node in USNUpdation.
 * When the requester is behind, it reads the newer rows from ChangeRecordJournal, parses each
 * row's XML into a ChangeRecord and adds it to a single ChangeRecords answer.
 * getHighestChangeRecords builds the node-to-highest-USN table that getData compares against. A
 * response limit count caps the rows across all nodes through a running offset, while a response
 * limit vector caps each node on its own.
 */
package com.norsaren.uddi.server.replication;

import com.norsaren.uddi.ChangeRecord;
import com.norsaren.uddi.ChangeRecords;
import com.norsaren.uddi.ChangesAlreadySeen;
import com.norsaren.uddi.DispositionReport;
import com.norsaren.uddi.Get_ChangeRecords;
import com.norsaren.uddi.HighWaterMark;
import com.norsaren.uddi.NodeID;
import com.norsaren.uddi.ResponseLimitVector;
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
import java.sql.Statement;
import java.text.ParseException;
import java.util.Enumeration;
import java.util.Hashtable;

public   class GetChangeRecords{

	Get_ChangeRecords changeparam;
	Connection con;

	public GetChangeRecords(Get_ChangeRecords changeparam,Connection con) {
		this.changeparam = changeparam;
		this.con 	   = con ;
	}

	/**
	 * Records are appended in the order the requester's high-water marks enumerate, and within one
	 * node in the order the journal query returns them.
	 */
	public UddiObject getData() throws SQLException, IOException,UDDIXmlException, ClassNotFoundException  {
		 ChangeRecords retRecords =  new ChangeRecords();
		 try
		 {
			Hashtable currTable = getHighestChangeRecords();
			System.out.println("i have received everything from database\n" + currTable);
			ChangesAlreadySeen changesSeen 	= changeparam.getChangesAlreadySeen();
			System.out.println("ChangesAlreadySeen  " + changesSeen.getElement());
			Enumeration highList  		= changesSeen.getHighWaterMark();
			ChangeRecord record = null;
			boolean responseLimitVector = false;
			if(changeparam.getResponseLimitVector()!=null)
				 responseLimitVector = true;

			// Counts records returned so far under a response limit count, across all nodes, so
			// the budget left for each later node shrinks. For example, with a count of 5 where
			// the first node yields 3 records, offset becomes 3 and the next node is queried with
			// setMaxRows(2).
			int offset = 0;
			while(highList.hasMoreElements()) {
				  HighWaterMark hwm = (HighWaterMark)highList.nextElement();
			      String operatorId = hwm.getNodeID().getValue();
				  // a node without a USN known here has no records to answer
				  if(currTable.get(operatorId) == null)
					  continue;
				  long knownUSN  		= ((Long)currTable.get(operatorId)).longValue() ;
				  long usnVal 		= hwm.getOriginatingUSN().getUSN();

			System.out.println("i am about to compare processed vs seen "+ knownUSN + "    " +  usnVal);
			      // Journal rows are read only when the requester's USN is below the local highest
			      // USN for that node. For example, with knownUSN 12 and usnVal 9, the rows for
			      // that node with USN above 9 are read; with usnVal 12 or more nothing is read
			      // for that node.
			      if(usnVal < knownUSN) {
				  String lookUpString = "select uddi_changeRecord from ChangeRecordJournal where uddi_originatingUUID = ? and uddi_originatingUSN > ?" ;
                  PreparedStatement stmt;
		          stmt = con.prepareStatement(lookUpString);
		          stmt.setString(1, operatorId);
		          // The USN bound is bound as a string, so the comparison with uddi_originatingUSN
		          // is left to the database's conversion rules.
		          stmt.setString(2, String.valueOf(usnVal));

					int rescount = changeparam.getResponseLimitCount();
					System.out.println("Searching the uddi start " + rescount + "   " + responseLimitVector);

				  // Three cases read rows. With no vector and a count of -1, every newer row is
				  // read. With no vector and a count set, rows are capped by the count still
				  // unused. With a vector and a count of -1, rows are capped per node. When both a
				  // vector and a count are given, no rows are read for that node.
				  if(!responseLimitVector)
					if(rescount == -1) {
						ResultSet rs = stmt.executeQuery();
						while(rs.next())
						{
								String changeRecord = rs.getString("uddi_changeRecord");
								byte XMLInstance[]=  changeRecord.getBytes();
								ByteArrayInputStream XMLStream = new ByteArrayInputStream (XMLInstance);
								record = new ChangeRecord (XMLStream);
								System.out.println("the record is:");
								System.out.println(record);
								System.out.println("testing name" + record.getElement());
								retRecords.setChangeRecords(record);
						}
					  } else {
							System.out.println("ResponseLimitCount  "+ rescount);
							// the count is used up; setMaxRows(0) would mean no limit
							if(rescount-offset <= 0)
								break;
							// The cap is the remaining part of the shared count, and the running
							// offset is raised below for each row returned.
							stmt.setMaxRows(rescount-offset);
							ResultSet rs = stmt.executeQuery();
							while(rs.next())
							{
									String changeRecord = rs.getString("uddi_changeRecord");
									System.out.println("Searching the uddi journal   " + changeRecord) ;
									byte XMLInstance[]=  changeRecord.getBytes();
									ByteArrayInputStream XMLStream = new ByteArrayInputStream (XMLInstance);
									record = new ChangeRecord (XMLStream);
									System.out.println("the record is:");
									System.out.println(record);
									System.out.println(record instanceof ChangeRecord);

									retRecords.setChangeRecords(record);
									offset++;

							}
				  }

							else {
							if(rescount == -1) {
									ResponseLimitVector responseLimitVect 	= changeparam.getResponseLimitVector();
									System.out.println("Response Limit Vector " + responseLimitVect);
							        Hashtable highWaterMarkTable = responseLimitVect.getHighWaterMarkTable();
								    System.out.println("Response Limit Vector " + highWaterMarkTable);
								    // The per-node cap is the vector's USN for this node minus the
								    // requester's USN. For example, a vector USN of 20 and usnVal
								    // 15 give at most 5 rows. The difference is narrowed to int.
								    int limit = (int)(((Long)highWaterMarkTable.get(operatorId)).longValue() - usnVal);
								    System.out.println("Response Limit Vector " + limit);
							// A limit of zero or less skips the query, because setMaxRows(0) would
							// lift the cap and a negative value is rejected by JDBC.
							if(limit > 0) {
								stmt.setMaxRows(limit);
								ResultSet rs = stmt.executeQuery();
								while(rs.next())
								{
									String changeRecord = rs.getString("uddi_changeRecord");
									byte XMLInstance[]=  changeRecord.getBytes();
									ByteArrayInputStream XMLStream = new ByteArrayInputStream (XMLInstance);
									record = new ChangeRecord (XMLStream);
									System.out.println("the record is:");
									System.out.println(record);
									retRecords.setChangeRecords(record);
							  					 }			   //_end_while

								 				}
								  }			   //_end_if
						         } 				//_end_else

				  }
				}    			  //_end_while
		 }

		   catch (ParseException e)
		   { e.printStackTrace();  }

		    // A ParseException is printed and swallowed, so the records gathered before it are
		    // still returned.
		    return retRecords;
	}
	/**
	 * Maps each operator node id to a Long holding the highest USN recorded for it in USNUpdation.
	 * Nodes whose maximum is NULL are left out of the table, which is why getData skips marks
	 * without an entry. Node ids are concatenated into the SQL text.
	 */
	public Hashtable getHighestChangeRecords() throws SQLException {

		Hashtable table = new Hashtable();
		Statement stmt;
		stmt = con.createStatement();

		ResultSet rs = stmt.executeQuery("select uddi_operatorNodeId from operator");
		while(rs.next()) {

			String nodeId =  rs.getString("uddi_operatorNodeId");
			String query  =   "select max(uddi_OriginatingUSN) from USNUpdation where uddi_nodeId = \'"+ nodeId +"\';";
			// The inner query gets a new Statement because running it on the first one would close
			// rs while the outer loop still reads it.
			stmt 	      = 	con.createStatement();
			ResultSet rs1 = 	stmt.executeQuery(query);

			while(rs1.next()) {
			   // max is NULL for a node without USN rows
			   if(rs1.getString(1) == null)
				   continue;
			   long maxVal = Long.parseLong(rs1.getString(1));
			   table.put(nodeId,new Long(maxVal));
			}
		}
		System.out.println(table);
		return table;
	  }

	/**
	 * Returns the first MyOperator row as a NodeID, or null when the table is empty. JDBC matches
	 * the differently cased column label without regard to case.
	 */
	public NodeID  getMyOperatorNodeId() throws SQLException, IOException,UDDIXmlException, ClassNotFoundException {
		String myNode = "select uddi_operatorNodeId from MyOperator ;";
		Statement stmt;
		stmt = con.createStatement();
		ResultSet rs;

		rs = stmt.executeQuery(myNode);
		if(!rs.next())
			return null;
		NodeID nodeId  =  new NodeID(rs.getString("uddi_OperatorNodeId"));
		return nodeId;
	}

	/**
	 * Looks up the SOAP replication URL of the node named as requester in the request, and returns
	 * null when the operator table has no row for it.
	 */
	public String getReplicationURL()  throws SQLException, IOException,UDDIXmlException, ClassNotFoundException  {
		String nodeId = changeparam.getRequestingNode().getValue();
		String replicationURL 	  =	"select uddi_soapReplicationUrl from operator where uddi_operatorNodeId = ?" ;
		PreparedStatement stmt;

		stmt = con.prepareStatement(replicationURL);
		stmt.setString(1, nodeId);
		ResultSet rs;

		rs = stmt.executeQuery();
		if(!rs.next())
			return null;
		return rs.getString("uddi_soapReplicationUrl");
	}


public UddiObject errorOccured(Result res) throws  SQLException, ClassNotFoundException {
	   DispositionReport drep = new DispositionReport();
	   drep.setResult(res);
	   return drep;
}


	public static void main(String args[])
		{
			try
			{
				Connection con = SqlConnection.getConnection();

				String newXMLInstance = "<do_ping generic=\"1.0\" xmlns=\"urn:uddi-org:api\"></do_ping>";
				ByteArrayInputStream XMLStream = new ByteArrayInputStream (newXMLInstance.getBytes());
				// The do_ping document is handed to the Get_ChangeRecords stream constructor, and
				// whatever getData builds from it is printed.
				Get_ChangeRecords changeParam = new com.norsaren.uddi.Get_ChangeRecords(XMLStream);
				GetChangeRecords pChangeRecords= new GetChangeRecords(changeParam,con);
				System.out.println(" return value  "+ pChangeRecords.getData());
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}

}
