/*
 * Represents a newAuthorizedName element whose name is its text value. It is parsed from a stream,
 * wrapped around an existing object, or built from a string.
 */
package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

public class NewAuthorizedName extends UddiObject{
  // constructor for creating uddi object from an input stream
  public NewAuthorizedName(InputStream is) throws UDDIXmlException,IOException{
    super(is);
  }

  public NewAuthorizedName(UddiObject uddiobject){
    doc=uddiobject.doc;
  }

  public NewAuthorizedName(String newAuthorizedName){
    super("newAuthorizedName");
    setValue(newAuthorizedName);
  }
}
