package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

public class Get_RegisteredInfo extends UddiObject {
	
	public Get_RegisteredInfo(InputStream in) throws UDDIXmlException, IOException{
		super(in);
	}
	
	public Get_RegisteredInfo(UddiObject uo) {
		this.doc = uo.doc;
	}
	
    /**
     * Returns null when the request has no authInfo child, so callers must check before reading
     * credentials.
     */
    public AuthInfo getAuthInfo() throws UDDIXmlException {
        UddiObject authinfo_object=getElement("authInfo");
    	if (authinfo_object == null)
    		return null;
    	return new AuthInfo(authinfo_object);
    }
}
