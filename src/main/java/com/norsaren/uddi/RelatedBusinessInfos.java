/*
 * Wraps a relatedBusinessInfos list. setRelatedBusinessInfos adds one relatedBusinessInfo child
 * per call, and getRelatedBusinessInfos returns a snapshot enumeration that wraps each such child
 * in a RelatedBusinessInfo.
 */
package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

public class RelatedBusinessInfos extends UddiObject{

  public RelatedBusinessInfos(){
    super("relatedBusinessInfos");
  }
  public RelatedBusinessInfos(InputStream is) throws IOException,UDDIXmlException{
    super(is);
  }

  public RelatedBusinessInfos(UddiObject obj){
    doc=obj.doc;
  }
  // set RelatedBusinessInfo element
  public void setRelatedBusinessInfos(RelatedBusinessInfo relatedBusinessInfo){
    addElement(relatedBusinessInfo);
  }
  // gets RelatedBusinessInfo element
  public Enumeration getRelatedBusinessInfos(){
    Vector vec=new Vector();
    // The name filter passes over children with any other element name.
    for(Enumeration e=getElementsNamed("relatedBusinessInfo"); e.hasMoreElements();){
      vec.addElement(new RelatedBusinessInfo((UddiObject)e.nextElement()));
    }
    return vec.elements();
  }
}
