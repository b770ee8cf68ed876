package com.norsaren.uddi.server.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The registry's settings, read once from uddi.properties on the class path: the JDBC driver,
 * URL, user and password, and the operator and authorised names put into the answers.
 */
public class GlobalProperties {
	private static ClassLoader loader = GlobalProperties.class.getClassLoader();
	private static Properties properties;

	/**
	 * The loader that finds uddi.properties; without a call the class's own loader serves.
	 */
	public static void setClassLoader(ClassLoader classLoader) {
		loader = classLoader;
	}

	private static synchronized String get(String name) throws IOException {
		if (properties == null) {
			InputStream in = loader.getResourceAsStream("uddi.properties");
			if (in == null)
				throw new IOException("uddi.properties not found on the class path");
			Properties p = new Properties();
			try {
				p.load(in);
			} finally {
				in.close();
			}
			properties = p;
		}
		return properties.getProperty(name);
	}

	public static String getClassName() throws IOException {
		return get("driver");
	}

	public static String getURL() throws IOException {
		return get("url");
	}

	public static String getUser() throws IOException {
		return get("user");
	}

	public static String getPassword() throws IOException {
		return get("password");
	}

	public static String getOperatorName() throws IOException {
		return get("operatorName");
	}

	public static String getAuthorisedName() throws IOException {
		return get("authorisedName");
	}
}
