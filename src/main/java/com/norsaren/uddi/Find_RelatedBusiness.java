/*
 * Reads a find_relatedBusiness request: its find qualifiers, the businessKey it starts from and a
 * keyedReference filter. Each getter wraps the looked-up child in its typed class and returns null
 * when the lookup gives null.
 */
package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

public class Find_RelatedBusiness extends UddiObject{
      
      public Find_RelatedBusiness(InputStream in) throws IOException, UDDIXmlException {
         super(in);
      }
      
      public Find_RelatedBusiness(UddiObject uo) {
          this.doc = uo.doc;
      }
      
      public FindQualifiers getQualifiers() throws UDDIXmlException {
    	    UddiObject qualifiers = getElement("findQualifiers");
    	    if (qualifiers == null)
    	      return null;
   	       return new FindQualifiers(qualifiers);
    	}
      
      /**
       * businessKey is read as a child element here and wrapped as a BusinessKey, not read as an
       * attribute.
       */
      public BusinessKey getBusinesskey() throws UDDIXmlException {
   	       UddiObject businessKey = getElement("businessKey");
   	       if (businessKey == null)
   	          return null;
   	       return new BusinessKey(businessKey);
   	}
      
      /**
       * A missing keyedReference yields null; a found one is rewrapped as a KeyedReference.
       */
      public KeyedReference getKeyedReference() throws UDDIXmlException {
			UddiObject keyedReference = getElement("keyedReference");
			if (keyedReference == null)
				return null;
			return new KeyedReference(keyedReference);
	}
      
     
      
      
  }
