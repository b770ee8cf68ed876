package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

/**
 * Description of the XML encoded acknowledged change
 *  Element Name: 
 * changeRecordAcknowledgement
 * 
 * 
 * DTD Declaration:
 * <!ELEMENT changeRecordAcknowledgement (acknowledgedChange)>
 *
 */

public class ChangeRecordAcknowledgement extends UddiObject {
	/**
	 * Creates the Acknowledgement for a particular ChangeRecord
	 */
	public ChangeRecordAcknowledgement() {
		// Builds an empty changeRecordAcknowledgement element; the DTD requires exactly one
		// acknowledgedChange child, added later.
		super("changeRecordAcknowledgement");
	}


	/**
	 * Contruct the Acknowledgement from the inputStream
	 */
	public ChangeRecordAcknowledgement(InputStream in) throws UDDIXmlException, IOException {
		super(in);
	}


	/**
	 * creates Acknowledgement from an UddiObject
	 */
	public ChangeRecordAcknowledgement(UddiObject root) {
		super();
		// Wraps root's doc instead of creating a new element, so this object reads root's content.
		doc = root.doc;
	}


	/**
	 * Adds the Acknowledged data to the enumeration of Acknowledgements
	 * @param acknowledgedChange The ChangeRecord Acknowledgement
	 */
	public void setAcknowledgement(AcknowledgedChange acknowledgedChange) {
		// Call this once, since the DTD allows a single acknowledgedChange.
		addElement(acknowledgedChange);
	}


	/**
	 * Gets the only Acknowledgement
	 * @return The Acknowledgement for the Change Record
	 */
	public AcknowledgedChange getAcknowledgement() throws UDDIXmlException {
		UddiObject obj = getElement("acknowledgedChange");
		return new AcknowledgedChange(obj);
	}
}
