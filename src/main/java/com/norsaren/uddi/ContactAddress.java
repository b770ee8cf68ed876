package com.norsaren.uddi;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Class containing information about an ContactAddress of a contact Element
 * Name: address
 * 
 * DTD Declaration:
 * 
 * <_ELEMENT address (addressLine+)> <_ATTLIST address useType CDATA #IMPLIED
 * sortCode CDATA #IMPLIED tModelKey %tModelKey; #IMPLIED
 */
public class ContactAddress extends UddiObject {
	/**
	 * Creates an empty address.
	 */
	public ContactAddress() {
		// The DTD requires at least one addressLine; add each with setAddressLine.
		super("address");
	}


	/**
	 * Constructs an address from an UddiObject.
	 * @param root The UddiObject encapsulating the Address.
	 */
	public ContactAddress(UddiObject root) {
		super();
		doc = root.doc;
	}


	/**
	 * Sets the use type attribute of the address.
	 * @param useType The use type of the address.
	 */
	public void setUseType(String useType) {
		// The DTD marks useType, sortCode and tModelKey #IMPLIED, so none of them is required.
		setAttribute("useType", useType);
	}


	/**
	 * Gets the use type of the address.
	 * @return The use type of the address, null if unset.
	 */
	public String getUseType() {
		return getAttribute("useType");
	}


	/**
	 * Sets the sort code attribute of the address.
	 * @param sortCode The sort code of the address.
	 */
	public void setSortCode(String sortCode) {
		setAttribute("sortCode", sortCode);
	}


	/**
	 * Gets the sort code of the address.
	 * @return The sort code of the address, null if unset.
	 */
	public String getSortCode() {
		return getAttribute("sortCode");
	}


	/**
	 * Sets the tmodelkey attribute of the address.
	 * @param tModelKey The tModelKey attribute of the address.
	 */
	public void setTModelKey(String tModelKey) {
		// The key is stored as an attribute string, not as a tModelKey child element.
		setAttribute("tModelKey", tModelKey);
	}


	/**
	 * Gets the tModelKey attribute of the address.
	 * @return The tModelKey attribute of the address, null if unset.
	 */
	public String getTModelKey() {
		return getAttribute("tModelKey");
	}


	/**
	 * Adds an address line to an address.
	 * @param addressLineObject The addressLine to be added
	 */
	public void setAddressLine(ContactAddressLine addressLineObject) {
		// Each line is a separate addressLine child; call once per line, in display order.
		addElement(addressLineObject);
	}


	/**
	 * Gets the lines of addresses from the Contact Address
	 * @return The list of lines in address of contacts
	 */
	public Enumeration getAddressLine() {
		// Each line is wrapped as a ContactAddressLine; the list is taken at call time and is
		// empty when there are no lines.
		Vector addressLineVect = new Vector();
		Enumeration elements = getElementsNamed("addressLine");
		while (elements.hasMoreElements()) {
			addressLineVect.addElement(new ContactAddressLine((UddiObject )elements.nextElement()));
		}
		return addressLineVect.elements();
	}
}
