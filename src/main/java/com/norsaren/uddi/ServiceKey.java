/*
 * Wraps a serviceKey element that holds either a given value or a newly generated random key.
 */
package com.norsaren.uddi;

public class ServiceKey
	extends UddiObject {

	public ServiceKey() {
		super("serviceKey");

		setValue((new UUID()).toString());
	}

	public ServiceKey(UddiObject obj) {
		this.doc = obj.doc;
	}

	public ServiceKey(String value) {
		super("serviceKey");
		setValue(value);
	}
}
