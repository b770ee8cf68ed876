/*
 * Runs a fixed sequence against a local UDDI registry: it logs in once, saves a business, lists
 * matching businesses, saves a service under the saved business and lists that business's
 * services. The constructor gets the auth token that both save methods use. saveBusiness stores
 * the returned business key, which saveService and findService read, so saveBusiness must run
 * before those two.
 */
package com.norsaren.uddi.client.examples.uddi4j;

import java.util.Vector;

import org.uddi4j.client.UDDIProxy;
import org.uddi4j.datatype.Name;
import org.uddi4j.datatype.binding.BindingTemplates;
import org.uddi4j.datatype.business.BusinessEntity;
import org.uddi4j.datatype.service.BusinessService;
import org.uddi4j.response.AuthToken;
import org.uddi4j.response.BusinessDetail;
import org.uddi4j.response.BusinessInfo;
import org.uddi4j.response.BusinessList;
import org.uddi4j.response.ServiceInfo;
import org.uddi4j.response.ServiceList;
import org.uddi4j.util.CategoryBag;
import org.uddi4j.util.KeyedReference;

public class UDDI4J{
  UDDIProxy uddiproxy=new UDDIProxy();
  java.util.Vector businessInfoVector;
  // the key of the business saveBusiness saved, under which saveService saves
  String businessKey;
  /**
   * Obtained once in the constructor; each save call sends its auth info string instead of logging
   * in again.
   */
  AuthToken authtoken;
  /**
   * Any failure here, such as an unreachable endpoint or a rejected login, propagates, and main
   * then stops before any other call.
   */
  public UDDI4J()throws Exception{
     // Inquiry and publish go to the same URL, so one server handles both lookups and saves.
     uddiproxy.setInquiryURL("http://localhost:8080/soapuddi/uddi");
     uddiproxy.setPublishURL("http://localhost:8080/soapuddi/uddi");
     authtoken = uddiproxy.get_authToken("demo-user", "demo-password");
  }

  public void findBusiness()throws Exception{
     java.util.Vector names =new java.util.Vector();
     names.add(new Name("H"));
     //max rows =5
     BusinessList buslist= uddiproxy.find_business(names,null,null,null,null,null,5);
     // the businesses found are printed
     businessInfoVector = buslist.getBusinessInfos().getBusinessInfoVector();
     for(int i=0;i<businessInfoVector.size();i++){
       BusinessInfo binfo = (BusinessInfo) businessInfoVector.elementAt(i);
       System.out.println(binfo.getNameString());
     }
  }

  public void findService()throws Exception{
    //the services of the saved business
    ServiceList slist=uddiproxy.find_service(businessKey,null,null,null,null,5);
    java.util.Vector vector=slist.getServiceInfos().getServiceInfoVector();
    for(int i=0;i<vector.size();i++){
      ServiceInfo sinfo=(ServiceInfo) vector.elementAt(i);
      System.out.println(sinfo.getNameString());
    }
  }

  public void saveBusiness()throws Exception{
     java.util.Vector entity=new java.util.Vector();
     // The entity carries a fixed key and name; the key the registry returns is read back below
     // rather than reusing this literal.
     BusinessEntity bentity =new BusinessEntity("49e5065a-ec00-0000-0080-9926b75f0b5b","hello world business");
     KeyedReference categoryKeyedRef=new KeyedReference("Other","541319");
     categoryKeyedRef.setTModelKey("UUID:C0B9FE13-179F-413D-8A5B-5004DB8E5BB2");
     java.util.Vector keyedReferenceVector=new java.util.Vector();
     keyedReferenceVector.addElement(categoryKeyedRef);
     CategoryBag cbag=new CategoryBag();
     cbag.setKeyedReferenceVector(keyedReferenceVector);
     bentity.setDefaultDescriptionString("A business doing balance stuff.");
     bentity.setCategoryBag(cbag);
     entity.addElement(bentity);
     BusinessDetail detail=uddiproxy.save_business(authtoken.getAuthInfoString(),entity);
     // Only element 0 is read, which matches the single entity sent; saveService attaches the
     // service to that key.
     businessKey=((BusinessEntity)detail.getBusinessEntityVector().elementAt(0)).getBusinessKey();
  }

  public void saveService()throws Exception{
     //the service is placed under the business saveBusiness stored
    java.util.Vector service=new java.util.Vector();
    BindingTemplates template=new BindingTemplates();
    // The BindingTemplates passed is empty, so the service is saved without any bindings.
    BusinessService bservice=new BusinessService("556c055a-ec00-0000-0080-9926b75f0b5b","hello world service",template);
    bservice.setBusinessKey(businessKey);
    service.addElement(bservice);
 
    uddiproxy.save_service(authtoken.getAuthInfoString(),service);
  }
  
  public static void main(String[] args){
      try{
         UDDI4J client=new UDDI4J();
         // The order matters. The business is saved before the search so the search can include
         // it, and before the service calls, which use its key.
         client.saveBusiness();
         client.findBusiness();
         client.saveService();
         client.findService();
      }catch(Exception e){
         e.printStackTrace();
      }
  }
}
