/*
 * Wraps an instanceDetails element that collects description, overviewDoc and instanceParms
 * children through its setters. Descriptions come back as a snapshot enumeration of Description
 * wrappers. The two single-child getters return null when getElement finds nothing, and otherwise
 * wrap the element it finds in the typed class.
 */
package com.norsaren.uddi;

import java.util.Enumeration;
import java.util.Vector;

public class InstanceDetails extends UddiObject{

  public InstanceDetails(){
    super("instanceDetails");
  }

  public InstanceDetails(UddiObject uddiobject){
    doc=uddiobject.doc;
  }

  public void setDescription(Description description){
    addElement(description);
  }

  public Enumeration getDescription(){
    Vector vec=new Vector();
    Enumeration e=getElementsNamed("description");
    for (;e.hasMoreElements();){
      vec.addElement(new Description((UddiObject)e.nextElement()));
    }
    return vec.elements();
  }

  public void setOverviewDoc(OverviewDoc overviewdoc){
    addElement(overviewdoc);
  }

  public OverviewDoc getOverViewDoc() throws UDDIXmlException{
    UddiObject uddiobject=getElement("overviewDoc");
    // A missing child is reported as null, not as UDDIXmlException, so callers must null-check
    // before use.
    if (uddiobject==null) return null;
    return new OverviewDoc(uddiobject);
  }

  public void setInstanceParms(InstanceParms instanceParms){
    addElement(instanceParms);
  }

  public InstanceParms getInstanceParms() throws UDDIXmlException{
    UddiObject uddiobject=getElement("instanceParms");
    if (uddiobject==null) return null;
    return new InstanceParms(uddiobject);
  }
}
