/*
 * Collects tModelKey child elements: setTModelKey appends a key, and getTModelKey rewraps each
 * stored child as a TModelKey.
 */
package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

public class TModelBag
	extends UddiObject {

	/** Creates a new instance of TModelBag */
	public TModelBag() {
		super("tModelBag");
	}

	public TModelBag(UddiObject obj) {
		this.doc = obj.doc;
	}

	public TModelBag(InputStream inStrm) throws UDDIXmlException, IOException {
		super(inStrm);
	}

	public void setTModelKey(TModelKey key) {
		this.addElement(key);
	}

	public Enumeration getTModelKey() {
		// Builds the list up front, so the returned enumeration is a snapshot that later
		// setTModelKey calls on this bag do not change.
		Vector vec = new Vector();
		UddiObject object;

		Enumeration en = this.getElementsNamed("tModelKey");
		while (en.hasMoreElements()) {
			object = (UddiObject) en.nextElement();
			vec.addElement(new TModelKey(object));
		}
		return vec.elements();
	}
}
