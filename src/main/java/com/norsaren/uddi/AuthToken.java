/*
 * Builds and reads an authToken element: generic and operator are plain string attributes, and
 * authInfo is a separate child element. A newly built token starts with generic set to "2.0". A
 * token built from a stream or from another object keeps whatever its source holds.
 */
package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

/**
 * An authentication token: holds an authInfo element and the generic and operator attributes.
 */
public class AuthToken extends UddiObject {
   
   public AuthToken() {
      super("authToken");
      setGeneric("2.0");
   }
   
   public AuthToken(UddiObject obj) {
      super();
      this.doc = obj.doc;
   }
   
   public AuthToken(InputStream in) throws UDDIXmlException, IOException {
      super(in);
   }
   
   public void setGeneric(String generic) {
      setAttribute("generic", generic);
   }
   
   public String getGeneric() {
      return getAttribute("generic");
   }
   
   public void setOperator(String operator) {
      setAttribute("operator", operator);
   }
   
   public String getOperator() {
      return getAttribute("operator");
   }
   
   public void setAuthInfo(AuthInfo authInfo) {
      addElement(authInfo);
   }
   
   /**
    * Returns null if it does not exist.
    */
   public AuthInfo getAuthInfo() throws UDDIXmlException {
      // Each call builds a fresh AuthInfo wrapper over the element it finds.
      UddiObject authInfo = getElement("authInfo");
      if (authInfo == null)
         return null;
      return new AuthInfo(authInfo);
   }
}
