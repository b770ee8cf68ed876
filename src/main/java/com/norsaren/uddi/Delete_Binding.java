package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 * 
 * Element name: delete_binding
 * 
 * DTD Declaration:
 * 
 * <ELEMENT delete_binding (authInfo?, bindingKey+)> <ATTLIST delete_binding
 * generic CDATA #FIXED "2.0" xmlns CDATA #FIXED
 * "urn:uddi-org:api_v2" >
 * 
 */
public class Delete_Binding extends UddiObject {
	/**
	 * delete_binding parameterized constructor. Constructs delete_binding object
	 * with the inputStream in.
	 * @param in The input stream containing the data to be uploaded
	 */
	public Delete_Binding(InputStream in) throws UDDIXmlException, IOException {
		// There is no no-argument constructor, so instances come only from a stream or an existing
		// element, as for incoming requests.
		super(in);
	}


	/**
	 * delete_binding constructor. Constructs delete_binding object from UddiObject.
	 * @param root The UddiObject containing the delete_binding
	 */
	public Delete_Binding(UddiObject root) {
		super();
		doc = root.doc;
	}


	/**
	 * Gets delete_binding object with authVal authentication Information.
	 * @return authvalue for this delete_binding.
	 */
	public AuthInfo getAuthInfo() throws UDDIXmlException {
		UddiObject obj = getElement("authInfo");
		// authInfo is optional in the DTD, so absence returns null instead of throwing.
		if (obj == null)
			return (null);
		return new AuthInfo(obj);
	}


	/**
	 * Gets the enumeration of keys for delete_binding  object. 
	 * @return Enumeration of bindingkeys for this delete_binding.
	 */
	public Enumeration getBindingKey() throws UDDIXmlException {
		Vector keyVector = new Vector();
		// The DTD requires one or more bindingKey children, but none yields an empty enumeration
		// here, not an error.
		Enumeration enumeration = getElementsNamed("bindingKey");
		while (enumeration.hasMoreElements()) {
			keyVector.addElement(new BindingKey((UddiObject )enumeration.nextElement()));
		}
		return keyVector.elements();
	}
}
