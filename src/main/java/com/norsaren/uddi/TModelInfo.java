/*
 * Wraps a tModelInfo element that is identified by its tModelKey attribute.
 */
package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

public class TModelInfo
	extends UddiObject {

	public TModelInfo(String tModelKey) {
		super("tModelInfo");
		this.setTModelKey(tModelKey);

	}

	public TModelInfo(InputStream instrm) throws IOException, UDDIXmlException {
		super(instrm);
	}

	public TModelInfo(UddiObject uddiObj) {
		this.doc = uddiObj.doc;
	}

	public void setTModelKey(String tModelKey) {
		// The string is stored as given; unlike TModelKey.setValue, no uuid: prefix is added.
		this.setAttribute("tModelKey", tModelKey);
	}
}
