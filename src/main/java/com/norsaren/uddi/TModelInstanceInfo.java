/*
 * Wraps a tModelInstanceInfo element that names a tModel through its tModelKey attribute and can
 * carry description children and an instanceDetails child.
 */
package com.norsaren.uddi;

import java.util.Enumeration;
import java.util.Vector;

public class TModelInstanceInfo
	extends UddiObject {

	public TModelInstanceInfo(TModelKey key) {
		super("tModelInstanceInfo");
		setTModelKey(key);
	}

	public TModelInstanceInfo(UddiObject elm) {
		this.doc = elm.doc;
	}

	public void setTModelKey(TModelKey key) {
		setAttribute("tModelKey", key.getValue());
	}
	public TModelKey getTModelKey() {
		// Builds a standalone TModelKey from the attribute text, and its setValue adds uuid: when
		// that prefix is missing, so "ABC" comes back as "uuid:ABC"; if getAttribute returns null,
		// setValue skips it and the key has no value.
		return new TModelKey(getAttribute("tModelKey"));
	}

	public void setDescription(Description description) {
		addElement(description);
	}

	public Enumeration getDescription() {
		Vector vec = new Vector();
		UddiObject object;

		Enumeration en = getElementsNamed("description");
		while (en.hasMoreElements()) {
			object = (UddiObject) en.nextElement();
			vec.addElement(new Description(object));
		}
		return vec.elements();
	}

	public void setInstanceDetails(InstanceDetails val) {
		addElement(val);
	}

	public InstanceDetails getInstanceDetails() throws UDDIXmlException {

		UddiObject obj = this.getElement("instanceDetails");
		if (obj == null) {
			return null;
		}
		else {
			return new InstanceDetails(obj);
		}
	}
}
