/*
 * Carries a notifyingNode child and a changesAvailable child. Each can be set from a typed object,
 * or from a string put into a plain UddiObject with the matching element name. The getters treat
 * both children as required: a missing one raises UDDIXmlException. A found one is returned as is
 * when it already has the typed class, and is wrapped in a new typed object otherwise.
 */
package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

public class Notify_ChangeRecordsAvailable extends UddiObject{

  public Notify_ChangeRecordsAvailable(InputStream is) throws IOException,UDDIXmlException{
    super(is);
  }

  public Notify_ChangeRecordsAvailable(UddiObject uddiobject){
    doc=uddiobject.doc;
  }

  //sets and returns the notifyingNode
  public void setNotifyingNode(NotifyingNode notifyingnode){
    addElement(notifyingnode);
  }

  /**
   * Builds only a generic notifyingNode element, so the getter relies on element names, not on the
   * class of the child.
   */
  public void setNotifyingNode(String x) {
    UddiObject uo;
    uo = new UddiObject("notifyingNode");
    uo.setValue(x);
    addElement(uo);
   }


  public NotifyingNode getNotifyingNode() throws UDDIXmlException{
    UddiObject uddiobject=getElement("notifyingNode");
    // Unlike the null-returning getters of the other wrappers, absence here is an error the caller
    // must catch.
    if (uddiobject==null) throw new UDDIXmlException("NotifyingNode doesnot exist");
    // The instanceof check skips rewrapping when getElement already yields a NotifyingNode.
    if (uddiobject instanceof NotifyingNode)
      return (NotifyingNode)uddiobject;
    return new NotifyingNode(uddiobject);
  }

  //sets and returns the changesAvailable
  public void setChangesAvailable(ChangesAvailable changesAvailable){
    addElement(changesAvailable);
  }

  public void setChangesAvailable(String Str) {
      UddiObject uo;
      uo = new UddiObject("changesAvailable");
      uo.setValue(Str);
      addElement(uo);
   }


  public ChangesAvailable getChangesAvailable() throws UDDIXmlException{
    UddiObject uddiobject=getElement("changesAvailable");
    if (uddiobject==null) throw new UDDIXmlException("ChangesAvailable doesnot exist");
    if (uddiobject instanceof ChangesAvailable)
      return (ChangesAvailable)uddiobject;
    return new ChangesAvailable(uddiobject);
  }

}
