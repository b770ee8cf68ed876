/*
 * Wraps an instanceParms element, either newly created or over another object's doc, and adds no
 * accessors of its own.
 */
package com.norsaren.uddi;

public class InstanceParms extends UddiObject{

  public InstanceParms(){
    super("instanceParms");
  }

  public InstanceParms(UddiObject uddiobject){
    doc=uddiobject.doc;
  }
}
