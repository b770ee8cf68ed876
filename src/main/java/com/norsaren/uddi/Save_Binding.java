package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Parsed save_binding request: authInfo plus bindingTemplate children.
 */
public class Save_Binding extends UddiObject{
  // constructor for creating uddi object from an input stream
  public Save_Binding(InputStream is) throws UDDIXmlException,IOException{
    super(is);
  }

  public Save_Binding(UddiObject uddiobject){
    doc=uddiobject.doc;
  }

  // gets authinfo in the save_Binding object
  public AuthInfo getAuthInfo() throws UDDIXmlException{
    UddiObject uddiobject=getElement("authInfo");
    // A request without authInfo gives null, so callers must check.
    if (uddiobject==null) return null;
    return new AuthInfo(uddiobject);
  }

  // gets the binding template
  public Enumeration getBindingTemplate(){
    // Wraps each bindingTemplate child in a new list; no children gives an empty enumeration.
    Vector v=new Vector();
    for (Enumeration e=getElementsNamed("bindingTemplate");
      e.hasMoreElements();){
      UddiObject uddiobject=(UddiObject)e.nextElement();
      v.addElement(new BindingTemplate(uddiobject));
    }
    return v.elements();
  }
}
