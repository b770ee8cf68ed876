package com.norsaren.uddi;

/**
 * Class containing information about an emailof a contact Element name: email
 * 
 * DTD Declaration:
 * 
 * ELEMENT email (#PCDATA)> ATTLIST email useType CDATA #IMPLIED
 */
public class ContactEmail extends UddiObject {
	/**
	 * Creates an empty address from the valuem specified
	 * @param value Email address
	 */
	public ContactEmail(String value) throws UDDIXmlException {
		// The address text becomes the element value; useType stays unset until setUseType is
		// called.
		super("email");
		setValue(value);
	}


	/**
	 * Constructs an address from an UddiObject.
	 * @param root The UddiObject encapsulating the Email Address.
	 */
	public ContactEmail(UddiObject root) {
		super();
		doc = root.doc;
	}


	/**
	 * Sets the use type attribute of the address.
	 * @param useType The use type of the address.
	 */
	public void setUseType(String useType) {
		// useType is optional in the DTD, so an email may go without it.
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
