/*
 * Routes one parsed UDDI request to its inquiry, publish or replication handler by API name, and
 * every handler shares the connection given at construction. invokeAppropriateApi first strips
 * element prefixes in place through dropPrefixes. It then wraps the request in the matching
 * request class and runs the handler. Finally it copies the request root's namespace onto the
 * answer as an xmlns attribute. Names are compared case-sensitively, so an unlisted or differently
 * cased name gets a DispositionReport with error 10050 from this class rather than a handler's
 * answer.
 */
package com.norsaren.uddi.server.service;

import com.norsaren.uddi.Delete_Binding;
import com.norsaren.uddi.Delete_Business;
import com.norsaren.uddi.Delete_Service;
import com.norsaren.uddi.Delete_TModel;
import com.norsaren.uddi.Discard_AuthToken;
import com.norsaren.uddi.DispositionReport;
import com.norsaren.uddi.Do_Ping;
import com.norsaren.uddi.Find_Binding;
import com.norsaren.uddi.Find_Business;
import com.norsaren.uddi.Find_RelatedBusinesses;
import com.norsaren.uddi.Find_Service;
import com.norsaren.uddi.Find_TModel;
import com.norsaren.uddi.Get_AuthToken;
import com.norsaren.uddi.Get_BindingDetail;
import com.norsaren.uddi.Get_ChangeRecords;
import com.norsaren.uddi.Get_RegisteredInfo;
import com.norsaren.uddi.Get_ServiceDetail;
import com.norsaren.uddi.Get_TModelDetail;
import com.norsaren.uddi.Notify_ChangeRecordsAvailable;
import com.norsaren.uddi.Result;
import com.norsaren.uddi.Save_Binding;
import com.norsaren.uddi.Save_Business;
import com.norsaren.uddi.Save_Service;
import com.norsaren.uddi.Save_TModel;
import com.norsaren.uddi.UddiObject;
import com.norsaren.uddi.server.inquiry.BindingDetails;
import com.norsaren.uddi.server.inquiry.FindBinding;
import com.norsaren.uddi.server.inquiry.FindBusiness;
import com.norsaren.uddi.server.inquiry.FindRelatedBusinesses;
import com.norsaren.uddi.server.inquiry.FindService;
import com.norsaren.uddi.server.inquiry.FindTModel;
import com.norsaren.uddi.server.inquiry.GetRegisteredInfo;
import com.norsaren.uddi.server.inquiry.ServiceDetails;
import com.norsaren.uddi.server.inquiry.TModelDetails;
import com.norsaren.uddi.server.publish.DeleteBinding;
import com.norsaren.uddi.server.publish.DeleteBusiness;
import com.norsaren.uddi.server.publish.DeleteService;
import com.norsaren.uddi.server.publish.DeleteTModel;
import com.norsaren.uddi.server.publish.DiscardAuthToken;
import com.norsaren.uddi.server.publish.GetAuthToken;
import com.norsaren.uddi.server.publish.SaveBinding;
import com.norsaren.uddi.server.publish.SaveBusiness;
import com.norsaren.uddi.server.publish.SaveService;
import com.norsaren.uddi.server.publish.SaveTModel;
import com.norsaren.uddi.server.replication.DoPing;
import com.norsaren.uddi.server.replication.GetChangeRecords;
import com.norsaren.uddi.server.replication.NotifyChangeRecordsAvailable;

import java.sql.Connection;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Hands each UDDI API to its handler on the given connection.
 */
public class UddiService {
	/**
	 * Passed to every handler built in invokeAppropriateApi; this class neither opens nor closes
	 * it, so the caller keeps charge of its lifetime and transactions.
	 */
	Connection con;

	public UddiService(Connection con) {
		this.con = con;
	}

