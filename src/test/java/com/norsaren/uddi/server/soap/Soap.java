package com.norsaren.uddi.server.soap;

import java.io.ByteArrayInputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Proxy;

import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Test harness: posts a SOAP envelope through RPCRouter.doPost, as the container calls it,
 * against the in-memory database of the test uddi.properties.
 */
public class Soap {

	/**
	 * Sends body inside a SOAP Body and gives back the whole answer.
	 */
	public static String post(String body) throws Exception {
		String envelope = "<?xml version='1.0' encoding='UTF-8'?>"
			+ "<Envelope xmlns=\"http://schemas.xmlsoap.org/soap/envelope/\"><Body>" + body + "</Body></Envelope>";
		final ByteArrayInputStream in = new ByteArrayInputStream(envelope.getBytes("UTF-8"));
		ServletInputStream stream = new ServletInputStream() {
			public int read() { return in.read(); }
			public boolean isFinished() { return in.available() == 0; }
			public boolean isReady() { return true; }
			public void setReadListener(ReadListener listener) { }
		};
		StringWriter answer = new StringWriter();
		PrintWriter writer = new PrintWriter(answer);
		new RPCRouter().doPost(proxy(HttpServletRequest.class, "getInputStream", stream),
			proxy(HttpServletResponse.class, "getWriter", writer));
		writer.flush();
		return answer.toString();
	}

	/**
	 * A new authInfo of the seeded publisher.
	 */
	public static String authInfo() throws Exception {
		return between(post("<get_authToken generic=\"2.0\" xmlns=\"urn:uddi-org:api_v2\" userID=\"demo-user\" cred=\"demo-password\"/>"),
			"<authInfo>", "</authInfo>");
	}

	/**
	 * The text between the first start and the end after it.
	 */
	public static String between(String text, String start, String end) {
		int from = text.indexOf(start) + start.length();
		return text.substring(from, text.indexOf(end, from));
	}

	private static <T> T proxy(Class<T> type, final String method, final Object value) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type},
			(p, m, args) -> m.getName().equals(method) ? value : null));
	}
}
