package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

/**
 * Description of the XML encoded ChangeRecordNull
 *  Element Name: 
 * changeRecordNull
 * 
 * 
 * DTD Declaration:
 * <!ELEMENT changeRecordNull EMPTY>
 *
 */

public class ChangeRecordNull extends UddiObject {
	/**
	 * Creates the ChangeRecordNull
	 */
	public ChangeRecordNull() {
		// The DTD declares this element EMPTY, so the class offers no accessors for children.
		super("changeRecordNull");
	}


	/**
	 * Contruct the ChangeRecordNull from the inputStream
	 */
	public ChangeRecordNull(InputStream in) throws UDDIXmlException, IOException {
		super(in);
	}


	/**
	 * creates ChangeRecordNull from an UddiObject
	 */
	public ChangeRecordNull(UddiObject root) {
		super();
		doc = root.doc;
	}
}
