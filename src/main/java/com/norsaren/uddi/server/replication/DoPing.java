/*
 * Answers a replication ping with this server's own operator node id, which it reads from the
 * MyOperator table and wraps in an OperatorNodeID_type. errorOccured turns a Result into a
 * DispositionReport, so a failure comes back through the same UddiObject return type as a success.
 */
package com.norsaren.uddi.server.replication;

import com.norsaren.uddi.DispositionReport;
import com.norsaren.uddi.Do_Ping;
import com.norsaren.uddi.OperatorNodeID_type;
import com.norsaren.uddi.Result;
import com.norsaren.uddi.UDDIXmlException;
import com.norsaren.uddi.UddiObject;
import com.norsaren.uddi.server.util.SqlConnection;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class DoPing{
	
	Connection con;
	Do_Ping pingparam;
	public DoPing(Do_Ping pingparam,Connection con) {
		this.pingparam = pingparam;
		this.con 	   = con ;
	}
	
	/**
	 * Every row is read and each one overwrites the one before, so with several MyOperator rows
	 * the last row returned wins, and with no rows the method returns null. Closing the statement
	 * also closes rs.
	 */
	public UddiObject getData() throws SQLException, IOException,  UDDIXmlException, ClassNotFoundException {
		Statement stmt;
		stmt = con.createStatement();
		ResultSet rs;

		String myNode = "select uddi_operatorNodeId from MyOperator ;";
		rs = stmt.executeQuery(myNode);
		String operatorXmlNodeId = null;
		OperatorNodeID_type opXmlNode = null;
		while(rs.next()) {
		  operatorXmlNodeId = rs.getString("uddi_operatorNodeId");
		  opXmlNode  =  new OperatorNodeID_type(operatorXmlNodeId);
		}
		stmt.close();

		return opXmlNode;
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

			//
			// Use the XML instance below to create the argument for
			// the constructor of the Do_Ping
			//
			String xmlInstance = "<do_ping generic=\"1.0\" xmlns=\"urn:uddi-org:api\"></do_ping>";

			// The ping document is parsed from the bytes of an inline string, and the answer is
			// printed through its toString.
			ByteArrayInputStream XMLStream = new ByteArrayInputStream(xmlInstance.getBytes());
			Do_Ping ping = new com.norsaren.uddi.Do_Ping(XMLStream);
			DoPing dping= new DoPing(ping,con);
			System.out.println(" return value  "+ dping.getData());
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

}
