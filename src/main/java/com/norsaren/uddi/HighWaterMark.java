/*
 * Models a highWaterMark that pairs a nodeID with an originatingUSN. Each part can be added as a
 * typed object or built from a raw value. Both getters throw when their part is missing, and they
 * rewrap the lookup result unless it is already the typed class.
 */
package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

public class HighWaterMark extends UddiObject{
	
	public HighWaterMark() {
		super("highWaterMark");
	}

	public HighWaterMark(InputStream in) throws com.norsaren.uddi.UDDIXmlException, IOException{
		super(in);
	}
	
	public HighWaterMark(UddiObject uo) {
		this.doc = uo.doc;
	}
	
	/**
	 * Adds nodeID before originatingUSN, so the children appear in that order.
	 */
	public HighWaterMark(NodeID nodeid, OriginatingUSN originatingusn) {
		super("highWaterMark");
		addElement(nodeid);
		addElement(originatingusn);
	}
	
	public void setNodeID(NodeID nodeid) {
		addElement(nodeid);
	}
	
	/**
	 * Builds a bare nodeID element whose text is the given id.
	 */
	public void setNodeID(String id) {
		UddiObject nodeid = new UddiObject("nodeID");
		nodeid.setValue(id);
		addElement(nodeid);
	}

	/**
	 * A missing nodeID throws instead of returning null.
	 */
	public NodeID getNodeID() throws UDDIXmlException {
		UddiObject nodeid = getElement("nodeID");
			if (nodeid == null)
			  throw new UDDIXmlException("NodeID doesnt exist");
			if (!(nodeid instanceof NodeID))
			  return new NodeID(nodeid);
			else
			  return (NodeID) nodeid;
	}

	public void setOriginatingUSN(OriginatingUSN originatingusn) {
		addElement(originatingusn);
	}

	/**
	 * The USN is stored as decimal text via Long.toString, so 42 becomes "42".
	 */
	public void setOriginatingUSN(long usn) {
		UddiObject originatingusn = new UddiObject("originatingUSN");
		originatingusn.setValue(Long.toString(usn));
		addElement(originatingusn);
	}

	/**
	 * A missing originatingUSN throws; a found element is returned as is if it is already an
	 * OriginatingUSN, else rewrapped.
	 */
	public OriginatingUSN getOriginatingUSN() throws UDDIXmlException {
			UddiObject originatingusn = getElement("originatingUSN");
			if (originatingusn == null)
			  throw new UDDIXmlException("OriginatingUSN doesnt exist");
			if (!(originatingusn instanceof OriginatingUSN))
			  return new OriginatingUSN(originatingusn);
			else
			  return (OriginatingUSN) originatingusn;
	}
}
