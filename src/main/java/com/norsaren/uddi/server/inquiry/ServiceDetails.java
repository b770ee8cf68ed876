/*
 * Builds UDDI inquiry responses for business services from relational tables read over a JDBC
 * connection. Each getData variant looks up a service by key and, for every matching row, nests a
 * name, binding templates (descriptions, access point and tModel instance details) and a category
 * bag into one BusinessService. The no-argument variant reads its keys from the Get_ServiceDetail
 * request and collects the services into a serviceDetail document, while the keyed variant returns
 * a single service. Both variants query through con, so the object must come from the two-argument
 * constructor. An unmatched key yields a DispositionReport with code 10210 in place of the data.
 */
package com.norsaren.uddi.server.inquiry;

import com.norsaren.uddi.BindingKey;
import com.norsaren.uddi.BindingTemplate;
import com.norsaren.uddi.BindingTemplates;
import com.norsaren.uddi.BusinessService;
import com.norsaren.uddi.CategoryBag;
import com.norsaren.uddi.Description;
import com.norsaren.uddi.DispositionReport;
import com.norsaren.uddi.Get_ServiceDetail;
import com.norsaren.uddi.InstanceDetails;
import com.norsaren.uddi.KeyedReference;
import com.norsaren.uddi.OverviewDoc;
import com.norsaren.uddi.Result;
import com.norsaren.uddi.ServiceDetail;
import com.norsaren.uddi.ServiceKey;
import com.norsaren.uddi.TModelInstanceDetails;
import com.norsaren.uddi.TModelInstanceInfo;
import com.norsaren.uddi.TModelKey;
import com.norsaren.uddi.UDDIXmlException;
import com.norsaren.uddi.UddiObject;
import com.norsaren.uddi.server.util.GlobalProperties;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;

public class ServiceDetails {
	
