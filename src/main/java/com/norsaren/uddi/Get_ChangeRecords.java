/*
 * Builds or reads a get_changeRecords request: a requesting node, the changes already seen, and a
 * response limit given as a count or a vector. Setters add typed or freshly built child elements.
 * The getters treat a missing part in three ways: an exception for the requesting node, -1 for the
 * count, and null for the other parts.
 */
package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

public class Get_ChangeRecords extends UddiObject {


public Get_ChangeRecords(InputStream in) throws IOException, UDDIXmlException{
    super(in);
}

public Get_ChangeRecords() {
    super("get_changeRecords");
}

public Get_ChangeRecords(UddiObject uo) {
    this.doc =uo.doc;
}

public void setRequestingNode(RequestingNode requestingnode) {
    addElement(requestingnode);
}

/**
 * Builds a bare requestingNode element holding the given string as its text, then adds it.
 */
public void setRequestingNode(String requestingnode_string) {
    UddiObject requestingnode = new UddiObject("requestingNode");
    requestingnode.setValue(requestingnode_string);
    addElement(requestingnode);
}

/**
 * A missing requestingNode throws instead of returning null.
 */
public RequestingNode getRequestingNode() throws UDDIXmlException {
    UddiObject rn =getElement("requestingNode");
    if (rn == null)
    throw new UDDIXmlException("RequestNode doesnot exist");
    // An element the lookup already returns as a RequestingNode is returned as is; otherwise it is
    // rewrapped.
    if(! (rn instanceof RequestingNode))
       return new RequestingNode(rn);
    else
       return (RequestingNode) rn;
    
}

public void setChangesAlreadySeen(ChangesAlreadySeen changesalreadyseen) {
    addElement(changesalreadyseen);
}

/**
 * A lookup failure is caught and turned into null.
 */
public ChangesAlreadySeen getChangesAlreadySeen(){
    try {
       UddiObject cas = getElement("changesAlreadySeen");
       // Writes the lookup result to standard output on every call.
       System.out.println(cas);
       if(!(cas instanceof ChangesAlreadySeen))
           return new ChangesAlreadySeen(cas);
       else
           return (ChangesAlreadySeen) cas;
    }catch(UDDIXmlException e){
        return null;
    }
}

public void setResponseLimitCount(int responselimitcount) {
    addElement(new ResponseLimitCount(responselimitcount));
}

/**
 * Lookup exceptions are swallowed, and -1 is returned both when the element is missing and when
 * the lookup fails, so -1 cannot be told apart from those cases.
 */
public int getResponseLimitCount() {
    UddiObject rlc= null;
    try {
    rlc = getElement("responseLimitCount");
    }catch(UDDIXmlException e) {
    }
    if (rlc != null) {
       // The element is reused if it is already a ResponseLimitCount, otherwise rewrapped, before
       // its count is read.
       if (rlc instanceof ResponseLimitCount)
          return  ((ResponseLimitCount)rlc).getResponseLimitCount();
       else
          return (new ResponseLimitCount(rlc)).getResponseLimitCount();
    }
    return -1;
}

public void setResponseLimitVector(ResponseLimitVector responselimitvector) {
     addElement(responselimitvector);
}

/**
 * Returns null when the element is missing or the lookup throws; a found element is cast or
 * rewrapped as a ResponseLimitVector.
 */
public ResponseLimitVector getResponseLimitVector() {
    UddiObject rlv=null;
    try {
       rlv = getElement("responseLimitVector");
    }catch(UDDIXmlException e) {}
    if (rlv != null){
       if (rlv instanceof ResponseLimitVector)
          return (ResponseLimitVector) rlv;
       else
          return new ResponseLimitVector(rlv);
    }
    return null;
}

}
