/*
 * Reads a get_bindingDetail request and lists the bindingKey elements it names.
 */
package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

public class Get_BindingDetail extends UddiObject {
	
	public Get_BindingDetail(InputStream in) throws UDDIXmlException, IOException{
		super(in);
	}
	
	public Get_BindingDetail(UddiObject uo) {
		this.doc = uo.doc;
	}
	
	/**
	 * Wraps every bindingKey element below this one, at any depth, in document order, into a new
	 * Vector; the enumeration is empty when none are found.
	 */
	public java.util.Enumeration getBindingKey() {
		java.util.Vector v = new java.util.Vector();
		org.w3c.dom.Element e_p = getElement();
		org.w3c.dom.NodeList nl = e_p.getElementsByTagName("bindingKey");
		int nlLength = nl.getLength();
		for (int i = 0; i < nlLength; i++) {
			org.w3c.dom.Node nd = nl.item(i);
			UddiObject uo = new UddiObject((org.w3c.dom.Element) nd);
			v.addElement(new BindingKey(uo));
		}
		return v.elements();		
	}	

}
