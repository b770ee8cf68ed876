/*
 * Pulls changes from another operator node and applies them to the local database. getChangeParam
 * builds a get_changeRecords request that names this node as requester and lists, as high-water
 * marks, the highest USN held here for each operator. getChangeRecordsFromUrl posts that request
 * in a SOAP envelope to the URL returned by getReplicationURL for the nodeId field and parses the
 * reply. updateDatabase then replays each returned record through the publish classes and writes
 * it to ChangeRecordJournal. main runs the fetch half of this path and prints the result.
 */
package com.norsaren.uddi.server.replication;

import com.norsaren.uddi.AuthInfo;
import com.norsaren.uddi.BindingKey;
import com.norsaren.uddi.BindingTemplate;
import com.norsaren.uddi.BusinessEntity;
import com.norsaren.uddi.BusinessKey;
import com.norsaren.uddi.BusinessService;
import com.norsaren.uddi.ChangeID;
import com.norsaren.uddi.ChangeRecord;
import com.norsaren.uddi.ChangeRecordDelete;
import com.norsaren.uddi.ChangeRecordHide;
import com.norsaren.uddi.ChangeRecordNewData;
import com.norsaren.uddi.ChangeRecords;
import com.norsaren.uddi.ChangesAlreadySeen;
import com.norsaren.uddi.DispositionReport;
import com.norsaren.uddi.Get_ChangeRecords;
import com.norsaren.uddi.HighWaterMark;
import com.norsaren.uddi.NodeID;
import com.norsaren.uddi.OriginatingUSN;
import com.norsaren.uddi.RequestingNode;
import com.norsaren.uddi.ResponseLimitCount;
import com.norsaren.uddi.ResponseLimitVector;
import com.norsaren.uddi.Result;
import com.norsaren.uddi.SoapBody;
import com.norsaren.uddi.SoapRequest;
import com.norsaren.uddi.TModel;
import com.norsaren.uddi.TModelKey;
import com.norsaren.uddi.UDDIXmlException;
import com.norsaren.uddi.UddiObject;
import com.norsaren.uddi.server.publish.DeleteBinding;
import com.norsaren.uddi.server.publish.DeleteBusiness;
import com.norsaren.uddi.server.publish.DeleteService;
import com.norsaren.uddi.server.publish.DeleteTModel;
import com.norsaren.uddi.server.publish.SaveBinding;
import com.norsaren.uddi.server.publish.SaveBusiness;
import com.norsaren.uddi.server.publish.SaveService;
import com.norsaren.uddi.server.publish.SaveTModel;
import com.norsaren.uddi.server.util.SqlConnection;
import com.sun.net.ssl.internal.ssl.Provider;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.Security;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Hashtable;

public   class GetRecords
{
	Connection con;
	NodeID nodeId;

	public GetRecords(NodeID nodeId,Connection con) {
		this.nodeId 	   = nodeId ;
		this.con 	   = con ;

	}

