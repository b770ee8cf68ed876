/*
 * Wraps a discard_authToken request, built empty, parsed from a stream or rewrapped from another
 * object, and reads or adds its authInfo child.
 */
package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

public class Discard_AuthToken extends UddiObject {


	public Discard_AuthToken() {
		super("discard_authToken");
	}
	
	public Discard_AuthToken(InputStream in) throws com.norsaren.uddi.UDDIXmlException, IOException{
		super(in);
	}
	
	/**
	 * Reuses the given object's doc reference rather than copying it, so both wrappers see the
	 * same XML.
	 */
	public Discard_AuthToken(UddiObject uo) {
		this.doc = uo.doc;
	}
	
	/**
	 * Returns null when the lookup finds no authInfo; otherwise rewraps the found element as an
	 * AuthInfo.
	 */
	public AuthInfo getAuthInfo() throws com.norsaren.uddi.UDDIXmlException {
		UddiObject authinfo_object=getElement("authInfo");
		if (authinfo_object == null)
			return null;
		return new AuthInfo(authinfo_object);
	}
	
	public void setAuthInfo(AuthInfo authinfo) {
		addElement(authinfo);
	}
	

}
