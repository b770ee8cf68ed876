package com.sun.net.ssl.internal.ssl;

/**
 * Stand-in for JDK 8's legacy JSSE provider class, which no current JDK has. It is named
 * "SunJSSE" like the JDK's own, so Security.addProvider leaves that one in place and this adds
 * nothing.
 */
public final class Provider extends java.security.Provider {

	public Provider() {
		super("SunJSSE", 1.0, "stand-in for the legacy JSSE provider");
	}
}
