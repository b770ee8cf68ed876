package com.norsaren.uddi.server.publish;

import com.norsaren.uddi.AuthInfo;
import com.norsaren.uddi.BusinessDetail;
import com.norsaren.uddi.BusinessEntity;
import com.norsaren.uddi.BusinessKey;
import com.norsaren.uddi.BusinessService;
import com.norsaren.uddi.BusinessServices;
import com.norsaren.uddi.CategoryBag;
import com.norsaren.uddi.Contact;
import com.norsaren.uddi.ContactAddress;
import com.norsaren.uddi.ContactAddressLine;
import com.norsaren.uddi.ContactEmail;
import com.norsaren.uddi.ContactPhone;
import com.norsaren.uddi.Contacts;
import com.norsaren.uddi.Description;
import com.norsaren.uddi.DiscoveryUrl;
import com.norsaren.uddi.DiscoveryUrls;
import com.norsaren.uddi.DispositionReport;
import com.norsaren.uddi.Result;
import com.norsaren.uddi.Save_Business;
import com.norsaren.uddi.UDDIXmlException;
import com.norsaren.uddi.UddiObject;
import com.norsaren.uddi.server.util.GlobalProperties;
import com.norsaren.uddi.server.util.JavaUUIDGenerator;
import com.norsaren.uddi.server.util.SqlConnection;

import java.io.IOException;
import java.net.MalformedURLException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;

/**
 * Save the bussinessEntity data to the database.
 *
 */
public class SaveBusiness {
	Connection con;
	public SaveBusiness(Connection con)
	{
		this.con = con;
	}
	/**
	 * start the process of saving a new businessentity to the database.
	 *
	 */
	public UddiObject getData(Save_Business sb) throws SQLException,UDDIXmlException, MalformedURLException,ClassNotFoundException, IOException{
		AuthInfo ai = sb.getAuthInfo();
		DispositionReport dr = new DispositionReport();
		BusinessDetail bd = new BusinessDetail();
		String authinfo = (ai == null) ? null : ai.getValue();
		if (ai == null|| ai.getValue()== null || ai.getValue().equals("")){
			dr.setResult(Result.getResult(10120,"No auth token given"));
			return dr;
		}
		else if(!SqlConnection.isPresent("authentiTokens","uddi_keys",authinfo))
		{
			dr.setResult(Result.getResult(10120,"Auth token is not valid"));
			return dr;
		}
		for (Enumeration e = sb.getBusinessEntities();e.hasMoreElements();){
			BusinessEntity be = (BusinessEntity)e.nextElement();
			UddiObject u = getData(authinfo,be);
			if (u instanceof BusinessEntity){
				bd.addElement(u);
			}
			else
				return u;
		}
		return bd;
	}

