/*
 * Exercises the registry's publish and inquiry APIs end to end by posting UDDI version 2 request
 * bodies through Soap.post and searching the answer text for names, keys and error numbers. Small
 * builders assemble business, service, binding and tModel XML and save them under the auth token
 * fetched once before the tests. otherAuth adds a second publisher so that ownership checks can be
 * tested. Each test saves under names and category values of its own, so finds by leading name or
 * by category pick out only that test's items.
 */
package com.norsaren.uddi.server;

import static com.norsaren.uddi.server.soap.Soap.between;
import static com.norsaren.uddi.server.soap.Soap.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norsaren.uddi.server.soap.Soap;
import com.norsaren.uddi.server.util.SqlConnection;

import java.sql.Connection;
import java.sql.PreparedStatement;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The inquiry and publish jobs, each through RPCRouter.
 */
public class PublishInquiryTest {
	/**
	 * Starts with a space so it can follow an element name directly, as in "<find_tModel" + NS +
	 * ">", giving every request root the generic version and the default namespace.
	 */
	static final String NS = " generic=\"2.0\" xmlns=\"urn:uddi-org:api_v2\"";
	/**
	 * A format with one %s for the keyValue; every category in these tests uses this same
	 * tModelKey and keyName, so only the value tells them apart, e.g. "svc-1" versus "find-1".
	 */
	static final String KEYED = "<keyedReference tModelKey=\"uuid:C0B9FE13-179F-413D-8A5B-5004DB8E5BB2\" keyName=\"NAICS\" keyValue=\"%s\"/>";
	/**
	 * A one-reference categoryBag; String.format(NAICS, "11") fills in 11 as the keyValue.
	 */
	static final String NAICS = "<categoryBag>" + KEYED + "</categoryBag>";
	/**
	 * Set once in logIn before any test runs, and pasted into every publish request.
	 */
	static String auth;

	@BeforeClass
	public static void logIn() throws Exception {
		// Wraps the token from Soap.authInfo in its element so that requests can simply
		// concatenate it.
		auth = "<authInfo>" + Soap.authInfo() + "</authInfo>";
	}

	static String saveBusiness(String entity) throws Exception {
		// The key is taken as the text after the first businessKey=" in the answer, up to the next
		// quote.
		return between(post("<save_business" + NS + ">" + auth + entity + "</save_business>"), "businessKey=\"", "\"");
	}

	static String service(String businessKey, String name, String bag) {
		// Always writes an empty bindingTemplates element; bag is pasted after it as it is, so ""
		// gives a service with no categoryBag.
		return "<businessService businessKey=\"" + businessKey + "\"><name>" + name + "</name><bindingTemplates/>" + bag + "</businessService>";
	}

	static String saveService(String businessKey, String name, String bag) throws Exception {
		// Returns the first serviceKey in the answer, which here belongs to the only service
		// saved.
		return between(post("<save_service" + NS + ">" + auth + service(businessKey, name, bag) + "</save_service>"), "serviceKey=\"", "\"");
	}

	static String saveTModel(String name, String identifier) throws Exception {
		// Each tModel gets an overviewURL built from its name, one identifier keyed "id", and a
		// category of "tm-" plus the identifier, so saveTModel("tm-beta", "b-1") can be found by
		// identifier b-1 or by category tm-b-1.
		return between(post("<save_tModel" + NS + ">" + auth + "<tModel><name>" + name + "</name><overviewDoc><overviewURL>http://t.example/"
			+ name + "</overviewURL></overviewDoc><identifierBag><keyedReference keyName=\"id\" keyValue=\"" + identifier
			+ "\"/></identifierBag>" + String.format(NAICS, "tm-" + identifier) + "</tModel></save_tModel>"), "tModelKey=\"", "\"");
	}

	/**
	 * A new authInfo of a second publisher, "other".
	 */
	static String otherAuth() throws Exception {
		// Writes the second publisher's password straight into the passwords table; MERGE lets a
		// repeat call from another test update the existing row rather than insert a duplicate.
		Connection con = SqlConnection.getConnection();
		PreparedStatement ps = con.prepareStatement("MERGE INTO passwords VALUES (?, ?)");
		ps.setString(1, "other");
		ps.setString(2, "other-password");
		ps.executeUpdate();
		con.close();
		// Logs in through the regular get_authToken API with the password just stored, and wraps
		// the token cut from between the authInfo tags so it can be pasted into requests.
		return "<authInfo>" + between(post("<get_authToken" + NS + " userID=\"other\" cred=\"other-password\"/>"), "<authInfo>", "</authInfo>") + "</authInfo>";
	}

