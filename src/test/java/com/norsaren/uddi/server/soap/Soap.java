package com.norsaren.uddi.server.soap;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;

import javax.servlet.ReadListener;
import javax.servlet.ServletException;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Test harness: posts a SOAP envelope through RPCRouter.doPost, as the container calls it,
 * against the in-memory database of the test uddi.properties, directly or over HTTP.
 */
public class Soap {

	/**
	 * Sends body inside a SOAP Body and gives back the whole answer.
	 */
	public static String post(String body) throws Exception {
		String envelope = "<?xml version='1.0' encoding='UTF-8'?>"
			+ "<Envelope xmlns=\"http://schemas.xmlsoap.org/soap/envelope/\"><Body>" + body + "</Body></Envelope>";
		return route(new ByteArrayInputStream(envelope.getBytes("UTF-8")));
	}

	/**
	 * Serves RPCRouter at http://localhost:port/soapuddi/uddi and /soapuddi/servlet/rpcrouter,
	 * as web.xml maps it, for HTTP clients.
	 */
	public static HttpServer serve(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		HttpHandler router = exchange -> {
			byte[] answer = route(exchange.getRequestBody()).getBytes("UTF-8");
			exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
			exchange.sendResponseHeaders(200, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		};
		server.createContext("/soapuddi/uddi", router);
		server.createContext("/soapuddi/servlet/rpcrouter", router);
		server.start();
		return server;
	}

	private static String route(final InputStream in) throws IOException {
		ServletInputStream stream = new ServletInputStream() {
			public int read() throws IOException { return in.read(); }
			public boolean isFinished() { return false; }
			public boolean isReady() { return true; }
			public void setReadListener(ReadListener listener) { }
		};
		StringWriter answer = new StringWriter();
		PrintWriter writer = new PrintWriter(answer);
		try {
			new RPCRouter().doPost(proxy(HttpServletRequest.class, "getInputStream", stream),
				proxy(HttpServletResponse.class, "getWriter", writer));
		} catch (ServletException e) {
			throw new IOException(e);
		}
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
