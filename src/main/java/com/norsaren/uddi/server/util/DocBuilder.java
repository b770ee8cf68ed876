/*
 * Creates and parses DOM documents. parse reads a stream into a Xerces document with external
 * entities and external DTD loading turned off, getNewDocument returns an empty Xerces document,
 * and getNewDocumentBuilder draws JAXP builders from one shared factory. That factory is a static
 * field set only by the constructor, so a DocBuilder must be constructed before
 * getNewDocumentBuilder is called.
 */
package com.norsaren.uddi.server.util;

import com.norsaren.uddi.UDDIXmlException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.soap.util.xml.DOM2Writer;
import org.apache.xerces.dom.DocumentImpl;
import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class DocBuilder {
	private static DocumentBuilderFactory dbf;

	/**
	 * Every construction replaces the shared factory with a fresh default one.
	 */
	public DocBuilder() {
		dbf = DocumentBuilderFactory.newInstance();
	}

	public static DocumentBuilder getNewDocumentBuilder() throws UDDIXmlException {
		try {
			return dbf.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			throw new UDDIXmlException(e,"Parser configuration error");
		}
	}

	public static Document getNewDocument() {
		return new DocumentImpl();
	}

	public static Document parse(InputStream input) throws IOException,UDDIXmlException {
		try {
			DOMParser p = new DOMParser();
			// do not resolve external entities or load external DTDs
			p.setFeature("http://xml.org/sax/features/external-general-entities", false);
			p.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			p.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			p.parse(new InputSource(input));
			return p.getDocument();
		} catch (SAXException se) {
			// Only SAX errors are wrapped; stream read failures leave as IOException.
			throw new UDDIXmlException(se,"error parsing document");
		}
	}

	/**
	 * Parses bs.xml from the working directory and prints the root element; any failure prints its
	 * stack trace.
	 */
	public static void main(String[] argv) {
		try {
			FileInputStream fileInput = new FileInputStream("bs.xml");
			Document dd = DocBuilder.parse(fileInput);
			Element el = dd.getDocumentElement();
			System.out.println(DOM2Writer.nodeToString(el));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
