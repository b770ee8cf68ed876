package com.norsaren.uddi;

/**
 * Description of the XML encoded ChangeRecordDelete
 *  Element Name: 
 * changeRecordDelete
 * 
 * 
 * DTD Declaration:
 * <!ELEMENT changeRecordDelete (businessKey | serviceKey | bindingKey | tModelKey)>
 *
 */

public class ChangeRecordDelete extends UddiObject {
	/**
	 * creates ChangeRecordDelete from an UddiObject
	 */
	public ChangeRecordDelete(UddiObject root) {
		super();
		doc = root.doc;
	}


	/**
	 * Gets the key of the deleted entity
	 * @return the businessKey, serviceKey, bindingKey or tModelKey element, or null if none
	 */
	public UddiObject getGenericKey() throws UDDIXmlException {
		String[] keys = {"businessKey", "serviceKey", "bindingKey", "tModelKey"};
		for (int i = 0; i < keys.length; i++) {
			UddiObject key = getElement(keys[i]);
			if (key != null)
				return key;
		}
		return null;
	}
}
