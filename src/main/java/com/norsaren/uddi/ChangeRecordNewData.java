package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

/**
 * Description of the XML encoded ChangeRecordNewData
 *  Element Name: 
 * changeRecordNewData
 * 
 * 
 * DTD Declaration:
 * <!ELEMENT changeRecordNewData (businessEntity | businessService |
 * 		bindingTemplate | tModel)>
 *
 */

public class ChangeRecordNewData extends UddiObject {
	/**
	 * Creates the ChangeRecordNewData 
	 */
	public ChangeRecordNewData() {
		super("changeRecordNewData");
	}


	/**
	 * Contruct the ChangeRecordNewData from the inputStream
	 */
	public ChangeRecordNewData(InputStream in) throws UDDIXmlException, IOException {
		super(in);
	}


	/**
	 * creates ChangeRecordNewData from an UddiObject
	 */
	public ChangeRecordNewData(UddiObject root) {
		super();
		doc = root.doc;
	}


	/**
	 * Sets the ChangeRecordNewData data 
	 * @param Record the Change
	 */
	public void setRecord(UddiObject Record) throws UDDIXmlException {
		UddiObject obj = null;
		//For no record in the NewData
		try {
			obj = getRecord();
		} catch (UDDIXmlException e) {
		}
		// the DTD allows a single record
		if (obj != null)
			throw new UDDIXmlException("Error: a record already exists");
		// Only the four record kinds the DTD allows are accepted; any other name throws before the
		// record is added.
		if (!"businessEntity".equals(Record.getName()) && !"businessService".equals(Record.getName()) && !"bindingTemplate".equals(Record.getName()) && !"tModel".equals(Record.getName())) {
			throw new UDDIXmlException("Error: Check your data type ");
		}
		addElement(Record);
	}


	/**
	 * Gets the only value for ChangeRecordNewData 
	 * @return The Record in NewData for Change
	 */
	public UddiObject getRecord() throws UDDIXmlException {
		UddiObject obj = null;
		//Getting each of the object by its name and sending it
		try {
			// Lookups run in DTD order and the first match wins. An exception on any of the first
			// three names is swallowed so the search moves on.
			obj = getElement("businessEntity");
		} catch (UDDIXmlException e) {
		}
		if (obj == null) {
			try {
				obj = getElement("businessService");
			} catch (UDDIXmlException e) {
			}
			if (obj == null) {
				try {
					obj = getElement("bindingTemplate");
				} catch (UDDIXmlException e) {
				}
				if (obj == null) {
					// Last choice: an exception here is not caught and reaches the caller.
					obj = getElement("tModel");
					return obj;
				} //should return here
				return obj;
			}
			return obj; //should return here
		}
		return obj; //should return here
	}
}
