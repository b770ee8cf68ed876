/*
 * Holds the keyedReference children of a sharedRelationships element: setKeyedReference appends
 * one, and getKeyedReference returns them all.
 */
package com.norsaren.uddi;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The sharedRelationships element of a relatedBusinessInfo.
 */
public class SharedRelationships
	extends UddiObject {
	public SharedRelationships() {
		super("sharedRelationships");
	}

	public SharedRelationships(UddiObject elm) {
		this.doc = elm.doc;
	}

	public void setKeyedReference(KeyedReference val) {
		addElement(val);
	}
	public Enumeration getKeyedReference() {
		// Wraps each match as a KeyedReference in a fresh Vector, so the returned enumeration is a
		// snapshot and is empty when no keyedReference children exist.
		Vector vec = new Vector();
		UddiObject object;

		Enumeration en = this.getElementsNamed("keyedReference");
		while (en.hasMoreElements()) {
			object = (UddiObject) en.nextElement();
			vec.addElement(new KeyedReference(object));
		}
		return vec.elements();
	}

}
