/*
 * Reads a find_business request: the maxRows attribute and the optional qualifier, name, discovery
 * URL, category, identifier and tModel parts. Each getter looks up its part in the parsed element
 * and wraps it in the matching typed class. Absent parts give null rather than an exception, and
 * nothing here writes to the request.
 */
package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

public class Find_Business extends UddiObject {

	public Find_Business(InputStream in) throws IOException, UDDIXmlException {
		super(in);
	}

	public Find_Business(UddiObject uo) {
		this.doc = uo.doc;
	}

	/**
	 * maxRows is returned as raw attribute text, not parsed to a number.
	 */
	public String getMaxRows() throws com.norsaren.uddi.UDDIXmlException {
		return this.getAttribute("maxRows");
	}

	public FindQualifiers getQualifiers()
			throws com.norsaren.uddi.UDDIXmlException {
		UddiObject qualifiers = getElement("findQualifiers");
		if (qualifiers == null)
			return null;
		return (new FindQualifiers(qualifiers));
	}

	/**
	 * getElementsByTagName searches all descendants, not just direct children, so name elements
	 * nested in any child are included, in document order.
	 */
	public java.util.Enumeration getBusinessName() {
		java.util.Vector v = new java.util.Vector();
		org.w3c.dom.Element e_p = getElement();
		org.w3c.dom.NodeList nl = e_p.getElementsByTagName("name");
		int nlLength = nl.getLength();
		for (int i = 0; i < nlLength; i++) {
			org.w3c.dom.Node nd = nl.item(i);
			UddiObject uo = new UddiObject((org.w3c.dom.Element) nd);
			v.addElement(uo);
		}
		// Unlike the other list getters, no matches yield null instead of an empty enumeration, so
		// callers must check for null.
		if (nlLength == 0)
			return null;
		return v.elements();
	}

	public DiscoveryUrls getDiscoveryUrls()
			throws com.norsaren.uddi.UDDIXmlException {
		UddiObject discoveryUrls = getElement("discoveryURLs");
		if (discoveryUrls == null)
			return null;
		return new DiscoveryUrls(discoveryUrls);
	}

	/**
	 * The loop returns on its first pass, so the result is the first categoryBag anywhere below
	 * this element in document order, or null when there is none.
	 */
	public CategoryBag getCategoryBag()
			throws com.norsaren.uddi.UDDIXmlException {
		org.w3c.dom.Element e_p = getElement();
		org.w3c.dom.NodeList nl = e_p.getElementsByTagName("categoryBag");
		int nlLength = nl.getLength();
		for (int i = 0; i < nlLength; i++) {
			org.w3c.dom.Node nd = nl.item(i);
			UddiObject uo = new UddiObject((org.w3c.dom.Element) nd);
			return new CategoryBag(uo);
		}
		return null;
	}

	/**
	 * A missing identifierBag gives null; a found one is rewrapped as an IdentifierBag.
	 */
	public IdentifierBag getIdentifierBag()
			throws com.norsaren.uddi.UDDIXmlException {
		UddiObject identifierBag = getElement("identifierBag");
		if (identifierBag == null)
			return null;
		return new IdentifierBag(identifierBag);
	}

	public TModelBag getTModelBag() throws com.norsaren.uddi.UDDIXmlException {
		UddiObject tModelBag = getElement("tModelBag");
		if (tModelBag == null)
			return null;
		return new TModelBag(tModelBag);
	}

}
