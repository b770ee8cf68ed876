package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * Description of the XML encoded ChangeRecordIDType
 *  Element Name: 
 * changeRecordID_type
 *
 */

public class ChangeRecordID_type extends UddiObject {
	Vector highWaterMark;


	/**
	 * Creates the ChangeRecordIDType 
	 */
	public ChangeRecordID_type() {
		// Holds an operatorNodeID_type and a USN_type child; each getter looks its child up by
		// that exact element name.
		super("changeRecordID_type");
	}


	/**
	 * Contruct the ChangeRecordIDType from the inputStream
	 */
	public ChangeRecordID_type(InputStream in) throws UDDIXmlException, IOException {
		super(in);
	}


	/**
	 * creates ChangeRecordIDType from an UddiObject
	 */
	public ChangeRecordID_type(UddiObject root) {
		super();
		doc = root.doc;
	}


	/**
	 * Adds the ChangeRecordIDType data
	 * @param updateType The OperatorNodeIDType to be specified
	 */
	public void setNodeID(OperatorNodeID_type updateType) {
		addElement(updateType);
	}


	/**
	 * Adds the ChangeRecordIDType data in String
	 * @param updateType The OperatorNodeIDType to be specified in String
	 */
	public void setNodeID(String updateType) {
		// The name must stay "operatorNodeID_type" or getNodeID will not find it.
		UddiObject nodeIdObj = new UddiObject("operatorNodeID_type");
		nodeIdObj.setValue(updateType);
		addElement(nodeIdObj);
	}


	/**
	 * Gets the only value for ChangeRecordIDType 
	 * @return OperatorNodeIDType
	 */
	public OperatorNodeID_type getNodeID() throws UDDIXmlException {
		UddiObject obj = getElement("operatorNodeID_type");
		// A missing node ID is reported as an exception, not returned as null.
		if (obj == null)
			throw new UDDIXmlException("NodeID doesnt exist");
		if (!(obj instanceof OperatorNodeID_type))
			return new OperatorNodeID_type(obj);
		else
			return (OperatorNodeID_type )obj;
	}


	/**
	 * Adds the ChangeRecordIDType data
	 * @param updateType The USN_type to be specified
	 */
	public void setOriginatingUSN(USN_type updateType) {
		addElement(updateType);
	}


	/**
	 * Adds the ChangeRecordIDType data in string
	 * @param updateType The USN_type to be specified in String
	 */
	public void setOriginatingUSN(String updateType) {
		// The name must match the "USN_type" lookup in getOriginatingUSN.
		UddiObject usnObj = new UddiObject("USN_type");
		usnObj.setValue(updateType);
		addElement(usnObj);
	}


	/**
	 * Gets the only value for ChangeRecordIDType 
	 * @return USN_type
	 */
	public USN_type getOriginatingUSN() throws UDDIXmlException {
		UddiObject obj = getElement("USN_type");
		// As with getNodeID, absence throws instead of returning null.
		if (obj == null)
			throw new UDDIXmlException("OriginatingUSN doesnt exist");
		if (!(obj instanceof USN_type))
			return new USN_type(obj);
		else
			return (USN_type )obj;
	}
}
