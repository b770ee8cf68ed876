/*
 * Builds and reads a changeRecord element. A changeID child identifies the change, an
 * acknowledgementRequested attribute holds a flag, and one record child holds the change content.
 * getRecord finds that child by trying seven known tag names.
 */
package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Iterator;

public class ChangeRecord extends UddiObject {
   
   public ChangeRecord() {
      super("changeRecord");
   }
   
   public ChangeRecord(InputStream in) throws UDDIXmlException, IOException {
      super(in);
   }
   
   public ChangeRecord(UddiObject obj) {
      super();
      
      doc = obj.doc;
   }
   
   public ChangeRecord(String value) {
      super("changeRecord");
      
      setValue(value);
   }
   
   public void setChangeID(ChangeID changeId) {
      addElement(changeId);
   }
   
   public ChangeID getChangeID() throws UDDIXmlException {
      UddiObject elChangeID = getElement("changeID");
      if (elChangeID == null)
         throw new UDDIXmlException("ChangeID doesnt exist");
      else if (!(elChangeID instanceof ChangeID))
         elChangeID = new ChangeID(elChangeID);
      
      return (ChangeID)elChangeID;
   }
   
   public void setAckReq(boolean ackReq) {
      setAttribute("acknowledgementRequested", String.valueOf(ackReq));
   }
   
   /**
    * An absent attribute reads as false. Boolean.valueOf maps any text other than "true", in any
    * letter case, to false, so "yes" reads as false.
    */
   public boolean getAckReq() {
      String ackReqStr = getAttribute("acknowledgementRequested");
      if (ackReqStr == null)
         return false;
      
      return Boolean.valueOf(ackReqStr).booleanValue();
   }
   
   public void setRecord(UddiObject record) {
      addElement(record);
   }
   
   /**
    * Returns the first of the known change record elements that is present.
    */
   public UddiObject getRecord() throws UDDIXmlException {
      UddiObject record = null;
      HashSet recordAltTags = new HashSet(7);
      recordAltTags.add("changeRecordNewData");
      recordAltTags.add("changeRecordHide");
      recordAltTags.add("changeRecordDelete");
      recordAltTags.add("changeRecordCustodyTransfer");
      recordAltTags.add("changeRecordAcknowledgement");
      recordAltTags.add("changeRecordCorrection");
      recordAltTags.add("changeRecordNull");
      
      // HashSet iteration order is unrelated to the order of the add calls, so if more than one
      // record tag is present, which one is returned depends on hash order.
      Iterator i = recordAltTags.iterator();
      String recordALTName;
      while (record == null && i.hasNext()) {
         recordALTName = (String)i.next();
         // A lookup that throws is treated like an absent tag, and the search moves on to the next
         // name.
         try {
            record = getElement(recordALTName);
         }
         catch (UDDIXmlException e) {}
      }
      if (record == null)
         throw new UDDIXmlException("No record is present");
      
      return record;
   }
}
