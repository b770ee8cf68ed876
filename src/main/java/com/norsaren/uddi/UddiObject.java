package com.norsaren.uddi;

import com.norsaren.uddi.server.util.DocBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

import org.apache.soap.util.xml.DOM2Writer;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Base of the UDDI message classes: wraps one DOM element. Children are matched by local name,
 * so requests in any UDDI namespace are read alike.
 */
public class UddiObject {

	/**
	 * The wrapped element. Subclasses copy it from another object to re-wrap that element.
	 */
	protected Element doc;

	/**
	 * Leaves doc for the subclass to set.
	 */
	public UddiObject() {
	}

	/**
	 * A new element of that name, the root of a new document.
	 */
	public UddiObject(String tagName) {
		org.w3c.dom.Document d = DocBuilder.getNewDocument();
		doc = d.createElement(tagName);
		d.appendChild(doc);
	}

	public UddiObject(InputStream in) throws UDDIXmlException, IOException {
		doc = DocBuilder.parse(in).getDocumentElement();
	}

	public UddiObject(Element element) {
		doc = element;
	}

	public Element getElement() {
		return doc;
	}

	/**
	 * The first direct child element of that name, or null.
	 */
	public UddiObject getElement(String name) throws UDDIXmlException {
		for (Node n = doc.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && name.equals(localName(n)))
				return new UddiObject((Element) n);
		}
		return null;
	}

	/**
	 * The direct child elements of that name; empty when there are none.
	 */
	public Enumeration getElementsNamed(String name) {
		Vector v = new Vector();
		for (Node n = doc.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && name.equals(localName(n)))
				v.addElement(new UddiObject((Element) n));
		}
		return v.elements();
	}

	/**
	 * All child elements; text and white space are skipped.
	 */
	public Enumeration getChildElements() {
		Vector v = new Vector();
		for (Node n = doc.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element)
				v.addElement(new UddiObject((Element) n));
		}
		return v.elements();
	}

	/**
	 * The first descendant with that namespace and local name; "*" matches any namespace.
	 */
	public UddiObject getElementNS(String namespace, String localName) {
		Node n = doc.getElementsByTagNameNS(namespace, localName).item(0);
		return (n == null) ? null : new UddiObject((Element) n);
	}

	/**
	 * The local name of the element, without prefix.
	 */
	public String getName() {
		return localName(doc);
	}

	public String getValue() {
		return doc.getTextContent();
	}

	/**
	 * Replaces the element's text; null leaves it empty.
	 */
	public void setValue(String value) {
		doc.setTextContent(value);
	}

	/**
	 * The attribute's value, or null when it is absent.
	 */
	public String getAttribute(String name) {
		return doc.hasAttribute(name) ? doc.getAttribute(name) : null;
	}

	/**
	 * A null value removes the attribute.
	 */
	public void setAttribute(String name, String value) {
		if (value == null)
			doc.removeAttribute(name);
		else
			doc.setAttribute(name, value);
	}

	/**
	 * Appends the child's element, brought into this document when it belongs to another; the
	 * child then wraps the appended copy.
	 */
	public void addElement(UddiObject child) {
		Element el = child.doc;
		if (el.getOwnerDocument() != doc.getOwnerDocument())
			child.doc = el = (Element) doc.getOwnerDocument().importNode(el, true);
		doc.appendChild(el);
	}

	/**
	 * The element as XML text, without an XML declaration.
	 */
	public String toString() {
		return DOM2Writer.nodeToString(doc);
	}

	private static String localName(Node n) {
		String name = n.getLocalName();
		if (name == null) {
			name = n.getNodeName();
			name = name.substring(name.indexOf(':') + 1);
		}
		return name;
	}
}
