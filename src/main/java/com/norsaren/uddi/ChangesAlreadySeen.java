package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Description of the XML encoded Changes Already Seen
 *  Element Name: 
 * changesAlreadySeen
 * 
 * 
 * DTD Declaration:
 * <!ELEMENT changesAlreadySeen (highWaterMark)*>
 *
 */
public class ChangesAlreadySeen extends UddiObject {
	/**
	 * Creates a Change Record List
	 */
	public ChangesAlreadySeen() {
		super("changesAlreadySeen");
	}


	/**
	 * Contruct the ChangesAlreadySeen from the inputStream
	 */
	public ChangesAlreadySeen(InputStream in) throws UDDIXmlException, IOException {
		super(in);
	}


	/**
	 * Creates ChangesAlreadySeen from an UddiObject
	 */
	public ChangesAlreadySeen(UddiObject root) {
		super();
		doc = root.doc;
	}


	/**
	 * Adds a highwatermark for ChangeRecord already seen
	 * @param HighWatermark The highwatermark for ChangesAlreadySeen
	 */
	public void setHighWaterMark(HighWaterMark HighWatermark) {
		// Adds one highWaterMark; the DTD allows zero or more, so repeated calls are expected.
		addElement(HighWatermark);
	}


	/**
	 * Gets the Enumeration of highwatermarks for ChangeRecords already seens
	 * @return The list of highwatermarks
	 */
	public Enumeration getHighWaterMark() {
		// Built fresh per call, so it lists only the highWaterMark children present now, each
		// wrapped as HighWaterMark. It is empty when there are none.
		Vector HighWatermarklist = new Vector();
		Enumeration enumeration = getElementsNamed("highWaterMark");
		while (enumeration.hasMoreElements()) {
			HighWatermarklist.addElement(new HighWaterMark((UddiObject )enumeration.nextElement()));
		}
		return HighWatermarklist.elements();
	}
}
