/*
 * Wraps a hostingRedirector element that keeps a single bindingKey attribute as text. Each read
 * builds a new BindingKey from that text.
 */
package com.norsaren.uddi;

public class HostingRedirector extends UddiObject{
  public HostingRedirector(){
    super("hostingRedirector");
  }

  public HostingRedirector(BindingKey bindingkey){
    super("hostingRedirector");
    setBindingKey(bindingkey);
  }

  public HostingRedirector(UddiObject uddiobject){
    doc=uddiobject.doc;
  }

  // set Bindingkey in hostingRedirector
  public void setBindingKey(BindingKey bindingkey){
    setAttribute("bindingKey",bindingkey.getValue());
  }

  // get bindingKey
  public BindingKey getBindingKey(){
    return new BindingKey(getAttribute("bindingKey"));
  }

}
