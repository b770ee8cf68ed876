package com.norsaren.uddi.server.publish;

import com.norsaren.uddi.CategoryBag;
import com.norsaren.uddi.KeyedReference;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;

public class SaveCategory {
	Connection con;
	CategoryBag categorybag;
	String generatedtmodelkey ;
	String querytype; 
	public SaveCategory(CategoryBag categorybag,Connection con,String generatedtmodelkey) {
		this.con=con;
		this.categorybag = categorybag;
		this.generatedtmodelkey=generatedtmodelkey; //key which is used to identify the category Bag.
	}
	
	public void save() throws SQLException,ClassNotFoundException{
		//the bag's references replace the stored ones, so each is inserted below
		executeUpdate("delete from CategoryBag where uddi_key=?", new String[]{generatedtmodelkey});
		//since its not known whether to insert or update the tabled, so first find this keyvalue ,if it exists,
		//mark it as update else insert
		PreparedStatement ps = con.prepareStatement("select uddi_key from CategoryBag "+"where uddi_key=?");
		ps.setString(1, String.valueOf(generatedtmodelkey));
		ResultSet rs = ps.executeQuery();
		if (rs.next()){ //record exists for this key, so update it.
		    querytype="U";
		}
		else
			querytype ="I";
		ps.close();
		for (Enumeration e = categorybag.getKeyedReference();e.hasMoreElements();){
			KeyedReference kr = (KeyedReference)e.nextElement();
			String keyName  = kr.getKeyName();
			String keyValue  = kr.getKeyValue();
			String tmodelkey = kr.getTModelKey().getValue();
			
			//place update and insert query in it.
			String s = "insert into CategoryBag values(?,?,?,?,'0') ";
			String s1 = "update CategoryBag set uddi_tmodelkey=?,uddi_keyname=?,uddi_keyvalue=?"+" where uddi_key=?";
			if (querytype.equals("I"))
				executeUpdate(s, new String[]{generatedtmodelkey, tmodelkey, keyName, keyValue});
			else if (querytype.equals("U"))
				executeUpdate(s1, new String[]{tmodelkey, keyName, keyValue, generatedtmodelkey});
		}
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
}