	static String binding(String service, String url, String tModel) {
		// A null tModel gives an empty tModelInstanceDetails, like the unbound binding that the
		// tModelBag search must leave out.
		return "<bindingTemplate serviceKey=\"" + service + "\"><accessPoint>" + url + "</accessPoint><tModelInstanceDetails>"
			+ (tModel == null ? "" : "<tModelInstanceInfo tModelKey=\"" + tModel + "\"/>") + "</tModelInstanceDetails></bindingTemplate>";
	}

	@Test
	public void savedBusinessIsListedUpdatedAndKeptFromOtherPublishers() throws Exception {
		// Only the name and description are checked below; the URL, contact and category make the
		// first save carry every kind of child.
		String key = saveBusiness("<businessEntity><name>Registered Co</name><description>first</description><discoveryURLs>"
			+ "<discoveryURL useType=\"businessEntity\">http://reg.example</discoveryURL></discoveryURLs><contacts><contact>"
			+ "<personName>Ann</personName><phone>555</phone><email>ann@reg.example</email><address><addressLine>1 Main St</addressLine>"
			+ "</address></contact></contacts>" + String.format(NAICS, "11") + "</businessEntity>");
		String info = post("<get_registeredInfo" + NS + ">" + auth + "</get_registeredInfo>");
		// A description saved without a language is expected back with xml:lang="en".
		assertTrue(info, info.contains("<businessInfo businessKey=\"" + key + "\"><name>Registered Co</name><description xml:lang=\"en\">first</description>"));

		// Saving again with the returned key must replace the entity rather than add one, so the
		// old description must be gone.
		saveBusiness("<businessEntity businessKey=\"" + key + "\"><name>Registered Co Ltd</name><description>second</description></businessEntity>");
		info = post("<get_registeredInfo" + NS + ">" + auth + "</get_registeredInfo>");
		assertTrue(info, info.contains("<name>Registered Co Ltd</name><description xml:lang=\"en\">second</description>"));
		// The angle brackets limit the match to element text, so "first" inside a key or attribute
		// would not trip it.
		assertFalse(info, info.contains(">first<"));

		// The second publisher reuses the first one's key; the registry must refuse with 10140,
		// which ErrorCodes names E_userMismatch.
		String answer = post("<save_business" + NS + ">" + otherAuth() + "<businessEntity businessKey=\"" + key
			+ "\"><name>Taken</name></businessEntity></save_business>");
		assertTrue(answer, answer.contains("errno=\"10140\""));
	}

	@Test
	public void tModelIsFoundByNameIdentifierAndCategoryUntilDeleted() throws Exception {
		String key = saveTModel("tm-alpha", "a-1");
		saveTModel("tm-beta", "b-1");
		// Generated tModel keys are expected to start with uuid:.
		assertTrue(key, key.startsWith("uuid:"));
		// Name search here ignores case and matches leading text, so "TM-" finds both tm-alpha and
		// tm-beta.
		String byName = post("<find_tModel" + NS + "><name>TM-</name></find_tModel>");
		assertTrue(byName, byName.contains("<name>tm-alpha</name>") && byName.contains("<name>tm-beta</name>"));
		assertTrue(byName, byName.contains("tModelKey=\"" + key + "\""));
		String byIdentifier = post("<find_tModel" + NS + "><identifierBag><keyedReference keyName=\"id\" keyValue=\"a-1\"/></identifierBag></find_tModel>");
		assertTrue(byIdentifier, byIdentifier.contains("<name>tm-alpha</name>") && !byIdentifier.contains("tm-beta"));
		// The category value tm-b-1 is the one saveTModel built for identifier b-1, so only
		// tm-beta may match.
		String byCategory = post("<find_tModel" + NS + ">" + String.format(NAICS, "tm-b-1") + "</find_tModel>");
		assertTrue(byCategory, byCategory.contains("<name>tm-beta</name>") && !byCategory.contains("tm-alpha"));

		String detail = post("<get_tModelDetail" + NS + "><tModelKey>" + key + "</tModelKey></get_tModelDetail>");
		assertTrue(detail, detail.contains("tModelKey=\"" + key + "\"><name>tm-alpha</name>"));
		assertTrue(detail, detail.contains("<overviewURL>http://t.example/tm-alpha</overviewURL>"));
		assertTrue(detail, detail.contains("<keyedReference keyName=\"id\" keyValue=\"a-1\"/>"));

		// After the delete, tm-alpha must drop out of the lowercase name search while tm-beta
		// stays.
		String deleted = post("<delete_tModel" + NS + ">" + auth + "<tModelKey>" + key + "</tModelKey></delete_tModel>");
		assertTrue(deleted, deleted.contains("errno=\"0\""));
		byName = post("<find_tModel" + NS + "><name>tm-</name></find_tModel>");
		assertTrue(byName, byName.contains("tm-beta") && !byName.contains("tm-alpha"));
	}

