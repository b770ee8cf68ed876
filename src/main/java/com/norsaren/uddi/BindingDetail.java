/*
 * Builds and reads a bindingDetail result. A newly built one is stamped with generic "2.0"; the
 * operator and truncated attributes are set separately, and any number of bindingTemplate children
 * are appended. Reading returns those children wrapped as BindingTemplate objects.
 */
package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

public class BindingDetail extends UddiObject {

   public BindingDetail() {
      super("bindingDetail");
      setGeneric("2.0");
   }

   public BindingDetail(UddiObject obj) {
      super();

      doc = obj.doc;
   }

   public BindingDetail(InputStream in) throws UDDIXmlException, IOException {
      super(in);
   }

   public void setOperator(String operator) {
      setAttribute("operator", operator);
   }

   /**
    * Stored as "true" or "false".
    *
    * @param truncated
    */
   public void setTruncated(boolean truncated) {
      setAttribute("truncated", String.valueOf(truncated));
   }

   /**
    * The UDDI API generic Version this message represents.
    *
    * @param generic
    */
   public void setGeneric(String generic) {
      setAttribute("generic", generic);
   }

   /**
    * Can have multiple of these.
    *
    * @param bindingTemplate
    */
   public void setBindingTemplate(BindingTemplate bindingTemplate) {
      addElement(bindingTemplate);
   }

   /** can have multiple */
   public Enumeration getBindingTemplate() throws UDDIXmlException {
      // Collects the wrappers into a new Vector, so the returned Enumeration reflects the children
      // present at the time of the call. An element with no bindingTemplate children gives an
      // empty Enumeration.
      Vector resultList = new Vector();
      for (Enumeration e = getElementsNamed("bindingTemplate"); e.hasMoreElements();) {
         UddiObject obj = (UddiObject)e.nextElement();
         resultList.addElement(new BindingTemplate(obj));
      }
      return resultList.elements();
   }
}
