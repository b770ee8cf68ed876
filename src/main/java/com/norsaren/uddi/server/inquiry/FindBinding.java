package com.norsaren.uddi.server.inquiry;

import com.norsaren.uddi.BindingDetail;
import com.norsaren.uddi.BindingKey;
import com.norsaren.uddi.BindingTemplate;
import com.norsaren.uddi.CheckQualifiers;
import com.norsaren.uddi.Description;
import com.norsaren.uddi.DispositionReport;
import com.norsaren.uddi.FindQualifiers;
import com.norsaren.uddi.Find_Binding;
import com.norsaren.uddi.InstanceDetails;
import com.norsaren.uddi.OverviewDoc;
import com.norsaren.uddi.Result;
import com.norsaren.uddi.ServiceKey;
import com.norsaren.uddi.TModelBag;
import com.norsaren.uddi.TModelInstanceDetails;
import com.norsaren.uddi.TModelInstanceInfo;
import com.norsaren.uddi.TModelKey;
import com.norsaren.uddi.UDDIXmlException;
import com.norsaren.uddi.UddiObject;
import com.norsaren.uddi.server.util.GlobalProperties;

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
 * Performs a query on the Uddi Database to fetch the data
 */
public class FindBinding {
	Connection con;
	Find_Binding bindingdoc;

	/**
	 * Holds the parsed find_binding request and the connection it is answered from. Nothing in
	 * this class closes the connection.
	 */
	public FindBinding(Find_Binding bindingdoc, Connection con) {
		this.bindingdoc = bindingdoc;
		this.con = con;
	}

