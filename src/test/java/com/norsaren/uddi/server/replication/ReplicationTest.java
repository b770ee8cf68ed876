/*
 * Exercises the replication APIs by posting SOAP bodies through the router. A one-time setup
 * registers the PEER and SELF operators, stores USN 300 for PEER in USNUpdation and sends two
 * change notifications; the journal test then expects two copies of RECORD. The get_changeRecords
 * test checks filtering by PEER's high-water mark and by the response limit. The puller test runs
 * GetRecords.main against a local HTTP server on port 8080 and inspects what it prints.
 */
package com.norsaren.uddi.server.replication;

import static com.norsaren.uddi.server.soap.Soap.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norsaren.uddi.server.soap.Soap;
import com.norsaren.uddi.server.util.SqlConnection;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.PreparedStatement;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The replication jobs, each through RPCRouter, with the peer node of the test change record
 * registered at USN 300.
 */
public class ReplicationTest {
	/**
	 * Attributes that go right after an element name, so "<get_changeRecords" + NS opens a UDDI v2
	 * request element.
	 */
	static final String NS = " generic=\"2.0\" xmlns=\"urn:uddi-org:api_v2\"";
	static final String PEER = "3bbef815-df6a-484a-9d9f-afe470913566";
	static final String SELF = "1b51ffea-9101-43d0-bab9-4c5791e102b1";
	// a mark for a node that neither operator nor USNUpdation holds
	static final String UNKNOWN = "<highWaterMark><nodeID>unknown-node</nodeID><originatingUSN>5</originatingUSN></highWaterMark>";
	/**
	 * The change record PEER originated at USN 242; journal rows and get_changeRecords answers are
	 * compared against this exact text.
	 */
	static final String RECORD = "<changeRecord><changeID><nodeID>" + PEER + "</nodeID><originatingUSN>242</originatingUSN></changeID>"
		+ "<changeRecordHide><tModelKey>51FFD6F0-7AB8-11D5-96F0-8F89C92226CB</tModelKey></changeRecordHide></changeRecord>";

	@BeforeClass
	public static void registerPeer() throws Exception {
		Connection con = SqlConnection.getConnection();
		PreparedStatement ps = con.prepareStatement("INSERT INTO operator VALUES (?, ?)");
		ps.setString(1, PEER);
		ps.setString(2, "http://localhost:8080/soapuddi/servlet/rpcrouter");
		ps.executeUpdate();
		// the node the puller pulls from, with no USN rows
		ps.setString(1, SELF);
		ps.executeUpdate();
		// PEER's mark 300 is what the puller test expects to find in the request GetRecords
		// prints.
		ps = con.prepareStatement("INSERT INTO USNUpdation VALUES (?, ?, ?)");
		ps.setLong(1, 300);
		ps.setString(2, PEER);
		ps.setString(3, PEER);
		ps.executeUpdate();
		con.close();
		// Two notifications, so the journal test finds the record twice, under local USNs 1 and 2;
		// each answer must name SELF as its nodeID.
		for (int i = 0; i < 2; i++) {
			String answer = post("<notify_changeRecordsAvailable" + NS + "><notifyingNode>" + PEER + "</notifyingNode><changesAvailable>"
				+ "<highWaterMark><nodeID>" + PEER + "</nodeID><originatingUSN>310</originatingUSN></highWaterMark>" + UNKNOWN + "</changesAvailable>"
				+ "</notify_changeRecordsAvailable>");
			assertTrue(answer, answer.contains("<nodeID xmlns=\"urn:uddi-org:api_v2\">1b51ffea-9101-43d0-bab9-4c5791e102b1</nodeID>"));
		}
	}

	/**
	 * Asks for PEER's changes above mark, plus the UNKNOWN mark; limit is inserted as is, so ""
	 * sends no responseLimitCount.
	 */
	static String changeRecords(long mark, String limit) throws Exception {
		return post("<get_changeRecords" + NS + "><requestingNode>1b51ffea-9101-43d0-bab9-4c5791e102b1</requestingNode><changesAlreadySeen>"
			+ "<highWaterMark><nodeID>" + PEER + "</nodeID><originatingUSN>" + mark + "</originatingUSN></highWaterMark>" + UNKNOWN + "</changesAlreadySeen>"
			+ limit + "</get_changeRecords>");
	}

	@Test
	public void pingAnswersThisNode() throws Exception {
		String answer = post("<do_ping" + NS + "/>");
		assertTrue(answer, answer.contains("<operatorNodeID_type xmlns=\"urn:uddi-org:api_v2\">1b51ffea-9101-43d0-bab9-4c5791e102b1</operatorNodeID_type>"));
	}

	@Test
	public void notifiedRecordIsJournaledUnderNewLocalUsns() throws Exception {
		Connection con = SqlConnection.getConnection();
		java.sql.ResultSet rs = con.createStatement().executeQuery(
			"SELECT uddi_changeRecord, uddi_originatingUSN, uddi_newOriginatingUSN FROM ChangeRecordJournal ORDER BY uddi_newOriginatingUSN");
		// Rows ordered by new USN must run 1 then 2, each holding RECORD with its original USN
		// 242, and there must be no third row.
		for (long usn = 1; usn <= 2; usn++) {
			assertTrue(rs.next());
			assertEquals(RECORD, rs.getString(1));
			assertEquals(242, rs.getLong(2));
			assertEquals(usn, rs.getLong(3));
		}
		assertFalse(rs.next());
		con.close();
	}

	@Test
	public void changeRecordsAreAnsweredAboveTheMarkAndWithinTheLimit() throws Exception {
		// With mark 100 both journaled copies of USN 242 come back, and a limit of 1 keeps one.
		// Mark 242 itself and mark 300 give an empty changeRecords, so a record at exactly the
		// mark is not answered.
		String below = changeRecords(100, "");
		assertTrue(below, below.contains("<changeRecords xmlns=\"urn:uddi-org:api_v2\">" + RECORD + RECORD + "</changeRecords>"));
		String limited = changeRecords(100, "<responseLimitCount>1</responseLimitCount>");
		assertTrue(limited, limited.contains("<changeRecords xmlns=\"urn:uddi-org:api_v2\">" + RECORD + "</changeRecords>"));
		assertTrue(changeRecords(242, "").contains("<changeRecords xmlns=\"urn:uddi-org:api_v2\"/>"));
		assertTrue(changeRecords(300, "").contains("<changeRecords xmlns=\"urn:uddi-org:api_v2\"/>"));
	}

	@Test
	public void pullerSendsThisNodesMarksAndPrintsTheAnswer() throws Exception {
		HttpServer server = Soap.serve(8080);
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out is swapped back and the server stopped in finally, so a failing main still
		// restores output and frees port 8080.
		try {
			System.setOut(new PrintStream(printed, true));
			GetRecords.main(new String[0]);
		} finally {
			System.setOut(out);
			server.stop(0);
		}
		String lines = printed.toString();
		assertTrue(lines, lines.contains("<highWaterMark><nodeID>" + PEER + "</nodeID><originatingUSN>300</originatingUSN></highWaterMark>"));
		// The raw SOAP response must be printed after the "reading the response" prefix.
		assertTrue(lines, lines.contains("reading the response <?xml version='1.0' encoding='UTF-8'?><Envelope xmlns=\"http://schemas.xmlsoap.org/soap/envelope/\"><Body><changeRecords"));
		// the answer read back, as main prints it
		assertTrue(lines, lines.contains(System.lineSeparator() + "<changeRecords "));
	}
}
