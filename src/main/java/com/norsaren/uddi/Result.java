/*
 * Represents a result element with an errno attribute and an errInfo child.
 */
package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

public class Result extends UddiObject{

  public Result(){
    super("result");
  }

  // constructor for creating uddi object from an input stream
  public Result(InputStream is) throws UDDIXmlException,IOException{
    super(is);
  }

  public Result(UddiObject uddiobject){
    doc=uddiobject.doc;
  }

  public void setErrNo(int errNo){
    setAttribute("errno",String.valueOf(errNo));
  }

  public int getErrNo(){
    // Throws NumberFormatException if the errno text is not a valid integer.
    return Integer.parseInt(getAttribute("errno"));
  }

  public void setErrInfo(ErrInfo errInfo){
    addElement(errInfo);
  }

  /**
   * Sets errno, fetches the matching error code from ErrorCodes.getErrCode, puts that code and
   * detailedText into a new ErrInfo, and attaches it as the result's child.
   */
  public static Result getResult(int errNo,String detailedText){
    Result result=new Result();
    result.setErrNo(errNo);
    ErrInfo errorInfo=new ErrInfo();
    errorInfo.setErrorCode(ErrorCodes.getErrCode(errNo));
    errorInfo.setValue(detailedText);
    result.setErrInfo(errorInfo);
    return result;
  }

}
