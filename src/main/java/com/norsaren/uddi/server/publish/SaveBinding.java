/*
 * Saves UDDI binding templates for a publish request to the database and returns either a
 * BindingDetail of the saved templates or a DispositionReport carrying the first error. The
 * request-level save checks that an auth token is given, then passes each template to the overload
 * that checks key presence and ownership, which in turn calls the overload that writes the rows.
 * That last overload writes the BindingTemplate row and its descriptions, then each tModel
 * instance info through saveTmodelInstanceInfo. Every statement runs on the one Connection given
 * to the constructor, through the two private helpers, and nothing here commits or closes it.
 */
package com.norsaren.uddi.server.publish;

import com.norsaren.uddi.AccessPoint;
import com.norsaren.uddi.AuthInfo;
import com.norsaren.uddi.BindingDetail;
import com.norsaren.uddi.BindingKey;
import com.norsaren.uddi.BindingTemplate;
import com.norsaren.uddi.Description;
import com.norsaren.uddi.DispositionReport;
import com.norsaren.uddi.InstanceDetails;
import com.norsaren.uddi.InstanceParms;
import com.norsaren.uddi.OverviewDoc;
import com.norsaren.uddi.Result;
import com.norsaren.uddi.Save_Binding;
import com.norsaren.uddi.TModelInstanceInfo;
import com.norsaren.uddi.UDDIXmlException;
import com.norsaren.uddi.UddiObject;
import com.norsaren.uddi.server.util.JavaUUIDGenerator;
import com.norsaren.uddi.server.util.SqlConnection;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;