	@Test
	public void serviceIsFoundByBusinessNameAndCategory() throws Exception {
		String business = saveBusiness("<businessEntity><name>Service Co</name></businessEntity>");
		// Two services go into one save_service, and only Orders gets a category, svc-1.
		String saved = post("<save_service" + NS + ">" + auth + service(business, "Orders", String.format(NAICS, "svc-1"))
			+ service(business, "Shipping", "") + "</save_service>");
		assertTrue(saved, saved.contains("<name>Orders</name>") && saved.contains("<name>Shipping</name>"));
		// The first serviceKey in the answer is taken to be Orders, since Orders was listed first
		// in the request.
		String orders = between(saved, "serviceKey=\"", "\"");
		String all = post("<find_service" + NS + " businessKey=\"" + business + "\"/>");
		assertTrue(all, all.contains("<name>Orders</name>") && all.contains("<name>Shipping</name>"));
		// "sHip" must match Shipping whatever the case.
		String byName = post("<find_service" + NS + " businessKey=\"" + business + "\"><name>sHip</name></find_service>");
		assertTrue(byName, byName.contains("<name>Shipping</name>") && !byName.contains("Orders"));
		// The businessKey and the category together narrow the result to Orders; the next search
		// drops businessKey and spans all businesses.
		String inBusiness = post("<find_service" + NS + " businessKey=\"" + business + "\">" + String.format(NAICS, "svc-1") + "</find_service>");
		assertTrue(inBusiness, inBusiness.contains("<name>Orders</name>") && !inBusiness.contains("Shipping"));
		String byCategory = post("<find_service" + NS + ">" + String.format(NAICS, "svc-1") + "</find_service>");
		assertTrue(byCategory, byCategory.contains("serviceKey=\"" + orders + "\"><name>Orders</name>") && !byCategory.contains("Shipping"));
		String detail = post("<get_serviceDetail" + NS + "><serviceKey>" + orders + "</serviceKey></get_serviceDetail>");
		// The detail answer is expected to write businessKey before serviceKey on the
		// businessService element.
		assertTrue(detail, detail.contains("businessKey=\"" + business + "\" serviceKey=\"" + orders + "\"><name>Orders</name>"));
		assertTrue(detail, detail.contains("keyValue=\"svc-1\""));
	}

