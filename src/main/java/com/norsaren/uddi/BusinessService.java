/*
 * Builds and reads a businessService element. The service and business keys are attributes copied
 * from key objects, and names and descriptions are repeatable children. A categoryBag or
 * bindingTemplates child may appear only once; setting a second one is refused with
 * UDDIXmlException. The getters read the attributes as strings and wrap found children in their
 * specific types.
 */
package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

public class BusinessService extends UddiObject {
   
   public BusinessService(UddiObject obj) {
      super();
      this.doc = obj.doc;
   }

   public BusinessService(ServiceKey serviceKey) {
      super("businessService");
      setServiceKey(serviceKey);
   }

   public BusinessService(InputStream in) throws UDDIXmlException, IOException {
      super(in);
   }

   public void setServiceKey(ServiceKey serviceKey) {
      setAttribute("serviceKey", serviceKey.getValue());
   }

   public String getServiceKey() {
      return getAttribute("serviceKey");
   }

   /**
    * Copies only the key's string value into the businessKey attribute, so later changes to the
    * BusinessKey object do not reach this element.
    */
   public void setBusinessKey(BusinessKey businessKey) {
      setAttribute("businessKey", businessKey.getValue());
   }

   public String getBusinessKey() {
      return getAttribute("businessKey");
   }

   /**
    * Can have multiple
    *
    * @param name
    */
   public void setServiceName(String name) {
      UddiObject obj = new UddiObject("name");
      obj.setValue(name);
      addElement(obj);
   }

   /**
    * Unlike getDescription, the names are returned as found, without wrapping each one in a new
    * object.
    */
   public Enumeration getServiceName() {
      return getElementsNamed("name");
   }

   public void setDescription(Description description) {
      addElement(description);
   }

   public Enumeration getDescription() {
      Vector resultList = new Vector();
      for (Enumeration e = getElementsNamed("description"); e.hasMoreElements();) {
         UddiObject obj = (UddiObject)e.nextElement();
         resultList.addElement(new Description(obj));
      }
      return resultList.elements();
   }

   /**
    * Fails if a categoryBag already exists.
    *
    * @param catbag
    */
   public void setCategoryBag(CategoryBag catbag) throws UDDIXmlException {
      if (getElement("categoryBag") == null)
         addElement(catbag);
      else
         throw new UDDIXmlException("Category bag already exists");
   }

   /**
    * Returns an Enumeration even though setCategoryBag admits only one categoryBag, so services
    * built through that setter yield zero or one element.
    */
   public Enumeration getCategoryBag() {
      Vector resultList = new Vector();
      for (Enumeration e = getElementsNamed("categoryBag"); e.hasMoreElements();) {
         UddiObject obj = (UddiObject)e.nextElement();
         resultList.addElement(new CategoryBag(obj));
      }
      return resultList.elements();
   }

   /**
    * Fails if a bindingTemplates element already exists.
    *
    * @param bindingTemplates
    * @throws UDDIXmlException
    */
   public void setBindingTemplates(BindingTemplates bindingTemplates) throws UDDIXmlException {
      // The existence check must run before adding; it is what keeps this element to a single
      // bindingTemplates child.
      UddiObject el = getElement("bindingTemplates");
      if (el == null)
         addElement(bindingTemplates);
      else
         throw new UDDIXmlException("BindingTemplates element already exists");
   }
   
   /**
    * Returns null if there is no bindingTemplates element.
    *
    * @throws UDDIXmlException
    */
   public BindingTemplates getBindingTemplates() throws UDDIXmlException {
      UddiObject bindingTemplates = getElement("bindingTemplates");
      return (bindingTemplates == null) ? null : new BindingTemplates(bindingTemplates);
   }
}
