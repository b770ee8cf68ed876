/*
 * Builds an errInfo element and sets its errCode attribute.
 */
package com.norsaren.uddi;

public class ErrInfo extends UddiObject {

public ErrInfo() {
	super("errInfo");
}

public ErrInfo(UddiObject uo) {
	this.doc = uo.doc;
}

public void setErrorCode(String errCode){
	setAttribute("errCode",errCode);
}

}
