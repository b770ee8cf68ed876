package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.ParseException;

/** Holds an update sequence number, taken as the next value after the highest one in the database.
 */
public class USN_type
	extends UddiObject {

	/**
	 * The value is taken as the fetched number plus one, so a highest value of 41 gives 42.
	 */
	public USN_type(Connection conn) throws SQLException, IOException, ClassNotFoundException {
		super("USN_type");
		Statement stmt = conn.createStatement();
		ResultSet rs = stmt.executeQuery("SELECT TOP 1 ChangeRecordJournal.uddi_newOriginatingUSN FROM ChangeRecordJournal ORDER BY ChangeRecordJournal.uddi_newOriginatingUSN DESC;");
		// the journal's highest new USN, 0 for an empty journal
		long usn = (rs.next() ? rs.getLong("uddi_newOriginatingUSN") : 0) + 1;
		// Outside 1 to Long.MAX_VALUE - 1 no value is set. A stored Long.MAX_VALUE wraps negative
		// when one is added.
		if (usn > 0 && usn < Long.MAX_VALUE) {
			setValue(Long.toString(usn));
		}
		stmt.close();
	}

	public USN_type(InputStream instrm) throws UDDIXmlException, IOException {
		super(instrm);
	}

	public USN_type(UddiObject elm) {
		this.doc = elm.doc;
	}

	/**
	 * Long.parseLong throws NumberFormatException, not the declared ParseException, for a missing
	 * or non-numeric value.
	 */
	public long getUSN() throws ParseException {
		return Long.parseLong(getValue());
	}
}
