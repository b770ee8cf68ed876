package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

/**
 * Description of the XML encoded Change corrections
 *  Element Name: 
 * changeRecordCorrection
 * 
 * 
 * DTD Declaration:
 * <!ELEMENT changeRecordCorrection (changeRecord)>
 *
 */

public class ChangeRecordCorrection extends UddiObject {
	/**
	 * Creates the ChangeRecord for a particular Correction
	 */
	public ChangeRecordCorrection() {
		// Starts an empty changeRecordCorrection; the DTD expects exactly one changeRecord child.
		super("changeRecordCorrection");
	}


	/**
	 * Contruct the ChangeRecord from the inputStream
	 */
	public ChangeRecordCorrection(InputStream in) throws UDDIXmlException, IOException {
		super(in);
	}


	/**
	 * creates ChangeRecord from an UddiObject
	 */
	public ChangeRecordCorrection(UddiObject root) {
		super();
		// Reuses root's doc; no new element is made.
		doc = root.doc;
	}


	/**
	 * Adds the Correction data to the enumeration of  Corrections
	 * @param changeRecord The Change record for the Correction
	 */
	public void setChangeRecord(ChangeRecord changeRecord) {
		// Call once, since the DTD allows a single changeRecord here.
		addElement(changeRecord);
	}


	/**
	 * Gets the only correction as no other correction can be made on a correction
	 * @return The Change Record data corrected
	 */
	public ChangeRecord getChangeRecord() throws UDDIXmlException {
		// Finds the child by name and always returns a fresh ChangeRecord wrapper.
		UddiObject obj = getElement("changeRecord");
		return new ChangeRecord(obj);
	}
}
