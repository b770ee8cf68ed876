package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Description of the XML encoded Change Record of Custody Transfer
 *  Element Name: 
 * changeRecordCustodyTransfer
 * 
 * 
 * DTD Declaration:
 * <!ELEMENT changeRecordCustodyTransfer 
 * 		(oldCustodianName, 
 * 		newCustodianName, 
 * 		newAuthorizedName, 
 * 		(businessKey | serviceKey | 
 * 		bindingKey | tModelKey) )>
 * <!ELEMENT oldCustodianName (#PCDATA)>
 * <!ELEMENT newCustodianName (#PCDATA)>
 * <!ELEMENT newAuthorizedName (#PCDATA)>
 *
 */
public class ChangeRecordCustodyTransfer extends UddiObject {
	/**
	 * Creates a Change Record for Custody Transfer
	 */
	public ChangeRecordCustodyTransfer() {
		// The DTD fixes child order: oldCustodianName, newCustodianName, newAuthorizedName, then
		// one key. Call the setters in that order.
		super("changeRecordCustodyTransfer");
	}


	/**
	 * Contruct the ChangeRecordCustodyTransfer from the inputStream
	 */
	public ChangeRecordCustodyTransfer(InputStream in) throws UDDIXmlException, IOException {
		super(in);
	}


	/**
	 * Creates ChangeRecordCustodyTransfer from an UddiObject
	 */
	public ChangeRecordCustodyTransfer(UddiObject root) {
		super();
		doc = root.doc;
	}


	/**
	 * Adds the String specified the ChangeRecordCustodyTransfer data
	 * @param oldCustodianName name of the Old Custodian
	 */
	public void setOldCustodianName(String oldCustodianName) {
		// The plain string becomes the text of a new oldCustodianName element.
		UddiObject e = new UddiObject("oldCustodianName");
		e.setValue(oldCustodianName);
		addElement(e);
	}


	/**
	 * Gets the name of the Old Custodian
	 * @return The String of the name of the Old Custodian in a OldCustodianName class Object
	 */
	public OldCustodianName getOldCustodianName() throws UDDIXmlException {
		// Returns the child unchanged if it is already an OldCustodianName, otherwise wraps it.
		UddiObject e = getElement("oldCustodianName");
		if (!(e instanceof OldCustodianName))
			return new OldCustodianName(e);
		else
			return (OldCustodianName )e;
	}


	/**
	 * Adds the String specified on the new Custodian 
	 * @param newCustodianName name of the New Custodian
	 */
	public void setNewCustodianName(String newCustodianName) {
		UddiObject e = new UddiObject("newCustodianName");
		e.setValue(newCustodianName);
		addElement(e);
	}


	/**
	 * Gets the name of the New Custodian
	 * @return The String of the name of the New Custodian in a NewCustodianName Class Object
	 */
	public NewCustodianName getNewCustodianName() throws UDDIXmlException {
		// Same reuse-or-wrap rule as getOldCustodianName.
		UddiObject e = getElement("newCustodianName");
		if (!(e instanceof NewCustodianName))
			return new NewCustodianName(e);
		else
			return (NewCustodianName )e;
	}


	/**
	 * Adds the specified name as new Authorized Name
	 * @param newAuthorizedName name of the New Authorized Name
	 */
	public void setNewAuthorizedName(String newAuthorizedName) {
		UddiObject e = new UddiObject("newAuthorizedName");
		e.setValue(newAuthorizedName);
		addElement(e);
	}


	/**
	 * Gets the New Authorized Name specified
	 * @return The String of the Authorized Name in a NewAuthorized Class Object
	 */
	public NewAuthorizedName getNewAuthorizedName() throws UDDIXmlException {
		// Same reuse-or-wrap rule as getOldCustodianName.
		UddiObject e = getElement("newAuthorizedName");
		if (!(e instanceof NewAuthorizedName))
			return new NewAuthorizedName(e);
		else
			return (NewAuthorizedName )e;
	}


	/**
	 * Adds the specified generickey enumerator be it businessKey, serviceKey, bindingKey or a tModelKey
	 * @param genericKey the key (BusinessKey, ServiceKey, BindingKey, TModelKey) to be set as active
	 */
	public void setGenericKey(UddiObject genericKey) throws UDDIXmlException {
		// Only the four key names the DTD allows pass; any other name throws before anything is
		// added.
		if (!"businessKey".equals(genericKey.getName()) && !"serviceKey".equals(genericKey.getName()) && !"bindingKey".equals(genericKey.getName()) && !"tModelKey".equals(genericKey.getName())) {
			throw new UDDIXmlException("Error: Check your data type ");
		}
		addElement(genericKey);
	}


	/**
	 * gets the Key which is affected be it businessKey, serviceKey, bindingKey or a tModelKey
	 * @return the GenericKey in a Enumeration
	 */
	public Enumeration getGenericKey() throws UDDIXmlException {
		// Results are grouped by kind in this order: businessKey, serviceKey, bindingKey,
		// tModelKey. This is not document order. They come back as the raw child objects without
		// typed wrappers, and the enumeration is empty when no key was set.
		Vector keyVector = new Vector();
		Enumeration e = getElementsNamed("businessKey");
		while (e.hasMoreElements()) { 
			keyVector.addElement(e.nextElement());
		}
		Enumeration e1 = getElementsNamed("serviceKey");
		while (e1.hasMoreElements()) { 
			keyVector.addElement(e1.nextElement());
		}
		Enumeration e2 = getElementsNamed("bindingKey");
		while (e2.hasMoreElements()) { 
			keyVector.addElement(e2.nextElement());
		}
		Enumeration e3 = getElementsNamed("tModelKey");
		while (e3.hasMoreElements()) { 
			keyVector.addElement(e3.nextElement());
		}
		return keyVector.elements();
	}
}
