/*
 * Handles a delete-binding request in two passes. The first pass checks that a token is given and
 * that every binding key exists in BindingTemplate. The second pass deletes each binding, after
 * its own token and ownership check. Existence and owner lookups go through SqlConnection's static
 * helpers and Authority, while the delete statements run on the connection passed to the
 * constructor.
 */
package com.norsaren.uddi.server.publish;

import com.norsaren.uddi.AuthInfo;
import com.norsaren.uddi.BindingKey;
import com.norsaren.uddi.Delete_Binding;
import com.norsaren.uddi.DispositionReport;
import com.norsaren.uddi.Result;
import com.norsaren.uddi.UDDIXmlException;
import com.norsaren.uddi.UddiObject;
import com.norsaren.uddi.server.util.SqlConnection;

import java.io.FileInputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Enumeration;

public class DeleteBinding{

    Connection con ;	

    public DeleteBinding(Connection con){
		this.con = con;
    }

    /**
     * Every key is validated before any is deleted, so one unknown key (10210) leaves all bindings
     * in place. Bindings deleted before a later key fails its token or ownership check stay
     * deleted, and the report then holds only that failure.
     */
    public UddiObject delete(Delete_Binding db) 
	throws SQLException,UDDIXmlException,ClassNotFoundException, java.io.IOException{
	
	
		AuthInfo ainfo = db.getAuthInfo();
		DispositionReport dr = new DispositionReport();
		// An absent, null or empty token gives 10120 before any key is read.
		if(ainfo == null || ainfo.getValue() == null || ainfo.getValue().equals("")) {
	    	dr.setResult(Result.getResult(10120,"No auth token given"));
			return dr;
		}
	
	// Checking for binding keys
		Enumeration en = db.getBindingKey();
		BindingKey bi_key = null;
		while(en.hasMoreElements()) {
	    	bi_key = (BindingKey) en.nextElement();
	    	String bindingKey = bi_key.getValue().trim();
	    	if(!SqlConnection.isPresent("BindingTemplate","uddi_bindingkey",bindingKey)){
				dr.setResult(Result.getResult(10210,"This binding key is invalid: "+bi_key.getValue()));
		    	return dr;
			}
		}
		// bi_key is still null only when the request held no keys, which gives 10500.
		if(bi_key == null) {
	    	dr.setResult(Result.getResult(10500,"No Binding Key specified"));
			return dr;
		}

	// If it comes here, it has passed the checks.
		en = db.getBindingKey();	
	while(en.hasMoreElements()) {
		Result r = delete(ainfo, (BindingKey)en.nextElement());
		// a failure is answered alone, so a later success can't hide it
		if(r.getErrNo() != 0) {
			dr = new DispositionReport();
			dr.setResult(r);
			return dr;
		}
		// Each success overwrites the report, so after the loop it holds the last key's result.
		dr.setResult(r);
	}
	return dr;
    }
	
    /**
     * Checks that the token is in authentiTokens (10120) and that its user owns the binding
     * (10140). It then deletes the BindingTemplate row and its descriptions and returns result 0.
     */
    public Result delete(AuthInfo ainfo, BindingKey bi_key) throws SQLException,ClassNotFoundException,java.io.IOException{

		String BindingKey = bi_key.getValue().trim();
		String AuthInfo = ainfo.getValue().trim();
		// The owner is looked up from the binding key. If none is found, Authority.isAuthorised
		// gets null and returns false.
		String UserId = SqlConnection.getUserIdfromBindingKey(BindingKey);

		if(!(SqlConnection.isPresent("authentiTokens", "uddi_keys", AuthInfo))) {
			return Result.getResult(10120,"Auth token is not valid" );	
		}

		if(!Authority.isAuthorised(UserId, AuthInfo))
			return Result.getResult(10140,"Binding template not controlled by this user");	

		PreparedStatement stmt = con.prepareStatement
	    ("DELETE from BindingTemplate where uddi_bindingkey = ?");
		stmt.setString(1, BindingKey);
		stmt.executeUpdate();
		stmt.close();

		// Descriptions rows are keyed by the binding key itself in uddi_key.
		stmt = con.prepareStatement
	    ("DELETE from Descriptions where uddi_key = ?");
		stmt.setString(1, BindingKey);
		stmt.executeUpdate();

    	stmt.close();
		return (Result.getResult(0,"successful"));

    }

    /**
     * Runs one request read from del_b.xml in the working directory on a new connection and prints
     * the result.
     */
    public  static  void main(String[] args) {
		try {
	    	FileInputStream fis = new FileInputStream("del_b.xml");
	    	Delete_Binding tmd = new Delete_Binding(fis);
	    	Connection con = SqlConnection.getConnection();
	    	DeleteBinding rb = new DeleteBinding(con);
	    	System.out.println(rb.delete(tmd));
	    	con.close();
		}
		catch( Exception e ) {
	    	e.printStackTrace();
		}
    }
	
}
