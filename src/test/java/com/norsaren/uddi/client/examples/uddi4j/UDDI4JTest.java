/*
 * Runs the example client twice against a registry served in-process on port 8080, and checks that
 * no stack trace was printed and that each run printed its business and then its service.
 */
package com.norsaren.uddi.client.examples.uddi4j;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norsaren.uddi.server.soap.Soap;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class UDDI4JTest {

	/**
	 * The example client against the registry on localhost:8080, twice.
	 */
	@Test
	public void savesAndListsItsBusinessAndService() throws Exception {
		HttpServer server = Soap.serve(8080);
		// Saved so that the finally block restores the console even when main throws.
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream(), traces = new ByteArrayOutputStream();
		try {
			System.setOut(new PrintStream(printed, true));
			System.setErr(new PrintStream(traces, true));
			UDDI4J.main(new String[0]);
			UDDI4J.main(new String[0]);
		} finally {
			System.setOut(out);
			System.setErr(err);
			server.stop(0);
		}
		// A tab followed by "at " marks a printed stack-trace frame, so any logged exception fails
		// the test, with the captured traces as the message.
		assertFalse(traces.toString(), traces.toString().contains("\tat "));
		String lines = printed.toString();
		assertTrue(lines, lines.matches("(?s)hello world business\\s+hello world service\\s+hello world business\\s+hello world service\\s*"));
	}
}
