package com.norsaren.uddi;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The element name is all lowercase ("sharedrelationships"), unlike the camel-case names used
 * elsewhere.
 */
public class SharedRelationships
	extends UddiObject {
	public SharedRelationships() {
		super("sharedrelationships");
	}

	public SharedRelationships(UddiObject elm) {
		this.doc = elm.doc;
	}

	public void setKeyedReference(KeyedReference val) {
		addElement(val);
	}
	/**
	 * Each keyedReference child is wrapped in a new KeyedReference that shares its node.
	 */
	public Enumeration getKeyedReference() {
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
