/*
 * Answers a tModel detail request by reading each requested tModel key from the database through
 * the given connection. For each key, the first matching TModelDetails row supplies the name and
 * overview URL; further queries add descriptions, overview descriptions, an identifier bag and a
 * category bag. Authorized name and operator come from GlobalProperties rather than from the row.
 * Found tModels are appended in request order to a tModelDetail document, and the first unknown
 * key returns a DispositionReport with code 10210.
 */
package com.norsaren.uddi.server.inquiry;

import com.norsaren.uddi.CategoryBag;
import com.norsaren.uddi.Description;
import com.norsaren.uddi.DispositionReport;
import com.norsaren.uddi.Get_TModelDetail;
import com.norsaren.uddi.IdentifierBag;
import com.norsaren.uddi.KeyedReference;
import com.norsaren.uddi.OverviewDoc;
import com.norsaren.uddi.Result;
import com.norsaren.uddi.TModel;
import com.norsaren.uddi.TModelDetail;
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

public class TModelDetails {
	Connection			con;
	Get_TModelDetail	getdoc;
	
	public  TModelDetails( Get_TModelDetail gtmd ,Connection con ){
		
		getdoc = gtmd;
		this.con = con;
	}
	
	public UddiObject getData() 
	throws SQLException, IOException, UDDIXmlException, ClassNotFoundException {
		
		String s = "<tModelDetail generic=\"1.0\" xmlns=\"urn:uddi-org:api\" operator=\""+GlobalProperties.getOperatorName()+"\" truncated=\"false\"></tModelDetail>";
		
		ByteArrayInputStream bais = new ByteArrayInputStream(s.getBytes());
		TModelDetail tMDetail = new TModelDetail(bais);
		Enumeration en = getdoc.getTModelKey();
		// Declared outside the loop but reset for every key below, so each key is checked on its
		// own.
		int count = 0;
		while(en.hasMoreElements()){
			count=0;
			TModelKey tModKey = new TModelKey( (UddiObject)en.nextElement());
			String mKey = tModKey.getValue();
			TModel tm = new TModel(tModKey);
			ResultSet rs = 
				query("select * from TModelDetails where uddi_tmodelkey=?", mKey);
			// Only the first matching row is used; any further rows for the key are ignored.
			if(rs.next()){
				count++;
				tm.setAuthorizedName(GlobalProperties.getAuthorisedName());
				tm.setOperator(GlobalProperties.getOperatorName());
				tm.setTModelKey(new TModelKey(mKey));
				UddiObject name = new UddiObject("name");
				// The tModel name is read from the uddi_keyname column.
				name.setValue(rs.getString("uddi_keyname"));
				tm.addElement(name);
				
				ResultSet rs2 =	query("select * from Descriptions where uddi_key=?", mKey);
				while(rs2.next()){
					String d = rs2.getString("uddi_description");
					String l = rs2.getString("uddi_lang");
					tm.addElement(new Description(d,l));		
				}	
				rs2.getStatement().close();
				OverviewDoc od = new OverviewDoc();
				UddiObject oU = new UddiObject("overviewURL");
				// rs is still open here because each later query runs on its own statement,
				// leaving this row readable.
				oU.setValue(rs.getString("uddi_overview"));
				od.addElement(oU);
				ResultSet rs3 =	query("select * from overviewDescriptions where uddi_key=?", mKey);
				while(rs3.next()){
					String d = rs3.getString("uddi_description");
					String l = rs3.getString("uddi_lang");
					od.addElement(new Description(d,l));		
				}
				rs3.getStatement().close();
				tm.addElement(od);
				// Identifier entries carry only keyName and keyValue, while category entries below
				// also carry a tModelKey.
				IdentifierBag 	 ib = new IdentifierBag();
				ResultSet resSet3 = 
					query("select * from IdentifierBag where uddi_key = ?", mKey);
				while(resSet3.next()){
					KeyedReference kr = new KeyedReference();
					kr.setAttribute("keyName",	 resSet3.getString("uddi_keyname"));
					kr.setAttribute("keyValue",	 resSet3.getString("uddi_keyvalue"));
					ib.addElement(kr);
				}
				resSet3.getStatement().close();
				CategoryBag 	 cb = new CategoryBag();
				ResultSet resSet4 = 
					query("select * from CategoryBag where uddi_key = ?", mKey);
				while(resSet4.next()){
					KeyedReference kr = new KeyedReference();
					kr.setAttribute("tModelKey", resSet4.getString("uddi_tmodelkey"));
					kr.setAttribute("keyName",	 resSet4.getString("uddi_keyname"));
					kr.setAttribute("keyValue",	 resSet4.getString("uddi_keyvalue"));
					cb.addElement(kr);	
				
				}
				resSet4.getStatement().close();
				// Adding ib before cb puts identifierBag ahead of categoryBag in the tModel
				// element.
				tm.addElement(ib);
				tm.addElement(cb);
				
			}
			rs.getStatement().close();
			// Returning here drops every tModel already added to tMDetail for earlier keys.
			if(count==0)
				return errorOccured(Result.getResult(10210,"TModelKey key "+mKey+" passed did not match with any of the Keys present "));

			tMDetail.addElement(tm);
		}
		return tMDetail;
	}
	
	public static void main(String args[]) {
	}

public UddiObject errorOccured(Result r){
		
		DispositionReport dp =  new DispositionReport();
		dp.setResult(r);
		return (dp);
		}

	// Runs a single-parameter query with the key bound as a parameter
	private ResultSet query(String sql, String key) throws SQLException {
		// Each call prepares a new statement; callers close it through getStatement() once the
		// rows are read.
		PreparedStatement ps = con.prepareStatement(sql);
		ps.setString(1, key);
		return ps.executeQuery();
	}
}
