package com.norsaren.uddi;

import java.util.Random;

/** <p>Generates a UUID.  Not RFC compliant just yet but good enough for
 * UDDI.</p>
 */
public class UUID {

	/**
	 * Holds 32 hex digits in 8-4-4-4-12 groups joined by hyphens, 36 characters in all.
	 */
	StringBuffer uuid = new StringBuffer();
	/**
	 * One generator is shared by every instance.
	 */
	static Random random = new Random();

	/** Constructor. Generates a new random UUID. */
	public UUID() {
		uuid.append(genKey(8));
		uuid.append("-");
		uuid.append(genKey(4));
		uuid.append("-");
		uuid.append(genKey(4));
		uuid.append("-");
		uuid.append(genKey(4));
		uuid.append("-");
		uuid.append(genKey(12));
	}

	/**
	 * Takes the string as given with no format check.
	 */
	public UUID(String val) {
		uuid.append(val);
	}
	/** Generates a random string in hex digits, of the length given. */
	private String genKey(int length) {
		StringBuffer buff = new StringBuffer();
		for (int i = 0; i < length; i++) {
			// Maps each value into 0..15. Values 10..15 become 'A'..'F', so 11 gives 'B'. Letters
			// are always uppercase.
			byte digit = (byte) (Math.abs(random.nextInt()) % 16);
			char c;
			if (digit >= 10) {
				c = (char) ('A' + digit - 10);
			}
			else {
				c = (char) ('0' + digit);
			}
			buff.append(c);
		}
		return buff.toString();
	}

	/** Returns the UUID. */
	public String toString() {
		if (uuid != null) {
			return uuid.toString();
		}
		else {
			return null;
		}
	}
}
