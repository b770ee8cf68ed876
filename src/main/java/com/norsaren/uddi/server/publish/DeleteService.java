/*
 * Handles a delete-service request. It checks the token and that every service key exists in
 * BusinessService, then deletes each service after checking the token and the service owner. The
 * row removal is split into delete(String), which takes no token; DeleteBusiness also calls it
 * when deleting a business.
 */
package com.norsaren.uddi.server.publish;

import com.norsaren.uddi.AuthInfo;
import com.norsaren.uddi.Delete_Service;
import com.norsaren.uddi.DispositionReport;
import com.norsaren.uddi.Result;
import com.norsaren.uddi.ServiceKey;
import com.norsaren.uddi.UDDIXmlException;
import com.norsaren.uddi.UddiObject;
import com.norsaren.uddi.server.util.SqlConnection;

import java.io.FileInputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Enumeration;

public class DeleteService{

    Connection con ;	

    public DeleteService(Connection con){
	this.con = con;
    }

    /**
     * Keys are all checked for existence first, so one unknown key (10210) deletes nothing. A
     * later authorization failure leaves earlier services deleted, and the report holds only that
     * failure.
     */
    public UddiObject delete(Delete_Service ds) 
	throws SQLException,UDDIXmlException,ClassNotFoundException, java.io.IOException{
		AuthInfo ainfo = ds.getAuthInfo();
		DispositionReport dr = new DispositionReport();
		if(ainfo == null || ainfo.getValue() == null || ainfo.getValue().equals("")) {
	    	dr.setResult(Result.getResult(10120,"No auth token given"));
			return dr;
		}
	
	// Checking for service keys
		Enumeration en = ds.getServiceKey();
		ServiceKey serKey = null;
		String serviceKey   = null;
		while(en.hasMoreElements()) {
			// Keeps both the key object and its trimmed value. serKey stays null only when there
			// were no keys, giving 10500 below.
			serviceKey = (serKey = (ServiceKey) en.nextElement()).getValue().trim();
	    	if(!SqlConnection.isPresent("BusinessService","uddi_servicekey",serviceKey)){
				dr.setResult(Result.getResult(10210,"This service key is invalid: "+serviceKey));
		    	return dr;
			}
		}
	
		if(serKey == null) {
	    	dr.setResult(Result.getResult(10500,"No Service Key specified"));
			return dr;
		}

	// If it comes here, it has passed the checks.
	
		en = ds.getServiceKey();	
		while(en.hasMoreElements()) {
	    	// Keys are trimmed here, so delete(AuthInfo, String) receives them already trimmed and
	    	// does not trim them again.
	    	String serKeyStr = ((ServiceKey)en.nextElement()).getValue().trim();
	    	Result r = delete(ainfo,serKeyStr);
	    	// a failure is answered alone, so a later success can't hide it
	    	if(r.getErrNo() != 0) {
	    		dr = new DispositionReport();
	    		dr.setResult(r);
	    		return dr;
	    	}
	    	// Each success replaces the report, so it ends with the last key's result.
	    	dr.setResult(r);
		}
		return dr;
    }
	
    /**
     * Returns 10120 for a token not in authentiTokens, and 10140 when the token's user is not the
     * service owner. Otherwise it returns the result of delete(serviceKey).
     */
    public Result delete(AuthInfo ainfo, String serviceKey) 
		throws SQLException,ClassNotFoundException, java.io.IOException{
	
		String UserId = SqlConnection.getUserIdfromServiceKey(serviceKey);
		String AuthInfo = ainfo.getValue().trim();

		if(!(SqlConnection.isPresent("authentiTokens", "uddi_keys", AuthInfo))) {
			return Result.getResult(10120,"Auth token is not valid" );	
		}

		if(!Authority.isAuthorised(UserId, AuthInfo))
			return Result.getResult(10140,"Binding template not controlled by this user");	

		return delete(serviceKey);
    }
	
    /**
     * Removes the service without any authorization check, so callers check first. It deletes the
     * category bag, binding templates, service row and descriptions, in that order. It returns 0
     * unless an SQLException is thrown, even when no rows matched.
     */
    public Result delete(String servKey) throws SQLException,ClassNotFoundException{
	   PreparedStatement stmt = con.prepareStatement
	    ("DELETE from CategoryBag where uddi_key = ?");
	   stmt.setString(1, servKey);
	   stmt.executeUpdate();
	   stmt.close();

	   // Binding templates are matched by their service key, so every binding of the service is
	   // removed.
	   stmt = con.prepareStatement
	    ("DELETE from BindingTemplate where uddi_servicekey = ?");
	   stmt.setString(1, servKey);
	   stmt.executeUpdate();
	   stmt.close();

	   stmt = con.prepareStatement
	    ("DELETE from BusinessService where uddi_servicekey = ?");
	   stmt.setString(1, servKey);
	   stmt.executeUpdate();
	   stmt.close();

	   stmt = con.prepareStatement
	    ("DELETE from Descriptions where uddi_key = ?");
	   stmt.setString(1, servKey);
	   stmt.executeUpdate();
    	stmt.close();
    	return (Result.getResult(0,"successful"));
    }


    /**
     * Runs one request read from del_ser.xml in the working directory on a new connection and
     * prints the result.
     */
    public  static  void main(String[] args) {
	try {
	    FileInputStream fis = new FileInputStream("del_ser.xml");
	    Delete_Service ds = new Delete_Service(fis);
	    Connection con = SqlConnection.getConnection();
	    DeleteService rb = new DeleteService(con);
	    System.out.println(rb.delete(ds));
	    con.close();
	}
	catch( Exception e ) {
	    e.printStackTrace();
	}
    }

}
