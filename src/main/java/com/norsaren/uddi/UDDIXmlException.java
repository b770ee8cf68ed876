package com.norsaren.uddi;

import java.io.PrintStream;
import java.io.PrintWriter;

public class UDDIXmlException
	extends Exception {

	/**
	 * Set only by the two-argument constructor. Otherwise it is null.
	 */
	private Exception causingException;

	/**
	 * Default constructor.
	 */
	public UDDIXmlException() {
		super();
	}

	/**
	 * Constructor with message parameter.
	 * @param message a String message indicating a reason.
	 */
	public UDDIXmlException(String message) {
		super(message);
	}

	/**
	 * Constructor that takes a parent Exception and an explanation message.
	 * @param excep Exception on which this exception will be based.
	 * @param reason String with an explanation of the exception.
	 */
	public UDDIXmlException(Exception excep, String reason) {
		// For example, reason "bad tag" gives "Exception during xml handling. The reason being :
		// bad tag".
		super("Exception during xml handling. The reason being : " + reason);
		causingException = excep;
	}

	/**
	 * When a cause exists, only the cause's trace is printed. This exception's own message and
	 * trace are not printed.
	 */
	public void printStackTrace() {
		if (causingException != null) {
			causingException.printStackTrace();
		}
		else {
			super.printStackTrace();
		}
	}

	/**
	 * Same rule as printStackTrace(): the cause's trace is printed in place of this one.
	 */
	public void printStackTrace(PrintStream printStream) {
		if (causingException != null) {
			causingException.printStackTrace(printStream);
		}
		else {
			super.printStackTrace(printStream);
		}
	}

	public void printStackTrace(PrintWriter printWriter) {
		if (causingException != null) {
			causingException.printStackTrace(printWriter);
		}
		else {
			super.printStackTrace(printWriter);
		}
	}
}
