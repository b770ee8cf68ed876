/*
 * Answers two questions about an auth token stored in the authentiTokens table: which user owns
 * it, and whether it belongs to a given user. Both static methods share one connection held in a
 * static field. They reopen that connection when it is missing or no longer valid. They are
 * synchronized, so only one thread uses the shared connection at a time.
 */
package com.norsaren.uddi.server.publish;

import com.norsaren.uddi.AuthInfo;
import com.norsaren.uddi.UDDIXmlException;
import com.norsaren.uddi.server.util.SqlConnection;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class Authority{

    static Connection con ;	

    /**
     * Returns the uddi_userid of the last row matching the token, or null when no row matches. Any
     * exception is printed and an empty string is returned instead.
     */
    public static synchronized String getUser (String AuthInfo) {
	try {
		// A timeout of zero makes isValid wait without a time limit.
		if(con == null || !con.isValid(0))
	    		con = SqlConnection.getConnection();
	    	PreparedStatement stmt = con.prepareStatement
		("SELECT uddi_userid from authentiTokens where uddi_keys = ?");
	    	stmt.setString(1, AuthInfo);
	    	ResultSet rs = stmt.executeQuery();

	    	String UserId = null;

	    	while(rs.next() ) {
			UserId = rs.getString("uddi_userid");
	    	}
		stmt.close();
		return UserId;
	}
	catch( Exception e ) {
		e.printStackTrace();
	}
	return "";
    }
	

    /**
     * True only when a row exists for the token and its user equals UserId. A null UserId, an
     * unknown token or any exception gives false.
     */
    public static synchronized  boolean isAuthorised(String UserId, String AuthInfo) {
	try {
		if(con == null || !con.isValid(0))
	    		con = SqlConnection.getConnection();
	    	PreparedStatement stmt = con.prepareStatement
		("SELECT * from authentiTokens where uddi_keys = ?");
	    	stmt.setString(1, AuthInfo);
	    	ResultSet rs = stmt.executeQuery();

	    	String NewUserId = null;
		String KeyInfo = null;

	    	while(rs.next() ) {
			NewUserId 	=	rs.getString("uddi_userid");
			KeyInfo 	=	rs.getString("uddi_keys");
	    	}
		stmt.close();
		// KeyInfo is still null only when no row matched the token.
		if(KeyInfo == null)
			return false;
		if(UserId != null && UserId.equals(NewUserId))
			return true;
		return false;
	}
	catch( Exception e ) {
		e.printStackTrace();
	}
	return false;
    }

    public static  void main(String[] args) throws UDDIXmlException {
		
		AuthInfo auth = new AuthInfo();
		auth.setValue("CE14A280-752B-11D5-A280-958B9A2D7833");

    }
	
}