	@Test
	public void bindingIsFoundByServiceAndTModelBag() throws Exception {
		String business = saveBusiness("<businessEntity><name>Binding Co</name></businessEntity>");
		String service = saveService(business, "Bound", "");
		String tModel = saveTModel("tm-binding", "c-1");
		// One tModelBag is reused below for find_binding, find_business and find_service.
		String bag = "<tModelBag><tModelKey>" + tModel + "</tModelKey></tModelBag>";
		String binding = between(post("<save_binding" + NS + ">" + auth + "<bindingTemplate serviceKey=\"" + service + "\">"
			+ "<accessPoint URLType=\"http\">http://bound.example</accessPoint><tModelInstanceDetails><tModelInstanceInfo tModelKey=\""
			+ tModel + "\"><instanceDetails><overviewDoc><overviewURL>http://bound.example/doc</overviewURL></overviewDoc>"
			+ "<instanceParms>p</instanceParms></instanceDetails></tModelInstanceInfo></tModelInstanceDetails></bindingTemplate></save_binding>"),
			"bindingKey=\"", "\"");
		// A second binding with no tModel, which the tModelBag search must not return.
		post("<save_binding" + NS + ">" + auth + "<bindingTemplate serviceKey=\"" + service + "\"><accessPoint>http://unbound.example</accessPoint>"
			+ "<tModelInstanceDetails/></bindingTemplate></save_binding>");
		String found = post("<find_binding" + NS + " serviceKey=\"" + service + "\">" + bag + "</find_binding>");
		assertTrue(found, found.contains("bindingKey=\"" + binding + "\"") && found.contains(">http://bound.example</accessPoint>"));
		assertFalse(found, found.contains("unbound.example"));
		// A tModelKey that no binding references gives 10210, E_invalidKeyPassed in ErrorCodes,
		// rather than an empty list.
		String none = post("<find_binding" + NS + " serviceKey=\"" + service + "\"><tModelBag><tModelKey>uuid:unused</tModelKey></tModelBag></find_binding>");
		assertTrue(none, none.contains("errno=\"10210\""));
		String detail = post("<get_bindingDetail" + NS + "><bindingKey>" + binding + "</bindingKey></get_bindingDetail>");
		assertTrue(detail, detail.contains("<overviewURL>http://bound.example/doc</overviewURL>"));
		// With a tModelBag, find_business and find_service must reach the owners of a matching
		// binding, up through its service and business.
		String businesses = post("<find_business" + NS + ">" + bag + "</find_business>");
		assertTrue(businesses, businesses.contains("<name>Binding Co</name>"));
		String services = post("<find_service" + NS + ">" + bag + "</find_service>");
		assertTrue(services, services.contains("serviceKey=\"" + service + "\"><name>Bound</name>"));
	}

	@Test
	public void businessIsFoundByNameUrlCategoryAndRelation() throws Exception {
		// The business and its inner service get different categories, find-1 and inner-1.
		String key = saveBusiness("<businessEntity><name>Findable Co</name><description>found</description><discoveryURLs>"
			+ "<discoveryURL useType=\"businessEntity\">http://findable.example</discoveryURL></discoveryURLs><businessServices>"
			+ "<businessService><name>Inner</name><bindingTemplates/>" + String.format(NAICS, "inner-1") + "</businessService></businessServices>"
			+ String.format(NAICS, "find-1") + "</businessEntity>");
		String item = "businessKey=\"" + key + "\"><name>Findable Co</name>";
		String byName = post("<find_business" + NS + "><name>fINDABLE</name></find_business>");
		assertTrue(byName, byName.contains(item));
		// A second name starting with Findable, saved so that maxRows="1" has something to cut.
		saveBusiness("<businessEntity><name>Findable Too</name></businessEntity>");
		String limited = post("<find_business" + NS + " maxRows=\"1\"><name>Findable</name></find_business>");
		// Splitting on "<businessInfo " yields one more piece than there are matches, so minus one
		// must equal 1, and the answer must also flag truncated="true".
		assertTrue(limited, limited.contains("truncated=\"true\"") && limited.split("<businessInfo ").length - 1 == 1);
		String byUrl = post("<find_business" + NS + "><discoveryURLs><discoveryURL>http://findable.example</discoveryURL></discoveryURLs></find_business>");
		assertTrue(byUrl, byUrl.contains(item));
		String byCategory = post("<find_business" + NS + ">" + String.format(NAICS, "find-1") + "</find_business>");
		assertTrue(byCategory, byCategory.contains(item));
		// The business itself is expected among the related businesses, with its name, description
		// and key in that order.
		String related = post("<find_relatedBusinesses" + NS + "><businessKey>" + key + "</businessKey></find_relatedBusinesses>");
		assertTrue(related, related.contains("<relatedBusinessInfo><name>Findable Co</name><description>found</description><businessKey>" + key));
		// A request with no businessKey must be answered with 10050, E_unsupported in ErrorCodes.
		String noKey = post("<find_relatedBusinesses" + NS + "/>");
		assertTrue(noKey, noKey.contains("errno=\"10050\""));
	}

