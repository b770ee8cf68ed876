/*
 * Wraps a tModelList element; the two-string constructor sets generic to 1.0 and stores operator
 * and truncated exactly as passed.
 */
package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

public class TModelList
	extends UddiObject {

	public TModelList(String operator, String truncated) {
		super("tModelList");
		this.setGenericProperty("1.0");
		this.setOperator(operator);
		this.setTruncated(truncated);
	}

	public TModelList(InputStream instrm) throws IOException, UDDIXmlException {
		super(instrm);
	}

	public TModelList(UddiObject elm) {
		this.doc = elm.doc;
	}

	public void setGenericProperty(String genericProperty) {
		this.setAttribute("generic", genericProperty);
	}

	public void setOperator(String operator) {
		this.setAttribute("operator", operator);
	}

	public void setTruncated(String truncated) {
		// The text is stored as given, with no check that it reads true or false, unlike the
		// boolean setter in TModelDetail.
		this.setAttribute("truncated", truncated);
	}
}
