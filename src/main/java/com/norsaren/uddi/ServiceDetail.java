/*
 * Builds or reads a serviceDetail element that holds businessService children and operator,
 * truncated and generic attributes; a freshly built one starts with generic set to 2.0.
 */
package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

public class ServiceDetail
	extends UddiObject {
	/** Creates a new instance of ServiceDetail: */
	public ServiceDetail() {
		super("serviceDetail");
		this.setGeneric("2.0");
	}

	public ServiceDetail(InputStream instrm)
		throws UDDIXmlException, IOException {
		super(instrm);
	}

	/**
	 * Reuses obj's doc reference instead of copying it, so edits made through either wrapper reach
	 * the same node.
	 */
	public ServiceDetail(UddiObject obj) {
		this.doc = obj.doc;
	}

	public void setOperator(String operator) {
		setAttribute("operator", operator);
	}

	public void setTruncated(boolean truncated) {
		setAttribute("truncated", String.valueOf(truncated));
	}

	public void setGeneric(String generic) {
		setAttribute("generic", generic);
	}

	public void setBusinessService(BusinessService val) {
		addElement(val);
	}

	public Enumeration getBusinessService() throws UDDIXmlException {
		// Fills a Vector first, so the returned enumeration is a snapshot of every businessService
		// child wrapped as a BusinessService, and is empty when there are none.
		Vector services = new Vector();
		Enumeration en = getElementsNamed("businessService");

		while (en.hasMoreElements()) {
			UddiObject obj = (UddiObject) en.nextElement();
			services.addElement(new BusinessService(obj));
		}

		return services.elements();
	}
}
