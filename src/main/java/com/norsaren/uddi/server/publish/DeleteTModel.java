/*
 * Handles a delete-tModel request. It checks the token and that every tModel key exists in
 * TModelDetails, then processes each tModel after checking the token and owner. Unlike the other
 * delete handlers, it removes no rows. Instead it sets uddi_isHidden to 1 on the tModel's category
 * bag, identifier bag and details rows.
 */
package com.norsaren.uddi.server.publish;

import com.norsaren.uddi.AuthInfo;
import com.norsaren.uddi.Delete_TModel;
import com.norsaren.uddi.DispositionReport;
import com.norsaren.uddi.Result;
import com.norsaren.uddi.TModelKey;
import com.norsaren.uddi.UDDIXmlException;
import com.norsaren.uddi.UddiObject;
import com.norsaren.uddi.server.util.SqlConnection;

import java.io.FileInputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Enumeration;

public class DeleteTModel{

    Connection con ;	

    public DeleteTModel(Connection con){
	this.con = con;
    }

    /**
     * All keys are checked for existence before any is hidden, so one unknown key (10210) changes
     * nothing. An ownership failure on a later key leaves earlier tModels hidden, and the report
     * holds only that failure.
     */
    public UddiObject delete(Delete_TModel dt) 
	throws SQLException,UDDIXmlException,ClassNotFoundException, java.io.IOException{
	
	AuthInfo ainfo = dt.getAuthInfo();
	DispositionReport dr = new DispositionReport();
	if(ainfo == null || ainfo.getValue() == null || ainfo.getValue().equals("")) {
	    dr.setResult(Result.getResult(10120,"No auth token given"));
	    return dr;
	}
	
	// Checking for tmodel keys
	Enumeration en = dt.getTModelKey();
	TModelKey tModKey = null;
	while(en.hasMoreElements()) {
	    tModKey = (TModelKey) en.nextElement();
		String tModKeyStr = tModKey.getValue().trim();
	    // A hidden tModel keeps its TModelDetails row, so its key still passes this existence
	    // check on a later request.
	    if(!SqlConnection.isPresent("TModelDetails","uddi_tmodelkey",tModKeyStr)){
				dr.setResult(Result.getResult(10210,"This tmodel key is invalid: "+tModKeyStr));
				return dr;
			}
		}
	
		// tModKey is still null only when the request held no keys, giving 10500.
		if(tModKey == null) {
	    	dr.setResult(Result.getResult(10500,"No TModel Key specified"));
            return dr;
		}

		// If it comes here, it has passed the checks.

		en = dt.getTModelKey();	
		while(en.hasMoreElements()) {
			Result r = delete(ainfo, (TModelKey)en.nextElement());
			// a failure is answered alone, so a later success can't hide it
			if(r.getErrNo() != 0) {
				dr = new DispositionReport();
				dr.setResult(r);
				return dr;
			}
			// Each success replaces the report, so it ends holding the last key's result 0.
			dr.setResult(r);
		}
		return dr;
    }

    /**
     * Returns 10120 or 10140 as the other handlers do. Otherwise it sets the hidden flag in three
     * tables keyed by the tModel key and returns 0.
     */
    public Result delete(AuthInfo ainfo, TModelKey tmKey) 
		throws SQLException,ClassNotFoundException, java.io.IOException{

		String tModKeyStr = tmKey.getValue().trim();

		String UserId = SqlConnection.getUserIdfromTModelKey(tModKeyStr);
    	String AuthInfo = ainfo.getValue().trim();

		if(!(SqlConnection.isPresent("authentiTokens", "uddi_keys", AuthInfo))) {
			return Result.getResult(10120,"Auth token is not valid" );	
		}

		if(!Authority.isAuthorised(UserId, AuthInfo))
			return Result.getResult(10140,"This TModel not controlled by this user. " +
										 "TModel Key: "+tModKeyStr);		
		

		// Setting a flag that is already 1 still succeeds, so repeating the delete gives result 0
		// again.
		PreparedStatement stmt = con.prepareStatement
			("UPDATE CategoryBag set uddi_isHidden = 1 where "+
			"uddi_key = ?");
		stmt.setString(1, tModKeyStr);
		stmt.executeUpdate();
		stmt.close();
		

		stmt = con.prepareStatement
			("UPDATE IdentifierBag set uddi_isHidden = 1 where "+
			"uddi_key = ?");
		stmt.setString(1, tModKeyStr);
		stmt.executeUpdate();
		stmt.close();
		

		stmt = con.prepareStatement
			("UPDATE TModelDetails set uddi_isHidden = 1 where "+
			"uddi_tmodelkey = ?");
		stmt.setString(1, tModKeyStr);
		stmt.executeUpdate();
		stmt.close();

		return Result.getResult(0,"successful");
    }

    /**
     * Runs one request read from del_tmod.xml in the working directory on a new connection and
     * prints the result.
     */
    public  static  void main(String[] args) {
	try {
	    FileInputStream fis = new FileInputStream("del_tmod.xml");
	    Delete_TModel dt = new Delete_TModel(fis);
	    Connection con = SqlConnection.getConnection();
	    DeleteTModel rt = new DeleteTModel(con);
	    System.out.println(rt.delete(dt));
	    con.close();
	}
	catch( Exception e ) {
	    e.printStackTrace();
	}
    }
	
}
