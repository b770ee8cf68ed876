/*
 * Wraps a tModelInfos element that is built empty, read from a stream, or shares another wrapper's
 * doc.
 */
package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

public class TModelInfos
	extends UddiObject {

	public TModelInfos() {
		super("tModelInfos");

	}

	public TModelInfos(InputStream instrm) throws IOException, UDDIXmlException {
		super(instrm);
	}

	public TModelInfos(UddiObject uddiObj) {
		this.doc = uddiObj.doc;
	}

}
