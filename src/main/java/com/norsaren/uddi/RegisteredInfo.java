package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

//Represents the registeredInfo structure
public class RegisteredInfo extends UddiObject{

  public RegisteredInfo(){
    super("registeredInfo");
    // Every registeredInfo built this way carries generic "2.0".
    setGeneric("2.0");
  }

  // constructor for creating uddi object from an input stream
  public RegisteredInfo(InputStream is) throws UDDIXmlException,IOException{
    super(is);
  }

  public RegisteredInfo(UddiObject uddiobject){
    doc=uddiobject.doc;
  }

  //sets the operator
  public void setOperator(String operator){
    setAttribute("operator",operator);

  }
  //sets the truncated
  public void setTruncated(boolean truncated){
    // Stored as the text "true" or "false".
    setAttribute("truncated",String.valueOf(truncated));

  }
  //sets the generic
  public void setGeneric(String generic){
    setAttribute("generic",generic);

  }
}
