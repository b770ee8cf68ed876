/*
 * Builds a businessList result: the building constructor sets generic to "1.0" and stores operator
 * and truncated exactly as passed.
 */
package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

public class BusinessList extends UddiObject {
   public BusinessList(UddiObject obj) {
      super();
      this.doc = obj.doc;
   }
   
   public BusinessList(String operator, String truncated) {
      super("businessList");
      setGenericProperty("1.0");
      setOperator(operator);
      setTruncated(truncated);
   }

   public BusinessList(InputStream in) throws IOException, UDDIXmlException {
      super(in);
   }

   public void setGenericProperty(String generic) {
      setAttribute("generic", generic);
   }

   public void setOperator(String operator) {
      setAttribute("operator", operator);
   }

   /**
    * The value is stored unchanged, so any text given here ends up in the attribute.
    */
   public void setTruncated(String truncated) {
      setAttribute("truncated", truncated);
   }
}
