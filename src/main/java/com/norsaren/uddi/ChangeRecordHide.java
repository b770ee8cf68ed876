package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

/**
 * Description of the XML encoded ChangeRecordHide
 *  Element Name: 
 * changeRecordHide
 * 
 * 
 * DTD Declaration:
 * <!ELEMENT changeRecordHide (tModelKey)>
 *
 */

public class ChangeRecordHide extends UddiObject {
	/**
	 * Creates the ChangeRecordHide
	 */
	public ChangeRecordHide() {
		// Starts an empty changeRecordHide; the DTD allows exactly one tModelKey child.
		super("changeRecordHide");
	}


	/**
	 * Contruct the ChangeRecordHide from the inputStream
	 */
	public ChangeRecordHide(InputStream in) throws UDDIXmlException, IOException {
		super(in);
	}


	/**
	 * creates ChangeRecordHide from an UddiObject
	 */
	public ChangeRecordHide(UddiObject root) {
		super();
		doc = root.doc;
	}


	/**
	 * Adds the ChangeRecordHide data
	 * @param changeRecordHide The TModel key to be hidden
	 */
	public void setTModelKey(TModelKey changeRecordHide) {
		// Call once, since the DTD allows a single tModelKey.
		addElement(changeRecordHide);
	}


	/**
	 * Gets the only hide type
	 * @return The TModel key for ChangeRecordHide
	 */
	public TModelKey getTModelKey() throws UDDIXmlException {
		// Returns a new TModelKey wrapper around the child found by name.
		UddiObject obj = getElement("tModelKey");
		return new TModelKey(obj);
	}
}