public class SaveBinding {
	/**
	 * Shared by every method and helper in this class; it is only stored here, so its transaction
	 * and closing are handled by the caller.
	 */
	Connection con;
	public SaveBinding(Connection con)
	{
		this.con = con;
	}	
	/**
	 * now save the bindingDetail data to the database.
	 */
	public UddiObject save(Save_Binding sb) throws SQLException,UDDIXmlException,ClassNotFoundException, IOException{
		AuthInfo ai = sb.getAuthInfo();
		DispositionReport dr = new DispositionReport();
		BindingDetail bd = new BindingDetail();
		if (ai == null|| ai.getValue()== null || ai.getValue().equals("")){
			dr.setResult(Result.getResult(10120,"No auth token given"));
			return dr;
		}		
		UddiObject u = null;
		// Templates are saved one at a time; the first result that is not a BindingTemplate is
		// returned at once, and rows already written for earlier templates stay in place. An empty
		// enumeration yields an empty BindingDetail.
		for (Enumeration e = sb.getBindingTemplate(); e.hasMoreElements(); ){
			BindingTemplate bt = (BindingTemplate)e.nextElement();
			u = save(ai,bt);
			if (u instanceof BindingTemplate)
				bd.setBindingTemplate((BindingTemplate)u);
			else
				return u;
		}
		return bd;
	}
	public UddiObject save(AuthInfo ai,BindingTemplate bt) throws SQLException, UDDIXmlException,ClassNotFoundException, IOException{
		DispositionReport dr = new DispositionReport();
		String serviceKey = bt.getServiceKey().getValue();
		String authinfo = ai.getValue();
		String userId = SqlConnection.getUserIdfromServiceKey(serviceKey);
		// The checks run in order: the service exists, the token is a known token, the token's
		// user controls the owning service, and, only when the template names a binding key
		// already stored, the token's user also controls that binding.
		if (!SqlConnection.isPresent("BusinessService","uddi_servicekey",serviceKey))
		{	
			dr.setResult(Result.getResult(10210,"serviceKey not present: "+serviceKey));
			return dr;
		}
		else if(!SqlConnection.isPresent("authentiTokens","uddi_keys",authinfo))
		{
			dr.setResult(Result.getResult(10120,"Auth token is not valid"));
			return dr;
		}
		else if (!Authority.isAuthorised(userId,authinfo)){
			dr.setResult(Result.getResult(10140,"This user does not control this service"));
			return dr;
		}
		else if (bt.getBindingKey() != null && SqlConnection.isPresent("BindingTemplate","uddi_bindingkey",bt.getBindingKey().getValue())
			&& !Authority.isAuthorised(SqlConnection.getUserIdfromBindingKey(bt.getBindingKey().getValue()),authinfo)){
			dr.setResult(Result.getResult(10140,"This user does not control this binding"));
			return dr;
		}
		else {
			// Reached only when every check passes; a new or unknown binding key falls through to
			// here and is inserted.
			return save(bt);
		}
	}
	public UddiObject save(BindingTemplate bt) throws SQLException, UDDIXmlException,ClassNotFoundException, IOException{
		UddiObject u = null;
	
		//save this binding template to db
		String serviceKey = bt.getServiceKey().getValue();
		String bindingKey = "";
		BindingKey bk = bt.getBindingKey();
		if (bk!=null)
			 bindingKey = bk.getValue();
		boolean exists = false;
		// A missing BindingKey leaves bindingKey as the empty string, so it also gets a fresh
		// UUID, which is written back into bt so the returned template carries the generated key.
		if (bindingKey == null || bindingKey.equals(""))
		{
			//create one.
			bindingKey = JavaUUIDGenerator.uuidgen();
			bk= new BindingKey();
			bk.setValue(bindingKey);
			bt.setBindingKey(bk);
		}
		else if (bindingKey!=null&&!bindingKey.equals("")){
			// Any stored row with this key means update rather than insert.
			exists = countRows("SELECT * from BindingTemplate where uddi_bindingkey = ?", new String[]{bindingKey}) > 0;
		}		
	
		AccessPoint ap = bt.getAccessPoint();
		String accessPoint = "";
		String accessPointType = "";
		if (ap != null){
			accessPoint = ap.getUrl();
			accessPointType = ap.getUrlType();
		}
		
		String hostingRedirector = "";
		// A hosting redirector is stored as the binding key it points to; without one the column
		// gets an empty string.
		if (bt.getHostingRedirector() != null)
			hostingRedirector = bt.getHostingRedirector().getBindingKey().getValue();
		String sql = "";
		String[] values;
		if (exists)
		{
			//update the database;
			sql = "UPDATE BindingTemplate set uddi_servicekey = ?, "+
			"uddi_accesspoint = ?, "+"uddi_servicetype = ?, "+"uddi_hostingRedirector = ?"+
			" where uddi_bindingkey = ?";
			// Bound in placeholder order, so the key comes last here but first in the insert array
			// below.
			values = new String[]{serviceKey, accessPoint, accessPointType, hostingRedirector, bindingKey};
			// Child rows for this key are deleted before the updated template's descriptions and
			// instance details are inserted again, so a resave replaces them instead of adding
			// duplicates.
			executeUpdate("DELETE from Descriptions where uddi_key = ?", new String[]{bindingKey});
			executeUpdate("DELETE from InstanceDetails where uddi_bindingkey = ?", new String[]{bindingKey});
			executeUpdate("DELETE from instanceDetailDescriptions where uddi_bindingkey = ?", new String[]{bindingKey});
		}
		else
		{
			//INSERT INTO THE DATABASE
			sql = "INSERT into BindingTemplate values(?,?,?,?,?)";
			// Column order of the insert follows the table: key, service key, access point URL,
			// URL type, redirector.
			values = new String[]{bindingKey, serviceKey, accessPoint, accessPointType, hostingRedirector};
		}		
		executeUpdate(sql, values);
		//save the descriptions for this bindingkey to db
		for (Enumeration e = bt.getDescription(); e.hasMoreElements(); ){
			Description d = (Description)e.nextElement();
			String description = d.getDescription();
			String lang = d.getLanguage();
			sql = "INSERT into Descriptions values(?,?,?)";
			// Unlike the instance-info descriptions, the language here is stored as given, with no
			// default.
			executeUpdate(sql, new String[]{bindingKey, description, lang});
		}
		for (Enumeration e = bt.getTModelInstanceDetails().getTModelInstanceInfo(); e.hasMoreElements();){
			TModelInstanceInfo t = (TModelInstanceInfo)e.nextElement();
			// A non-null result is an error report and stops the loop; a null result means that
			// instance info was saved.
			u = saveTmodelInstanceInfo(t,bindingKey);
			if (u!=null){				
				return u;
			}
		}
		return bt;
	}
	
