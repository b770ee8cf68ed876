/*
 * Answers a find_business inquiry by turning each search criterion into SQL lookups against the
 * registry tables and returning a businessList. getData first checks the request: it needs at
 * least one criterion, at most 5 names of at most 46 characters, and valid find qualifiers. On the
 * first failure it returns a DispositionReport built by errorOccured. Names, discovery URLs,
 * category references and identifier references each yield keys plus a matching run of '?'
 * placeholders, pooled into one IN list. Keys reached through the tModel bag form a second IN list
 * that a business must also satisfy, and matching BusinessDetails rows become BusinessInfo entries
 * cut off at maxRows.
 */
package com.norsaren.uddi.server.inquiry;

import com.norsaren.uddi.BusinessInfo;
import com.norsaren.uddi.BusinessInfos;
import com.norsaren.uddi.BusinessList;
import com.norsaren.uddi.CategoryBag;
import com.norsaren.uddi.CheckQualifiers;
import com.norsaren.uddi.Description;
import com.norsaren.uddi.DiscoveryUrls;
import com.norsaren.uddi.DispositionReport;
import com.norsaren.uddi.FindQualifiers;
import com.norsaren.uddi.Find_Business;
import com.norsaren.uddi.IdentifierBag;
import com.norsaren.uddi.KeyedReference;
import com.norsaren.uddi.Result;
import com.norsaren.uddi.ServiceInfo;
import com.norsaren.uddi.ServiceInfos;
import com.norsaren.uddi.TModelBag;
import com.norsaren.uddi.UDDIXmlException;
import com.norsaren.uddi.UddiObject;
import com.norsaren.uddi.server.util.GlobalProperties;
import com.norsaren.uddi.server.util.SqlConnection;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Retireves Data base on the Qyery Criteria Specified in find_business API
 */
public class FindBusiness {
	/**
	 * Connection supplied by the caller; statements are prepared and closed here, but this class
	 * never closes the connection itself.
	 */
	Connection con;
	Find_Business businessparam;

	public FindBusiness(Find_Business businessparam, Connection con) {
		this.businessparam = businessparam;
		this.con = con;
	}

