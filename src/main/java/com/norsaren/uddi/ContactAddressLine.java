package com.norsaren.uddi;

/**
 * Class containing information about an addressline in an address eement name:
 * addressLine
 * 
 * DTD Declaration:
 * 
 * ELEMENT addressLine (#PCDATA)> ATTLIST addressLine keyName CDATA #IMPLIED
 * keyValue CDATA #IMPLIED
 */
public class ContactAddressLine extends UddiObject {
	/**
	 * Creates an empty address with keyname specified by name and key specified
	 * by key.
	 * @param name addressLine Name
	 * @param key Key for the line of contact Address
	 */
	public ContactAddressLine(String name, String key) {
		// This form sets only the keyName and keyValue attributes and leaves the line's text
		// empty.
		super("addressLine");
		setKeyName(name);
		setKeyValue(key);
	}


	/**
	 * Constructs an address line from an UddiObject.
	 * @param root The UddiObject encapsulating the addressline.
	 */
	public ContactAddressLine(UddiObject root) {
		super();
		doc = root.doc;
	}


	/**
	 * Creates an addressline having certain value and no attribututes
	 */
	public ContactAddressLine(String value) {
		// The text-only form; keyName and keyValue stay unset.
		super("addressLine");
		setValue(value);
	}


	/**
	 * Sets the keyname attribute of the addressLine.
	 * @param keyName The keyName of the address line.
	 */
	public void setKeyName(String keyName) {
		// Both attributes are #IMPLIED in the DTD, so a line may carry neither.
		setAttribute("keyName", keyName);
	}


	/**
	 * Gets the keyName of the addressLine.
	 * @return The keyName of the addressLine.
	 */
	public String getKeyName() {
		return getAttribute("keyName");
	}


	/**
	 * Sets the keyValue attribute of the addressLine.
	 * @param keyValue The keyValue of the address line.
	 */
	public void setKeyValue(String keyValue) {
		setAttribute("keyValue", keyValue);
	}


	/**
	 * Gets the keyValue of the addressLine.
	 * @return The keyValue of the addressLine.
	 */
	public String getKeyValue() {
		return getAttribute("keyValue");
	}
}
