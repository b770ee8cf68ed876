/*
 * Answers a find_service request by checking the request, collecting candidate service keys, and
 * loading the matching BusinessService rows into a service list. Name prefixes under the given
 * business key fill one key list. Category references, and tModel keys followed through
 * InstanceDetails and BindingTemplate, fill a second, bag list. The two lists are joined with OR
 * in one final query, so a service found by either list is returned. A failed check returns a
 * DispositionReport in place of the list, and statements are closed after use while the connection
 * is left open.
 */
package com.norsaren.uddi.server.inquiry;

import com.norsaren.uddi.CategoryBag;
import com.norsaren.uddi.CheckQualifiers;
import com.norsaren.uddi.DispositionReport;
import com.norsaren.uddi.FindQualifiers;
import com.norsaren.uddi.Find_Service;
import com.norsaren.uddi.KeyedReference;
import com.norsaren.uddi.Result;
import com.norsaren.uddi.ServiceInfo;
import com.norsaren.uddi.ServiceInfos;
import com.norsaren.uddi.ServiceList;
import com.norsaren.uddi.TModelBag;
import com.norsaren.uddi.UDDIXmlException;
import com.norsaren.uddi.UddiObject;
import com.norsaren.uddi.server.util.GlobalProperties;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Vector;

/**
 * One instance serves one request: the parsed request and the connection are fixed at
 * construction, and getData reads both.
 */
public class FindService {

	Connection con;
	
	Find_Service findServiceDoc;
	
	public FindService(com.norsaren.uddi.Find_Service findService,Connection maincon){
		findServiceDoc=findService;
		con=maincon;
	}
	