	/**
	 * Supplied by the caller; every query prepares a new statement on it, and nothing in this
	 * class closes it.
	 */
	Connection	con;
	Get_ServiceDetail getdoc;
	/**
	 * Set only by getData(String); the no-argument getData declares its own local of the same
	 * name.
	 */
	String servicekey ;
	/**
	* Constructor
	*/
	public  ServiceDetails( Get_ServiceDetail get, Connection c ){
		getdoc	= get;
		con		= c;
		}
	public ServiceDetails( ){
		}
	/**
	* Returns the BusinessService with its name, BindingTemplates and CategoryBag for the
	* given service key, or a DispositionReport if the key is unknown
	*/


public UddiObject getData(String serv_key) 
throws SQLException, IOException, UDDIXmlException, ClassNotFoundException {
	
	servicekey = serv_key;
	BusinessService bs = new BusinessService(new ServiceKey(servicekey));
	// Counts matching service rows, so zero after the loop means the key is unknown.
	int count = 0;
	String q 	= "select * from BusinessService where uddi_servicekey = ?";
	ResultSet rs	= query(q, servicekey);
	
	// Every matching row adds another name, BindingTemplates and CategoryBag to the same bs, so
	// two rows for one key give two copies of each child.
	while(rs.next()){
		count++;
		bs.setAttribute("businessKey",rs.getString("uddi_businesskey"));
		UddiObject name = new UddiObject("name");
		name.setValue(rs.getString("uddi_servicename"));
		bs.addElement(name);
		BindingTemplates bts = new BindingTemplates();
				
		// Templates are selected by the service key rather than by the current row, so each pass
		// over a matching service row reads the same templates.
		ResultSet tm_rs = 
			query("select * from BindingTemplate where uddi_servicekey = ?", servicekey);
	
		while(tm_rs.next()){
			String bk = tm_rs.getString("uddi_bindingkey");
				
			BindingTemplate bt = new BindingTemplate(new BindingKey(bk));
			bt.setAttribute("serviceKey",servicekey);
			// Descriptions are stored against the binding key, not the service key.
			ResultSet rs_2 = 
				query("select * from Descriptions where uddi_key = ?", bk);
			while(rs_2.next()) {
				String d = rs_2.getString("uddi_description");
				String l = rs_2.getString("uddi_lang");
				bt.addElement(new Description(d,l));
			}	
			// Closing the statement also closes rs_2, which was opened by query for this statement
			// alone.
			rs_2.getStatement().close();
			UddiObject accPt = new UddiObject("accessPoint");
			accPt.setValue(tm_rs.getString("uddi_accesspoint"));
			accPt.setAttribute("URLType",tm_rs.getString("uddi_servicetype"));
			bt.addElement(accPt);
			TModelInstanceDetails tims = new TModelInstanceDetails();
			// Each InstanceDetails row becomes one TModelInstanceInfo, so a binding with no rows
			// gets an empty TModelInstanceDetails.
			ResultSet ins_rs = query("select * from InstanceDetails where uddi_bindingkey = ?", bk);
			while(ins_rs.next()) {
			
			String tk = ins_rs.getString("uddi_tmodelkey");
			TModelInstanceInfo tii = new TModelInstanceInfo( new TModelKey(tk));
			InstanceDetails id =new InstanceDetails();
			OverviewDoc od =new OverviewDoc();	
			UddiObject oview =new UddiObject("overviewURL");
			oview.setValue(ins_rs.getString("uddi_overViewUrl"));
			od.addElement(oview);
			UddiObject ins  =new UddiObject("instanceParms");
			ins.setValue(ins_rs.getString("uddi_instanceParms"));
			// instanceParms is added before the overviewDoc, which fixes their order inside
			// InstanceDetails.
			id.addElement(ins);
			id.addElement(od);
			
			tii.addElement(id);
			tims.addElement(tii);
			
			}
			ins_rs.getStatement().close();
			bt.addElement(tims);
			bts.addElement(bt);
			
		}
		tm_rs.getStatement().close();
		CategoryBag cb = new CategoryBag();
		ResultSet rs2 =
			query("select * from CategoryBag where uddi_key = ?", servicekey);
		while(rs2.next()){
			KeyedReference kr = new KeyedReference();
			kr.setAttribute("tModelKey", rs2.getString("uddi_tmodelkey"));
			kr.setAttribute("keyName",	 rs2.getString("uddi_keyname"));
			kr.setAttribute("keyValue",	 rs2.getString("uddi_keyvalue"));
			cb.addElement(kr);
			}
		rs2.getStatement().close();
		// Appending here puts bindingTemplates after name and before categoryBag in the service
		// element.
		bs.addElement(bts);
		bs.addElement(cb);
		
		}
		rs.getStatement().close();
		
		// Reached only when no service row matched; the partly built bs is dropped.
		if(count==0)
		return errorOccured(Result.getResult(10210,"Service key "+servicekey+" passed did not match with any of the Keys present "));

	return bs;
		}
		
