/*
 * Models a discoveryURL element whose useType attribute is limited to two accepted values and
 * whose text is the URL. The URL goes in as a URL or raw string and is parsed back into a URL on
 * each read.
 */
package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class DiscoveryUrl extends UddiObject {

	/**
	 * useType is set before the URL, so an invalid useType throws before any URL text is written.
	 */
	public DiscoveryUrl(String useType, URL url) throws com.norsaren.uddi.UDDIXmlException {
		super("discoveryURL");
		setUseType(useType);
		setUrl(url);
	}

	public DiscoveryUrl(InputStream in) throws com.norsaren.uddi.UDDIXmlException, IOException {
		super(in);
	}

	public DiscoveryUrl(UddiObject uo) {
		this.doc = uo.doc;
	}

	/**
	 * Accepts only "businessEntity" or "businessEntityExt"; any other value throws, and a null
	 * usetype fails on equals.
	 */
	public void setUseType(String usetype) throws com.norsaren.uddi.UDDIXmlException {
		if (usetype.equals("businessEntity") || (usetype.equals("businessEntityExt")))
			setAttribute("useType", usetype);
		else
			throw new com.norsaren.uddi.UDDIXmlException("Invalid useType");
	}

	public String getUseType() {
		return this.getAttribute("useType");
	}

	public void setUrl(java.net.URL url) {
		setValue(url.toString());
	}

	/**
	 * Stores the text unchecked, so a malformed string only fails later in getUrl.
	 */
	public void setUrl(String url) {
		setValue(url);
	}

	/**
	 * Parses the stored text on each call; text that is not a valid URL throws
	 * MalformedURLException.
	 */
	public java.net.URL getUrl() throws com.norsaren.uddi.UDDIXmlException,
			java.net.MalformedURLException {
		String urlstring = this.getValue();
		return new java.net.URL(urlstring);
	}

}