	/**
	 * Checks run in this order: name length, name count, find qualifiers, then whether any
	 * criterion was given. The first failure wins, so six names with one over 46 characters yield
	 * 10020, not 10030.
	 */
	public com.norsaren.uddi.UddiObject getData()throws SQLException,java.io.IOException,com.norsaren.uddi.UDDIXmlException,java.lang.ClassNotFoundException{
		int i=0;
		Enumeration e = findServiceDoc.getServiceName();
		while (e.hasMoreElements()){
			UddiObject uddiObject=(UddiObject)e.nextElement();
			String str=uddiObject.getValue();
			// A name of 46 characters passes; 47 returns error 10020.
			if(str.length()>46){
				return errorOccured(Result.getResult(10020,"partial name value passed exceeds the maximum name length of the name field as specified in the UDDI data structure reference."));
			}
			i++;
		}
		if(i>5){
			return errorOccured(Result.getResult(10030," The limit of 5 name arguments was exceeded "));
		}
		FindQualifiers findQualifiers=findServiceDoc.getQualifiers();
		if(findQualifiers!=null){
			if(!CheckQualifiers.check(findQualifiers.getQualifier())){
				return errorOccured(Result.getResult(10050,"The findQualifier value "+CheckQualifiers.qualifiervalue+" was invalid "));
			}
		}
		String businesskey = findServiceDoc.getBusinessKey();
		// The names are fetched again because the enumeration above has been read to its end.
		Enumeration serviceNameEnums = findServiceDoc.getServiceName();
		
		CategoryBag categoryBag = findServiceDoc.getCategoryBag();
		TModelBag tModelBag = findServiceDoc.getTModelBag();
		// With no business key, no name and neither bag there is nothing to search, so error 10050
		// is returned.
		if(businesskey==null && !serviceNameEnums.hasMoreElements() && categoryBag==null && tModelBag==null){
			return errorOccured(Result.getResult(10050,"E_unsupported (10050) Feature or API not supported. No search criteria was specified in the message"));
		}

		String names="";
		Vector nameServiceKeys=new Vector();
		// Each name is used as a prefix: the value gets a trailing % for LIKE, so 'Pay' matches
		// 'Payroll' and 'Payments' within the given business.
		while (serviceNameEnums.hasMoreElements()){
			UddiObject uddiObject=(UddiObject)serviceNameEnums.nextElement();
				String strq="select * from BusinessService" + " where uddi_servicename like ? and uddi_businesskey=?";
				PreparedStatement st=con.prepareStatement(strq);
				st.setString(1,uddiObject.getValue()+"%");
				st.setString(2,businesskey);
				ResultSet rs = st.executeQuery();
				while(rs.next()){
					nameServiceKeys.addElement(rs.getString("uddi_servicekey"));
				}
				st.close();
			// Later code only tests names for emptiness, so its quoted, comma-joined content
			// matters only in being non-empty.
			if(names.length()>0){
				names+=","+"'"+uddiObject.getValue()+"'";
				
				
			}
			else{
				names="'"+uddiObject.getValue()+"'";
				
			}
		}
		
		// Without names, every service of the business becomes a name-list candidate. When bags
		// are present, this list then serves below as the filter for them.
		if(names.length()==0){
			String strqServiceKey = "select uddi_servicekey from BusinessService" + " where uddi_businesskey =?";
				PreparedStatement s=con.prepareStatement(strqServiceKey);
				s.setString(1,businesskey);
				
				ResultSet rsServiceKey = s.executeQuery();
				while(rsServiceKey.next()){
					nameServiceKeys.addElement(rsServiceKey.getString("uddi_servicekey"));
				}
				s.close();
		}
		
		Vector categoryKeys=new Vector();

			// Matches of each keyed reference are appended, so reference A matching k1 and
			// reference B matching k2 leave both keys. If B matched nothing, the list is emptied
			// and later references are not read.
			if(categoryBag!=null){
			Enumeration e1=categoryBag.getKeyedReference();
			while(e1.hasMoreElements()){
				int iNumberOfkeyvalues=0;
				KeyedReference keyedReference = (KeyedReference)e1.nextElement();
				String keyname=keyedReference.getKeyName();
				String keyvalue=keyedReference.getKeyValue();
				String tModelvalue=keyedReference.getTModelKey().getValue();
				String strq="select uddi_key from CategoryBag"+ " where uddi_keyname=? and uddi_keyvalue=? and uddi_tmodelkey=?";
				PreparedStatement st1= con.prepareStatement(strq);
				st1.setString(1,keyname);
				st1.setString(2,keyvalue);
				st1.setString(3,tModelvalue);
				ResultSet rs1 = st1.executeQuery();
				while(rs1.next()){
					categoryKeys.addElement(rs1.getString("uddi_key"));
					iNumberOfkeyvalues++;
				}
				st1.close();
				// a keyed reference without matches discards all category matches
				if(iNumberOfkeyvalues==0){
					categoryKeys.removeAllElements();
					break;
				}
			}
		}
		
		String tmodelQuery="";
		Vector tmodelServiceKeys=new Vector();
		// Each tModel key leads through InstanceDetails to binding keys, then through
		// BindingTemplate to service keys. A service with two such bindings is added twice, which
		// the IN clause later absorbs.
		if(tModelBag!=null){
			Enumeration e2=tModelBag.getTModelKey();
			while(e2.hasMoreElements()){
				UddiObject uddiObject=(UddiObject)e2.nextElement();
				String tmodelkey=uddiObject.getValue();
				tmodelQuery="select * from InstanceDetails where uddi_tmodelkey=?";
				PreparedStatement s=con.prepareStatement(tmodelQuery);
				s.setString(1,tmodelkey);
				ResultSet rs=s.executeQuery();
				while(rs.next()){
					String uddi_bindingkey=rs.getString("uddi_bindingkey");
					tmodelQuery=" select uddi_servicekey from BindingTemplate where uddi_bindingkey=?";
					PreparedStatement s1=con.prepareStatement(tmodelQuery);
					s1.setString(1,uddi_bindingkey);
					ResultSet rs1=s1.executeQuery();
					while(rs1.next()){
						String servicekey=rs1.getString("uddi_servicekey");
						tmodelServiceKeys.addElement(servicekey);
					}
					s1.close();
				}
				s.close();
			}
		}
		Vector bagServiceKeys=new Vector();
		bagServiceKeys.addAll(categoryKeys);
		bagServiceKeys.addAll(tmodelServiceKeys);
		// with a business key and no names, the bags pick among the business's services
		if(names.length()==0 && businesskey!=null && (categoryBag!=null || tModelBag!=null)){
			// Example: business services s1, s2 and s3 with bag keys s2 and s9 leave only s2.
			// Clearing the name list then keeps the final OR from bringing s1 and s3 back.
			bagServiceKeys.retainAll(nameServiceKeys);
			nameServiceKeys.removeAllElements();
		}

		int iMaxRows=0;
		String maxRows = findServiceDoc.getMaxRows();
		// A maxRows that is absent or 0 means no limit; text that is not a number makes parseInt
		// throw NumberFormatException out of getData.
		if(maxRows!=null){
			iMaxRows = Integer.parseInt(maxRows);
		}

		// The list shell is parsed from an XML template carrying the operator name. Truncated
		// starts as false and is set to true only in the row loop.
		String strservicelist="<serviceList generic=\"1.0\" xmlns=\"urn:uddi-org:api\" operator=\""+GlobalProperties.getOperatorName()+"\" ></serviceList>";
		ByteArrayInputStream bs = new ByteArrayInputStream(strservicelist.getBytes());
		ServiceList serviceList=new ServiceList(bs);
		serviceList.setTruncated("false");
		ServiceInfos serviceInfos = new ServiceInfos();

		String finalQuery="";
		// A key present in both lists still yields one row, since the query reads each table row
		// at most once.
		if(nameServiceKeys.size()>0 && bagServiceKeys.size()>0){
			finalQuery="select * from BusinessService where uddi_servicekey in ("+placeholders(nameServiceKeys.size())+")  or uddi_servicekey in ("+ placeholders(bagServiceKeys.size())+")";
		}
		if(nameServiceKeys.size()>0 && bagServiceKeys.size()==0){
			finalQuery="select * from BusinessService where uddi_servicekey in ("+placeholders(nameServiceKeys.size())+")";
		}
		if(nameServiceKeys.size()==0 && bagServiceKeys.size()>0){
			finalQuery="select * from BusinessService where uddi_servicekey in ("+placeholders(bagServiceKeys.size())+")";
		}
		// With no candidate keys, the empty list is returned without a serviceInfos child.
		if(nameServiceKeys.size()==0 && bagServiceKeys.size()==0){
			return serviceList;
		}
		PreparedStatement statement=con.prepareStatement(finalQuery);
		int paramIndex=1;
		// Parameters are bound in the order the placeholders were written: name keys first, then
		// bag keys.
		for(int k=0;k<nameServiceKeys.size();k++){
			statement.setString(paramIndex++,(String)nameServiceKeys.elementAt(k));
		}
		for(int k=0;k<bagServiceKeys.size();k++){
			statement.setString(paramIndex++,(String)bagServiceKeys.elementAt(k));
		}
		ResultSet rs=statement.executeQuery();
		
		int iresults=0;
		while(rs.next()){
            String servicekey=rs.getString("uddi_servicekey");
            String rowBusinessKey=rs.getString("uddi_businesskey");
            ServiceInfo serviceInfo = new ServiceInfo(rowBusinessKey,servicekey);
            String servicename=rs.getString("uddi_servicename");
            UddiObject uddiObject1 = new UddiObject("name");
            uddiObject1.setValue(servicename);
			serviceInfo.addElement(uddiObject1);
            serviceInfos.addElement(serviceInfo);
            iresults++;
			// With maxRows 2, no row after the second is read; truncated tells whether one was left.
			if(iMaxRows!=0){
				if(iresults>=iMaxRows){
					if(rs.next())
						serviceList.setTruncated("true");
					break;
				}
			}
		}
		statement.close();
		serviceList.addElement(serviceInfos);
		return serviceList;
	}

	/**
	 * Builds count question marks separated by commas, so 3 gives ?,?,?. Every call here is
	 * guarded by a size check, so a count of 0 is never passed.
	 */
	private static String placeholders(int count){
		StringBuffer sb=new StringBuffer();
		for(int k=0;k<count;k++){
			if(k>0){
				sb.append(",");
			}
			sb.append("?");
		}
		return sb.toString();
	}

	/**
	 * Wraps a Result in a DispositionReport, which getData returns in place of the list.
	 */
	public UddiObject errorOccured(Result result){
		DispositionReport disp = new DispositionReport();
		disp.setResult(result);
		return disp;
	}
	
	public static void main(String args[]){
		
	}

}
