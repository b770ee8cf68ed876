/*
 * Reads a find_tModel request: maxRows, find qualifiers, the name text and the category and
 * identifier bags. Missing parts give null, and found ones are wrapped in typed classes, except
 * the name, which comes back as its text.
 */
package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

public class Find_TModel extends UddiObject{
      
      public Find_TModel(InputStream in) throws IOException, UDDIXmlException {
         super(in);
      }
      
      public Find_TModel(UddiObject u) {
          this.doc = u.doc;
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
       * Returns the name child's text as a String rather than a wrapper, or null when there is no
       * name.
       */
      public String getTModelName() throws UDDIXmlException {
    	  	UddiObject name = getElement("name");
	        if (name == null) return null;
            return name.getValue();
      }

      /**
       * Only the first categoryBag in document order is used, found at any depth, because the loop
       * returns at once; null when none exists.
       */
      public CategoryBag getCategoryBag() throws UDDIXmlException {
	   org.w3c.dom.Element e_p = getElement();
	   org.w3c.dom.NodeList nl = e_p.getElementsByTagName("categoryBag");
	   int nlLength = nl.getLength();
	   for (int i = 0; i < nlLength; i++ ) {
		 org.w3c.dom.Node nd =  nl.item(i);
		 UddiObject uo = new UddiObject((org.w3c.dom.Element)nd);
		 return new CategoryBag(uo);
	   }
	  return null;
      }


      /**
       * A missing identifierBag gives null; a found one is rewrapped as an IdentifierBag.
       */
      public IdentifierBag getIdentifierBag() throws UDDIXmlException {
	      UddiObject identifierBag = getElement("identifierBag");
	      if (identifierBag == null)
	      	return null;
	      return new IdentifierBag(identifierBag);
      }

  }
