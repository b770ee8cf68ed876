package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Class containing information about changesAvailable 
 * Element Name: 
 * changesAvailable
 * 
 * DTD Declaration:
 * <!ELEMENT changesAvailable (highWaterMark)* >
 * 
 *
 */
public class ChangesAvailable extends UddiObject {
	/**
	 * Creates a Change Record element 
	 */
	public ChangesAvailable() {
		super("changesAvailable");
	}


	/**
	 * Contruct the ChangesAvailable from the inputStream
	 */
	public ChangesAvailable(InputStream in) throws UDDIXmlException, IOException {
		super(in);
	}


	/**
	 * Creates ChangesAvailable from an UddiObject
	 */
	public ChangesAvailable(UddiObject root) {
		super();
		doc = root.doc;
	}


	/**
	 * Adds the Available Change Records
	 * @param HighWatermark The highwatermark for ChangesAvailable
	 */
	public void setHighWaterMark(HighWaterMark HighWatermark) {
		// Adds one highWaterMark; the DTD allows zero or more, so repeated calls are expected.
		addElement(HighWatermark);
	}


	/**
	 * Gets the entire list of ChangesAvailabels (with or without values inserted into it)
	 * @return The list of the ChangeRecord Availables
	 */
	public Enumeration getHighWaterMark() {
		// Built fresh per call from the current highWaterMark children, each wrapped as
		// HighWaterMark. The enumeration is empty when there are none.
		Vector HighWatermarklist = new Vector();
		Enumeration enumeration = getElementsNamed("highWaterMark");
		while (enumeration.hasMoreElements()) {
			HighWatermarklist.addElement(new HighWaterMark((UddiObject )enumeration.nextElement()));
		}
		return HighWatermarklist.elements();
	}
}
