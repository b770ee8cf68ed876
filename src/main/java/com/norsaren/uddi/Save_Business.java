package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Parsed save_business request: authInfo plus businessEntity children.
 */
public class Save_Business extends UddiObject{

  // constructor for creating uddi object from an input stream
  public Save_Business(InputStream is) throws UDDIXmlException,IOException{
    super(is);
  }

  public Save_Business(UddiObject uddiobject){
    doc=uddiobject.doc;
  }

  // gets authinfo in the save_business object
  public AuthInfo getAuthInfo() throws UDDIXmlException{
    UddiObject uddiobject=getElement("authInfo");
    // A request without authInfo gives null, so callers must check.
    if (uddiobject==null) return null;
    return new AuthInfo(uddiobject);
  }

  // gets the businessEntity enumeration
  public Enumeration getBusinessEntities(){
    // Wraps each businessEntity child in a new list; no children gives an empty enumeration.
    Vector v=new Vector();
    for (Enumeration uddiobject=getElementsNamed("businessEntity");
      uddiobject.hasMoreElements();){
      v.addElement(new BusinessEntity((UddiObject)uddiobject.nextElement()));
    }
    return v.elements();
  }
}
