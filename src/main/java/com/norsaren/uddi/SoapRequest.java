/*
 * Wraps a SOAP request read from a stream or a DOM element and hands out its Body as a SoapBody.
 */
package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

import org.w3c.dom.Element;

public class SoapRequest
	extends UddiObject {

	public SoapRequest(InputStream instrm) throws UDDIXmlException, IOException {
		super(instrm);
	}

	public SoapRequest(Element elm) throws UDDIXmlException, IOException {
		super(elm);
	}
	public SoapBody getBody() throws UDDIXmlException {
		// If getElementNS returns null, the SoapBody constructor's read of obj.doc throws
		// NullPointerException.
		UddiObject obj = getElementNS("*", "Body");
		SoapBody body = new SoapBody(obj);
		return body;
	}
}
