/*
 * Builds and reads a businessServices container: services are appended one by one and read back as
 * BusinessService wrappers.
 */
package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 * May contain one or more businessService data structures.
 */
public class BusinessServices extends UddiObject {
   
   public BusinessServices() {
      super("businessServices");
   }

   public BusinessServices(UddiObject obj) {
      doc = obj.doc;
   }

   public BusinessServices(InputStream in) throws UDDIXmlException, IOException {
      super(in);
   }

   public void setBusinessService(BusinessService businessService) {
      addElement(businessService);
   }

   public Enumeration getBusinessService() {
      // A fresh Vector of wrappers is built on each call; with no businessService children, the
      // Enumeration is empty.
      Vector resultList = new Vector();
      for (Enumeration e = getElementsNamed("businessService"); e.hasMoreElements();) {
         UddiObject obj = (UddiObject)e.nextElement();
         resultList.addElement(new BusinessService(obj));
      }
      return resultList.elements();
   }
}