	/**
	 * Actual start of save process.
	 * @param authinfo
	 * @param be
	 * @return the saved BusinessEntity, or a DispositionReport on error
	 * @throws SQLException
	 * @throws UDDIXmlException
	 * @throws MalformedURLException
	 * @throws ClassNotFoundException
	 * @throws IOException
	 */
	public UddiObject getData(String authinfo,BusinessEntity be) throws SQLException,UDDIXmlException, MalformedURLException,ClassNotFoundException, IOException{
		String businessKey, query,authorized = null,operator="",businessName="";
		int entity=0;
		// first fetch the user id from this authinfo
		query = "select * from authentiTokens where uddi_keys=?";
		PreparedStatement ps = con.prepareStatement(query);
		ps.setString(1, String.valueOf(authinfo));
		ResultSet rs = ps.executeQuery();
		String userId = "";
		//we find the userId, so save the buisness service data, otherwise return authtoken error
		if (rs.next()){
			userId = rs.getString("uddi_userid");
		}
		ps.close();

		if (userId.length() == 0)
			return errorOccured(Result.getResult(10120,"authinfo value provided is not valid "));


		authorized = be.getAuthorizedName();
		operator =GlobalProperties.getOperatorName();

		businessKey = be.getBusinessKey();
		if (businessKey == null || businessKey.equals("")){
			//generate a newly businesskey;
			JavaUUIDGenerator keyGen = new JavaUUIDGenerator();
			businessKey = keyGen.uuidgen();
			be.setBusinessKey(new BusinessKey(businessKey));
		}
		Enumeration e = be.getBusinessName();
		while (e.hasMoreElements()){
			UddiObject ui = (UddiObject)e.nextElement();
			businessName = businessName+ui.getValue();
		}
		// now see if there is any businessKey which matches the buisnessKey specified
		query = "select * from BusinessDetails where uddi_businesskey=? and uddi_userid =?";
		entity = countRows(query, new String[]{businessKey, userId});
		if (entity == 0 && countRows("select * from BusinessDetails where uddi_businesskey=?", new String[]{businessKey}) > 0)
			return errorOccured(Result.getResult(10140,"This user does not control this business"));


		if (entity ==1) executeUpdate("delete from Descriptions where uddi_key=?", new String[]{businessKey});
		e = be.getDescription();
		while (e.hasMoreElements()){
			Description des = (Description)e.nextElement();
			String description  = des.getDescription();
			String lang = des.getLanguage();
			if (lang == null || lang.equals("")) lang="en";
			String s = "insert into Descriptions values(?,?,?)";
			executeUpdate(s, new String[]{businessKey, description, lang});
		}
		//second now insert the authorizedname,businessname and operator ingo into the db
		String s1 = "insert into BusinessDetails values(?,?,?,?,?)";
		String s = "update BusinessDetails set uddi_authorizedname=?,uddi_operator=?,uddi_name=?,uddi_userid=?"+
		"    where uddi_businesskey=?";
		if (entity==0){
			executeUpdate(s1, new String[]{businessKey, authorized, operator, businessName, userId});
		}
		else if (entity ==1){
			executeUpdate(s, new String[]{authorized, operator, businessName, userId, businessKey});
		}

		// third store the discovery urls in the db; they replace the stored ones
		executeUpdate("delete from DiscoveryURLs where uddi_businesskey=?", new String[]{businessKey});
		query = "select * from DiscoveryURLs where uddi_businesskey=?";
		entity = countRows(query, new String[]{businessKey});
		DiscoveryUrls dUrls = be.getDiscoveryUrls();
		if (dUrls!=null){
			e = dUrls.getDiscoveryUrl();
			while (e.hasMoreElements()){
				DiscoveryUrl du = (DiscoveryUrl)e.nextElement();
				String useType = du.getUseType();
				String discoveryUrl = du.getUrl().toString();

				s = "insert into DiscoveryURLs values(?,?,?)";
				String s2 = "update DiscoveryURLs set uddi_discoveryURL =?,uddi_usetype=?  where uddi_businesskey =?";
				if (entity ==0){
					executeUpdate(s, new String[]{businessKey, discoveryUrl, useType});
				}
				else if (entity ==1){
					executeUpdate(s2, new String[]{discoveryUrl, useType, businessKey});
				}

			}
		}

		// 4 th is to save the contacts
		executeUpdate("delete from Contacts where uddi_businesskey=?", new String[]{businessKey});
		Contacts cnt = be.getContacts();
		if (cnt!=null){
			for (e = cnt.getContacts();e.hasMoreElements();){
				Contact c = (Contact)e.nextElement();
				String personName = c.getPersonName();
				Enumeration phones = c.getPhone();
				ContactPhone cp = null; //just take the first phoneno
				if (phones.hasMoreElements())
					cp = (ContactPhone)phones.nextElement();
				String phoneUseType = "";
				String phoneValue ="";
				if (cp != null){
					phoneUseType = cp.getUseType();
					phoneValue = cp.getValue();
				}

				ContactEmail cee =c.getEmail();
				String emailUseType ="";
				String emailValue = "";
				if (cee != null){
					emailUseType = cee.getUseType();
					emailValue = cee.getValue();
				}

				ContactAddress ca = c.getAddress();
				String address = "";
				if (ca != null) //the address is optional
				for (Enumeration cx = ca.getAddressLine();cx.hasMoreElements();){
					ContactAddressLine cal = (ContactAddressLine)cx.nextElement();
					String addressLineValue = cal.getValue();
					if (addressLineValue != null)
						address = address + addressLineValue;
				}
				s = "insert into Contacts values(?,?,?,?,?,?,?)";
				executeUpdate(s, new String[]{businessKey, personName, phoneUseType, ((phoneValue==null)?"":phoneValue), emailUseType, ((emailValue==null)?"":emailValue), ((address==null)?"":address)});
			}
		}

		//now store the BusinessService into the db
		BusinessServices bServices = be.getBusinessServices();
		if (bServices!=null){
			for (Enumeration ex = bServices.getBusinessService(); ex.hasMoreElements();){
				BusinessService bs = (BusinessService)ex.nextElement();
				SaveService bservice = new SaveService(con);
				bs.setBusinessKey(new BusinessKey(businessKey));
				UddiObject u = bservice.save(bs);
				if (u instanceof DispositionReport)
					return u;
			}
		}

		CategoryBag categorybag = be.getCategoryBag();
		if (categorybag!=null){
			SaveCategory scategory = new SaveCategory(categorybag,con,businessKey);
			scategory.save();
		}

		return be;
	}
	/**
	 * closing off the connection, and returning the errored dispositionReport.
	 * @param r
	 * @return UddiObject
	 * @throws SQLException
	 * @throws ClassNotFoundException
	 */
	public UddiObject errorOccured(Result r ) throws SQLException,ClassNotFoundException{
		con.close();
		DispositionReport dr = new DispositionReport();
		dr.setResult(r);
		return dr;
	}

	/**
	 * runs the update with the values bound in order; a null value is stored as the text "null".
	 */
	private int executeUpdate(String sql, String[] values) throws SQLException{
		PreparedStatement ps = con.prepareStatement(sql);
		try {
			for (int i = 0; i < values.length; i++)
				ps.setString(i + 1, String.valueOf(values[i]));
			return ps.executeUpdate();
		}
		finally {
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
			while (rs.next())
				count++;
			return count;
		}
		finally {
			ps.close();
		}
	}
}
