package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 * 
 * Element name: delete_service
 * 
 * DTD Declaration:
 * 
 * <ELEMENT delete_service (authInfo?, serviceKey+)> <ATTLIST delete_service
 * generic CDATA #FIXED "2.0" xmlns CDATA #FIXED "urn:uddi-org:api_v2" >
 * 
 */
public class Delete_Service extends UddiObject {
	/**
	 * delete_service parameterized constructor. Constructs delete_service object
	 * with the inputStream in.
	 * @param in The input stream containing the data to be uploaded
	 */
	public Delete_Service(InputStream in) throws UDDIXmlException, IOException {
		// There is no no-argument constructor, so instances come only from a stream or an existing
		// element, as for incoming requests.
		super(in);
	}


	/**
	 * delete_service constructor. Constructs delete_service object from UddiObject.
	 * @param root The UddiObject containing the delete_service
	 */
	public Delete_Service(UddiObject root) {
		super();
		doc = root.doc;
	}


	/**
	 * Gets delete_service object with authVal authentication Information.
	 * @return authvalue for this delete_service.
	 */
	public AuthInfo getAuthInfo() throws UDDIXmlException {
		UddiObject obj = getElement("authInfo");
		// authInfo is optional in the DTD, so absence returns null instead of throwing.
		if (obj == null)
			return (null);
		return new AuthInfo(obj);
	}


	/**
	 * Gets the enumeration of keys for delete_service  object. 
	 * @return Enumeration of serviceKeys for this delete_service.
	 */
	public Enumeration getServiceKey() throws UDDIXmlException {
		Vector keyVector = new Vector();
		// The DTD requires one or more serviceKey children, but none yields an empty enumeration
		// here, not an error.
		Enumeration enumeration = getElementsNamed("serviceKey");
		while (enumeration.hasMoreElements()) {
			keyVector.addElement(new ServiceKey((UddiObject )enumeration.nextElement()));
		}
		return keyVector.elements();
	}
}
