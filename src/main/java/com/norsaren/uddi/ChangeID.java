/*
 * Builds and reads a changeID element made of a nodeID child and an originatingUSN child, in the
 * same way as AcknowledgedChange. Children can be added as objects or from plain strings, which
 * are wrapped in new elements of the matching tag. The getters throw UDDIXmlException when a child
 * is missing. Otherwise they return it as the specific type, wrapping a plain UddiObject first.
 */
package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

public class ChangeID extends UddiObject {
   
   public ChangeID(UddiObject obj) {
      super();
      
      doc = obj.doc;
   }
   
   public ChangeID() {
      super("changeID");
   }
   
   public ChangeID(InputStream in) throws UDDIXmlException, IOException {
      super(in);
   }
   
   public void setNodeID(NodeID nodeId) {
      addElement(nodeId);
   }
   
   public void setNodeID(String nodeID) {
      UddiObject elNodeID = new UddiObject("nodeID");
      elNodeID.setValue(nodeID);
      addElement(elNodeID);
   }
   
   public NodeID getNodeID() throws UDDIXmlException {
      UddiObject elNodeID = getElement("nodeID");
      if (elNodeID == null)
         throw new UDDIXmlException("NodeID doesnt exist");
      else if (!(elNodeID instanceof NodeID))
         elNodeID = new NodeID(elNodeID);
      
      return (NodeID)elNodeID;
   }
   
   public void setOriginatingUSN(OriginatingUSN originatingUSN) {
      addElement(originatingUSN);
   }
   
   /**
    * Unlike AcknowledgedChange, the USN is taken as a string and stored without parsing, so
    * non-numeric text is accepted.
    */
   public void setOriginatingUSN(String originatingUSN) {
      UddiObject elOrigUSN = new UddiObject("originatingUSN");
      elOrigUSN.setValue(originatingUSN);
      addElement(elOrigUSN);
   }
   
   public OriginatingUSN getOriginatingUSN() throws UDDIXmlException {
      UddiObject elOrigUSN = getElement("originatingUSN");
      if (elOrigUSN == null)
         throw new UDDIXmlException("OriginatingUSN doesnt exist");
      else if (!(elOrigUSN instanceof OriginatingUSN))
         elOrigUSN = new OriginatingUSN(elOrigUSN);
      
      return (OriginatingUSN)elOrigUSN;
   }
}
