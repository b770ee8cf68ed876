/*
 * Builds a businessInfo summary element whose businessKey attribute is given as a plain string,
 * unlike BusinessEntity, which takes a BusinessKey object.
 */
package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

/**
 * Summary information about a business entity.
 */
public class BusinessInfo extends UddiObject {
   
   public BusinessInfo(UddiObject obj) {
      super();
      this.doc = obj.doc;
   }
   
   public BusinessInfo(String businessKey) {
      super("businessInfo");
      setBusinessKey(businessKey);
   }

   public BusinessInfo(InputStream in) throws IOException, UDDIXmlException {
      super(in);
   }
   
   public void setBusinessKey(String businessKey) {
      setAttribute("businessKey", businessKey);
   }
}
