/*
 * Answers a find_relatedBusinesses request by checking the business key and find qualifiers, then
 * building a relatedBusinessesList for that key. The list is filled from the BusinessDetails rows
 * whose key equals the requested one, each becoming a RelatedBusinessInfo with its name and
 * descriptions. The maxRows attribute limits how many are added and sets truncated, and any failed
 * check returns a DispositionReport from errorOccured instead.
 */
package com.norsaren.uddi.server.inquiry;

import com.norsaren.uddi.BusinessKey;
import com.norsaren.uddi.CheckQualifiers;
import com.norsaren.uddi.DispositionReport;
import com.norsaren.uddi.FindQualifiers;
import com.norsaren.uddi.Find_RelatedBusinesses;
import com.norsaren.uddi.RelatedBusinessInfo;
import com.norsaren.uddi.RelatedBusinessInfos;
import com.norsaren.uddi.RelatedBusinessesList;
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

public class FindRelatedBusinesses{
	Connection con;
	Find_RelatedBusinesses businessparam;
	public FindRelatedBusinesses(
	Find_RelatedBusinesses businessparam,
	Connection con
	){
		this.businessparam = businessparam;
		this.con = con;
	}
	 

	public UddiObject getData()throws SQLException,IOException,UDDIXmlException,ClassNotFoundException
	{
		System.out.println("i am here in relatedbusiness");
		BusinessKey key = businessparam.getBusinessKey();
		System.out.println(" business key "+key);
		// A missing business key is rejected with 10050 before any query runs, since
		// key.getValue() is used for the list attribute and the query below.
		if(key==null){
			return(errorOccured(Result.getResult(
					10050,
					"E_unsupported (10050) Feature or API not supported."+
			" No BusinessKey was specified in the message"
					)
			));
			}
		FindQualifiers qualifiers = businessparam.getQualifiers();
		if (qualifiers != null) {
			if (!CheckQualifiers.check(qualifiers.getQualifier()))
				return(errorOccured(Result.getResult(
						10050,
						"The findQualifier value "
						+ CheckQualifiers.qualifiervalue
						+ " was invalid "
						)
				));
		}
		String m = businessparam.getMaxRows();
		int maxRows = 0;
		System.out.println(m);
		if (m != null) {
			// A maxRows of 0 means no limit, and a non-numeric value makes Integer.parseInt throw
			// NumberFormatException.
			maxRows = Integer.parseInt(m);
		}
		// The operator attribute is fixed text here rather than read from GlobalProperties.
		String businessdetails =
			"<relatedBusinessesList generic=\"1.0\" xmlns=\"urn:uddi-org:api\" " +
			"operator=\"www.uddi-operator.example\" ></relatedBusinessesList>";
		ByteArrayInputStream simbais = new ByteArrayInputStream(businessdetails.getBytes());
		RelatedBusinessesList bl = new RelatedBusinessesList(simbais);
		RelatedBusinessInfos binfos=new RelatedBusinessInfos();
		bl.setTruncated("false");
		// The requested key is set on the list even when no BusinessDetails row matches, in which
		// case the list holds no RelatedBusinessInfo.
		bl.setBusinessKey(key.getValue());
		String query = "";
		String value = "";
		query ="SELECT * FROM BusinessDetails Where "+
		"uddi_businesskey  = ?";
		PreparedStatement stmt = con.prepareStatement(query);
		stmt.setString(1, key.getValue());
		ResultSet rs = stmt.executeQuery();
		int counter=0;
		while (rs.next()) {
			value = rs.getString("uddi_businesskey");
			RelatedBusinessInfo info= new RelatedBusinessInfo();
			String s = rs.getString("uddi_name");
			// The uddi_name of the row goes into the info through setServiceName.
			info.setServiceName(s);
			// the descriptions stand in Descriptions, keyed by the business key
			PreparedStatement descStmt = con.prepareStatement("SELECT * FROM Descriptions where uddi_key = ?");
			descStmt.setString(1, value);
			ResultSet desc = descStmt.executeQuery();
			// setDescription is called once for each Descriptions row of this key, in the order
			// the rows come back.
			while (desc.next())
				info.setDescription(desc.getString("uddi_description"));
			descStmt.close();
			info.setBusinessKey(value);
			binfos.addElement(info);
			counter++;
			// Once counter reaches maxRows the loop stops; truncated tells whether a row was left.
			if(maxRows!=0){
				if(counter>=maxRows){
					// The extra rs.next() only looks ahead: with maxRows 1 and a second matching
					// row, truncated becomes true and that row is not added.
					if(rs.next())
						bl.setTruncated("true");
					break;
					}
				}
			}
		stmt.close();
		bl.addElement(binfos);
		return bl;
		}
		/**
		 * Wraps the failure Result in a DispositionReport, which getData returns in place of the
		 * list.
		 */
		public UddiObject errorOccured(Result r)throws SQLException,ClassNotFoundException {
			DispositionReport dr = new DispositionReport();
			dr.setResult(r);
			return dr;
		}
		/**
		 * Sends one sample request with a business key and a qualifier on a connection from
		 * SqlConnection and prints the result. Exceptions are printed, not rethrown.
		 */
		public static void main(String[] args) {
			try{
			Connection cc =SqlConnection.getConnection();
			ByteArrayInputStream simbais = new ByteArrayInputStream((
			 "<find_relatedbusiness maxRows=\"10\" generic=\"1.0\" " +
			 "xmlns=\"urn:uddi-org:api\"><findQualifiers><findQualifier>" +
			 "caseSensitiveMatch</findQualifier></findQualifiers>" +
			 "<businessKey>"+
			 "testbusinesskey</businessKey>"+
			"\t</find_relatedbusiness>")
			 .getBytes());
			Find_RelatedBusinesses business =new Find_RelatedBusinesses(simbais);
			FindRelatedBusinesses fb=new FindRelatedBusinesses(business,cc);
			UddiObject p = fb.getData();
			System.out.println(" return value  "+p);
		}
		catch(Exception e){e.printStackTrace();}
		
	}
	}
