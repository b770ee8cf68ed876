package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

/**
 * The key of a business.
 */
public class BusinessKey extends UddiObject {

   /**
    * Shares obj's doc; nothing is copied.
    */
   public BusinessKey(UddiObject obj) {
      this.doc = obj.doc;
   }

   /**
    * Creates a key with a newly generated UUID value.
    */
   public BusinessKey() {
      super("businessKey");

      UUID uuid = new UUID();
      setValue(uuid.toString());
   }

   public BusinessKey(InputStream in) throws UDDIXmlException, IOException {
      super(in);
   }

   /**
    * Stored as given, with no check that it is a UUID.
    */
   public BusinessKey(String value) {
      super("businessKey");
      setValue(value);
   }
}
