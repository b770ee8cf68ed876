package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

//Represents a node ID
public class NodeID extends UddiObject{

  public NodeID(){
    super("nodeID");
    // A new UUID string is made for every no-argument construction.
    setValue(new UUID().toString());
  }

  // constructor for creating uddi object from an input stream
  public NodeID(InputStream is) throws UDDIXmlException,IOException{
    super(is);
  }

  public NodeID(UddiObject uddiobject){
    doc=uddiobject.doc;
  }

  public NodeID(String nodeid){
    super("nodeID");
    // Uses the given string as the ID as is.
    setValue(nodeid);
  }
}
