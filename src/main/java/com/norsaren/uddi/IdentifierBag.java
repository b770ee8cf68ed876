/*
 * Holds keyedReference children. setKeyedReference adds one each call, and getKeyedReference wraps
 * every child named keyedReference in a KeyedReference.
 */
package com.norsaren.uddi;

import java.util.Enumeration;
import java.util.Vector;

public class IdentifierBag extends UddiObject{

  public IdentifierBag(){
    super("identifierBag");
  }

  public IdentifierBag(UddiObject uddiobject){
    doc=uddiobject.doc;
  }

  public void setKeyedReference(KeyedReference keyedref){
    addElement(keyedref);
  }

  public Enumeration getKeyedReference(){
    Vector vec=new Vector();
    for (Enumeration e=getElementsNamed("keyedReference");e.hasMoreElements();){
      vec.addElement(new KeyedReference((UddiObject)e.nextElement()));
    }
    // The enumeration runs over a local Vector copy, so later additions to the bag do not appear
    // in one already returned.
    return vec.elements();
  }
}
