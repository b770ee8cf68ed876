/*
 * Handles a delete-business request in the same two passes as the other delete handlers. It first
 * validates the token and every business key against BusinessDetails. It then deletes each
 * business after checking that the token is known and belongs to the business's owner. Deleting a
 * business removes its contacts, discovery URLs, identifier bag, each of its services through
 * DeleteService on the same connection, the business row and its descriptions.
 */
package com.norsaren.uddi.server.publish;

import com.norsaren.uddi.AuthInfo;
import com.norsaren.uddi.BusinessKey;
import com.norsaren.uddi.Delete_Business;
import com.norsaren.uddi.DispositionReport;
import com.norsaren.uddi.Result;
import com.norsaren.uddi.UDDIXmlException;
import com.norsaren.uddi.UddiObject;
import com.norsaren.uddi.server.util.SqlConnection;

import java.io.FileInputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;

public class DeleteBusiness{

    Connection con ;	

    public DeleteBusiness(Connection con){
		this.con = con;
    }

    /**
     * The first pass checks existence only; ownership is checked per key during deletion. So a key
     * failing with 10140 leaves earlier businesses already deleted, and the report holds just that
     * failure.
     */
    public UddiObject delete(Delete_Business db) 
		throws SQLException,UDDIXmlException,ClassNotFoundException, java.io.IOException{

		AuthInfo ainfo = db.getAuthInfo();
		DispositionReport dr = new DispositionReport();
		if(ainfo == null || ainfo.getValue() == null || ainfo.getValue().equals("")) {
	    	dr.setResult(Result.getResult(10120,"No auth token given"));
			return dr;
		}
	
	// Checking for business keys
		Enumeration en = db.getBusinessKey();
		BusinessKey bus_key = null;
	while(en.hasMoreElements()) {
		bus_key = (BusinessKey) en.nextElement();
		String busKeyNew = bus_key.getValue().trim();
	    	if(!SqlConnection.isPresent("BusinessDetails","uddi_businesskey",busKeyNew)){
				dr.setResult(Result.getResult(10210,"This business key is invalid: "+busKeyNew));
	      		return dr;
			}
		}
	
		// bus_key is still null only when the enumeration was empty, giving 10500.
		if(bus_key == null) {
	    	dr.setResult(Result.getResult(10500,"No Business Key specified"));
			return dr;
		}

	// If it comes here, it has passed the checks.
		en = db.getBusinessKey();	
		while(en.hasMoreElements()) {
			Result r = delete(ainfo, (BusinessKey)en.nextElement());
			// a failure is answered alone, so a later success can't hide it
			if(r.getErrNo() != 0) {
				dr = new DispositionReport();
				dr.setResult(r);
				return dr;
			}
			// Each success replaces the report, leaving the last key's result 0.
			dr.setResult(r);
		}
		return dr;
    }
	
    /**
     * Returns 10120 when the token is not in authentiTokens, and 10140 when Authority does not tie
     * it to the business owner. Otherwise it deletes the dependent rows, then the BusinessDetails
     * row and its descriptions, and returns 0.
     */
    public Result delete(AuthInfo ainfo, BusinessKey bk) 
		throws SQLException,ClassNotFoundException,java.io.IOException{

		String busKeyNew = bk.getValue().trim();
		// The owner is read before the checks. A business with no owner found yields null, which
		// makes isAuthorised return false.
		String UserId = SqlConnection.getUserIdfromBusinessKey(busKeyNew);
    	String AuthInfo = ainfo.getValue().trim();

		if(!(SqlConnection.isPresent("authentiTokens", "uddi_keys", AuthInfo))) {
			return Result.getResult(10120,"Auth token is not valid" );	
		}

		if(!Authority.isAuthorised(UserId, AuthInfo))
			return Result.getResult(10140,"This Business not controlled by this user. " +
										 "Business Key: "+busKeyNew);


		PreparedStatement stmt = con.prepareStatement
	    ("DELETE from Contacts where uddi_businesskey = ?");
		stmt.setString(1, busKeyNew);
		stmt.executeUpdate();
		stmt.close();

		stmt = con.prepareStatement
	    ("DELETE from DiscoveryURLs where uddi_businesskey = ?");
		stmt.setString(1, busKeyNew);
		stmt.executeUpdate();
		stmt.close();

		stmt = con.prepareStatement
	    ("DELETE from IdentifierBag where uddi_key = ?");
		stmt.setString(1, busKeyNew);
		stmt.executeUpdate();
		stmt.close();
		
    	// Each service is removed through DeleteService.delete(String), which runs no
    	// authorization check of its own. Only this business's owner check applies to the
    	// services.
    	stmt = con.prepareStatement
		("SELECT * from BusinessService where uddi_businesskey = ?");
		stmt.setString(1, busKeyNew);
    	ResultSet rs = stmt.executeQuery();
		while(rs.next()) {
	    	String ServiceKey = rs.getString("uddi_servicekey");
	    	// A new DeleteService for each service row shares this connection.
	    	DeleteService ds = new DeleteService(con);
	    	ds.delete(ServiceKey);
		}
		stmt.close();
	
		stmt = con.prepareStatement
	    ("DELETE from BusinessService where uddi_businesskey = ?");
		stmt.setString(1, busKeyNew);
		stmt.executeUpdate();
		stmt.close();
		
	   stmt = con.prepareStatement
	    ("DELETE from BusinessDetails where uddi_businesskey = ?");
	   stmt.setString(1, busKeyNew);
	   stmt.executeUpdate();
	   stmt.close();

	   // Descriptions of the business are keyed by the business key in uddi_key.
	   stmt = con.prepareStatement
	    ("DELETE from Descriptions where uddi_key = ?");
	   stmt.setString(1, busKeyNew);
	   stmt.executeUpdate();

	stmt.close();
	return (Result.getResult(0,"successful"));

    }

    /**
     * Runs one request read from del_bus.xml in the working directory on a new connection and
     * prints the result.
     */
    public  static  void main(String[] args) {
		try {
	    	FileInputStream fis = new FileInputStream("del_bus.xml");
	    	Delete_Business db = new Delete_Business(fis);
	    	Connection con = SqlConnection.getConnection();
	    	DeleteBusiness rb = new DeleteBusiness(con);
	    	System.out.println(rb.delete(db));
	    	con.close();
		}
		catch( Exception e ) {
	    	e.printStackTrace();
		}
    }
	
}
