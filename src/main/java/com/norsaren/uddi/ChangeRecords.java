package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Description of the XML encoded ChangeRecords Class
 *  Element Name: 
 * changeRecords
 * 
 * 
 * DTD Declaration:
 * <!ELEMENT changeRecords (changeRecord*)>
 *
 */
public class ChangeRecords extends UddiObject {
	/**
	 * Creates a Change Records element 
	 */
	public ChangeRecords() {
		super("changeRecords");
	}


	/**
	 * Contruct the ChangeRecords from the inputStream
	 */
	public ChangeRecords(InputStream in) throws UDDIXmlException, IOException {
		super(in);
	}


	/**
	 * Creates ChangeRecords from an UddiObject
	 */
	public ChangeRecords(UddiObject root) {
		super();
		doc = root.doc;
	}


	/**
	 * Adds the changeRecord specified to the ChangeRecords data
	 * @param changerecord The ChangeRecord to be added
	 */
	public void setChangeRecords(ChangeRecord changerecord) {
		// Each call adds one more changeRecord; the DTD allows any number, including none.
		addElement(changerecord);
	}


	/**
	 * Gets the entire list  of ChangeRecord objects (with or without values inserted into it)
	 * @return The changerecord in a Enumeration
	 */
	public Enumeration getChangeRecords() {
		// Filled fresh on each call with every child wrapped as a ChangeRecord. With no
		// changeRecord children the enumeration is empty.
		Vector changerecord = new Vector();
		Enumeration enumeration = getElementsNamed("changeRecord");
		while (enumeration.hasMoreElements()) {
			changerecord.addElement(new ChangeRecord((UddiObject )enumeration.nextElement()));
		}
		return changerecord.elements();
	}
}
