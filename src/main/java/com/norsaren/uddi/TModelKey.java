package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps a tModelKey element. Values set through setValue always start with "uuid:" or "UUID:".
 */
public class TModelKey
	extends UddiObject {
	UUID uuid;

	/**Constructor. If this constructor is called, a new key will be
	 * generated and assigned.
	 */

	public TModelKey() throws UDDIXmlException {
		// Call parents constructor
		super("tModelKey");
		// The generated string has no prefix, so setValue prepends "uuid:".
		uuid = new UUID();
		setValue(uuid.toString());
	}
	public TModelKey(InputStream instrm) throws UDDIXmlException, IOException {
		super(instrm);
	}

	/**Constructor. If this constructor is called, a new key will not be
	 * generated, but instead, the key passed in will be assigned to this
	 * object.
	 */
	public TModelKey(String key) {
		super("tModelKey");
		this.setValue(key);
	}

	/**
	 * Shares the node as is. No prefix is added on this path.
	 */
	public TModelKey(UddiObject uddiObj) {
		this.doc = uddiObj.doc;
	}

	/**
	 * A null key is ignored and the value is left as it was. Only the exact prefixes "uuid:" and
	 * "UUID:" are recognized, so "1A2B" becomes "uuid:1A2B".
	 */
	public void setValue(String keyVal) {
		if (keyVal != null) {
			if (keyVal.startsWith("uuid:") || keyVal.startsWith("UUID:")) {
				super.setValue(keyVal);
			}
			else {
				keyVal = "uuid:" + keyVal;
				super.setValue(keyVal);
			}
		}
	}

}
