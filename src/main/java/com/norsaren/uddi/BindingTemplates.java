/*
 * Builds and reads a bindingTemplates container: templates are appended one by one and read back
 * as BindingTemplate wrappers, in the order getElementsNamed yields them.
 */
package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Container of multiple bindingTemplate elements.
 */
public class BindingTemplates extends UddiObject {
   
   public BindingTemplates() {
      super("bindingTemplates");
   }
   
   /**
    * super() is not called explicitly here, but Java still runs the no-argument superclass
    * constructor implicitly before doc is taken from obj.
    */
   public BindingTemplates(UddiObject obj) {
      this.doc = obj.doc;
   }
   
   public BindingTemplates(InputStream in) throws UDDIXmlException, IOException {
      super(in);
   }
   
   /**
    * Can be multiple.
    * 
    * @param bindingTemplate
    */
   public void setBindingTemplate(BindingTemplate bindingTemplate) {
      addElement(bindingTemplate);
   }
   
   /**
    * Can be multiple.
    */
   public Enumeration getBindingTemplate() {
      Vector resultList = new Vector();
      for (Enumeration e = getElementsNamed("bindingTemplate"); e.hasMoreElements();) {
         UddiObject obj = (UddiObject)e.nextElement();
         resultList.addElement(new BindingTemplate(obj));
      }
      return resultList.elements();
   }
}
