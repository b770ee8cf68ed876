package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

/**
 * This class encapsulates the "description" element.
 * 
 * <!ELEMENT description (#PCDATA)> <!ATTLIST description xml:lang
 * xml:lang #IMPLIED >
 * 
 */
public class Description extends UddiObject {
	/**
	 * Constructs a Description object with value description and xml language
	 * language
	 * 
	 * @param description The description
	 * @param language The xml:language for the description
	 */
	public Description(String description, String language) {
		super("description");
		setValue(description);
		// Stored under the literal attribute name "xml:lang", which getLanguage reads back with
		// the same string.
		setAttribute("xml:lang", language);
	}


	/**
	 * Constructs a Description from an InputStream
	 * 
	 * @param in
	 *            An Input Stream.
	 */
	public Description(InputStream in) throws IOException, UDDIXmlException {
		super(in);
	}


	/**
	 * Constructs a Description from an UddiObject.
	 * 
	 * @param root
	 *            An UddiObject encapsulating the description.
	 */
	public Description(UddiObject root) {
		super();
		doc = root.doc;
	}


	/**
	 * Gets the Description in the element
	 * 
	 * @return The Description specified for Element
	 */
	public String getDescription() {
		// Returns the element text only; read the language separately through getLanguage.
		return (getValue());
	}


	/**
	 * Gets the Language in which the description is set
	 * 
	 * @return Specified Language specification
	 */
	public String getLanguage() {
		return (getAttribute("xml:lang"));
	}
}
