package com.norsaren.uddi;

/**
 * The keyName, keyValue and tModelKey values are attributes of the element, not child elements.
 */
public class KeyedReference extends UddiObject{

  public KeyedReference(){
    super("keyedReference");
  }

  public KeyedReference(UddiObject uddiobject){
    doc=uddiobject.doc;
  }

  // sets the keyName attribute of KeyedReference structure
  public void setKeyName(String keyName){
    setAttribute("keyName",keyName);
  }

  public String getKeyName(){
    return getAttribute("keyName");
  }

  // sets the keyValue attribute of keyedReference structure
  public void setKeyValue(String keyValue){
    setAttribute("keyValue",keyValue);
  }

  public String getKeyValue(){
    return getAttribute("keyValue");
  }

  // sets the tModelKey attribute in KeyedReference
  public void setTModelKey(String tModelKey){
    // Both setTModelKey overloads write the same tModelKey attribute.
    setAttribute("tModelKey",tModelKey);
  }

  // sets the tModelKey attribute from a TModelKey
  public void setTModelKey(TModelKey tmodelkey){
    setAttribute("tModelKey",tmodelkey.getValue());
  }

  // get the tModelKey attribute
  public TModelKey getTModelKey(){
    // Always returns a new TModelKey wrapping whatever the attribute holds.
    return new TModelKey(getAttribute("tModelKey"));
  }

}
