/*
 * Reads the userID and cred attributes of a get_authToken request as strings.
 */
package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

public class Get_AuthToken extends UddiObject {

   public Get_AuthToken(InputStream in) throws UDDIXmlException, IOException{
		super(in);
	}
	
	public Get_AuthToken(UddiObject uo) {
		this.doc = uo.doc;
	}
	
	/**
	 * The attribute name is "userID" with an upper-case ID.
	 */
	public String getUserId() {
		return getAttribute("userID");
	}
	
	public String getCred() {
		return getAttribute("cred");
	}

}
