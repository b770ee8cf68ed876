/*
 * Builds and reads a categoryBag: keyedReference children are appended one at a time and read back
 * as KeyedReference wrappers in a new Vector, so an empty bag gives an empty Enumeration.
 */
package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A container of keyedReference elements.
 */
public class CategoryBag extends UddiObject {
   
   public CategoryBag(UddiObject obj) {
      super();
      this.doc = obj.doc;
   }
   
   public CategoryBag() {
      super("categoryBag");
   }
   
   public CategoryBag(InputStream in) throws UDDIXmlException, IOException {
      super(in);
   }
   
   /**
    * @param keyedReference
    */
   public void setKeyedReference(KeyedReference keyedReference) {
      // Any number of references may be added; this method checks for no limit or duplicate.
      addElement(keyedReference);
   }
   
   public Enumeration getKeyedReference() {
      Vector resultList = new Vector();
      for (Enumeration e = getElementsNamed("keyedReference"); e.hasMoreElements();) {
         UddiObject obj = (UddiObject)e.nextElement();
         resultList.addElement(new KeyedReference(obj));
      }
      return resultList.elements();
   }
}
