/*
 * Builds and reads a businessEntity element. The key, operator and authorizedName are attributes,
 * while names, descriptions, discovery URLs, contacts, services and the category bag are child
 * elements. A second businessServices or categoryBag child is refused with UDDIXmlException.
 * Because businessServices can itself hold names and category bags, the name and category-bag
 * getters walk the DOM directly and keep only nodes whose parent is a businessEntity element. The
 * other getters wrap the found child in its specific type or return null.
 */
package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class BusinessEntity extends UddiObject {

   public BusinessEntity(UddiObject obj) {
      super();

      doc = obj.doc;
   }

   public BusinessEntity(BusinessKey businessKey) {
      super("businessEntity");

      setBusinessKey(businessKey);
   }

   public BusinessEntity(InputStream in) throws IOException, UDDIXmlException {
      super(in);
   }

   /**
    * Only the key's text value is copied into the attribute; the BusinessKey element itself is not
    * added as a child.
    */
   public void setBusinessKey(BusinessKey bk) {
      setAttribute("businessKey", bk.getValue());
   }

   public String getBusinessKey() {
      return getAttribute("businessKey");
   }

   public void setOperator(String operator) {
      setAttribute("operator", operator);
   }

   public String getOperator() {
      return getAttribute("operator");
   }

   public void setAuthorizedName(String authorizedName) {
      setAttribute("authorizedName", authorizedName);
   }

   public String getAuthorizedName() {
      return getAttribute("authorizedName");
   }

   /**
    * Wraps the text in a new name element before adding it.
    */
   public void setBusinessName(String value) throws UDDIXmlException {
      UddiObject name = new UddiObject("name");
      name.setValue(value);
      addElement(name);//can have multiple.
   }

   /**
    * Returns only the first name element of this entity itself.
    */
   public Enumeration getBusinessName() {
      Vector resultList = new Vector();
      // getElementsByTagName searches all descendants in document order, so names of nested
      // elements are passed over.
      NodeList nl = getElement().getElementsByTagName("name");
      // The loop stops as soon as one name is kept, so at most one element is returned. For
      // example, if the matches in document order are a service's name and then the entity's own
      // name, the first is skipped because its parent is businessService, and the second is
      // returned.
      for (int i = 0; i < nl.getLength() && resultList.isEmpty(); i++) {
         Node node = nl.item(i);
         UddiObject obj = new UddiObject((Element)node);
         Node pnode = node.getParentNode();
         // The test compares node names only, so a name under any businessEntity element passes.
         boolean interior = pnode.getNodeName().equals("businessEntity");
         if (interior) resultList.addElement(obj);
      }
      return resultList.elements();
   }


   public void setDescription(Description description) {
      addElement(description);
   }

   public Enumeration getDescription() {
      Vector resultList = new Vector();
      for (Enumeration e = getElementsNamed("description"); e.hasMoreElements();) {
         UddiObject obj = (UddiObject)e.nextElement();
         resultList.addElement(new Description(obj));
      }
      return resultList.elements();
   }


   public void setDiscoveryUrls(DiscoveryUrls discoveryUrls) {
      addElement(discoveryUrls);
   }

   public DiscoveryUrls getDiscoveryUrls() throws UDDIXmlException {
      UddiObject du = getElement("discoveryURLs");
      return (du == null) ? null : new DiscoveryUrls(du);
   }

   public void setContacts(Contacts contacts) {
      addElement(contacts);
   }

   public Contacts getContacts() throws UDDIXmlException {
      UddiObject contacts = getElement("contacts");
      return (contacts == null) ? null : new Contacts(contacts);
   }


   public void setBusinessServices(BusinessServices businessServices) throws UDDIXmlException {
      if (getElement("businessServices") != null)
         throw new UDDIXmlException("businessServices already exist");
      else
         addElement(businessServices);
   }

   public BusinessServices getBusinessServices() throws UDDIXmlException {
      UddiObject businessServices = getElement("businessServices");
      return (businessServices == null) ? null : new BusinessServices(businessServices);
   }


   public void setCategoryBag(CategoryBag catBag) throws UDDIXmlException {
      if (getElement("categoryBag") != null)
         throw new UDDIXmlException("categoryBag already exist");
      else
         addElement(catBag);
   }

   /**
    * Returns the entity's own categoryBag, or null if there is none.
    */
   public CategoryBag getCategoryBag() throws UDDIXmlException {
      // This also searches all descendants in document order, so a categoryBag inside a nested
      // element (a service's) is passed over.
      NodeList nl = getElement().getElementsByTagName("categoryBag");
      // Returns on the first categoryBag whose parent is a businessEntity; if there is none, the
      // result is null.
      for (int i = 0; i < nl.getLength(); i++) {
         Node node = nl.item(i);
         UddiObject obj = new UddiObject((Element)node);
         Node pnode = node.getParentNode();
         boolean interior = pnode.getNodeName().equals("businessEntity");
         if (interior) return new CategoryBag(obj);
      }
      return null;
   }
}
