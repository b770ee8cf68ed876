/*
 * Wraps the businessInfos container; it defines no accessors of its own, so children are added and
 * read through inherited methods.
 */
package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

public class BusinessInfos extends UddiObject {
   
   public BusinessInfos(UddiObject obj) {
      super();
      this.doc = obj.doc;
   }
   
   public BusinessInfos() {
      super("businessInfos");
   }

   public BusinessInfos(InputStream in) throws IOException, UDDIXmlException {
      super(in);
   }
}
