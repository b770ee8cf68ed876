package com.norsaren.uddi;

import java.io.IOException;
import java.io.InputStream;

public class DispositionReport extends UddiObject{
	/**
	 * @return Returns the isFailure.
	 */
	public boolean isFailure() {
		return isFailure;
	}

	/**
	 * Starts true and is cleared only by a result with errNo 0, set or read. Nothing sets it back,
	 * so one successful result marks the whole report as not failed.
	 */
	boolean isFailure = true;
	
	public DispositionReport() {
		super("dispositionReport");
		
	}
	
	public DispositionReport(InputStream in) throws com.norsaren.uddi.UDDIXmlException, IOException{
		super(in);
		readFailure();
	}
	
	public DispositionReport(UddiObject uo) {
		this.doc = uo.doc;
		readFailure();
	}

	private void readFailure() {
		for (java.util.Enumeration en = getResult(); en.hasMoreElements(); )
			if (((Result) en.nextElement()).getErrNo() == 0)
				isFailure = false;
	}

	public void setGeneric(String generic) {
		this.setAttribute("generic", generic);
	}
	
	public void setOperator(String operator) {
		setAttribute("operator", operator);
	}

	public void setTruncated(boolean truncated) {
		setAttribute("truncated", String.valueOf(truncated));
	}
	
	public void setNamespace(String namespace) {
		setAttribute("xmlns", namespace);
	}
	
	/**
	 * The result is appended whatever its errNo. Only the failure flag depends on it.
	 */
	public void setResult(Result result) {
		if (result.getErrNo() == 0)
			isFailure = false;
		addElement(result);
	}

	/**
	 * Each result child is wrapped in a new Result. The enumeration is empty when there are none.
	 */
	public java.util.Enumeration getResult() {
		java.util.Vector v = new java.util.Vector();
		java.util.Enumeration en = getElementsNamed("result");
		while (en.hasMoreElements()) {
			UddiObject uo = (UddiObject) en.nextElement();
			v.addElement(new Result(uo));
		}
		return v.elements();
	}
}