	/**
	 * The requester comes from MyOperator and is null when that table is empty. No response limit
	 * is attached here; getResponseLimitVector and getResponseLimitCount build those as separate
	 * objects.
	 */
	public Get_ChangeRecords getChangeParam()  throws SQLException, IOException, UDDIXmlException,  ClassNotFoundException  {
		Get_ChangeRecords changeParam 	= new Get_ChangeRecords();
		changeParam.setRequestingNode(this.getMyOperatorNodeId());

// high-water marks of the local database

		changeParam.setChangesAlreadySeen(this.getChangesAlreadySeen());
		System.out.println("Get_ChangeRecords " + changeParam);
		return changeParam;
	}

/**
 * Dispatches on the element name of each record's payload: changeRecordNewData is saved,
 * changeRecordDelete is deleted and changeRecordHide is hidden. A payload with any other name
 * changes no data but is still journaled.
 */
public void updateDatabase(ChangeRecords records) throws SQLException, IOException,UDDIXmlException, ClassNotFoundException {
		System.out.println("ChangeRecords \n" + records);
	ChangeRecord record;
	Enumeration e = records.getChangeRecords();
	while(e.hasMoreElements()) {
		record = (ChangeRecord)e.nextElement();
		UddiObject obj = record.getRecord();
		String tagname = obj.getName();
		System.out.println("TagName " + tagname +"haha"+ "  " + "changeRecordNewData");
		if(tagname.equals("changeRecordNewData"))
			{
                ChangeRecordNewData newData = new ChangeRecordNewData(obj);
				System.out.println("Testing the new Record\n");
				addToDatabase(newData);
			}
		else
			if(tagname.equals("changeRecordDelete"))
			{
                ChangeRecordDelete delete = new ChangeRecordDelete(obj);
				System.out.println("Testing the delete Record\n");
				deleteFromDatabase(delete);
			}
		    else
			if(tagname.equals("changeRecordHide"))
			{
                ChangeRecordHide hide = new ChangeRecordHide(obj);
				System.out.println("Testing the hide Record\n");
				hideFromDatabase(hide);
			}
		    // Journaling follows the apply step, so an exception thrown while applying a record
		    // leaves it unjournaled and stops the rest of the enumeration. An acknowledgement is
		    // sent only when the record asks for one.
		    storeInChangeRecordJournal(record);
			if(record.getAckReq())
				sendBackAcknowledgement(record);
	  	}	//while closes

}

/**
 * A hide is carried out as a tModel delete through DeleteTModel, using a fixed auth string, and
 * the Result is only printed.
 */
public void hideFromDatabase(ChangeRecordHide hide) throws SQLException, IOException,UDDIXmlException, ClassNotFoundException {

	 TModelKey tModelKey	=	hide.getTModelKey();
	 AuthInfo authInfo =  new AuthInfo();
	 authInfo.setValue("AUTH-INFO-PLACEHOLDER");
	 DeleteTModel deleteTModel = new DeleteTModel(con);
	 Result res =deleteTModel.delete(authInfo,tModelKey);
	 System.out.println(res);
}

	/**
	 * Picks the delete class from the generic key's element name. The service case passes the raw
	 * key string without authInfo, the other cases pass the fixed auth value, and any other key
	 * name is ignored. Each Result is printed and not checked.
	 */
	public void deleteFromDatabase(ChangeRecordDelete delete) throws SQLException, IOException,UDDIXmlException, ClassNotFoundException {
		UddiObject deleteObj = delete.getGenericKey();
		System.out.println("DeleteRecords \n" + deleteObj);
		String tagname = deleteObj.getName();

		AuthInfo authInfo =  new AuthInfo();
		authInfo.setValue("AUTH-INFO-PLACEHOLDER");


		if(tagname.equals("businessKey"))	{

				BusinessKey bKey = new BusinessKey(deleteObj);
				DeleteBusiness delBusiness = new DeleteBusiness(con);

				Result res =delBusiness.delete(authInfo,bKey);
				System.out.println(res);
		} else	if(tagname.equals("serviceKey")) {

				String sKey = deleteObj.getValue();
				DeleteService delService = new DeleteService(con);

				Result res =delService.delete(sKey);
				System.out.println(res);

		} else
			if(tagname.equals("bindingKey"))	{

				BindingKey bKey = new BindingKey(deleteObj);
				DeleteBinding delBind = new DeleteBinding(con);
				Result res =delBind.delete(authInfo,bKey);
				System.out.println(res);

		}	else	if(tagname.equals("tModelKey"))	{

				TModelKey tKey = new TModelKey(deleteObj);
				DeleteTModel delTModel = new DeleteTModel(con);
				Result res =delTModel.delete(authInfo,tKey);
				System.out.println(res);
		}
}

 	/**
 	 * Picks the save class from the payload's element name. businessService and bindingTemplate go
 	 * through save and print the response. businessEntity takes the auth as a plain string, while
 	 * tModel takes the AuthInfo object. Any other element name is ignored.
 	 */
 	public void addToDatabase(ChangeRecordNewData newData) throws SQLException, IOException,UDDIXmlException, ClassNotFoundException {

		AuthInfo authInfo ;

	  String authinfo = "AUTH-INFO-PLACEHOLDER" ;

	  UddiObject obj = newData.getRecord();

		authInfo = new AuthInfo();
		authInfo.setValue(authinfo);

		String tagname = obj.getName();

		if (tagname.equals("businessService")) {
			BusinessService bs = new BusinessService (obj);
			System.out.println("Checking the Instance of BusinessService \n" + bs);
			SaveService service = new SaveService(con);
		 	System.out.println("This is the response \n "+service.save(bs));
		} else {

				if(tagname.equals("businessEntity")) {
					  BusinessEntity entity = new BusinessEntity(obj);
					  SaveBusiness business = new SaveBusiness(con);
						 business.getData(authinfo,entity);
				} else
					if (tagname.equals("tModel")) {
						   TModel tModel = new TModel(obj);
						  SaveTModel tModelSave = new SaveTModel(con);
						  tModelSave.getData(tModel,authInfo);
					} else
						if (tagname.equals("bindingTemplate")) {
							BindingTemplate template = new BindingTemplate(obj);
							System.out.println("Checking the Instance of BusinessService \n" + template);
							SaveBinding binding = new SaveBinding(con);
							System.out.println("This is the response \n "+binding.save(template));
						}


		}
	}


