/*
 * Wraps a findQualifiers element and lists its findQualifier children.
 */
package com.norsaren.uddi;

public class FindQualifiers extends UddiObject {
	public FindQualifiers() {
		super("findQualifiers");
	}

	public FindQualifiers(UddiObject uo) {
		this.doc = uo.doc;
	}

	/**
	 * Children come back as plain UddiObject, not typed wrappers, collected into a new Vector;
	 * empty when none exist.
	 */
	public java.util.Enumeration getQualifier() {
		java.util.Vector v = new java.util.Vector();
		java.util.Enumeration e = getElementsNamed("findQualifier");
		while (e.hasMoreElements()) {
			UddiObject u = (UddiObject) e.nextElement();
			v.addElement(u);
		}
		return v.elements();
	}
}
