package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

/**
 * The access point of a binding: its value is the URL at which the service is reached, and its URLType attribute
 * tells what kind of address the URL is.
 */
public class AccessPoint extends UddiObject {
   
   /**
    * Shares obj's doc; nothing is copied.
    */
   public AccessPoint(UddiObject obj) {
      super();
      this.doc = obj.doc;
   }
   
   /**
    * URLType can only be given here; the class has no setter for it.
    */
   public AccessPoint(String urlType) {
      super("accessPoint");
      setAttribute(
        "URLType",
        urlType);
   }
   
   public AccessPoint(InputStream in) throws UDDIXmlException, IOException {
      super(in);
   }
   
   public void setUrl(String url) {
      setValue(url);
   }
   
   public String getUrl() {
      return getValue();
   }
   
   public String getUrlType() {
      return getAttribute("URLType");
   }

}
