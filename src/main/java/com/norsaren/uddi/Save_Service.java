package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Parsed save_service request: authInfo plus businessService children.
 */
public class Save_Service extends UddiObject{

  // constructor for creating uddi object from an input stream
  public Save_Service(InputStream is) throws UDDIXmlException,IOException{
    super(is);
  }

  public Save_Service(UddiObject uddiobject){
    doc=uddiobject.doc;
  }

  // gets authinfo in the save_Service object
  public AuthInfo getAuthInfo() throws UDDIXmlException{
    UddiObject uddiobject=getElement("authInfo");
    // A request without authInfo gives null, so callers must check.
    if (uddiobject==null) return null;
    return new AuthInfo(uddiobject);
  }

  // gets businessService enumeration
  public Enumeration getBusinessService(){
    // Wraps each businessService child in a new list; no children gives an empty enumeration.
    Vector v=new Vector();
    for (Enumeration uddiobject=getElementsNamed("businessService");
      uddiobject.hasMoreElements();){
      v.addElement(new BusinessService((UddiObject)uddiobject.nextElement()));
    }
    return v.elements();
  }
}