  /**
   * Inserts four positional values, which must match the column order of ChangeRecordJournal: the
   * record's XML text, the originating USN and node id from its ChangeID, and a USN built from the
   * connection for this server. The values are concatenated into the SQL text.
   */
  public void storeInChangeRecordJournal(ChangeRecord record) throws SQLException, IOException, UDDIXmlException, ClassNotFoundException {

	String changeRecord = record.toString();

	ChangeID cId = record.getChangeID();

	OriginatingUSN	origUSN = cId.getOriginatingUSN();
	NodeID	nodeID	=	cId.getNodeID();

	String uddi_originatingUSN = origUSN.getValue();
	String originatingUUID = nodeID.getValue();

	OriginatingUSN	NewUSN = new OriginatingUSN( con);

	String uddi_newOriginatingUSN = NewUSN.getValue();

	String journal = "insert into ChangeRecordJournal values('"+ changeRecord + "','" +
						uddi_originatingUSN + "','" +
						originatingUUID			+"','"	 +
						uddi_newOriginatingUSN  + "');";

	Statement stmt = con.createStatement();
	stmt.executeUpdate(journal);
	stmt.close();


   }

   public void sendBackAcknowledgement(ChangeRecord record) {



   }

   public ChangeRecords getChangeRecordsFromUrl(String URL,Get_ChangeRecords getChangeRecord )
   {
   	ChangeRecords changeRecords = null;
	// Both settings are JVM-wide and are repeated on every call, so https URLs open as
	// HttpURLConnection. Security.addProvider ignores a provider that is already installed.
	System.setProperty("java.protocol.handler.pkgs", "com.sun.net.ssl.internal.www.protocol");
	Security.addProvider(new Provider());
	try
	{
		System.out.println("I am just to connect the url");

		// The request body is the Get_ChangeRecords XML wrapped in a SOAP Envelope and Body.
		HttpURLConnection connection = (HttpURLConnection)new URL(URL).openConnection();

		System.out.println("I am connected to url");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-type", "text/xml");
		PrintWriter out = new PrintWriter(connection.getOutputStream());
		out.print("<?xml version='1.0' encoding='UTF-8'?>");
		out.print("<Envelope xmlns=\"http://schemas.xmlsoap.org/soap/envelope/\">");
		out.print("<Body>");
		out.print(getChangeRecord.toString());
		out.print("</Body>");
		out.print("</Envelope>");
		// Closing the writer completes the request body before the response stream is opened.
		out.close();

		System.out.println(" using proxy: " + connection.usingProxy());
		System.out.println("Response is \n\n");
		BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
		String l = null;
		StringBuffer response = new StringBuffer();
		// readLine drops the line breaks, so the response XML is collected as one continuous
		// string.
		while ((l=reader.readLine())!=null) {
			System.out.println("reading the response " + l);
			response.append(l);
		}
		System.out.println("came here");
		reader.close();
		// the answer's Body holds the changeRecords, or a Fault
		SoapBody body = new SoapRequest(new ByteArrayInputStream(response.toString().getBytes("UTF-8"))).getBody();
		// Only a Body whose API name is changeRecords gives a result; a Fault or any other reply
		// leaves null. Any exception during the exchange is printed and also yields null.
		if(body.getApiName().equals("changeRecords"))
			changeRecords = new ChangeRecords(body.getApiParam());
	}catch(Exception e)
	{
		e.printStackTrace();
	}

	return changeRecords;
   }

