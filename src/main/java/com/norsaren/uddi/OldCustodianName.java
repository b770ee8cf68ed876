package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

/**
 * Element whose text content is the old custodian name.
 */
public class OldCustodianName extends UddiObject{
   // constructor for creating uddi object from an input stream
  public OldCustodianName(InputStream is) throws UDDIXmlException,IOException{
    super(is);
  }
  public OldCustodianName(UddiObject uddiobject){
    doc=uddiobject.doc;
  }

  public OldCustodianName(String oldCustodianName){
    super("oldCustodianName");
    // The name becomes the element's text, not an attribute.
    setValue(oldCustodianName);
  }

}
