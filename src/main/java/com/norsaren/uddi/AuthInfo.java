/*
 * Wraps the authInfo element of a UDDI message; it defines no accessors of its own, so its content
 * is reached through inherited methods.
 */
package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

/**
 * An opaque token for security purposes.
 */
public class AuthInfo extends UddiObject {

   public AuthInfo() {
      super("authInfo");
   }

   public AuthInfo(UddiObject obj) {
      super();
      this.doc = obj.doc;
   }

   public AuthInfo(InputStream in) throws UDDIXmlException, IOException {
      super(in);
   }
}
