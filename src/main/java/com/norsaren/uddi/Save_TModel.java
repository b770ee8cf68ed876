package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Parsed save_tModel request: authInfo plus tModel children.
 */
public class Save_TModel extends UddiObject{

  // constructor for creating uddi object from an input stream
  public Save_TModel(InputStream is) throws UDDIXmlException,IOException{
    super(is);
  }

  public Save_TModel(UddiObject uddiobject){
    doc=uddiobject.doc;
  }

  // gets authinfo in the save_TModel object
  public AuthInfo getAuthInfo() throws UDDIXmlException{
    UddiObject uddiobject=getElement("authInfo");
    // A request without authInfo gives null, so callers must check.
    if (uddiobject==null) return null;
    return new AuthInfo(uddiobject);
  }

  // gets the tModel enumeration
  public Enumeration getTModels(){
    // Wraps each tModel child in a new list; no children gives an empty enumeration.
    Vector v=new Vector();
    for (Enumeration uddiobject=getElementsNamed("tModel");
      uddiobject.hasMoreElements();){
      v.addElement(new TModel((UddiObject)uddiobject.nextElement()));
    }
    return v.elements();
  }
}
