/*
 * Container for tModelInstanceInfo children: setTModelInstanceInfo appends one, and
 * getTModelInstanceInfo returns a snapshot of all of them, each rewrapped as a TModelInstanceInfo
 * that shares the matched node.
 */
package com.norsaren.uddi;

import java.util.Enumeration;
import java.util.Vector;

public class TModelInstanceDetails
	extends UddiObject {

	public TModelInstanceDetails() {
		super("tModelInstanceDetails");
	}

	public TModelInstanceDetails(UddiObject elm) {
		this.doc = elm.doc;
	}

	public void setTModelInstanceInfo(TModelInstanceInfo val) {
		addElement(val);
	}
	public Enumeration getTModelInstanceInfo() {
		Vector vec = new Vector();
		UddiObject object;
		Enumeration en = getElementsNamed("tModelInstanceInfo");

		while (en.hasMoreElements()) {
			object = (UddiObject) en.nextElement();
			vec.addElement(new TModelInstanceInfo(object));
		}
		return vec.elements();
	}
}