	/**
	* Returns the Descriptions, TModels etc belonging to all the Service Keys present in the 
	* Get_serviceDetail element as an UddiObject
	*/
public UddiObject getData() 
throws SQLException, IOException, UDDIXmlException, ClassNotFoundException {
	
	// A fixed skeleton with the configured operator name and truncated="false" is parsed into the
	// ServiceDetail that collects the results.
	String s = "<serviceDetail generic=\"1.0\" xmlns=\"urn:uddi-org:api\" operator=\""
	+GlobalProperties.getOperatorName()+"\" truncated=\"false\"></serviceDetail>";
	ByteArrayInputStream bais = new ByteArrayInputStream(s.getBytes());
	ServiceDetail sd = new ServiceDetail(bais);
	// Keys are handled in request order, and each found service is appended to sd in that order.
	Enumeration en = getdoc.getServiceKey();
	while(en.hasMoreElements()){
		String servicekey = new ServiceKey((UddiObject)en.nextElement()).getValue();
		BusinessService bs = new BusinessService(new ServiceKey(servicekey));
		ResultSet rs_key	= query("select * from BusinessService where uddi_servicekey = ?", servicekey);
	
		// Reset for each key, so the check below applies to that key alone.
		int count = 0;
	
		while(rs_key.next()){
			count++;
			bs.setAttribute("businessKey",rs_key.getString("uddi_businesskey"));
			UddiObject name = new UddiObject("name");
			name.setValue(rs_key.getString("uddi_servicename"));
			bs.addElement(name);
			BindingTemplates bts = new BindingTemplates();
				
			ResultSet tm_rs = 
				query("select * from BindingTemplate where uddi_servicekey = ?", servicekey);
	
			while(tm_rs.next()){
				String bk = tm_rs.getString("uddi_bindingkey");
				
				BindingTemplate bt = new BindingTemplate(new BindingKey(bk));
				bt.setAttribute("serviceKey",servicekey);
				ResultSet rs_2 = 
					query("select * from Descriptions where uddi_key = ?", bk);
				while(rs_2.next()) {
					String d = rs_2.getString("uddi_description");
					String l = rs_2.getString("uddi_lang");
					bt.addElement(new Description(d,l));
				}	
				rs_2.getStatement().close();
				UddiObject accPt = new UddiObject("accessPoint");
				accPt.setValue(tm_rs.getString("uddi_accesspoint"));
				accPt.setAttribute("URLType",tm_rs.getString("uddi_servicetype"));
				bt.addElement(accPt);
				TModelInstanceDetails tims = new TModelInstanceDetails();
				ResultSet ins_rs = query("select * from InstanceDetails where uddi_bindingkey = ?", bk);
				while(ins_rs.next()) {
			
					String tk = ins_rs.getString("uddi_tmodelkey");
					TModelInstanceInfo tii = new TModelInstanceInfo( new TModelKey(tk));
					InstanceDetails id =new InstanceDetails();
					OverviewDoc od =new OverviewDoc();	
					UddiObject oview =new UddiObject("overviewURL");
					oview.setValue(ins_rs.getString("uddi_overViewUrl"));
					od.addElement(oview);
					UddiObject ins  =new UddiObject("instanceParms");
					ins.setValue(ins_rs.getString("uddi_instanceParms"));
					id.addElement(ins);
					id.addElement(od);
			
					tii.addElement(id);
					tims.addElement(tii);
			
				}
				ins_rs.getStatement().close();
				bt.addElement(tims);
				bts.addElement(bt);
			
			}
			tm_rs.getStatement().close();
		CategoryBag cb = new CategoryBag();
		ResultSet rs2 =
			query("select * from CategoryBag where uddi_key = ?", servicekey);
		while(rs2.next()){
			KeyedReference kr = new KeyedReference();
			kr.setAttribute("tModelKey", rs2.getString("uddi_tmodelkey"));
			kr.setAttribute("keyName",	 rs2.getString("uddi_keyname"));
			kr.setAttribute("keyValue",	 rs2.getString("uddi_keyvalue"));
			cb.addElement(kr);
			}
		rs2.getStatement().close();
		bs.addElement(bts);
		bs.addElement(cb);
		
		}
		rs_key.getStatement().close();
		
		// The first unknown key ends the whole request with a DispositionReport, discarding any
		// services already added to sd.
		if(count==0)
		return errorOccured(Result.getResult(10210,"Service key "+servicekey+" passed did not match with any of the Keys present "));

	sd.addElement(bs);
		}
		return sd;
	}
	
	 public static void main(String args[]) {
 }

	
	/**
	 * Wraps the given Result in a DispositionReport so the error is returned in the same
	 * UddiObject type as the data.
	 */
	public UddiObject errorOccured(Result r){
		
		DispositionReport dp =  new DispositionReport();
		dp.setResult(r);
		return (dp);
		}
		
	// Runs a single-parameter query with the key bound as a parameter
	private ResultSet query(String sql, String key) throws SQLException {
		// A new statement is prepared for each call; callers close it through
		// rs.getStatement().close() once the rows are read.
		PreparedStatement ps = con.prepareStatement(sql);
		ps.setString(1, key);
		return ps.executeQuery();
	}
	
}
