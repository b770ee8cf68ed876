package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A binding template. It holds either an accessPoint or a hostingRedirector, never both.
 */
public class BindingTemplate extends UddiObject {
   
   /**
    * Shares obj's doc; nothing is copied.
    */
   public BindingTemplate(UddiObject obj) {
      super();
      this.doc = obj.doc;
   }
   
   public BindingTemplate(BindingKey bindingKey) throws UDDIXmlException {
      super("bindingTemplate");
      setBindingKey(bindingKey);
   }
   
   public BindingTemplate(InputStream in) throws IOException, UDDIXmlException {
      super(in);
   }
   
   /**
    * Only the key's text is kept, as the bindingKey attribute; a null key throws
    * NullPointerException on getValue().
    */
   public void setBindingKey(BindingKey bindingKey) {
      setAttribute("bindingKey", bindingKey.getValue());
   }
   
   public BindingKey getBindingKey() {
      // Builds a new BindingKey from the attribute text on each call; gives null when the
      // attribute is absent.
      return (getAttribute("bindingKey") == null) ? null : new BindingKey(getAttribute("bindingKey"));
   }
   
   public void setServiceKey(ServiceKey serviceKey) {
      setAttribute("serviceKey", serviceKey.getValue());
   }
   
   /**
    * Returns null if the serviceKey attribute is not set.
    */
   public ServiceKey getServiceKey() {
      String sk = getAttribute("serviceKey");
      return (sk == null) ? null : new ServiceKey(sk);
   }
   
   /**
    * Fails if a <code>hostingRedirector</code> is already set.
    * 
    * @param accessPoint
    * @throws UDDIXmlException
    */
   public void setAccessPoint(AccessPoint accessPoint) throws UDDIXmlException {
      // The exclusivity of the two children rests only on this check and the one in
      // setHostingRedirector.
      if (getElement("hostingRedirector") != null)
         throw new UDDIXmlException("Can set either a 'hostingRedirector' or an 'accessPoint'."
                                    + " 'hostingRedirector' already exists for this 'bindingTemplate'.");
      // Calling twice appends a second accessPoint; only an existing hostingRedirector is refused.
      addElement(accessPoint);
   }
   
   /**
    * Returns null if there is no <code>accessPoint</code>.
    * 
    * @throws UDDIXmlException
    */
   public AccessPoint getAccessPoint() throws UDDIXmlException {
      UddiObject obj = getElement("accessPoint");
      return (obj == null) ? null : new AccessPoint(obj);
   }
   
   /**
    * Fails if an <code>accessPoint</code> is already set.
    * 
    * @param redirector
    * @throws UDDIXmlException
    */
   public void setHostingRedirector(HostingRedirector redirector) throws UDDIXmlException {
      if (getElement("accessPoint") != null)
         throw new UDDIXmlException("Can set either a 'hostingRedirector' or an 'accessPoint'."
                                    + " 'accessPoint' already exists for this 'bindingTemplate'.");
      // A second hostingRedirector is not refused; only an existing accessPoint blocks this.
      addElement(redirector);
   }
   
   /**
    * Returns null if there is no <code>hostingRedirector</code>.
    * 
    * @throws UDDIXmlException
    */
   public HostingRedirector getHostingRedirector() throws UDDIXmlException {
      UddiObject obj = getElement("hostingRedirector");
      return (obj == null) ? null : new HostingRedirector(obj);
   }
   
   /**
    * @param tModelInstanceDetails
    */
   public void setTModelInstanceDetails(TModelInstanceDetails tModelInstanceDetails) {
      addElement(tModelInstanceDetails);
   }
   
   public TModelInstanceDetails getTModelInstanceDetails() throws UDDIXmlException {
      return new TModelInstanceDetails(getElement("tModelInstanceDetails"));
   }
   
   /**
    * Can set more than one description
    * 
    * @param description
    */
   public void setDescription(Description description) {
      addElement(description);
   }
   
   public Enumeration getDescription() {
      // Returns a snapshot of wrappers built now; descriptions added later are not included.
      Vector resultList = new Vector();
      for (Enumeration e = getElementsNamed("description"); e.hasMoreElements();) {
         UddiObject obj = (UddiObject)e.nextElement();
         resultList.addElement(new Description(obj));
      }
      return resultList.elements();
   }
}
