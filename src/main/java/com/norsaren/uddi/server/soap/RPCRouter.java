/*
 * RPCRouter is a servlet that answers UDDI SOAP calls. GET gets only an HTML notice. POST parses
 * the SOAP request, opens a database connection, passes the API name and parameter to UddiService,
 * and prints the result inside a SOAP Envelope and Body. A failing DispositionReport becomes a
 * Client fault, and any exception becomes a Server fault after a rollback.
 */
package com.norsaren.uddi.server.soap;

import com.norsaren.uddi.DispositionReport;
import com.norsaren.uddi.SoapBody;
import com.norsaren.uddi.SoapRequest;
import com.norsaren.uddi.UddiObject;
import com.norsaren.uddi.server.service.UddiService;
import com.norsaren.uddi.server.util.GlobalProperties;
import com.norsaren.uddi.server.util.SqlConnection;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class RPCRouter extends HttpServlet {

  /**
   * Handles GET requests.
   *
   * @param request <code>HttpServletRequest</code> variable.
   * @param response <code>HttpServletResponse</code> variable.
   * @exception ServletException, IOException
   */
  public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
    response.setContentType("text/html");
    PrintWriter out = response.getWriter();
    out.println("<html><head><title>SOAPUDDI RPC Router</title></head>");
    out.println("<body><h1>SOAPUDDI RPC Router</h1>");
    out.println("<p>Sorry, I don't speak via HTTP GET- you have to use");
    out.println("HTTP POST to talk to me.</p></body></html>");
  }
  /**
     *
     * handles post requests here - find the api that has been requested and call it.
     * @exception ServletException,IOException
     * @param req
     * @param res
     */
    public void doPost(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
            Connection con = null;
    		PrintWriter out = res.getWriter();
    		try
    		{
    		    GlobalProperties.setClassLoader((this.getClass()).getClassLoader());
    			res.setContentType("text/xml");
    			out.print("<?xml version='1.0' encoding='UTF-8'?>");
    			// The opening tags are written before the request is parsed, so a fault raised
    			// while parsing still lands inside Body.
    			out.print("<Envelope xmlns=\"http://schemas.xmlsoap.org/soap/envelope/\">");
    			out.print("<Body>");
    			
    			String soapApiName = null;
    			UddiObject soapApiParam = null;
    			UddiObject responsedUddi = null;
    			SoapRequest soapRequest = new SoapRequest(req.getInputStream());
    			SoapBody uddiBody = soapRequest.getBody();
    			soapApiName = uddiBody.getApiName();
    			soapApiParam = uddiBody.getApiParam();
    			con = SqlConnection.getConnection();
    			UddiService uddiservice = new UddiService(con);
    			responsedUddi = uddiservice.invokeAppropriateApi(soapApiName, soapApiParam);
				con.close();
				// Only a DispositionReport that reports failure is wrapped in a Client fault. A
				// successful report or any other object is printed as the Body content.
				if((responsedUddi instanceof DispositionReport) &&
				   (((DispositionReport)responsedUddi).isFailure()))
				{
					out.print("<Fault>");
					out.print("<faultcode>Client</faultcode><faultstring>Client Error</faultstring><detail>");
					out.print(responsedUddi.toString());
					out.print("</detail>");
					out.print("</Fault>");
				}
				else
				{
					out.print(responsedUddi.toString());
				}
    		}
    		catch(Exception e)
    		{
    			// con is still null if the failure came before getConnection, for example a parse
    			// error. The NullPointerException from rollback is then caught here, so the Server
    			// fault below is still written.
    			try
    			{
    				con.rollback();
    				con.close();
    			}
    			catch(Exception e1)
    			{
    				e1.printStackTrace();
    			}
    			e.printStackTrace();
    			out.print("<Fault>");
    			out.print("<faultcode>Server</faultcode><faultstring>Server Error</faultstring><detail>");
    			// The detail text is fixed, so the exception message goes only to the server log.
    			out.print("Internal Technical error has happened.");
    			out.print("</detail>");
    			out.print("</Fault>");
    		}
    		finally
    		{
    			// These closing tags are printed in finally so they follow whatever the try or the
    			// catch wrote.
    			out.print("</Body>");
    			out.print("</Envelope>");	
    		}
    }
}
