/*
 * Wraps a responseLimitCount element whose text value holds an integer in decimal form.
 */
package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

public class ResponseLimitCount extends UddiObject{

  public ResponseLimitCount(){
    super("responseLimitCount");
  }

  // constructor for creating uddi object from an input stream
  public ResponseLimitCount(InputStream is) throws UDDIXmlException,IOException{
    super(is);
  }

  public ResponseLimitCount(UddiObject uddiobject){
    doc=uddiobject.doc;
  }

  public ResponseLimitCount(int responseLimitCount){
    super("responseLimitCount");
    setValue(Integer.toString(responseLimitCount));
  }

  public int getResponseLimitCount(){
    // Parses the stored text on every call. new ResponseLimitCount(25) stores "25" and this
    // returns 25, while non-numeric text makes Integer.parseInt throw NumberFormatException.
    return Integer.parseInt(getValue());
  }
}
