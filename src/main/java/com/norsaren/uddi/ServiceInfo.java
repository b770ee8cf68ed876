/*
 * Wraps a serviceInfo element whose businessKey and serviceKey attributes name a service and the
 * business it belongs to.
 */
package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

public class ServiceInfo
	extends UddiObject {

	public ServiceInfo(String businessKey, String serviceKey) {
		super("serviceInfo");
		setBusinessKey(businessKey);
		setServiceKey(serviceKey);
	}

	public ServiceInfo(InputStream instrm)
		throws IOException, UDDIXmlException {
		super(instrm);
	}

	/**
	 * Reuses elm's doc reference rather than copying it, so both wrappers see the same node.
	 */
	public ServiceInfo(UddiObject elm) {
		this.doc = elm.doc;
	}

	public void setBusinessKey(String businessKey) {
		this.setAttribute("businessKey", businessKey);
	}

	public void setServiceKey(String serviceKey) {
		this.setAttribute("serviceKey", serviceKey);
	}
}
