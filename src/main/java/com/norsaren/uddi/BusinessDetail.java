package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

/**
 * Result message for business lookups; new instances default to generic "2.0", and any number of
 * businessEntity children may be added.
 */
public class BusinessDetail extends UddiObject {

   public BusinessDetail() {
      super("businessDetail");
      setGeneric("2.0");
   }

   public BusinessDetail(InputStream in) throws UDDIXmlException, IOException {
      super(in);
   }

   /**
    * Shares obj's doc; nothing is copied.
    */
   public BusinessDetail(UddiObject obj) {
      super();

      doc = obj.doc;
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
    * @param be
    */
   public void setBusinessEntity(BusinessEntity be) {
      addElement(be);
   }
}
