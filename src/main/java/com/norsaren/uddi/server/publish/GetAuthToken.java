/*
 * Issues an auth token. It reads the user's stored password from the passwords table and compares
 * it with the given credential. On a match, a new UUID from JavaUUIDGenerator becomes the token. A
 * user's existing token row is updated in place, otherwise a new row is inserted, so getting a
 * token replaces the user's earlier one.
 */
package com.norsaren.uddi.server.publish;

import com.norsaren.uddi.AuthInfo;
import com.norsaren.uddi.AuthToken;
import com.norsaren.uddi.DispositionReport;
import com.norsaren.uddi.Get_AuthToken;
import com.norsaren.uddi.Result;
import com.norsaren.uddi.UddiObject;
import com.norsaren.uddi.server.util.JavaUUIDGenerator;
import com.norsaren.uddi.server.util.SqlConnection;

import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class GetAuthToken{

	Connection con;

	public GetAuthToken(Connection con) {
		this.con = con;		
	}	

	/**
	 * Returns an AuthToken on success. It returns a DispositionReport with 10150 when the user has
	 * no password row or the credential differs.
	 */
	public UddiObject getToken(Get_AuthToken get) throws SQLException,ClassNotFoundException,UnsupportedEncodingException {
 
		String userId 	= get.getUserId();
		String cred   	= get.getCred();	
 
		PreparedStatement stmt 	= con.prepareStatement("SELECT * FROM passwords "+
			"Where uddi_userid = ?");
		stmt.setString(1, userId);
		ResultSet rs	= stmt.executeQuery();		
 
		DispositionReport dr = new DispositionReport();
		String newCred = null;
		// If several rows match the user, the last row's password is used.
		while (rs.next()) {
			newCred = rs.getString ("uddi_password");
		}
		
		String AuthInfo = null;

		// compared in constant time, so the time taken tells nothing of the stored password
		if (newCred != null && MessageDigest.isEqual(cred.getBytes("UTF-8"), newCred.getBytes("UTF-8"))){
			JavaUUIDGenerator c = new JavaUUIDGenerator(); 
			AuthInfo = c.uuidgen();
		}
		else {
    		stmt.close();
    		dr.setResult(Result.getResult(10150,"user password combination not known."));
	    	return dr;
		}
		stmt.close();
		
		stmt 	= con.prepareStatement("SELECT * from authentiTokens where uddi_userid = ?");
		stmt.setString(1, userId);
		rs	= stmt.executeQuery();
		String existingUserId = null;
		while (rs.next()) {
			existingUserId = rs.getString("uddi_userid");
		}
		stmt.close();

		// existingUserId is non-null only when the user already has a row in authentiTokens.
		if(existingUserId != null ) {
	    		// Both branches store the literal '2' in the validity column.
	    		stmt = con.prepareStatement(
		 	"UPDATE authentiTokens set uddi_keys = ?, uddi_validTill = '2' where uddi_userid = ?");
	    		stmt.setString(1, AuthInfo);
	    		stmt.setString(2, userId);
		
		}else {
	    		// The insert gives values by column position (user id, token, validity), so it
	    		// depends on that column order in authentiTokens.
	    		stmt = con.prepareStatement(
		 	"INSERT into authentiTokens values(?,?,'2')");
	    		stmt.setString(1, userId);
	    		stmt.setString(2, AuthInfo);
		}
		stmt.executeUpdate();
		stmt.close();

		// The new token is returned as an AuthInfo wrapped in an AuthToken.
		AuthInfo authinfo = new AuthInfo();
		authinfo.setValue(AuthInfo);
		AuthToken a = new AuthToken();
		a.setAuthInfo(authinfo);
		return a;
	}

	/**
	 * Runs one request read from get_auth.xml in the working directory on a new connection and
	 * prints the result.
	 */
	public  static  void main(String[] args) {
		try {
    		FileInputStream fis = new FileInputStream("get_auth.xml");
	    		Get_AuthToken gt = new Get_AuthToken(fis);
 	    		Connection con = SqlConnection.getConnection();
	    		GetAuthToken ga = new GetAuthToken(con);
	    		System.out.println(ga.getToken(gt));
	    		con.close();
		}
		catch( Exception e ) {
	    		e.printStackTrace();
		}
    	}
}
