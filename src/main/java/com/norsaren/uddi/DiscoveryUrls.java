/*
 * Holds a list of discoveryURL children and refuses to add a URL whose external form matches one
 * already present.
 */
package com.norsaren.uddi;

public class DiscoveryUrls extends UddiObject {
	
	public DiscoveryUrls() {
		super("discoveryURLs");
	}
	
	public DiscoveryUrls(UddiObject uo) {
		this.doc = uo.doc;
	}
	
	public void addDiscoveryUrl(DiscoveryUrl discovery) throws UDDIXmlException, java.net.MalformedURLException {
		//Need to check current list and see if this already exists.
		java.util.Enumeration e = getElementsNamed("discoveryURL");
		while (e.hasMoreElements()) {
			DiscoveryUrl u = new DiscoveryUrl((UddiObject) e.nextElement());
			if (u.getUrl().toExternalForm().equals(discovery.getUrl().toExternalForm()))
				throw new UDDIXmlException("Discovery url already in list");
		}
		addElement(discovery);
	}
	
	/**
	 * Returns a fresh Vector of DiscoveryUrl wrappers, empty when there are no discoveryURL
	 * children.
	 */
	public java.util.Enumeration  getDiscoveryUrl() {
		java.util.Vector v=new java.util.Vector();
		java.util.Enumeration e = getElementsNamed("discoveryURL");
		while (e.hasMoreElements()) {
			DiscoveryUrl u = new DiscoveryUrl((UddiObject) e.nextElement());
			v.addElement(u);
		}
		return v.elements();
	}

}
