/*
 * Wraps a serviceList element; the two-string constructor sets generic to 1.0 and stores operator
 * and truncated exactly as passed.
 */
package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

public class ServiceList
	extends UddiObject {

	public ServiceList(String operator, String truncated) {

		super("serviceList");
		this.setGenericProperty("1.0");
		this.setOperator(operator);
		this.setTruncated(truncated);
	}

	public ServiceList(InputStream instrm) throws IOException, UDDIXmlException {
		super(instrm);
	}

	public ServiceList(UddiObject elm) {
		this.doc = elm.doc;
	}
	public void setGenericProperty(String genericProperty) {
		this.setAttribute("generic", genericProperty);
	}

	public void setOperator(String operator) {
		this.setAttribute("operator", operator);
	}

	/**
	 * The text is stored as given, with no check that it reads true or false, unlike the boolean
	 * setter in ServiceDetail.
	 */
	public void setTruncated(String truncated) {
		this.setAttribute("truncated", truncated);
	}

}
