package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 * 
 * Element name: delete_tModel 
 * 
 * DTD Declaration:
 * 
 * <ELEMENT delete_tModel (authInfo?, tModelKey+)> <ATTLIST delete_tModel
 * generic CDATA #FIXED "2.0" xmlns CDATA #FIXED "urn:uddi-org:api_v2" >
 * 
 */
public class Delete_TModel extends UddiObject {
	/**
	 * delete_tModel parameterized constructor. Constructs delete_tModel object
	 * with the inputStream in.
	 * @param in The input stream containing the data to be uploaded
	 */
	public Delete_TModel(InputStream in) throws UDDIXmlException, IOException {
		// There is no no-argument constructor, so instances come only from a stream or an existing
		// element, as for incoming requests.
		super(in);
	}


	/**
	 * delete_tModel constructor. Constructs delete_tModel object from UddiObject.
	 * @param root The UddiObject containing the delete_tModel
	 */
	public Delete_TModel(UddiObject root) {
		super();
		doc = root.doc;
	}


	/**
	 * Gets delete_tModel object with authVal authentication Information.
	 * @return authvalue for this delete_tModel.
	 */
	public AuthInfo getAuthInfo() throws UDDIXmlException {
		UddiObject obj = getElement("authInfo");
		// authInfo is optional in the DTD, so absence returns null instead of throwing.
		if (obj == null)
			return (null);
		return new AuthInfo(obj);
	}


	/**
	 * Gets the enumeration of keys for delete_TModel  object. 
	 * @return Enumeration of tModelKeys for this delete_TModel.
	 */
	public Enumeration getTModelKey() throws UDDIXmlException {
		Vector keyVector = new Vector();
		// The DTD requires one or more tModelKey children, but none yields an empty enumeration
		// here, not an error.
		Enumeration enumeration = getElementsNamed("tModelKey");
		while (enumeration.hasMoreElements()) {
			keyVector.addElement(new TModelKey((UddiObject )enumeration.nextElement()));
		}
		return keyVector.elements();
	}
}
