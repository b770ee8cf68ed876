package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;

/**
 * Represents the body of a soap message.
 * If has only 1 element, that will mean that only 1 UDDI request can be made.
 * But a normal soap message could consist of many elements, each representing a different request. For eg,
 * <br><br><Body><saveservice xml...><saveservice xmlns....></body>
 */
public class SoapBody
	extends UddiObject {
	/**
	 * Set only after a body with at most one child has been scanned. The flag is shared by
	 * getApiName and getApiParam.
	 */
	boolean isCached = false;
	UddiObject apiParam = null;

	public SoapBody(InputStream instrm) throws UDDIXmlException, IOException {
		super(instrm);
	}

	public SoapBody(UddiObject elm) {
		this.doc = elm.doc;
	}

	public String getApiName() throws UDDIXmlException {
		if (!this.isCached) {
			Enumeration children = this.getChildElements();
			int childCount = 0;
			// After the loop, apiParam holds the last child.
			while (children.hasMoreElements()) {
				apiParam = (UddiObject) children.nextElement();
				childCount++;

			}
			// This throws before the flag is set, so every later call scans the body again and
			// throws again.
			if (childCount != 1) {
				throw new UDDIXmlException("Soap Body should have just one element.");
			}

			this.isCached = true;
		}
		return apiParam.getName();

	}

	/**
	 * Returns the same cached child as getApiName, whichever of the two is called first.
	 */
	public UddiObject getApiParam() throws UDDIXmlException {
		if (!this.isCached) {
			Enumeration children = this.getChildElements();
			int childCount = 0;
			while (children.hasMoreElements()) {
				apiParam = (UddiObject) children.nextElement();
				childCount++;

			}

			if (childCount != 1) {
				throw new UDDIXmlException("Soap Body should have just one element.");
			}

			this.isCached = true;
		}
		return apiParam;

	}
}
