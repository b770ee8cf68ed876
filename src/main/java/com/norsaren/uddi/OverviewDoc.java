/*
 * Wraps an overviewDoc element holding description children and an overviewURL child. Both URL
 * setters store the URL as text in a new overviewURL element. The getters return null when doc is
 * unset, and getUrl also returns null when no overviewURL child exists.
 */
package com.norsaren.uddi;

import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

public class OverviewDoc extends UddiObject{

  public OverviewDoc(){
    super("overviewDoc");
  }

  public OverviewDoc(UddiObject uddiobject){
    doc=uddiobject.doc;
  }

  public void setDescription(Description description){
    addElement(description);
  }

  public Enumeration getDescription(){
    // With no doc this returns null instead of an empty enumeration, so callers must handle both
    // outcomes.
    if(doc==null) return null;
    Vector vec=new Vector();
    Enumeration e=getElementsNamed("description");
    for (;e.hasMoreElements();){
      vec.addElement(new Description((UddiObject)e.nextElement()));
    }
    return vec.elements();
  }

  // set the overviewURL, gets a url type
  public void setOverviewURL(URL url){
    UddiObject uddiobject=new UddiObject("overviewURL");
    uddiobject.setValue(url.toString());
    addElement(uddiobject);
  }

  // set the overviewURL, gets a string
  public void setOverviewURL(String urlString){
    UddiObject uo=new UddiObject("overviewURL");
    uo.setValue(urlString);
    addElement(uo);
  }

  // get URL element of overviewDoc
  public String getUrl() throws UDDIXmlException{
    if(doc==null) return null;
    UddiObject uo=getElement("overviewURL");
    if(uo != null)	return uo.getValue();
    return null;
  }

}
