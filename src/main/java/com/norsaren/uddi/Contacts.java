package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Class containing information about multiple contacts Element Name: contacts
 * 
 * DTD Declaration:
 * 
 * ELEMENT contacts (contact)*>
 */
public class Contacts extends UddiObject {
	/**
	 * Creates an empty contact
	 */
	public Contacts() {
		super("contacts");
	}


	/**
	 * Contruct the Contactsfrom the inputStream
	 */
	public Contacts(InputStream in) throws UDDIXmlException, IOException {
		super(in);
	}


	/**
	 * Constructs contacts from an UddiObject.
	 * @param root The UddiObject encapsulating the contacts.
	 */
	public Contacts(UddiObject root) {
		super();
		doc = root.doc;
	}


	/**
	 * Adds a contact to the enumeration of contacts if that contact is not
	 * previously added
	 * @param newObj The new contact object to be added
	 */
	public void add(Contact newObj) throws UDDIXmlException {
		// Every existing contact is compared, so adding n contacts one by one costs about n²/2
		// name comparisons.
		Enumeration enumeration = getElementsNamed("contact");
		while (enumeration.hasMoreElements()) {
			Contact existingObj = new Contact((UddiObject )enumeration.nextElement());
			// Duplicates are found by exact, case-sensitive person name; a match throws and
			// nothing is added.
			if (existingObj.getPersonName().equals(newObj.getPersonName()))
				throw new UDDIXmlException("Contact already in contact list");
		}
		addElement(newObj);
	}


	/**
	 * Gets a instance of type Enumeration containing the contact list
	 * @return Enumeration of contacts.
	 */
	public Enumeration getContacts() {
		Vector contactList = new Vector();
		Enumeration enumeration = getElementsNamed("contact");
		while (enumeration.hasMoreElements()) {
			// Each child is wrapped as a Contact; the enumeration is empty when there are none.
			contactList.addElement(new Contact((UddiObject )enumeration.nextElement()));
		}
		return contactList.elements();
	}
}
