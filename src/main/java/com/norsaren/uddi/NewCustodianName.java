package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

/**
 * Element whose text content is the new custodian name.
 */
public class NewCustodianName extends UddiObject{
   // constructor for creating uddi object from an input stream
  public NewCustodianName(InputStream is) throws UDDIXmlException,IOException{
    super(is);
  }
  public NewCustodianName(UddiObject uddiobject){
    doc=uddiobject.doc;
  }

  public NewCustodianName(String newCustodianName){
    super("newCustodianName");
    // The name becomes the element's text, not an attribute.
    setValue(newCustodianName);
  }
}
