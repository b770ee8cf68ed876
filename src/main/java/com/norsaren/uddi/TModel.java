/*
 * Wraps a tModel element: the key, operator and authorizedName are attributes, while name,
 * description, overviewDoc, identifierBag and categoryBag are child elements. The setters for
 * children call addElement, and the getters for single children return null when getElement finds
 * nothing, otherwise a new wrapper over the found node.
 */
package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

public class TModel
	extends UddiObject {

	/** Creates a new instance of TModel  */
	public TModel(TModelKey key) throws UDDIXmlException {
		super("tModel");
		// key.getValue() already carries the uuid: prefix that TModelKey.setValue adds, so a key
		// built from "ABC" is stored as "uuid:ABC"; a null key throws NullPointerException.
		setTModelKey(key);

	}

	public TModel(InputStream instrm) throws UDDIXmlException, IOException {
		super(instrm);
	}

	public TModel(UddiObject obj) {
		this.doc = obj.doc;
	}

	public void setTModelKey(TModelKey key) throws UDDIXmlException {
		setAttribute("tModelKey", key.getValue());
	}
	public String getTModelKey() {
		return getAttribute("tModelKey");
	}
	public void setOperator(String operator) {
		setAttribute("operator", operator);
	}

	public String getOperator() {
		return getAttribute("operator");
	}

	public void setAuthorizedName(String name) {
		setAttribute("authorizedName", name);
	}
	public String getAuthorizedName() {
		return getAttribute("authorizedName");
	}

	public void setTModelName(String name) throws UDDIXmlException {
		// Each call builds and appends a new name child, and nothing here removes an earlier one.
		UddiObject uobj = new UddiObject("name");
		uobj.setValue(name);
		this.addElement(uobj);

	}
	public String getTModelName() throws UDDIXmlException {
		// Returns the text of whichever name child getElement finds, or null when there is none.
		UddiObject uobj = this.getElement("name");
		if (uobj == null) {
			return null;
		}
		else {
			return uobj.getValue();
		}
	}
	public void setDescription(Description description) throws UDDIXmlException {
		this.addElement(description);
	}
	public Enumeration getDescription() {
		// Returns a snapshot of all description children wrapped as Description objects, which is
		// empty when there are none.
		Vector vec = new Vector();
		UddiObject object;
		Enumeration en = this.getElementsNamed("description");

		while (en.hasMoreElements()) {
			object = (UddiObject) en.nextElement();
			vec.addElement(new Description(object));
		}
		return vec.elements();
	}
	public void setOverviewDoc(OverviewDoc overviewDoc) {
		this.addElement(overviewDoc);
	}
	public OverviewDoc getOverviewDoc() throws UDDIXmlException {
		UddiObject obj = this.getElement("overviewDoc");
		if (obj == null) {
			return null;
		}
		else {
			return new OverviewDoc(obj);
		}
	}
	public void setIdentifierBag(IdentifierBag bag) {
		this.addElement(bag);
	}
	public IdentifierBag getIdentifierBag() throws UDDIXmlException {
		UddiObject obj = this.getElement("identifierBag");
		if (obj == null) {
			return null;
		}
		else {
			return new IdentifierBag(obj);
		}
	}
	public void setCategoryBag(CategoryBag bag) {
		this.addElement(bag);
	}
	public CategoryBag getCategoryBag() throws UDDIXmlException {
		UddiObject obj = this.getElement("categoryBag");
		if (obj == null) {
			return null;
		}
		else {
			return new CategoryBag(obj);
		}
	}
}
