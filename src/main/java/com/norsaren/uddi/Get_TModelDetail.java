package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

public class Get_TModelDetail extends UddiObject {
	
	public Get_TModelDetail(InputStream in) throws UDDIXmlException, IOException{
		super(in);
	}
	
	public Get_TModelDetail(UddiObject uo) {
		this.doc = uo.doc;
	}
	
	/**
	 * Collects every tModelKey at any depth in document order, each wrapped as a TModelKey. The
	 * enumeration is empty when none are present.
	 */
	public java.util.Enumeration getTModelKey() {
		java.util.Vector v = new java.util.Vector();
		org.w3c.dom.Element e_p = getElement();
		org.w3c.dom.NodeList nl = e_p.getElementsByTagName("tModelKey");
		int nlLength = nl.getLength();
		for (int i = 0; i < nlLength; i++) {
			org.w3c.dom.Node nd = nl.item(i);
			UddiObject uo = new UddiObject((org.w3c.dom.Element) nd);
			v.addElement(new TModelKey(uo));
		}
		return v.elements();		
	}	

}
