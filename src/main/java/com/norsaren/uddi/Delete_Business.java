package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 * 
 * Element name: delete_business
 * 
 * DTD Declaration:
 * 
 * <ELEMENT delete_business (authInfo?, businessKey+)> <ATTLIST delete_business
 * generic CDATA #FIXED "2.0" xmlns CDATA #FIXED
 * "urn:uddi-org:api_v2" >
 * 
 */
public class Delete_Business extends UddiObject {
	/**
	 * delete_business parameterized constructor. Constructs delete_business object
	 * with the inputStream in.
	 * @param in The input stream containing the data to be uploaded
	 */
	public Delete_Business(InputStream in) throws UDDIXmlException, IOException {
		// There is no no-argument constructor, so instances come only from a stream or an existing
		// element, as for incoming requests.
		super(in);
	}


	/**
	 * delete_business constructor. Constructs delete_business object from UddiObject.
	 * @param root The UddiObject containing the delete_business
	 */
	public Delete_Business(UddiObject root) {
		super();
		doc = root.doc;
	}


	/**
	 * Gets delete_business object with authVal authentication Information.
	 * @return authvalue for this delete_business.
	 */
	public AuthInfo getAuthInfo() throws UDDIXmlException {
		UddiObject obj = getElement("authInfo");
		// authInfo is optional in the DTD, so absence returns null instead of throwing.
		if (obj == null)
			return (null);
		return new AuthInfo(obj);
	}


	/**
	 * Gets the enumeration of keys for delete_business  object. 
	 * @return Enumeration of businesskeys for this delete_business.
	 */
	public Enumeration getBusinessKey() throws UDDIXmlException {
		Vector keyVector = new Vector();
		// The DTD requires one or more businessKey children, but none yields an empty enumeration
		// here, not an error.
		Enumeration enumeration = getElementsNamed("businessKey");
		while (enumeration.hasMoreElements()) {
			keyVector.addElement(new BusinessKey((UddiObject )enumeration.nextElement()));
		}
		return keyVector.elements();
	}
}