	/**
	 * No statement is prepared on con until every check has passed, so a rejected request returns
	 * its DispositionReport without a query.
	 */
	public UddiObject getData()
			throws SQLException,
IOException,
UDDIXmlException,
ClassNotFoundException
	{
		/**
		 * Check for proper values in the API Document
		 *Check the businessName related information
		 * Check for Maximum Limit (5) of names allowed in one API call
		 * Check for Maximum Name Length (46) in one Name field
		 */
		Enumeration enumeration = businessparam.getBusinessName();
		DiscoveryUrls dUrls = businessparam.getDiscoveryUrls();
		IdentifierBag ib = businessparam.getIdentifierBag();
		CategoryBag cb = businessparam.getCategoryBag();
		TModelBag tmodelbag = businessparam.getTModelBag();
		// A request with no name, discovery URL, identifier, category or tModel criterion is
		// rejected with 10050. A present but empty bag passes this check and just contributes no
		// keys.
		if(enumeration==null &&
				dUrls==null &&
				ib==null &&
				tmodelbag==null &&
				cb==null
				){
			return(errorOccured(Result.getResult(
					10050,
					"E_unsupported (10050) Feature or API not supported."+
			" No search criteria was specified in the message"
					)
			));
			}
		// maxno counts the names so the 5-name limit is checked only after every length has been,
		// so a name over 46 characters is reported (10020) before an excess count (10030).
		int maxno =0;
		if (enumeration != null) {
			while (enumeration.hasMoreElements()) {
				UddiObject bn = (UddiObject) enumeration.nextElement();
				int length = bn.getValue().length();
				if (length > 46) {
					return(errorOccured(Result.getResult(
							10020,
							"partial name value"+
							" passed exceeds the maximum name length of the name"+
					" field as specified in the UDDI data structure reference."
							)
					));
				}
				maxno++;
			}
			if (maxno > 5) {
				return (errorOccured(Result.getResult(
						10030,
						" The limit of 5 name arguments was exceeded "
						)
				));
			}
		}
		/**
		 * Check for Qualifiers, if present check whether the qualifiers values
		 * are valid or not
		 */
		FindQualifiers qualifiers = businessparam.getQualifiers();
		if (qualifiers != null) {
			if (!CheckQualifiers.check(qualifiers.getQualifier()))
				return (errorOccured(
						Result.getResult(
								10050,
								"The findQualifier value "
								+ CheckQualifiers.qualifiervalue
								+ " was invalid "
						)
				));
		}

		/**
		 * Retrieve the Names From the API Document and Check BusinessDetails
		 * table for BusinessKeys
		 */
		String s = "";
		Vector namekeys = new Vector();
		// The enumeration read by the checks above is already exhausted, so the names are
		// requested again for the lookups.
		Enumeration en = businessparam.getBusinessName();
		if (en != null) {
			while (en.hasMoreElements()) {
				Object obj = en.nextElement();
				String nmQuery = "select uddi_businesskey from BusinessDetails where " +
						"uddi_name like ?";
				PreparedStatement nmstmt = con.prepareStatement(nmQuery);
				// Each name is a prefix match: Sample becomes the pattern Sample% and matches
				// SampleCo. Every matching row adds one key to namekeys and one placeholder to s,
				// so a business matched by two names is listed twice.
				nmstmt.setString(1, ((UddiObject) obj).getValue() + "%");
				ResultSet nmres = nmstmt.executeQuery();
				while (nmres.next()) {
					if (s.length() > 0) {
						s = s + ",?";
					}
					else {
						s = "?";
					}
					namekeys.addElement(nmres.getString("uddi_businesskey"));
				}
				nmstmt.close();
			}
		}
		// One placeholder per discovery URL; the values are bound from discvector
		String discnames = "";
		Vector discvector = new Vector();
		if (dUrls != null) {
			Enumeration denu = dUrls.getDiscoveryUrl();
			while (denu.hasMoreElements()) {
				Object tmpobj = denu.nextElement();
				discvector.addElement(tmpobj);
				if (discnames.length() > 0) {
					discnames = discnames + ",?";
				}
				else {
					discnames = "?";
				}
			}
		}
		String discvalue = "";
		Vector disckeys = new Vector();
		if (discnames.length() > 0) {
			// Discovery URLs must match exactly, and this query runs only when at least one URL
			// was given. Each returned row adds one key and one placeholder, as with names.
			String discQuery = "select uddi_businesskey from DiscoveryURLs where uddi_discoveryURL in (" + discnames + ")";
			PreparedStatement stmt = con.prepareStatement(discQuery);
			for (int k = 0; k < discvector.size(); k++) {
				stmt.setString(k + 1, ((UddiObject) discvector.elementAt(k)).getValue());
			}
			ResultSet rset = stmt.executeQuery();
			while (rset.next()) {
				if (discvalue.length() > 0) {
					discvalue = discvalue + ",?";
				}
				else {
					discvalue = "?";
				}
				disckeys.addElement(rset.getString("uddi_businesskey"));
			}
			stmt.close();
		}

		String keyvalue = "";
		Vector identkeys = new Vector();
		if (ib != null) {
			Enumeration keyref = ib.getKeyedReference();
			while (keyref.hasMoreElements()) {
				KeyedReference keyedref = (KeyedReference) keyref.nextElement();
				// An identifier reference matches on key name and key value together, and the rows
				// of all references are pooled, so matching any one reference is enough.
				String keyname = keyedref.getKeyName();
				String keyvalues = keyedref.getKeyValue();
				String query = "select uddi_key from IdentifierBag " +
						"where uddi_keyname=? and  uddi_keyvalue=?";
				PreparedStatement kkstmt = con.prepareStatement(query);
				kkstmt.setString(1, keyname);
				kkstmt.setString(2, keyvalues);
				ResultSet result = kkstmt.executeQuery();
				while (result.next()) {
					if (keyvalue.length() > 0) {
						keyvalue = keyvalue + ",?";
					}
					else {
						keyvalue = "?";
					}
					identkeys.addElement(result.getString("uddi_key"));
				}
				kkstmt.close();
			}
		}
		String catvalue = "";
		Vector catkeys = new Vector();
		// The labelled block lets a category reference with no matching row abandon the whole
		// category criterion at once.
		past:
			if (cb != null) {
				Enumeration kr = cb.getKeyedReference();
				while (kr.hasMoreElements()) {
					int countrows = 0;
					KeyedReference keyedref = (KeyedReference)kr.nextElement();
					String kname = keyedref.getKeyName();
					String kval = keyedref.getKeyValue();
					String tkval = keyedref.getTModelKey().getValue();
					String catquery =
						"select uddi_key from CategoryBag " +
						"where uddi_keyname=? and  uddi_keyvalue=?" +
						" and uddi_tmodelkey=?";
					PreparedStatement statement = con.prepareStatement(catquery);
					statement.setString(1, kname);
					statement.setString(2, kval);
					statement.setString(3, tkval);
					ResultSet resultset = statement.executeQuery();
					while (resultset.next()) {
						if (catvalue.length() > 0) {
							catvalue = catvalue + ",?";
						} else {
							catvalue = "?";
						}
						catkeys.addElement(resultset.getString("uddi_key"));
						countrows++;
					}
					statement.close();
					// One category reference with no matching row discards every category key
					// gathered so far and stops the loop, so category keys survive only when each
					// reference matched at least one row. For example, with reference A giving 2
					// rows and B giving 0, catkeys drops from 2 entries to 0.
					if (countrows == 0) {
						catvalue = "";
						catkeys.removeAllElements();
						break past;
					}
				}
			}
		String tmodels = "";
		Vector tmodelbusinesskeys = new Vector();



		// A tModel key reaches businesses through three hops: InstanceDetails gives binding keys,
		// BindingTemplate maps each to a service key, and BusinessService maps that to the owning
		// business key. Each hop is a new prepared query per row.
		if (tmodelbag != null) {
			Enumeration tmodelkeys = tmodelbag.getTModelKey();
			while (tmodelkeys.hasMoreElements()) {
				UddiObject uddi = (UddiObject) tmodelkeys.nextElement();
				String v = uddi.getValue();


				String query = "select * from InstanceDetails where "+
				"uddi_tmodelkey=?";

				PreparedStatement tstmt = con.prepareStatement(query);
				tstmt.setString(1, v);
				ResultSet tres = tstmt.executeQuery();
				while (tres.next()) {
					String key = tres.getString("uddi_bindingkey");
					String serviceQuery = " select uddi_servicekey from "+
					"BindingTemplate where uddi_bindingkey=?";
					PreparedStatement sstmt = con.prepareStatement(serviceQuery);
					sstmt.setString(1, key);
					ResultSet sres = sstmt.executeQuery();
					while (sres.next()) {
						String servicekey = sres.getString("uddi_servicekey");
						String businessQuery = "select uddi_businesskey from "+
						"BusinessService where uddi_servicekey = ?";
						PreparedStatement bstmt = con.prepareStatement(businessQuery);
						bstmt.setString(1, servicekey);
						ResultSet bres = bstmt.executeQuery();
						while (bres.next()) {
							String businesskey = bres.getString("uddi_businesskey");
							if (tmodels.length() > 0) {
								tmodels = tmodels + ",?";
							}
							else {
								tmodels = "?";
							}
							tmodelbusinesskeys.addElement(businesskey);
						}
						bstmt.close();
					}
					sstmt.close();
				}
				tstmt.close();
			}
		}
		// The placeholder runs are joined with commas in the order names, discovery URLs,
		// categories, identifiers. An empty run adds nothing, so str never starts or ends with a
		// comma.
		String str = "";
		if (s.length() > 0) {
			str = str + s;
		}

		if(discvalue.length()>0 && str.length()>0){
			str = str + "," + discvalue;
		}
		else{
			str = str + discvalue;
		}


		if(catvalue.length()>0 && str.length()>0){
			str = str + "," + catvalue;
		}
		else{
			str = str + catvalue;
		}

		if(keyvalue.length()>0 && str.length()>0){
			str = str + "," + keyvalue;
		}
		else{
			str = str + keyvalue;
		}
		// strkeys holds one key per placeholder in str, in the same order, so the bound values
		// match the '?' marks one for one. For example, 2 name keys and 1 identifier key give str
		// ?,?,? and 3 entries here.
		Vector strkeys = new Vector();
		strkeys.addAll(namekeys);
		strkeys.addAll(disckeys);
		strkeys.addAll(catkeys);
		strkeys.addAll(identkeys);

		// maxRows stays 0 when the attribute is absent, and 0 means no limit in the row loop. A
		// non-numeric value makes Integer.parseInt throw NumberFormatException out of getData.
		String m = businessparam.getMaxRows();
		int maxRows = 0;
		if (m != null) {
			maxRows = Integer.parseInt(m);
		}
		/**
		 * Create the BusinessList XML element with the Uddi operator register
		 * name specified in the Global Properties
		 * Api genric is set to 1.0
		 *
		 */
		String businessdetails =
			"<businessList generic=\"1.0\" xmlns=\"urn:uddi-org:api\" operator=\"" +
			GlobalProperties.getOperatorName() + "\" ></businessList>";
		ByteArrayInputStream simbais = new ByteArrayInputStream(businessdetails.getBytes());
		BusinessList bl = new BusinessList(simbais);
		BusinessInfos businessinfos = new BusinessInfos();
		bl.setTruncated("false");

		String query = "";
		// At most one of the three branches below applies, and with both lists a business must
		// appear in each. For example, str ?,?,? and tmodels ? bind 4 values, pooled keys first.
		// When neither list has a placeholder no query runs and the list is returned with no
		// BusinessInfo.
		if (tmodels.length()>0 ||str.length()>0) {
			Vector params = new Vector();
			if (tmodels.length()>0 && str.length()>0) {
				query = "SELECT * FROM BusinessDetails Where " +
						"uddi_businesskey  in (" + str + ") " +
						" and  uddi_businesskey in (" + tmodels + ")";
				params.addAll(strkeys);
				params.addAll(tmodelbusinesskeys);
			}
			if (tmodels.length()>0 && str.length()<=0) {
				query = "SELECT * FROM BusinessDetails Where " +
						"uddi_businesskey  in (" + tmodels + ")";
				params.addAll(tmodelbusinesskeys);
			}
			if (tmodels.length()<=0 && str.length()>0) {
				query = "SELECT * FROM BusinessDetails Where " +
						"uddi_businesskey  in (" + str + ")";
				params.addAll(strkeys);
			}

			PreparedStatement stmt = con.prepareStatement(query);
			for (int k = 0; k < params.size(); k++) {
				stmt.setString(k + 1, (String) params.elementAt(k));
			}
			ResultSet rs = stmt.executeQuery();
			String value = "";
			int counter = 0;
			while (rs.next()) {
				value = rs.getString("uddi_businesskey");
				BusinessInfo businessinfo =
					new BusinessInfo(value);
				String namevalue = rs.getString("uddi_name");
				UddiObject uo = new UddiObject("name");
				uo.setValue(namevalue);
				businessinfo.addElement(uo);
				PreparedStatement fetchDescStmt = con.prepareStatement(
						"SELECT * FROM Descriptions" +
						" where uddi_key = ?");
				fetchDescStmt.setString(1, value);
				ResultSet desc = fetchDescStmt.executeQuery();
				while (desc.next()) {
					String descvalue = desc.getString("uddi_description");
					String langvalue = desc.getString("uddi_lang");
					// A description stored with a null or empty language is reported with language
					// en.
					if (langvalue == null || langvalue.equals("")) {
						langvalue = "en";
					}
					businessinfo.addElement(new Description(descvalue, langvalue));
				}
				fetchDescStmt.close();
				ServiceInfos sinfos = new ServiceInfos();
				PreparedStatement serstmt = con.prepareStatement(
						"select * from BusinessService "+
						"where uddi_businesskey = ?");
				serstmt.setString(1, value);
				ResultSet sresult = serstmt.executeQuery();
				// Each BusinessService row of this business becomes a ServiceInfo with the
				// business key, service key and service name.
				while (sresult.next()) {
					String skey = sresult.getString("uddi_servicekey");
					ServiceInfo si =
						new ServiceInfo(value, skey);
					String snamevalue = sresult.getString("uddi_servicename");
					UddiObject suo = new UddiObject("name");
					suo.setValue(snamevalue);
					si.addElement(suo);
					sinfos.addElement(si);
				}
				businessinfo.addElement(sinfos);
				businessinfos.addElement(businessinfo);
				counter++;
				serstmt.close();
				// Once counter reaches maxRows no more rows are read; truncated tells whether one was left.
				if (maxRows != 0) {
					if (counter >= maxRows) {
						// Here rs.next() only looks ahead: with maxRows 2 and three matching rows,
						// the look after the second row finds the third, marks the list truncated,
						// and leaves that row out.
						if (rs.next())
							bl.setTruncated("true");
						break;
					}
				}
			}
			stmt.close();
		}
		bl.addElement(businessinfos);
		return bl;

	}
//  Return an errormessage
	public UddiObject errorOccured(Result r)throws SQLException,ClassNotFoundException {
		// Wraps the failure Result in a DispositionReport, which getData returns in place of a
		// businessList.
		DispositionReport dr = new DispositionReport();
		dr.setResult(r);
		return dr;
	}
	/**
	 * Runs one sample request combining a name, a discovery URL, a tModel key and a qualifier on a
	 * connection from SqlConnection, and prints the result. Any exception is printed rather than
	 * rethrown.
	 */
	public static void main(String[] args) {
		try{
		Connection cc =SqlConnection.getConnection();
		ByteArrayInputStream simbais = new ByteArrayInputStream((
		 "<find_business maxRows=\"10\" generic=\"1.0\" " +
		 "xmlns=\"urn:uddi-org:api\"><findQualifiers><findQualifier>" +
		 "caseSensitiveMatch</findQualifier></findQualifiers>" +
		 "<name>SampleCo</name><discoveryURLs><discoveryURL useType=" +
		 "\"businessEntity\">http://www.sampleco.example</discoveryURL>" +
		 "</discoveryURLs><tModelBag><tModelKey>uuid:50C693A0-7AB8-11D5-" +
		 "93A0-CFE2D4CCB519</tModelKey></tModelBag></find_business>")
		 .getBytes());
		Find_Business business =new Find_Business(simbais);
		FindBusiness fb=new FindBusiness(business,cc);
		UddiObject p = fb.getData();
		System.out.println(" return value  "+p);


		}
		catch(Exception ee){
			ee.printStackTrace();
		}
		}
}
