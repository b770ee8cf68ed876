/*
 * Resolves the request's auth token to a user id through the authentiTokens table, then gathers
 * everything filed under that id into a registeredInfo. Businesses come first, each with its name,
 * descriptions and services nested inside; the user's tModels follow. A missing or empty token,
 * and a token not found in authentiTokens, each return a DispositionReport with error 10120.
 * Statements are closed after use; the connection is not closed here.
 */
package com.norsaren.uddi.server.inquiry;

import com.norsaren.uddi.AuthInfo;
import com.norsaren.uddi.BusinessDetail;
import com.norsaren.uddi.BusinessInfo;
import com.norsaren.uddi.BusinessInfos;
import com.norsaren.uddi.Description;
import com.norsaren.uddi.DispositionReport;
import com.norsaren.uddi.Get_RegisteredInfo;
import com.norsaren.uddi.RegisteredInfo;
import com.norsaren.uddi.Result;
import com.norsaren.uddi.ServiceInfo;
import com.norsaren.uddi.ServiceInfos;
import com.norsaren.uddi.TModelInfo;
import com.norsaren.uddi.TModelInfos;
import com.norsaren.uddi.UDDIXmlException;
import com.norsaren.uddi.UddiObject;
import com.norsaren.uddi.server.util.GlobalProperties;
import com.norsaren.uddi.server.util.SqlConnection;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * this class handles the data retrieval for the get_registeredInfo api method
 * 
 * This class retrieves the business , service and tmodel info only based on the authtoken passed
*/

public class GetRegisteredInfo{
	
	Connection con;
	
	Get_RegisteredInfo doc;
	
	public GetRegisteredInfo(Get_RegisteredInfo getRegisteredInfo,Connection mainCon){
		doc=getRegisteredInfo;
		con=mainCon;
	}

	/**
	 * For each business row, the description and service queries run while the business result set
	 * is still open on the same connection.
	 */
	public UddiObject getData()throws SQLException,IOException,UDDIXmlException,ClassNotFoundException{
		AuthInfo authInfo=doc.getAuthInfo();
		DispositionReport disp=new DispositionReport();
		BusinessDetail busDet = new BusinessDetail();
		// authToken stays null when no authInfo element was sent; the outer else answers that
		// case.
		String authToken=authInfo!=null?authInfo.getValue():null;
		if(authInfo!=null){
			if(authInfo.getValue()==null || authInfo.getValue().equals("")){
				com.norsaren.uddi.Result result = com.norsaren.uddi.Result.getResult(10120,"No auth token given");
				disp.setResult(result);
				return disp;
			}
			else{
				// The token's existence is checked through SqlConnection first; only then is the
				// same table queried on this connection for its owner.
				if(!SqlConnection.isPresent("authentiTokens","uddi_keys",authToken)){
					com.norsaren.uddi.Result res= com.norsaren.uddi.Result.getResult(10120,"Auth token is not valid");	
					disp.setResult(res);
					return disp;
				}
				else{
					// The result shell is parsed from an XML template that carries the operator
					// name and is marked not truncated.
					String xmlstring= "<registeredInfo generic=\"1.0\" xmlns=\"urn:uddi-org:api\" operator=\""+GlobalProperties.getOperatorName()+"\" truncated=\"false\"></registeredInfo>";
					ByteArrayInputStream bs = new ByteArrayInputStream(xmlstring.getBytes());
					RegisteredInfo registeredInfo=new RegisteredInfo(bs);
					
					PreparedStatement pst = con.prepareStatement("SELECT * FROM authentiTokens "+" where uddi_keys = ?");
					pst.setString(1,authToken);
					ResultSet rs = pst.executeQuery();
					String userid="";
					// Only the first matching token row supplies the user id.
					if(rs.next()){
						userid=rs.getString("uddi_userid");
					}
					pst.close();
					PreparedStatement pstBusiness = con.prepareStatement("SELECT * FROM BusinessDetails "+" Where uddi_userid =?");
					pstBusiness.setString(1,userid);
					ResultSet rs1 = pstBusiness.executeQuery();
		
					BusinessInfos businessInfos = new BusinessInfos();
					while(rs1.next()){  
						String businesskey=rs1.getString("uddi_businesskey");
						BusinessInfo businessInfo=new BusinessInfo(businesskey);
						String strname=rs1.getString("uddi_name");
						UddiObject name = new UddiObject("name");
						name.setValue(strname);
						businessInfo.addElement(name);
						// Descriptions are looked up by business key, and each row adds one
						// Description with its language, in query order.
						PreparedStatement pstDescriptions = con.prepareStatement("select * from Descriptions where uddi_key=?");
						pstDescriptions.setString(1,businesskey);
						ResultSet rsdescriptions = pstDescriptions.executeQuery();
						while(rsdescriptions.next()){
						String description=rsdescriptions.getString("uddi_description");
						String lang=rsdescriptions.getString("uddi_lang");
						businessInfo.addElement(new Description(description,lang));
					}
					pstDescriptions.close();
					ServiceInfos serviceInfos = new ServiceInfos();
					// Services are matched by business key alone, and each one becomes a
					// ServiceInfo holding the business key, service key and name.
					PreparedStatement pstServices = con.prepareStatement("select * from BusinessService where uddi_businesskey=?");
					pstServices.setString(1,businesskey);
					ResultSet rst = pstServices.executeQuery();
				
					while(rst.next())
					{
						String servicekey=rst.getString("uddi_servicekey");
						ServiceInfo serviceInfo = new ServiceInfo(businesskey,servicekey);
					
						String servicename=rst.getString("uddi_servicename");
						UddiObject uddiObject1 = new UddiObject("name");
						uddiObject1.setValue(servicename);
						serviceInfo.addElement(uddiObject1);
						serviceInfos.addElement(serviceInfo);
					
					}
					pstServices.close();
					// Services are added after the name and the descriptions, so each business
					// info lists them in that order.
					businessInfo.addElement(serviceInfos);
					businessInfos.addElement(businessInfo);
				}
				pstBusiness.close();
				
				TModelInfos modelinfos = new TModelInfos();
				// tModels are selected by owner alone, with no check of the hidden flag, so hidden
				// tModels are listed too.
				PreparedStatement pstTModels = con.prepareStatement("SELECT * FROM TModelDetails Where uddi_userid = ?");
				pstTModels.setString(1,userid);
				rs1 = pstTModels.executeQuery();
				while(rs1.next()){
					String tmodelkey=rs1.getString("uddi_tmodelkey");
					TModelInfo modelinf = new TModelInfo(tmodelkey);
					String keyname=rs1.getString("uddi_keyname");
					UddiObject uddiObject1 = new UddiObject("name");
					uddiObject1.setValue(keyname);
					modelinf.addElement(uddiObject1);
					modelinfos.addElement(modelinf);
				}
				pstTModels.close();
				// Businesses are added before tModels, which fixes their order in the result.
				registeredInfo.addElement(businessInfos);
				registeredInfo.addElement(modelinfos);
				return registeredInfo;
			}
		}
		}
		else{
				// A request with no authInfo gets the same 10120 answer as an empty token.
				com.norsaren.uddi.Result result = com.norsaren.uddi.Result.getResult(10120,"No auth token given");
				disp.setResult(result);
				return disp;
		}
	
	}
	
		public static void main(String args[]){
		
	}

}
