/*
 * Wraps a tModelDetail element: the no-argument constructor sets generic to 2.0, setTModel appends
 * tModel children, and the getters return snapshots of matching children rewrapped as TModel or
 * TModelKey objects.
 */
package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

public class TModelDetail
	extends UddiObject {

	public TModelDetail() {
		super("tModelDetail");
		setGeneric("2.0");
	}

	public TModelDetail(InputStream instrm)
		throws UDDIXmlException, IOException {
		super(instrm);
	}

	public TModelDetail(UddiObject obj) {
		this.doc = obj.doc;
	}

	public void setOperator(String operator) {
		setAttribute("operator", operator);
	}

	public void setTruncated(boolean truncated) {
		// String.valueOf turns the flag into the text true or false for the attribute.
		setAttribute("truncated", String.valueOf(truncated));
	}

	public void setGeneric(String generic) {
		setAttribute("generic", generic);
	}

	public void setTModel(TModel tmodel) {
		this.addElement(tmodel);
	}

	public Enumeration getTModel() {
		Vector vec = new Vector();
		UddiObject object;

		Enumeration en = this.getElementsNamed("tModel");
		while (en.hasMoreElements()) {
			object = (UddiObject) en.nextElement();
			vec.addElement(new TModel(object));
		}
		return vec.elements();
	}

	public Enumeration gettModelKeys() throws UDDIXmlException {

		Vector vec = new Vector();
		UddiObject object;

		// Searches for elements named tModelKey, whereas TModel stores its own key as an attribute
		// and not as such an element.
		Enumeration en = this.getElementsNamed("tModelKey");
		while (en.hasMoreElements()) {
			object = (UddiObject) en.nextElement();
			vec.addElement(new TModelKey(object));
		}
		return vec.elements();
	}
}
