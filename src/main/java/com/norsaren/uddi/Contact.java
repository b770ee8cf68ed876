package com.norsaren.uddi;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Class containing information about a Contact Element name: contact
 * 
 * DTD Declaration:
 * 
 * <ELEMENT contact (personName, description*, phone*, email*, address*)>
 * 	<ATTLIST contact
 * 		useType	CDATA #IMPLIED
 * 	>
 * 
 */
public class Contact extends UddiObject {
	/**
	 * Creates an on empty contact with the specified name
	 * @param name The name of the contact.
	 */
	public Contact(String name) {
		// A contact always starts with its required personName child.
		super("contact");
		setPersonName(name);
	}


	/**
	 * Constructs a contact from an UddiObject.
	 * @param root The UddiObject encapsulating the contact.
	 */
	public Contact(UddiObject root) {
		super();
		doc = root.doc;
	}


	/**
	 * Sets the name of the contact.
	 * @param personName The name of the contact.
	 */
	public void setPersonName(String personName) {
		// a contact has one personName; a later call renames it
		Enumeration names = getElementsNamed("personName");
		if (names.hasMoreElements()) {
			((UddiObject) names.nextElement()).setValue(personName);
			return;
		}
		UddiObject personNameObj = new UddiObject("personName");
		personNameObj.setValue(personName);
		addElement(personNameObj);
	}


	/**
	 * Gets the name of the contact.
	 * @return The name of the contact.
	 */
	public String getPersonName() throws UDDIXmlException {
		UddiObject personNameObj = getElement("personName");
		return personNameObj.getValue();
	}


	/**
	 * Sets the use type attribute of the contact.
	 * @param useType The use type of the contact.
	 */
	public void setUseType(String useType) {
		setAttribute("useType", useType);
	}


	/**
	 * Gets the use type of the contact.
	 * @return The use type of the contact, null if unset.
	 */
	public String getUseType() {
		return getAttribute("useType");
	}


	/**
	 * Sets the contact's description.
	 * @param description The description of the contact.
	 */
	public void setDescription(Description description) {
		// Takes a whole Description element, but getDescription hands back only its text, so
		// xml:lang is not returned on read.
		addElement(description);
	}


	/**
	 * Gets the contact's description.
	 * @return The description of the contact.
	 */
	public String getDescription() throws UDDIXmlException {
		UddiObject descriptionObj = getElement("description");
		// An absent description yields null rather than an exception.
		if (descriptionObj == null)
			return null;
		return descriptionObj.getValue();
	}


	/**
	 * Adds a phone number away for a contact to be reached
	 * @param phone Phone number for contact.
	 */
	public void setPhone(ContactPhone phone) {
		addElement(phone);
	}


	/**
	 *Gets list of phone numbers by which contact could be reached.
	 *@return list of phone numbers.
	 */
	public Enumeration getPhone() throws UDDIXmlException {
		// Every phone child is wrapped as a ContactPhone; with no phones the enumeration is empty.
		Vector phoneVect = new Vector();
		Enumeration elements = getElementsNamed("phone");
		while (elements.hasMoreElements()) {
			phoneVect.addElement(new ContactPhone((UddiObject )elements.nextElement()));
		}
		return phoneVect.elements();
	}


	/**
	 * Sets the E-mail address for the contact.
	 * @param email E-mail address for contact.
	 */
	public void setEmail(ContactEmail email) {
		// The DTD allows several email and address children, but getEmail and getAddress each
		// return only one.
		addElement(email);
	}


	/**
	 * Gets the E-mail address by which the contact could be reached
	 * @return E-mail address for the contact.
	 */
	public ContactEmail getEmail() throws UDDIXmlException {
		UddiObject emailObj = getElement("email");
		// Null means no email element was found.
		if (emailObj == null)
			return null;
		return (new ContactEmail(emailObj));
	}


	/**
	 * Sets the postal address for the contact.
	 * @param address Address of contact.
	 */
	public void setAddress(ContactAddress address) {
		addElement(address);
	}


	/**
	 *	Gets address of contact.
	 *	@return Address of contact.
	 */
	public ContactAddress getAddress() throws UDDIXmlException {
		UddiObject addressObj = getElement("address");
		// Null when the contact has no address element.
		if (addressObj == null)
			return null;
		return (new ContactAddress(addressObj));
	}
}
