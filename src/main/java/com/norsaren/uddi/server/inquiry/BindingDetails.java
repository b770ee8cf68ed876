/*
 * Answers a get_bindingDetail inquiry by looking up each requested binding key in the
 * BindingTemplate and InstanceDetails tables and assembling a bindingDetail response. getData
 * starts from an empty bindingDetail parsed from a string and appends one bindingTemplate per key,
 * in request order. As soon as a key has no matching row, it returns errorOccured's disposition
 * report instead. The caller supplies the connection, and this class uses it but never closes it.
 */
package com.norsaren.uddi.server.inquiry;

import com.norsaren.uddi.AccessPoint;
import com.norsaren.uddi.BindingDetail;
import com.norsaren.uddi.BindingKey;
import com.norsaren.uddi.BindingTemplate;
import com.norsaren.uddi.DispositionReport;
import com.norsaren.uddi.Get_BindingDetail;
import com.norsaren.uddi.InstanceDetails;
import com.norsaren.uddi.OverviewDoc;
import com.norsaren.uddi.Result;
import com.norsaren.uddi.ServiceKey;
import com.norsaren.uddi.TModelInstanceDetails;
import com.norsaren.uddi.TModelInstanceInfo;
import com.norsaren.uddi.TModelKey;
import com.norsaren.uddi.UDDIXmlException;
import com.norsaren.uddi.UddiObject;
import com.norsaren.uddi.UddiTags;
import com.norsaren.uddi.server.util.GlobalProperties;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;

public class BindingDetails{
 Connection con;
 Get_BindingDetail bindingmodel ;
 public BindingDetails(Get_BindingDetail bindingmodel,Connection con){
   this.bindingmodel=bindingmodel;
   this.con=con;
 }

 /**
  * Keys are processed in order, and a key that matches nothing ends the loop. The report then
  * replaces the whole response, so templates built for earlier keys are dropped and later keys are
  * never queried. For example, keys A, B, C with B unknown return error 10210 naming B, and C is
  * not queried. An empty key enumeration returns the empty bindingDetail.
  */
 public UddiObject getData()throws SQLException,IOException,UDDIXmlException,ClassNotFoundException{
    String strTM="";
    StringBuffer strbuff = new StringBuffer();
    strbuff.append("<bindingDetail generic=\"1.0\" xmlns=\"urn:uddi-org:api\" ");
    strbuff.append("operator=\"").append(GlobalProperties.getOperatorName()).append("\" truncated=\"false\"></bindingDetail>");

    // The empty bindingDetail is built as XML text and parsed, which places the operator name from
    // GlobalProperties in an attribute. getBytes uses the platform default charset, which matters
    // if that name has non-ASCII characters.
    ByteArrayInputStream bais = new ByteArrayInputStream(strbuff.toString().getBytes());
    BindingDetail baselinebindingDetails = new BindingDetail(bais);
    //Fill one bindingTemplate per requested key; an unknown key yields a disposition report.


    Enumeration EnuBinding = this.bindingmodel.getBindingKey();
    BindingTemplate bindingTemplate ;
    BindingKey ObjBindingKey ;
    while(EnuBinding.hasMoreElements()){
      ObjBindingKey = new BindingKey((UddiObject)EnuBinding.nextElement());

      String strbindingKey = ObjBindingKey.getValue();
      bindingTemplate = new BindingTemplate(ObjBindingKey);

      PreparedStatement stmtTemplate = con.prepareStatement("select * from BindingTemplate where uddi_bindingkey=?");
      stmtTemplate.setString(1, strbindingKey);
      ResultSet rsTemplate = stmtTemplate.executeQuery();

      int intCountTemplate=0;
      // Each row fills the same template, so a key stored in several rows gets repeated access
      // points and instance details on one template.
      while(rsTemplate.next()){
        intCountTemplate++;
        bindingTemplate.setBindingKey(ObjBindingKey);
        strTM = rsTemplate.getString("uddi_servicekey");
        ServiceKey ObjServiceKey = new ServiceKey(strTM);
        bindingTemplate.setServiceKey(ObjServiceKey);
        // The uddi_servicetype column is passed to the AccessPoint constructor, and
        // uddi_accesspoint becomes its value.
        AccessPoint accessPointObj = new AccessPoint(rsTemplate.getString("uddi_servicetype"));
        accessPointObj.setValue(rsTemplate.getString("uddi_accesspoint"));
        bindingTemplate.addElement(accessPointObj);
        TModelInstanceDetails tModelInstanceDetailsObj = new TModelInstanceDetails();
        // Instance details are selected by the binding key, not by anything from the current row,
        // so every row for this key gets the same set.
        PreparedStatement stmtDetails = con.prepareStatement("select * from InstanceDetails where uddi_bindingkey=?");
        stmtDetails.setString(1, strbindingKey);
        ResultSet rsDetails = stmtDetails.executeQuery();
        while(rsDetails.next()){
          strTM = rsDetails.getString("uddi_tmodelkey");
          TModelKey tModelKeyObj = new TModelKey(strTM);
          TModelInstanceInfo tModelInstanceInfoObj = new TModelInstanceInfo(tModelKeyObj);
          InstanceDetails instanceDetailsObj = new InstanceDetails();
          OverviewDoc overviewDocObj = new OverviewDoc();
          UddiObject overviewURLObj = new UddiObject(UddiTags.OVERVIEW_URL);
          overviewURLObj.setValue(rsDetails.getString("uddi_overViewUrl"));
          overviewDocObj.addElement(overviewURLObj);
          UddiObject instanceParmsObj = new UddiObject(UddiTags.INSTANCE_PARMS);
          instanceParmsObj.setValue(rsDetails.getString("uddi_instanceParms"));
          instanceDetailsObj.addElement(instanceParmsObj );
          instanceDetailsObj.addElement(overviewDocObj);
          tModelInstanceInfoObj.addElement(instanceDetailsObj);
          tModelInstanceDetailsObj.addElement(tModelInstanceInfoObj);
        }
        stmtDetails.close();
        bindingTemplate.addElement(tModelInstanceDetailsObj);
      }
      stmtTemplate.close();
      // The template is appended before the row count is checked. An unmatched key returns the
      // report right after, so a template with no rows never reaches the caller.
      baselinebindingDetails.addElement(bindingTemplate);

      if(intCountTemplate == 0){
	      return errorOccured(Result.getResult(10210,"Binding Key "+strbindingKey+" passed did not match with any of the Keys present "));
      }
    }
    return baselinebindingDetails;
 }

 /**
  * Wraps the result in a new DispositionReport, which getData returns in place of the
  * bindingDetail.
  */
 public UddiObject errorOccured(Result result){
			DispositionReport dispositionreport = new DispositionReport();
			dispositionreport.setResult(result);
                        return dispositionreport;
	}

}