	@Test
	public void deletesRemoveWhatTheyName() throws Exception {
		String business = saveBusiness("<businessEntity><name>Doomed Co</name></businessEntity>");
		String service = saveService(business, "Doomed", "");
		String tModel = saveTModel("tm-doomed", "d-1");
		String binding = between(post("<save_binding" + NS + ">" + auth + "<bindingTemplate serviceKey=\"" + service + "\">"
			+ "<accessPoint>http://doomed.example</accessPoint><tModelInstanceDetails><tModelInstanceInfo tModelKey=\"" + tModel
			+ "\"/></tModelInstanceDetails></bindingTemplate></save_binding>"), "bindingKey=\"", "\"");

		// Items are deleted from the bottom up, binding then service then business; each delete
		// must answer errno 0 and then fail on lookup.
		assertTrue(post("<delete_binding" + NS + ">" + auth + "<bindingKey>" + binding + "</bindingKey></delete_binding>").contains("errno=\"0\""));
		assertTrue(post("<get_bindingDetail" + NS + "><bindingKey>" + binding + "</bindingKey></get_bindingDetail>").contains("errno=\"10210\""));
		assertTrue(post("<delete_service" + NS + ">" + auth + "<serviceKey>" + service + "</serviceKey></delete_service>").contains("errno=\"0\""));
		assertTrue(post("<get_serviceDetail" + NS + "><serviceKey>" + service + "</serviceKey></get_serviceDetail>").contains("errno=\"10210\""));
		assertTrue(post("<delete_business" + NS + ">" + auth + "<businessKey>" + business + "</businessKey></delete_business>").contains("errno=\"0\""));
		assertFalse(post("<find_business" + NS + "><name>Doomed</name></find_business>").contains("Doomed Co"));
		// Deleting the same business a second time finds no such key and must answer 10210.
		String unknown = post("<delete_business" + NS + ">" + auth + "<businessKey>" + business + "</businessKey></delete_business>");
		assertTrue(unknown, unknown.contains("errno=\"10210\""));
	}

	@Test
	public void anotherPublishersItemsAreNeitherTakenNorDeleted() throws Exception {
		// The default publisher owns one of each item; binding(service, url, null) makes a binding
		// without tModels.
		String business = saveBusiness("<businessEntity><name>Owned Co</name></businessEntity>");
		String service = saveService(business, "Owned", "");
		String tModel = saveTModel("tm-owned", "o-1");
		String binding = between(post("<save_binding" + NS + ">" + auth + binding(service, "http://owned.example", null) + "</save_binding>"), "bindingKey=\"", "\"");
		// otherAuth is called once, so all of the second publisher's requests below share one
		// token.
		String other = otherAuth();
		String otherBusiness = between(post("<save_business" + NS + ">" + other + "<businessEntity><name>Other Co</name></businessEntity></save_business>"), "businessKey=\"", "\"");
		String otherService = between(post("<save_service" + NS + ">" + other + service(otherBusiness, "Other", "") + "</save_service>"), "serviceKey=\"", "\"");
		String otherTModel = between(post("<save_tModel" + NS + ">" + other + "<tModel><name>tm-other</name></tModel></save_tModel>"), "tModelKey=\"", "\"");
		String otherBinding = between(post("<save_binding" + NS + ">" + other + binding(otherService, "http://other.example", null) + "</save_binding>"), "bindingKey=\"", "\"");

		// Puts the default publisher's bindingKey into the other publisher's binding; the save
		// must be refused with 10140, and the detail checks below show that the original was kept.
		String taken = post("<save_binding" + NS + ">" + other + binding(otherService, "http://taken.example", null)
			.replace("<bindingTemplate ", "<bindingTemplate bindingKey=\"" + binding + "\" ") + "</save_binding>");
		assertTrue(taken, taken.contains("errno=\"10140\""));
		taken = post("<save_service" + NS + ">" + other + service(otherBusiness, "Taken", "")
			.replace("<businessService ", "<businessService serviceKey=\"" + service + "\" ") + "</save_service>");
		assertTrue(taken, taken.contains("errno=\"10140\""));
		String detail = post("<get_bindingDetail" + NS + "><bindingKey>" + binding + "</bindingKey></get_bindingDetail>");
		assertTrue(detail, detail.contains("serviceKey=\"" + service + "\"") && detail.contains(">http://owned.example</accessPoint>"));
		detail = post("<get_serviceDetail" + NS + "><serviceKey>" + service + "</serviceKey></get_serviceDetail>");
		assertTrue(detail, detail.contains("businessKey=\"" + business + "\" serviceKey=\"" + service + "\"><name>Owned</name>"));

		// another's key, then one of the caller's own: the refusal is answered, not the later success
		String[][] deletes = {{"binding", binding, otherBinding}, {"service", service, otherService}, {"tModel", tModel, otherTModel},
			{"business", business, otherBusiness}};
		// d[0] builds both the API name and the key element, e.g. delete_tModel with two tModelKey
		// children, where d[1] is foreign and d[2] is owned.
		for (String[] d : deletes) {
			String answer = post("<delete_" + d[0] + NS + ">" + other + "<" + d[0] + "Key>" + d[1] + "</" + d[0] + "Key><" + d[0] + "Key>"
				+ d[2] + "</" + d[0] + "Key></delete_" + d[0] + ">");
			// Both a SOAP fault with faultcode Client and the error number are required.
			assertTrue(answer, answer.contains("<faultcode>Client</faultcode>") && answer.contains("errno=\"10140\""));
		}
	}

