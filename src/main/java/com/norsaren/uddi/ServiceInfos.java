/*
 * Wraps a serviceInfos element that is built empty, read from a stream, or shares another
 * wrapper's doc.
 */
package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

public class ServiceInfos
	extends UddiObject {

	public ServiceInfos() {
		super("serviceInfos");
	}

	public ServiceInfos(InputStream instrm) throws IOException, UDDIXmlException {
		super(instrm);
	}

	public ServiceInfos(UddiObject elm) {
		this.doc = elm.doc;
	}

}
