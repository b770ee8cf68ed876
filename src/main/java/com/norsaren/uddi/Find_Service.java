/*
 * Reads a find_service request: the businessKey and maxRows attributes, find qualifiers, service
 * names, a category bag and a tModel bag. Attributes come back as raw strings, and child parts are
 * wrapped in typed classes or null when absent.
 */
package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

public class Find_Service extends UddiObject{
      
      public Find_Service(InputStream in) throws IOException, UDDIXmlException {
         super(in);
      }
      
      public Find_Service(UddiObject u) {
          this.doc = u.doc;
      }

      /**
       * Here businessKey is an attribute of the request, read as a string, unlike the request
       * types that read it as a child element.
       */
      public String getBusinessKey() throws UDDIXmlException  {
            return this.getAttribute("businessKey");
      }
    
      public String getMaxRows() throws UDDIXmlException  {
            return this.getAttribute("maxRows");
      }

      public FindQualifiers getQualifiers() throws UDDIXmlException {
        UddiObject qualifiers = getElement("findQualifiers");
        if (qualifiers == null)
           return null;
        return new FindQualifiers(qualifiers);        
      }


      /**
       * Collects every name element below this one, at any depth, in document order; returns an
       * empty enumeration, not null, when there are none.
       */
      public java.util.Enumeration getServiceName() {
    	    java.util.Vector v = new java.util.Vector();
    	          org.w3c.dom.Element e_p = getElement();
    	          org.w3c.dom.NodeList nl = e_p.getElementsByTagName("name");
    	          int nlLength = nl.getLength();
    	          for (int i = 0; i < nlLength; i++ ) {
    		    org.w3c.dom.Node nd =  nl.item(i);
    		    UddiObject uo = new UddiObject((org.w3c.dom.Element)nd);
    		    v.addElement(uo);
    	          }
    	          return v.elements();
    	       }

      /**
       * Returns on the first loop pass, so only the first categoryBag in document order is used,
       * found at any depth; null when none exists.
       */
      public CategoryBag getCategoryBag() throws UDDIXmlException {
	          org.w3c.dom.Element e_p = getElement();
	          org.w3c.dom.NodeList  nl= e_p.getElementsByTagName("categoryBag");
	          int nlLength = nl.getLength();
	          for (int i = 0; i < nlLength; i++ ) {
			         org.w3c.dom.Node e = nl.item(i);
			         UddiObject uo = new UddiObject((org.w3c.dom.Element) e);
				return new CategoryBag(uo);
	          }
	          return null;
       }


      /**
       * A missing tModelBag gives null; a found one is rewrapped as a TModelBag.
       */
      public TModelBag getTModelBag() throws UDDIXmlException {
	       UddiObject tModelbag = getElement("tModelBag");
   	       if (tModelbag == null)
   		 return null;
   	       return new TModelBag(tModelbag);
        }

  
  }
