package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

/**
 * This class describes the find_binding data structure.
 */

public class Find_Binding extends UddiObject {
    /**
     * Constructor consumes the input data stream to construct an
     * <code>Find_Binding</code> object.
     * 
     * @param in
     *            Input data stream
     */

    public Find_Binding(InputStream in) throws IOException, UDDIXmlException {
		super(in);
    }

    public Find_Binding(UddiObject uo) {
		this.doc = uo.doc;
    }

    /**
     * serviceKey and maxRows are read as attributes, not child elements. maxRows comes back as
     * unparsed text, for example "10" rather than 10.
     */
    public String getServiceKey() throws com.norsaren.uddi.UDDIXmlException {
		return this.getAttribute("serviceKey");
    }

    public String getMaxRows() throws com.norsaren.uddi.UDDIXmlException {
		return this.getAttribute("maxRows");
    }

    /**
     * Both child getters return null when their element is absent, so callers must check before
     * using the result.
     */
    public FindQualifiers getQualifiers() throws UDDIXmlException {
		UddiObject qualifiers = getElement("findQualifiers");
		if (qualifiers == null)
			return null;
		return new FindQualifiers(qualifiers);
    }

    public TModelBag getTModelBag() throws UDDIXmlException {
		UddiObject tModelBag = getElement("tModelBag");
		if (tModelBag == null)
			return null;
		return new TModelBag(tModelBag);
    }
}
