package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

/**
 * The key of a binding template.
 */
public class BindingKey extends UddiObject {
   
   /**
    * Shares obj's doc; nothing is copied.
    */
   public BindingKey(UddiObject obj) {
      super();
      
      doc = obj.doc;
   }
   
   public BindingKey(InputStream in) throws UDDIXmlException, IOException {
      super(in);
   }
   
   /**
    * Creates a key with a newly generated UUID value.
    */
   public BindingKey() throws UDDIXmlException {
      super("bindingKey");
      
      UUID uuid = new UUID();
      setValue(uuid.toString());
   }
   
   /**
    * The value is stored as given, with no check that it is a UUID.
    */
   public BindingKey(String value) {
      super("bindingKey");
      
      setValue(value);
   }
   
   public String getValue() {
      return super.getValue();
   }
}