	/**
	 * Wraps apiParam in the request class of apiName and returns the handler's answer, whose root
	 * carries the request's namespace. An API without a handler is answered with 10050.
	 */
	public UddiObject invokeAppropriateApi(String apiName, UddiObject apiParam) throws Exception {
		UddiObject answer;
		// Must run before any request class is built, because it renames the elements in place and
		// the wrappers below must see unprefixed names; the caller's apiParam is changed as well.
		dropPrefixes(apiParam.getElement());
		// Inquiry and replication handlers take the request and connection in their constructor
		// and answer through getData, while publish handlers take the connection first and the
		// request in the method call; keep that split when adding an API.
		if (apiName.equals("find_business"))
			answer = new FindBusiness(new Find_Business(apiParam), con).getData();
		else if (apiName.equals("find_service"))
			answer = new FindService(new Find_Service(apiParam), con).getData();
		else if (apiName.equals("find_binding"))
			answer = new FindBinding(new Find_Binding(apiParam), con).getData();
		else if (apiName.equals("find_tModel"))
			answer = new FindTModel(new Find_TModel(apiParam), con).getData();
		else if (apiName.equals("find_relatedBusinesses"))
			answer = new FindRelatedBusinesses(new Find_RelatedBusinesses(apiParam), con).getData();
		else if (apiName.equals("get_serviceDetail"))
			answer = new ServiceDetails(new Get_ServiceDetail(apiParam), con).getData();
		else if (apiName.equals("get_bindingDetail"))
			answer = new BindingDetails(new Get_BindingDetail(apiParam), con).getData();
		else if (apiName.equals("get_tModelDetail"))
			answer = new TModelDetails(new Get_TModelDetail(apiParam), con).getData();
		else if (apiName.equals("get_registeredInfo"))
			answer = new GetRegisteredInfo(new Get_RegisteredInfo(apiParam), con).getData();
		else if (apiName.equals("get_authToken"))
			answer = new GetAuthToken(con).getToken(new Get_AuthToken(apiParam));
		else if (apiName.equals("discard_authToken"))
			answer = new DiscardAuthToken(con).discardToken(new Discard_AuthToken(apiParam));
		else if (apiName.equals("save_business"))
			answer = new SaveBusiness(con).getData(new Save_Business(apiParam));
		else if (apiName.equals("save_service"))
			answer = new SaveService(con).save(new Save_Service(apiParam));
		else if (apiName.equals("save_binding"))
			answer = new SaveBinding(con).save(new Save_Binding(apiParam));
		else if (apiName.equals("save_tModel"))
			answer = new SaveTModel(con).getData(new Save_TModel(apiParam));
		else if (apiName.equals("delete_business"))
			answer = new DeleteBusiness(con).delete(new Delete_Business(apiParam));
		else if (apiName.equals("delete_service"))
			answer = new DeleteService(con).delete(new Delete_Service(apiParam));
		else if (apiName.equals("delete_binding"))
			answer = new DeleteBinding(con).delete(new Delete_Binding(apiParam));
		else if (apiName.equals("delete_tModel"))
			answer = new DeleteTModel(con).delete(new Delete_TModel(apiParam));
		else if (apiName.equals("do_ping"))
			answer = new DoPing(new Do_Ping(apiParam), con).getData();
		else if (apiName.equals("get_changeRecords"))
			answer = new GetChangeRecords(new Get_ChangeRecords(apiParam), con).getData();
		else if (apiName.equals("notify_changeRecordsAvailable"))
			answer = new NotifyChangeRecordsAvailable(new Notify_ChangeRecordsAvailable(apiParam), con).getData();
		else {
			// Any name not matched above, for example "get_businessDetail" or "Find_Business",
			// ends here and is answered with a report rather than an exception.
			DispositionReport dr = new DispositionReport();
			dr.setResult(Result.getResult(10050, "The API " + apiName + " is not supported."));
			answer = dr;
		}
		// Read after the handler runs; dropPrefixes passes the namespace URI to renameNode, so a
		// request sent as uddiv2:find_business still yields its namespace here.
		String namespace = apiParam.getElement().getNamespaceURI();
		// A null answer or a request in no namespace skips the attribute, so the answer root keeps
		// whatever the handler gave it.
		if (answer != null && namespace != null)
			answer.setAttribute("xmlns", namespace);
		return answer;
	}

	/**
	 * Drops the prefixes of the request's elements (UDDI4J sends uddiv2:name), so the request
	 * classes that look children up by tag name find them.
	 */
	private static void dropPrefixes(Element el) {
		// Only prefixed elements are renamed, e.g. uddiv2:name becomes name with the same
		// namespace URI; a prefix exists only on namespace-aware nodes, so getLocalName is not
		// null here.
		if (el.getPrefix() != null)
			el.getOwnerDocument().renameNode(el, el.getNamespaceURI(), el.getLocalName());
		// Recurses depth first through every descendant element; text and other non-element nodes
		// are passed over.
		for (Node n = el.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element)
				dropPrefixes((Element) n);
		}
	}
}
