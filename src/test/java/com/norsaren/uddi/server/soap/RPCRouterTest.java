/*
 * Checks RPCRouter's authentication and error answers through Soap.post. A valid get_authToken
 * returns an authInfo with the request's generic and namespace attributes echoed, and a wrong
 * password is a Client fault. A discarded token can no longer save a tModel, an API with no
 * handler is E_unsupported, and a Body with two sibling elements yields a Server fault.
 */
package com.norsaren.uddi.server.soap;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RPCRouterTest {

	@Test
	public void getAuthTokenAnswersAnAuthInfoInTheRequestsNamespace() throws Exception {
		String answer = Soap.post("<get_authToken generic=\"2.0\" xmlns=\"urn:uddi-org:api_v2\" userID=\"demo-user\" cred=\"demo-password\"/>");
		assertTrue(answer, answer.contains("<authToken generic=\"2.0\" xmlns=\"urn:uddi-org:api_v2\"><authInfo>"));
		assertFalse(answer, answer.contains("Fault"));
	}

	@Test
	public void wrongPasswordIsAClientFaultWithUnknownUser() throws Exception {
		String answer = Soap.post("<get_authToken generic=\"2.0\" xmlns=\"urn:uddi-org:api_v2\" userID=\"demo-user\" cred=\"wrong\"/>");
		assertTrue(answer, answer.contains("<faultcode>Client</faultcode>"));
		assertTrue(answer, answer.contains("<result errno=\"10150\"><errInfo errCode=\"E_unknownUser\">"));
	}

	@Test
	public void discardedTokenNoLongerPublishes() throws Exception {
		String authInfo = Soap.authInfo();
		String answer = Soap.post("<discard_authToken generic=\"2.0\" xmlns=\"urn:uddi-org:api_v2\"><authInfo>" + authInfo + "</authInfo></discard_authToken>");
		assertTrue(answer, answer.contains("<result errno=\"0\"><errInfo errCode=\"E_success\">"));
		// The same token, already discarded, must now be refused with errno 10120.
		answer = Soap.post("<save_tModel generic=\"2.0\" xmlns=\"urn:uddi-org:api_v2\"><authInfo>" + authInfo + "</authInfo><tModel><name>t</name></tModel></save_tModel>");
		assertTrue(answer, answer.contains("errno=\"10120\""));
	}

	@Test
	public void apiWithoutAHandlerIsUnsupported() throws Exception {
		String answer = Soap.post("<get_businessDetail generic=\"2.0\" xmlns=\"urn:uddi-org:api_v2\"><businessKey>k</businessKey></get_businessDetail>");
		assertTrue(answer, answer.contains("<result errno=\"10050\"><errInfo errCode=\"E_unsupported\">"));
	}

	@Test
	public void unreadableRequestIsAServerFault() throws Exception {
		// Two sibling elements make the body unreadable; the fault answer must still close the
		// envelope.
		String answer = Soap.post("<find_business/><find_service/>");
		assertTrue(answer, answer.contains("<faultcode>Server</faultcode>"));
		assertTrue(answer, answer.endsWith("</Body></Envelope>"));
	}
}