	@Test
	public void resavedItemsKeepEachOfTheirNewReferences() throws Exception {
		// An empty businessKey attribute is treated as a new entity, so a key must still be
		// generated.
		String key = saveBusiness("<businessEntity businessKey=\"\"><name>Resaved Co</name><discoveryURLs><discoveryURL>http://r-1</discoveryURL>"
			+ "<discoveryURL>http://r-2</discoveryURL></discoveryURLs><contacts><contact><personName>Bo</personName></contact></contacts>"
			+ String.format(NAICS, "r-1") + "</businessEntity>");
		assertTrue(key, key.length() > 0);
		// The resave swaps both discovery URLs for r-3 and r-4, replaces the single category with
		// r-2 and r-3, and leaves out the contact.
		saveBusiness("<businessEntity businessKey=\"" + key + "\"><name>Resaved Co</name><discoveryURLs><discoveryURL>http://r-3</discoveryURL>"
			+ "<discoveryURL>http://r-4</discoveryURL></discoveryURLs><categoryBag>" + String.format(KEYED, "r-2") + String.format(KEYED, "r-3")
			+ "</categoryBag></businessEntity>");
		String tModel = saveTModel("tm-resaved", "r-1");
		// The tModel is resaved with two identifiers, r-2 and r-3, in place of r-1.
		post("<save_tModel" + NS + ">" + auth + "<tModel tModelKey=\"" + tModel + "\"><name>tm-resaved</name><identifierBag>"
			+ "<keyedReference keyName=\"id\" keyValue=\"r-2\"/><keyedReference keyName=\"id\" keyValue=\"r-3\"/></identifierBag></tModel></save_tModel>");
		// Both new URLs must find the business, so every new row has to be kept, not only the last
		// one.
		for (String value : new String[] {"r-3", "r-4"}) {
			String byUrl = post("<find_business" + NS + "><discoveryURLs><discoveryURL>http://" + value + "</discoveryURL></discoveryURLs></find_business>");
			assertTrue(byUrl, byUrl.contains("<name>Resaved Co</name>"));
		}
		for (String value : new String[] {"r-2", "r-3"}) {
			String byCategory = post("<find_business" + NS + ">" + String.format(NAICS, value) + "</find_business>");
			assertTrue(byCategory, byCategory.contains("<name>Resaved Co</name>"));
			String byIdentifier = post("<find_tModel" + NS + "><identifierBag><keyedReference keyName=\"id\" keyValue=\"" + value + "\"/></identifierBag></find_tModel>");
			assertTrue(byIdentifier, byIdentifier.contains("<name>tm-resaved</name>"));
		}

		String service = saveService(key, "Resaved", "");
		String binding = between(post("<save_binding" + NS + ">" + auth + binding(service, "http://resaved.example", tModel) + "</save_binding>"), "bindingKey=\"", "\"");
		// Saving the same binding again under its key must replace its tModelInstanceInfo, not add
		// a second one.
		post("<save_binding" + NS + ">" + auth + binding(service, "http://resaved.example", tModel)
			.replace("<bindingTemplate ", "<bindingTemplate bindingKey=\"" + binding + "\" ") + "</save_binding>");
		String detail = post("<get_bindingDetail" + NS + "><bindingKey>" + binding + "</bindingKey></get_bindingDetail>");
		// Splitting on "<tModelInstanceInfo " gives one more piece than there are occurrences, so
		// 1 means exactly one remains.
		assertEquals(detail, 1, detail.split("<tModelInstanceInfo ").length - 1);
	}
}
