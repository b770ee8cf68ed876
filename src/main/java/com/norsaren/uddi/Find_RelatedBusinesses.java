/*
 * Reads a find_relatedBusinesses request: maxRows, find qualifiers, the businessKey child and a
 * keyedReference. The qualifier and businessKey getters return null for a missing part, each found
 * element is rewrapped in its typed class, and maxRows stays raw attribute text.
 */
package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

public class Find_RelatedBusinesses extends UddiObject{
      
      public Find_RelatedBusinesses(InputStream in) throws IOException, UDDIXmlException {
         super(in);
      }
      
      public Find_RelatedBusinesses(UddiObject u) {
          this.doc = u.doc;
      }

      /**
       * Returned as the attribute's text; callers parse it themselves.
       */
      public String getMaxRows() throws UDDIXmlException  {
            return this.getAttribute("maxRows");
      }


      /**
       * A null lookup gives null; otherwise the element is rewrapped as FindQualifiers.
       */
      public FindQualifiers getQualifiers() throws UDDIXmlException {
        UddiObject qualifiers = getElement("findQualifiers");
        if (qualifiers == null)
           return null;
        return new FindQualifiers(qualifiers);        
      }



      /**
       * Returns null when there is no businessKey child.
       */
      public BusinessKey getBusinessKey() throws UDDIXmlException  {
           // The ternary keeps the null check and the wrapping in one expression.
           UddiObject businessKey = getElement("businessKey");
           return (businessKey == null) ? null : new BusinessKey(businessKey);
      }


      /**
       * The lookup result is wrapped directly, with no absence check.
       */
      public KeyedReference getKeyedReference() throws UDDIXmlException  {     
           return new KeyedReference(getElement("keyedReference"));
      }                

  }
