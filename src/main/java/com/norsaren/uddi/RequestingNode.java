package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

//Represents the node ID, which refers to the node requesting the change records it has not seen
public class RequestingNode extends UddiObject{
  /**
   * Element whose text is the ID of the requesting node.
   */
  public RequestingNode(){
    super("requestingNode");
    // A new UUID string is made for every no-argument construction.
    setValue(new UUID().toString());
  }

  // constructor for creating uddi object from an input stream
  public RequestingNode(InputStream is) throws UDDIXmlException,IOException{
    super(is);
  }

  public RequestingNode(UddiObject uddiobject){
    doc=uddiobject.doc;
  }

  public RequestingNode(String requestingNode){
    super("requestingNode");
    // Uses the given string as the node ID as is.
    setValue(requestingNode);
  }

}