	/**
	 * start the process of saving the TmodeInstanceInfo object.
	 * @param t
	 * @param bindingKey
	 * @return UddiObject
	 * @throws SQLException
	 * @throws UDDIXmlException
	 * @throws ClassNotFoundException
	 */
	UddiObject saveTmodelInstanceInfo(TModelInstanceInfo t, String bindingKey)throws SQLException,UDDIXmlException,ClassNotFoundException, IOException{
		//first check if the tmodelKey exists. If no, return the DispositionReport accordingly.
		String tModelKey = t.getTModelKey().getValue();
		DispositionReport dr = new DispositionReport();
		// An unknown tModel key stops before any row for this instance info is written.
		if (!SqlConnection.isPresent("TModelDetails","uddi_tmodelkey",tModelKey))
		{
			dr.setResult(Result.getResult(10210,"The tmodel key doesn't exist: "+tModelKey));
			return dr;
		}
		InstanceDetails id = t.getInstanceDetails();
		String sql = "";
		String overviewUrl = null;
		String parms = null;
		for (Enumeration e = t.getDescription(); e.hasMoreElements();){
			Description d = (Description)e.nextElement();
			String desc = d.getDescription();
			String lang = d.getLanguage();
			// An empty or missing language is stored as "en"; the same default applies to the two
			// description loops below.
			if (lang == null || lang.equals("")) lang = "en";
			// All three description kinds share one table and are told apart by the fixed literal
			// in the third column.
			sql = "insert into instanceDetailDescriptions values(?,?,'tmodel_instance',?,?)";
			executeUpdate(sql, new String[]{bindingKey, tModelKey, desc, lang});
		}
		if (id != null)
		{
			for (Enumeration e = id.getDescription(); e.hasMoreElements();){
				Description d = (Description)e.nextElement();
				String desc = d.getDescription();
				String lang = d.getLanguage();
				if (lang ==null || lang.equals("")) lang = "en";
				sql = "insert into instanceDetailDescriptions values(?,?,'instance_detail',?,?)";
				executeUpdate(sql, new String[]{bindingKey, tModelKey, desc, lang});
			}
			OverviewDoc od = id.getOverViewDoc();
			if (od != null)
			{
				for (Enumeration e = od.getDescription(); e.hasMoreElements();){
					Description d = (Description)e.nextElement();
					String desc = d.getDescription();
					String lang = d.getLanguage();
					if (lang ==null || lang.equals("")) lang = "en";
					sql = "insert into instanceDetailDescriptions values(?,?,'overview_doc',?,?)";
					executeUpdate(sql, new String[]{bindingKey, tModelKey, desc, lang});
				}
				overviewUrl = od.getUrl();
			}
			InstanceParms ip = id.getInstanceParms();
			if (ip != null)
				parms = ip.getValue();		
		}
		// overviewUrl and parms stay null when there is no InstanceDetails, OverviewDoc or
		// InstanceParms, and are then bound as SQL NULL.
		sql = "INSERT into InstanceDetails values(?,?,?,?,'0')";
		executeUpdate(sql, new String[]{bindingKey, tModelKey, overviewUrl, parms});
		// Null signals success to save(BindingTemplate).
		return null;
	}

	/**
	 * runs the update with the values bound in order; a null value is stored as SQL NULL.
	 */
	private int executeUpdate(String sql, String[] values) throws SQLException{
		PreparedStatement ps = con.prepareStatement(sql);
		try {
			// JDBC parameter indexes start at 1, so values[0] binds to the first placeholder.
			for (int i = 0; i < values.length; i++)
				ps.setString(i + 1, values[i]);
			return ps.executeUpdate();
		}
		finally {
			// Closed in finally so the statement is released even when execution throws.
			ps.close();
		}
	}

	/**
	 * runs the query with the values bound in order and counts the rows it returns.
	 */
	private int countRows(String sql, String[] values) throws SQLException{
		PreparedStatement ps = con.prepareStatement(sql);
		try {
			for (int i = 0; i < values.length; i++)
				ps.setString(i + 1, String.valueOf(values[i]));
			ResultSet rs = ps.executeQuery();
			int count = 0;
			// Rows are counted by stepping through the result set, so the query's selected columns
			// do not matter.
			while (rs.next())
				count++;
			return count;
		}
		finally {
			ps.close();
		}
	}
}
