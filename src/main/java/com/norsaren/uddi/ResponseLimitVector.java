package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

//the responseLimitVector represents the set of highwatermarks for each node
public class ResponseLimitVector extends UddiObject{

  /**
   * Holds highWaterMark children.
   */
  public ResponseLimitVector(){
    super("responseLimitVector");
  }

  // constructor for creating uddi object from an input stream
  public ResponseLimitVector(InputStream is) throws UDDIXmlException,IOException{
    super(is);
  }

  public ResponseLimitVector(UddiObject uddiobject){
    doc=uddiobject.doc;
  }

  public void setHighWaterMark(HighWaterMark highwatermark){
    // Appends without checking for another mark with the same node ID.
    addElement(highwatermark);
  }
  // gets the highwatermark as an enumeration
  public Enumeration getHighWaterMark(){
    // Wraps each child in a new list, so an empty vector gives an empty enumeration.
    Vector vec=new Vector();
    Enumeration e=getElementsNamed("highWaterMark");
    for (;e.hasMoreElements();){
      vec.addElement(new HighWaterMark((UddiObject)e.nextElement()));
    }
    return vec.elements();
  }

  // gets the highwatermark as a hashtable
  public Hashtable getHighWaterMarkTable()throws UDDIXmlException,ParseException{
    // Maps each node ID string to its originating USN as a Long.
    Hashtable ht=new Hashtable();
    Enumeration e=getElementsNamed("highWaterMark");
    for (;e.hasMoreElements();){
      HighWaterMark h=new HighWaterMark((UddiObject)e.nextElement());
      // When two marks share a node ID, the later one overwrites the earlier one in the table.
      ht.put(h.getNodeID().getValue(),new Long(h.getOriginatingUSN().getUSN()));
    }
    return ht;
  }
}
