/*
 * Discards an auth token by deleting its row from authentiTokens. After that, Authority and the
 * delete handlers' token checks no longer find the token.
 */
package com.norsaren.uddi.server.publish;

import com.norsaren.uddi.AuthInfo;
import com.norsaren.uddi.Discard_AuthToken;
import com.norsaren.uddi.DispositionReport;
import com.norsaren.uddi.Result;
import com.norsaren.uddi.UDDIXmlException;
import com.norsaren.uddi.UddiObject;
import com.norsaren.uddi.server.util.SqlConnection;

import java.io.FileInputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class DiscardAuthToken{

    Connection con ;	

    public DiscardAuthToken(Connection con){
	this.con = con;
    }

    /**
     * Only an absent, null or empty token is refused (10120). The token is not looked up first, so
     * a token with no row still gets result 0.
     */
    public UddiObject discardToken(Discard_AuthToken dt) 
	throws SQLException,UDDIXmlException,ClassNotFoundException{
	
	AuthInfo ainfo = dt.getAuthInfo();
	DispositionReport dr = new DispositionReport();
	if(ainfo == null || ainfo.getValue() == null || ainfo.getValue().equals("")) {
	    dr.setResult(Result.getResult(10120,"No auth token given"));
	    return dr;
	}
	
	// The token is trimmed, matching how the delete handlers trim it before their lookups.
	String AuthInfo = ainfo.getValue().trim();
	PreparedStatement stmt = con.prepareStatement
	    ("DELETE from authentiTokens where uddi_keys = ?");
	stmt.setString(1, AuthInfo);
	stmt.executeUpdate();
	stmt.close();
	dr.setResult(Result.getResult(0,"successful"));
	return dr;
    }

    /**
     * Runs one request read from dis_at.xml in the working directory on a new connection and
     * prints the result.
     */
    public  static  void main(String[] args) {
	try {
	    FileInputStream fis = new FileInputStream("dis_at.xml");
	    Discard_AuthToken da = new Discard_AuthToken(fis);
	    Connection con = SqlConnection.getConnection();
	    DiscardAuthToken ra = new DiscardAuthToken(con);
	    System.out.println(ra.discardToken(da));
	    con.close();
	}
	catch( Exception e ) {
	    e.printStackTrace();
	}
    }
	
}
