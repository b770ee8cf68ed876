/*
 * Answers a find_tModel request. It checks the name and the qualifiers, then collects tModel infos
 * from a name-prefix search and from identifier and category bag matches. The name search always
 * runs. Keys from both bags are pooled and, if there are any, fetched in a second query. Rows from
 * the two queries are appended to one TModelInfos in that order. Both queries leave out rows whose
 * uddi_ishidden is not 0, and the list is marked not truncated because no row limit is applied.
 */
package com.norsaren.uddi.server.inquiry;

import com.norsaren.uddi.CategoryBag;
import com.norsaren.uddi.CheckQualifiers;
import com.norsaren.uddi.DispositionReport;
import com.norsaren.uddi.FindQualifiers;
import com.norsaren.uddi.Find_TModel;
import com.norsaren.uddi.IdentifierBag;
import com.norsaren.uddi.KeyedReference;
import com.norsaren.uddi.Result;
import com.norsaren.uddi.TModelInfo;
import com.norsaren.uddi.TModelInfos;
import com.norsaren.uddi.TModelList;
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
import java.util.Vector;

public class FindTModel {
	Connection con;
	
	Find_TModel doc;
	
	public FindTModel(Find_TModel fTMdl,Connection conn){
		doc=fTMdl;
		con = conn;
	}
	
	/**
	 * The name is optional, but a request needs at least one of name, identifier bag or category
	 * bag, or error 10050 is returned.
	 */
	public UddiObject getData()throws SQLException,IOException,UDDIXmlException,ClassNotFoundException{
			String tModelName=doc.getTModelName();
			// A missing name skips the length check; a name of 47 or more characters returns
			// 10020.
			if(tModelName != null)
			if(tModelName.length()>46){

				return errorOccured(Result.getResult(10020,	"partial name value passed exceeds the maximum name length of the name field as specified in the UDDI data structure reference."));
			}
			FindQualifiers findQualifiers=doc.getQualifiers();
			if(findQualifiers!=null){
				if(!CheckQualifiers.check(findQualifiers.getQualifier())){
					return errorOccured(Result.getResult(10050,"The findQualifier value "+CheckQualifiers.qualifiervalue+" was invalid "));
				}
			}
			IdentifierBag identifierBag = doc.getIdentifierBag();
			CategoryBag categoryBag = doc.getCategoryBag();

			if(identifierBag==null&&categoryBag==null && tModelName==null){
				return errorOccured(Result.getResult(10050,"E_unsupported (10050) Feature or API not supported. No search criteria was specified in the message"));
			}

			Vector identifierKeys=new Vector();
			// Identifier matches use only key name and value, and they are appended per reference.
			// Unlike categories, a reference with no match does not clear earlier matches.
			if(identifierBag!=null){
				Enumeration e1 = identifierBag.getKeyedReference();
				while(e1.hasMoreElements()){
					KeyedReference keyedReference=(KeyedReference)e1.nextElement();
					String keyname=keyedReference.getKeyName();
					String keyvalue=keyedReference.getKeyValue();
					String strq="select uddi_key from IdentifierBag"+ " where uddi_keyname=? and  uddi_keyvalue=?"; 
					PreparedStatement st1= con.prepareStatement(strq);
					st1.setString(1,keyname);
					st1.setString(2,keyvalue);
					ResultSet rs1 = st1.executeQuery();
					while(rs1.next()){
						identifierKeys.addElement(rs1.getString("uddi_key"));
					}
					st1.close();
				}
			}

			Vector categoryKeys=new Vector();
			// Keys of all references are appended, but a single reference with no match empties
			// the list and ends the loop.
			if(categoryBag!=null){
				Enumeration e1=categoryBag.getKeyedReference();
				while(e1.hasMoreElements()){
					int iNumberOfkeyvalues=0;
					KeyedReference keyedReference = (KeyedReference)e1.nextElement();
					String keyname=keyedReference.getKeyName();
					String keyvalue=keyedReference.getKeyValue();
					String tModelvalue=keyedReference.getTModelKey().getValue();
					String strq="select uddi_key from CategoryBag"+ " where uddi_keyname=? and  uddi_keyvalue=? and uddi_tmodelkey=?";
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
			// Identifier and category keys are pooled into one list, so a tModel matching either
			// bag is a candidate.
			Vector bagKeys=new Vector();
			bagKeys.addAll(identifierKeys);
			bagKeys.addAll(categoryKeys);
		String strtmodel="<tModelList generic=\"1.0\" xmlns=\"urn:uddi-org:api\" operator=\""+GlobalProperties.getOperatorName()+"\" truncated=\"false\"></tModelList>";
		ByteArrayInputStream bs = new ByteArrayInputStream(strtmodel.getBytes());
		TModelList modellist=new TModelList(bs);
		TModelInfos modelinfos = new TModelInfos();
		// Prefix search on the name column: the name plus % means 'Dem' finds 'Demo' and 'Demand'.
		PreparedStatement st = con.prepareStatement("SELECT * FROM TModelDetails Where  uddi_keyname Like ? and uddi_ishidden = 0");
		st.setString(1,tModelName+"%");
		ResultSet rs = st.executeQuery();
		while(rs.next()){
            String tmodelkey=rs.getString("uddi_tmodelkey");
			TModelInfo modelinf = new TModelInfo(tmodelkey);
            String keyname=rs.getString("uddi_keyname");
            UddiObject uddiObject1 = new UddiObject("name");
            uddiObject1.setValue(keyname);
            modelinf.addElement(uddiObject1);
            modelinfos.addElement(modelinf);
		}
		st.close();
		// Runs only when a bag produced keys. Keys bind in list order, and the last parameter
		// comes after all key placeholders.
		if(bagKeys.size()>0){
			PreparedStatement st2 = con.prepareStatement("SELECT * FROM TModelDetails Where  uddi_tmodelkey in ("+placeholders(bagKeys.size())+") and  uddi_ishidden = 0 and uddi_authorizedname  NOT IN (?)");
			int paramIndex=1;
			for(int k=0;k<bagKeys.size();k++){
				st2.setString(paramIndex++,(String)bagKeys.elementAt(k));
			}
			st2.setString(paramIndex,String.valueOf(tModelName));
			rs = st2.executeQuery();
			while(rs.next()){
				String tmodelkey=rs.getString("uddi_tmodelkey");
				TModelInfo modelinf = new TModelInfo(tmodelkey);
				String keyname=rs.getString("uddi_keyname");
				UddiObject uddiObject1 = new UddiObject("name");
				uddiObject1.setValue(keyname);
				modelinf.addElement(uddiObject1);
				modelinfos.addElement(modelinf);
			}
			st2.close();
		}
		modellist.addElement(modelinfos);
		return modellist;
	}
	
	/**
	 * Count 2 gives ?,?; it is only called with a non-empty key list.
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
	 * Wraps a Result in a DispositionReport, which getData returns instead of the tModel list.
	 */
	public UddiObject errorOccured(Result result){
		DispositionReport disp = new DispositionReport();
		disp.setResult(result);
		return disp;
	}

}
