/*
 * Builds or reads a relatedBusinessList response element. The attribute constructor fixes generic
 * at 1.0 and stores operator and truncated as the strings given. businessKey and
 * relatedBusinessInfos are single-valued. Each setter checks for an existing child and throws
 * UDDIXmlException rather than add a second one. The getters return null when the child is
 * missing.
 */
package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

//response message for find_related
public class RelatedBusinessesList extends UddiObject{

  //create a relatedbusinessList with attributes
  public RelatedBusinessesList(String operator,String truncated){
    // The element name is relatedBusinessList, without the extra "es" of the class name.
    super("relatedBusinessList");
    setGenericProperty("1.0");
    setOperator(operator);
    // truncated is stored verbatim, so callers pass its text form, for example "true" or "false".
    setTruncated(truncated);
  }

  public RelatedBusinessesList(InputStream is) throws IOException,UDDIXmlException{
    super(is);
  }

  public RelatedBusinessesList(UddiObject uddiObject){
    doc=uddiObject.doc;
  }

  // sets the businesskey
  public void setBusinessKey(String key) throws UDDIXmlException{
    // Checking first keeps at most one businessKey. A second call throws even if it passes the
    // same key.
    if(getElement("businessKey")!=null)
      throw new UDDIXmlException("Business Key already exists");
    UddiObject uddiobject=new UddiObject("businessKey");
    uddiobject.setValue(key);
    addElement(uddiobject);
  }

  public BusinessKey getBusinessKey() throws UDDIXmlException{
    UddiObject key=getElement("businessKey");
    return key==null?null:new BusinessKey(key);
  }

  // gets RelatedBusinessInfos tag
  public RelatedBusinessInfos getRelatedBusinessInfos() throws UDDIXmlException{
    UddiObject infos=getElement("relatedBusinessInfos");
    return infos==null?null:new RelatedBusinessInfos(infos);
  }

  /**
   * The same guard applies here: a list already present must be changed through
   * getRelatedBusinessInfos, not replaced.
   */
  public void setRelatedBusinessInfos(RelatedBusinessInfos relatedbusinessinfo) throws UDDIXmlException{
    if(getElement("relatedBusinessInfos")!=null)
      throw new UDDIXmlException("relatedbusinessinfos already exist");
    addElement(relatedbusinessinfo);
  }

  // sets the generic property
  public void setGenericProperty(String generic){
    setAttribute("generic",generic);
  }

  // sets the operator property
  public void setOperator(String operator){
    setAttribute("operator",operator);
  }

  // sets the truncated property
  public void setTruncated(String truncated){
    setAttribute("truncated",truncated);
  }

}