    /**
     * setMaxRows(1) keeps only the first MyOperator row; the method returns null when the table is
     * empty.
     */
    public RequestingNode getMyOperatorNodeId() throws SQLException, IOException,UDDIXmlException, ClassNotFoundException {
		String myNode = "select uddi_operatorNodeId from MyOperator ;";
		Statement stmt;
		stmt = con.createStatement();
		ResultSet rs;
		stmt.setMaxRows(1);
		rs = stmt.executeQuery(myNode);
		if(!rs.next())
			return null;
		RequestingNode nodeId  =  new RequestingNode(rs.getString("uddi_OperatorNodeId"));
		System.out.println("MyOperatorID  " + nodeId);
		return nodeId;
	}

	/**
	 * Uses the node chosen in the constructor, not the requester, and returns null when no
	 * operator row matches. The id is concatenated into the SQL text.
	 */
	public String getReplicationURL()  throws SQLException, IOException,UDDIXmlException, ClassNotFoundException  {
		String replicationURL 	  = "select uddi_soapReplicationUrl from operator where uddi_operatorNodeId = '"+ nodeId.getValue() +"';" ;
		Statement stmt;

		stmt = con.createStatement();
		ResultSet rs;

		rs = stmt.executeQuery(replicationURL);
		if(!rs.next())
			return null;
		String url = rs.getString("uddi_soapReplicationUrl");
		System.out.println("ReplicationUrl  " + url);
		return url;
	  }

	/**
	 * Builds one high-water mark per operator from the highest USN recorded in USNUpdation. For
	 * example, a node whose largest USN is 42 gives HighWaterMark(node, 42). Nodes whose maximum
	 * is NULL get no mark.
	 */
	public ChangesAlreadySeen getChangesAlreadySeen() throws SQLException {
		System.out.println("In changes Already Seen");
		ChangesAlreadySeen changesSeen = new ChangesAlreadySeen();
		Statement stmt;
		stmt = con.createStatement();

		ResultSet rs = stmt.executeQuery("select uddi_operatorNodeId from operator");
		while(rs.next())
		{
			String nodeId =  rs.getString("uddi_operatorNodeId");
			NodeID uddiNodeId = new NodeID (nodeId);
			String maxUsnQuery =   "select max(uddi_OriginatingUSN) from USNUpdation where uddi_nodeId = \'"+ nodeId +"\';";
			// A new Statement keeps the outer result set rs open, because running the inner query
			// on the first one would close rs.
			stmt = con.createStatement();
			ResultSet rs1 = stmt.executeQuery(maxUsnQuery);

			while(rs1.next())
			{
				// max is NULL for a node without USN rows
				if(rs1.getString(1) == null)
					continue;
				long maxVal = Long.parseLong(rs1.getString(1));
				OriginatingUSN usn = new OriginatingUSN(maxVal);
				System.out.println(uddiNodeId + "   " + usn);
				HighWaterMark lwm = new HighWaterMark(uddiNodeId,usn);
				changesSeen.setHighWaterMark(lwm);
			}
		}
		System.out.println("Changes Seen " + changesSeen);
		return changesSeen;
	  }

	  /**
	   * A null table yields a null vector. Otherwise each entry becomes one high-water mark, in
	   * Hashtable key order. Keys must be NodeID and values OriginatingUSN, or the casts throw
	   * ClassCastException.
	   */
	  public ResponseLimitVector getResponseLimitVector(Hashtable table) {
      	 ResponseLimitVector vector = null;
    	 if(table != null) {
    		 vector = new ResponseLimitVector();

    		 Enumeration e = table.keys();
    		 while(e.hasMoreElements()) {
    		 HighWaterMark hwm = new HighWaterMark();
    		 NodeID node 	   	 = (NodeID)e.nextElement();
    		 OriginatingUSN usn  = (OriginatingUSN)table.get(node);
    		 hwm.setNodeID(node);
    		 hwm.setOriginatingUSN(usn);
    		 vector.setHighWaterMark(hwm);
    		 }
    	 }
    return vector;
  }

  public ResponseLimitCount getResponseLimitCount(int rescount) {
    	return new ResponseLimitCount(rescount);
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

				NodeID nodeId = new NodeID("1b51ffea-9101-43d0-bab9-4c5791e102b1");
				GetRecords getRecords = new GetRecords(nodeId,con);

				String URL = getRecords.getReplicationURL();

				// If no URL is found, the null passed on fails inside getChangeRecordsFromUrl,
				// where the failure is printed and null is returned and then printed here.
				System.out.println(getRecords.getChangeRecordsFromUrl(URL,getRecords.getChangeParam()));
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}

}
