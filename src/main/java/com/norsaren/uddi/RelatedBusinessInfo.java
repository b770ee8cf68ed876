package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;

/**
 * One related business: key, descriptions, names and shared relationships.
 */
public class RelatedBusinessInfo extends UddiObject{
  //Creates a new UddiObject with no value and no attributes.
  public RelatedBusinessInfo(){
    super("relatedBusinessInfo");
  }
  //creates a new UddiObject from an InputStream
  public RelatedBusinessInfo(InputStream is) throws IOException,UDDIXmlException{
    super(is);
	}
  //instantiates a new UddiObject and copies the references from the UddiObject.
  public RelatedBusinessInfo(UddiObject obj){
    // Shares the given object's doc, so changes through either are seen by both.
    doc=obj.doc;
  }
  // sets the BusinessKey
  public void setBusinessKey(String key) throws UDDIXmlException{
    // At most one businessKey can be added through this setter; a second call throws.
    if(getElement("businessKey")!=null)
      throw new UDDIXmlException("Business Key already exists");
	  UddiObject obj = new UddiObject("businessKey");
    obj.setValue(key);
	  addElement(obj);
  }
  //returns the BusinessKey
  public BusinessKey getBusinessKey() throws UDDIXmlException{
    UddiObject obj = getElement("businessKey");
	  // An absent businessKey gives null.
	  if(obj == null)
	    return null;
	  return new BusinessKey(obj);
  }
  // sets the Description
  public void setDescription(String BusinessInfo_Description){
    // No duplicate check, so several descriptions may be added.
    UddiObject obj = new UddiObject("description");
	  obj.setValue(BusinessInfo_Description);
	  addElement(obj);
  }   
  // returns the Description
  public Enumeration getDescription(){
    // Returns the raw child elements, not Description wrappers.
    return getElementsNamed("description");
  }   
   // sets the serviceName
  public void setServiceName(String name){
    // The service name is stored in an element named name.
    UddiObject obj = new UddiObject("name");
	  obj.setValue(name);
	  addElement(obj);
  }   
  // returns the serviceName
  public Enumeration getServiceName(){
    return getElementsNamed("name");
  }   
  // returns the SharedRelationships
  public SharedRelationships getSharedRelationships() throws UDDIXmlException{
    UddiObject uobj = getElement("sharedRelationships");
    // An absent child gives null.
    if(uobj==null)
     return null;
	  return new SharedRelationships(uobj);
  }

}
