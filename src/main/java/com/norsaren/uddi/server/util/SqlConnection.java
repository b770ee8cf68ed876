/*
 * Looks up owner user ids and parent keys over JDBC. Each lookup opens one connection on first use
 * and keeps it in the static con field for later calls. It then runs a parameterized query, keeps
 * the value from the last matching row (null when none matches) and closes the statement. The user
 * id lookups for binding and service keys chain through the service, business and user lookups,
 * returning null as soon as a step finds nothing.
 */
package com.norsaren.uddi.server.util;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class SqlConnection {

	static Connection con = null;

	/**
	 * Loads the driver class named in GlobalProperties, then opens a new connection on every call;
	 * reuse happens only in the lookup methods.
	 */
	public static Connection getConnection() throws SQLException,ClassNotFoundException,IOException {

		Class.forName (GlobalProperties.getClassName());
		return DriverManager.getConnection (GlobalProperties.getURL(),GlobalProperties.getUser(),GlobalProperties.getPassword());
	}

	public static String getUserIdfromBindingKey(String bindingkey) throws SQLException,ClassNotFoundException,IOException {
		// The chain runs from binding to service to business to user; e.g. a binding key with no
		// BindingTemplate row returns null without further queries.
		String serviceKey = getServiceKeyfromBindingKey(bindingkey);
		if(serviceKey == null) return null;

		String businessKey = getBusinessKeyfromServiceKey(serviceKey);
		if(businessKey == null) return null;

		return getUserIdfromBusinessKey(businessKey);
	}

	public static String getUserIdfromServiceKey(String servicekey) throws SQLException,ClassNotFoundException,IOException {
		String businessKey = getBusinessKeyfromServiceKey(servicekey);
		if(businessKey == null) return null;

		return getUserIdfromBusinessKey(businessKey);
	}

	public static String getUserIdfromTModelKey(String tmodel) throws SQLException,ClassNotFoundException,IOException {

		Connection con;
		// The shared connection is created here only when none exists yet, then reused by every
		// lookup.
		if(SqlConnection.con == null)
			con = SqlConnection.con = getConnection();
		else con = SqlConnection.con;

		String query="SELECT	uddi_userid from TModelDetails where uddi_tmodelkey = ?";

		PreparedStatement s = con.prepareStatement (query);
		s.setString(1, tmodel);
		ResultSet rs;

		rs=s.executeQuery();

		String userid=null;

		// If several rows match, the last one's user id wins.
		while (rs.next ()) {
			userid=rs.getString("uddi_userid");
		}
		// Closing the statement also closes its result set.
		s.close ();

		return userid;
	}

	public static String getServiceKeyfromBindingKey(String bindingkey) throws SQLException,ClassNotFoundException,IOException {
		Connection con;
		if(SqlConnection.con == null)
			con = SqlConnection.con = getConnection();
		else
			con = SqlConnection.con;

		String query="SELECT uddi_servicekey from BindingTemplate where uddi_bindingkey = ?";
		PreparedStatement s = con.prepareStatement (query);
		s.setString(1, bindingkey);
		ResultSet rs;
		rs=s.executeQuery();
		String servicekey=null;
		while (rs.next ())
			servicekey=rs.getString("uddi_servicekey");
		s.close ();
		return servicekey;
	}

	public static String getBusinessKeyfromServiceKey(String servicekey) throws SQLException,ClassNotFoundException,IOException {
		Connection con;
		if(SqlConnection.con == null)
			con = SqlConnection.con = getConnection();
		else
			con = SqlConnection.con;

		String query="SELECT	uddi_businesskey from BusinessService where uddi_servicekey = ?";
		PreparedStatement s = con.prepareStatement (query);
		s.setString(1, servicekey);
		ResultSet rs;
		rs=s.executeQuery();
		String businesskey=null;
		while (rs.next ())
			businesskey=rs.getString("uddi_businesskey");
		s.close ();
		return businesskey;
	}

	public static String getUserIdfromBusinessKey(String businesskey) throws SQLException,ClassNotFoundException,IOException {
		Connection con;
		if(SqlConnection.con == null)
			con = SqlConnection.con = getConnection();
		else con = SqlConnection.con;

		String query="SELECT	uddi_userid from BusinessDetails where uddi_businesskey = ?";
		PreparedStatement s = con.prepareStatement (query);
		s.setString(1, businesskey);
		ResultSet rs;
		rs=s.executeQuery();
		String userid=null;
		while (rs.next ())
			userid=rs.getString("uddi_userid");
		s.close ();
		return userid;
	}

	public static boolean isPresent(String table,String field,String value) throws SQLException,ClassNotFoundException,IOException {
		Connection con;

		if(SqlConnection.con == null) {
			con = SqlConnection.con = getConnection();
		} else {
			con = SqlConnection.con;
		}

		// Only value is bound; table and field go into the SQL text as given, so they must be
		// valid names.
		PreparedStatement st = con.prepareStatement("SELECT * from " + table + " where " + field + " = ?");
		try {
		st.setString(1, value);
		boolean ret = false;
		ResultSet r = st.executeQuery();
		// True when at least one matching row exists. The statement is closed on every path.
		if(r.next()) {
			st.close();
			ret = true;
		} else st.close();

		return ret;
		} finally { st.close(); }
	}

	public static void main(String args[]) {
		// Prints fixed text and runs no query.
		System.out.println("userid is " + "t");
	}
}
