package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

//Represents the node ID, which refers to the node sending notifications
public class NotifyingNode extends UddiObject{
  public NotifyingNode(){
    super("notifyingNode");
    // A new UUID string is made for every no-argument construction.
    setValue(new UUID().toString());
  }

  // constructor for creating uddi object from an input stream
  public NotifyingNode(InputStream is) throws UDDIXmlException,IOException{
    super(is);
  }

  public NotifyingNode(UddiObject uddiobject){
    doc=uddiobject.doc;
  }

  public NotifyingNode(String notifyingnode){
    super("notifyingNode");
    // Uses the given string as the node ID as is.
    setValue(notifyingnode);
  }

}
