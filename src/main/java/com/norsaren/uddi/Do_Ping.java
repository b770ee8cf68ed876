/*
 * Wraps a ping request from a stream or another object's doc, with no accessors.
 */
package com.norsaren.uddi;

import java.io.InputStream;

public class Do_Ping  extends UddiObject {
          
          public Do_Ping(InputStream in) throws java.io.IOException, UDDIXmlException {
                super(in);
          }
          
          public Do_Ping(UddiObject u) {
                this.doc = u.doc;
          }
  }
