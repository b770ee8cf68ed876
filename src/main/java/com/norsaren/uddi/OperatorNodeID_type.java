package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

//Represents the node ID, which refers to the node that originated the
//entry associated with the current change record.
public class OperatorNodeID_type extends UddiObject{

  public OperatorNodeID_type(){
    // The element name keeps the _type suffix, as in the class name.
    super("operatorNodeID_type");
    // A new UUID string is made for every no-argument construction.
    setValue(new UUID().toString());
  }

  // constructor for creating uddi object from an input stream
  public OperatorNodeID_type(InputStream is) throws UDDIXmlException,IOException{
    super(is);
  }

  public OperatorNodeID_type(UddiObject uddiobject){
    doc=uddiobject.doc;
  }

  public OperatorNodeID_type(String operatorNodeID_type){
    super("operatorNodeID_type");
    // Uses the given string as the node ID as is.
    setValue(operatorNodeID_type);
  }
}
