package com.norsaren.uddi;

/**
 * Class containing information about an phone number telephone number. Element
 * name: phone
 * 
 * DTD Declaration:
 * 
 * ELEMENT phone (#PCDATA)> ATTLIST phone useType CDATA #IMPLIED
 */
public class ContactPhone extends UddiObject {
	/**
	 * Creates an empty address from the specified phone number in value
	 * @param value The phone number.
	 */
	public ContactPhone(String value) throws UDDIXmlException {
		// The number becomes the element text; useType stays unset until setUseType is called.
		super("phone");
		setValue(value);
	}


	/**
	 * Constructs an address from an UddiObject.
	 * @param root The UddiObject encapsulating the Phone Address.
	 */
	public ContactPhone(UddiObject root) {
		super();
		doc = root.doc;
	}


	/**
	 * Sets the use type attribute of the address.
	 * @param useType The use type of the address.
	 */
	public void setUseType(String useType) {
		// useType is optional in the DTD, so a phone may go without it.
		setAttribute("useType", useType);
	}


	/**
	 * Gets the use type of the address.
	 * @return The use type of the address, null if unset.
	 */
	public String getUseType() {
		return getAttribute("useType");
	}
}
