/*
 * Builds and reads an acknowledgedChange element that holds a nodeID child and an originatingUSN
 * child. Each child can be added as a ready-made object or from a plain value, which is wrapped in
 * a new element of the matching tag. The getters look the child up by tag and throw
 * UDDIXmlException when it is absent. Otherwise they wrap a plain UddiObject in the specific type
 * so the cast succeeds.
 */
package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

public class AcknowledgedChange extends UddiObject {

   public AcknowledgedChange() {
      super("acknowledgedChange");
   }

   public AcknowledgedChange(InputStream in) throws UDDIXmlException, IOException {
      super(in);

   }

   public AcknowledgedChange(UddiObject obj) {
      super();
      doc = obj.doc;
   }

   public void setNodeID(NodeID nodeId) {
      addElement(nodeId);
   }

   public void setNodeID(String nodeID) {
      UddiObject elNodeID = new UddiObject("nodeID");
      elNodeID.setValue(nodeID);
      addElement(elNodeID);
   }

   /**
    * The found element may be a plain UddiObject rather than a NodeID, so it is wrapped first;
    * casting it directly would throw ClassCastException.
    */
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
    * The number is stored as decimal text, so 42 becomes "42".
    */
   public void setOriginatingUSN(long originatingUSN) {
      UddiObject elOrigUSN = new UddiObject("originatingUSN");
      elOrigUSN.setValue(Long.toString(originatingUSN));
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