	/**
	 * Returns a BindingDetail on success. On failure it returns a DispositionReport in its place:
	 * 10050 for an invalid findQualifier, 10210 when no binding matched.
	 */
	public UddiObject getData()
			throws SQLException,
IOException,
UDDIXmlException,
ClassNotFoundException
	{
		/**
		 * Check for Qualifiers, if present check whether the qualifiers values
		 * are valid or not
		 */
		FindQualifiers qualifiers = bindingdoc.getQualifiers();
		// Qualifiers are checked before any query runs, so a bad value costs no database work.
		if (qualifiers != null) {
			if (!CheckQualifiers.check(qualifiers.getQualifier()))
				return (errorOccured(
				Result.getResult(
				10050,
						"The findQualifier value "
						+ CheckQualifiers.qualifiervalue
						+ " was invalid "
						)
						)
				);
		}
		String servicekey = bindingdoc.getServiceKey();
		TModelBag tmodelbag = bindingdoc.getTModelBag();
		// One "?," is added per tModelKey, and its value goes into tmodelkeyvalues in the same
		// order, so placeholder k is bound to value k.
		String tmodelkeys = "";
		Vector tmodelkeyvalues = new Vector();
		Enumeration tmodelkeyenum = tmodelbag.getTModelKey();
		while (tmodelkeyenum.hasMoreElements()) {
			TModelKey key = (TModelKey) tmodelkeyenum.nextElement();
			tmodelkeyvalues.addElement(key.getValue());
			tmodelkeys = tmodelkeys + "?,";
		}
		// an empty bag matches no template
		if (tmodelkeyvalues.isEmpty())
			return (errorOccured(Result.getResult(10210,"Key passed did not match with any of the Keys present ")));
		// This drops the trailing comma. For three keys, "?,?,?," becomes "?,?,?".
		tmodelkeys = tmodelkeys.substring(0, tmodelkeys.lastIndexOf(","));
		/**
		 * Create the BindingDetails XML element with the Uddi operator register
		 * name specified in the Global Properties Api genric is set to 1.0
		 */
		String bindingDetails =
			"<bindingDetail generic=\"1.0\" xmlns=\"urn:uddi-org:api\" operator=\""
			+ GlobalProperties.getOperatorName()
			+ "\" "
			+ "truncated=\"false\">"
			+ "</bindingDetail>";
		// An empty bindingDetail is parsed to get a root element that carries the operator name
		// and truncated="false". Templates are appended to it below.
		ByteArrayInputStream simbais =
			new ByteArrayInputStream(bindingDetails.getBytes());
		BindingDetail bindings = new BindingDetail(simbais);
		
		/**
		 * If Service key is present check in the BindingTemplate Table
		 * for the validity of the services key. Build Binding data structures
		 *  if present else the give error and return
		 */

		String sql =
			"SELECT * FROM BindingTemplate Where uddi_servicekey =?";
		PreparedStatement stmt = con.prepareStatement(sql);
		stmt.setString(1, servicekey);
		ResultSet rs = stmt.executeQuery();
		// Counts the instance rows matched for the template currently being examined. It is reset
		// for each template.
		int instanceCount = 0;
		while (rs.next()) {
			String bindingkey = rs.getString("uddi_bindingkey");
			BindingKey bindingkp = new BindingKey(bindingkey);
			BindingTemplate binding = new BindingTemplate(bindingkp);
			// The service key comes from the request, not from the row.
			binding.setServiceKey(new ServiceKey(servicekey));
			/**
			 * Retrieve the descriptions table for the binding key and build the
			 * appropriate Description data structure
			 */
			sql =
				"SELECT * FROM Descriptions where uddi_key =?";
			PreparedStatement fetchDescStmt = con.prepareStatement(sql);
			fetchDescStmt.setString(1, bindingkey);
			ResultSet fetchDesc = fetchDescStmt.executeQuery();
			while (fetchDesc.next()) {
				String desc = fetchDesc.getString("uddi_description");
				String lang = fetchDesc.getString("uddi_lang");
				binding.addElement(new Description(desc, lang));
			}
			fetchDescStmt.close();
			
			/**
			 * Retrieve the access point and servicetype attribute values of the
			 * binding template and build the <access point> data structure
			 */
			UddiObject accessPoint = new UddiObject("accessPoint");
			accessPoint.setValue(rs.getString("uddi_accesspoint"));
			// URLType is taken from the uddi_servicetype column.
			accessPoint.setAttribute("URLType", rs.getString("uddi_servicetype"));
			binding.addElement(accessPoint);
			
			/**
			 * Retrieve the InstanceDetails data based on the bindingkey and
			 * tmodelkey values
			 */
			TModelInstanceDetails tmodelinstancedetails =
				new TModelInstanceDetails();
			instanceCount = 0;
			sql =
				"select * from InstanceDetails where  uddi_bindingkey=?"
				+ " and uddi_tmodelkey in ("
				+ tmodelkeys
				+ ")";
			// Parameter 1 is the binding key, so tModel key k is bound at index k + 2.
			PreparedStatement instance = con.prepareStatement(sql);
			instance.setString(1, bindingkey);
			for (int k = 0; k < tmodelkeyvalues.size(); k++) {
				instance.setString(k + 2, (String) tmodelkeyvalues.elementAt(k));
			}
			ResultSet instanceresult = instance.executeQuery();
			while (instanceresult.next()) {
				instanceCount = instanceCount + 1;
				String tkey = instanceresult.getString("uddi_tmodelkey");
				TModelInstanceInfo tinfo =
					new TModelInstanceInfo(new TModelKey(tkey));

				InstanceDetails instancedetails = new InstanceDetails();
				OverviewDoc overview = new OverviewDoc();
				UddiObject overviewurl = new UddiObject("overviewURL");
				overviewurl.setValue(
					instanceresult.getString("uddi_overViewUrl"));
				overview.addElement(overviewurl);
				UddiObject instanceparm = new UddiObject("instanceParms");
				instanceparm.setValue(
					instanceresult.getString("uddi_instanceParms"));
				instancedetails.addElement(instanceparm);
				instancedetails.addElement(overview);
				tinfo.addElement(instancedetails);
				tmodelinstancedetails.addElement(tinfo);
			}
			instance.close();
			// A template is added only when at least one of its instance details names a tModelKey
			// from the bag.
			if (instanceCount != 0) {
				binding.addElement(tmodelinstancedetails);
				bindings.addElement(binding);
				
			}
		} /* End of while */
		stmt.close();
		
		// No template of the service names a tModelKey from the bag, or the service has none.
		if(!bindings.getBindingTemplate().hasMoreElements())
			return (errorOccured(Result.getResult(10210,"Key passed did not match with any of the Keys present ")));
		
		
		
		return bindings;

	}/*End of getData method*/
	/**
	 * Wraps the result in a DispositionReport, which is returned instead of the data structure.
	 */
	public UddiObject errorOccured(Result r) {
		DispositionReport dr = new DispositionReport();
		dr.setResult(r);
		return dr;
	}

	public static void main(String[] args) {

	}
}/*End of class*/
