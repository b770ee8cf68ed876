/*
 * Holds the XML element and attribute names used to read and write UDDI messages as string
 * constants, so code such as the inquiry handlers builds nodes by name instead of repeating
 * literals. Fields of an interface are implicitly public, static and final, so each value is a
 * compile-time constant inlined into the classes that use it, and changing one means recompiling
 * those classes. Values are exact, case-sensitive XML names, and several constants share one
 * value.
 */
package com.norsaren.uddi;

/**
 * Any class that implements this interface can use the names unqualified; others, such as
 * BindingDetails, write UddiTags.OVERVIEW_URL.
 */
public interface UddiTags{
 public static final String ACCESS_POINT="accessPoint";
 public static final String ACKNOWLEDGED_CHANGE="acknowledgedChange";
 public static final String ACKNOWLEDGEMENT_REQUESTED="acknowledgementRequested";
 public static final String AUTHORIZED_NAME="authorizedName";
 public static final String AUTH_INFO="authInfo";
 public static final String AUTH_TOKEN="authToken";
 /**
  * bindingDetail names the response container, while BINDING_KEY and BINDING_TEMPLATE name the
  * elements inside it; BindingDetails places one template per requested key in it.
  */
 public static final String BINDING_DETAIL="bindingDetail";
 public static final String BINDING="binding";
 public static final String BINDING_KEY="bindingKey";
 public static final String BINDING_TEMPLATE="bindingTemplate";
 public static final String BINDING_TEMPLATES="bindingTemplates";
 /**
  * Several constants share one value. BUSINESS_ENTITY_NAME and NAME are both "name", and
  * BUSINESS_ENTITY_DESCRIPTION, CONTACT_DESCRIPTION and DESCRIPTION are all "description". A lookup
  * by any of them finds the same nodes, so only the parent element tells which one is meant.
  */
 public static final String BUSINESS_ENTITY_NAME="name";
 public static final String BUSINESS_ENTITY_DESCRIPTION="description";
 public static final String BUSINESS_SERVICES="businessServices";
 public static final String BUSINESS_SERVICE="businessService";
 public static final String BUSINESS_DETAIL="businessDetail";
 public static final String BUSINESS_ENTITY="businessEntity";
 public static final String BUSINESS_KEY="businessKey";
 public static final String BUSINESS_LIST="businessList";
 public static final String BUSINESS_INFOS="businessInfos";
 public static final String BUSINESS_INFO="businessInfo";
 public static final String CATEGORY_BAG="categoryBag";
 /**
  * The change-record names below must be matched with exactly this capitalisation, as in changeID
  * and changeRecordID_type, because XML names are case-sensitive.
  */
 public static final String CHANGEID="changeID";
 public static final String CHANGE_RECORDS="changeRecords";
 public static final String CHANGE_RECORD="changeRecord";
 public static final String CHANGE_RECORD_NULL="changeRecordNull";
 public static final String CHANGE_RECORD_NEW_DATA="changeRecordNewData";
 public static final String CHANGE_RECORD_HIDE="changeRecordHide";
 public static final String CHANGE_RECORD_DELETE="changeRecordDelete";
 public static final String CHANGE_RECORD_CUSTODY_TRANSFER="changeRecordCustodyTransfer";
 public static final String CHANGE_RECORD_ACKNOWLEDGEMENT="changeRecordAcknowledgement";
 public static final String CHANGE_RECORD_CORRECTION="changeRecordCorrection";
 public static final String CHANGE_RECORDID_TYPE="changeRecordID_type";
 public static final String CHANGES_ALREADY_SEEN="changesAlreadySeen";
 public static final String CHANGES_AVAILABLE="changesAvailable";
 public static final String CONTACTS="contacts";
 public static final String CONTACT="contact";
 /**
  * CONTACT_USE_TYPE and USE_TYPE are both "useType", so one name serves a contact and any other
  * element that carries a use type.
  */
 public static final String CONTACT_USE_TYPE="useType";
 public static final String CONTACT_DESCRIPTION="description";
 public static final String CONTACT_NAME="personName";
 public static final String CONTACT_PHONE="phone";
 public static final String CONTACT_EMAIL="email";
 public static final String CONTACT_ADDRESS="address";
 public static final String CONTACT_ADDRESS_LINE="addressLine";
 /**
  * These two equal KEY_NAME and KEY_VALUE ("keyName" and "keyValue"), so an address line's key
  * pair and a keyedReference use the same attribute names.
  */
 public static final String CONTACT_ADDRESS_LINE_KEY="keyName";
 public static final String CONTACT_ADDRESS_LINE_VALUE="keyValue";
 public static final String CONTACT_SORT_CODE="sortCode";
 public static final String CREDENTIALS="cred";
 public static final String DISPOSITION_REPORT="dispositionReport";
 public static final String DISCOVERY_URLS="discoveryURLs";
 public static final String DISCOVERY_URL="discoveryURL";
 public static final String DESCRIPTION="description";
 /**
  * Request names such as discard_authToken, find_business and get_bindingDetail keep the
  * underscore of the UDDI API message elements, while result containers such as businessList and
  * bindingDetail have none.
  */
 public static final String DISCARD_AUTHTOKEN="discard_authToken";
 public static final String GENERIC="generic";
 public static final String ERR_INFO="errInfo";
 public static final String ERR_CODE="errCode";
 public static final String ERR_NO="errno";
 public static final String FIND_TMODEL="find_tModel";
 public static final String FIND_SERVICE="find_service";
 public static final String FIND_QUALIFIER="findQualifier";
 public static final String FIND_QUALIFIERS="findQualifiers";
 public static final String FIND_BUSINESS="find_business";
 public static final String FIND_RELATED_BUSINESSES="find_relatedBusinesses";
 public static final String GET_TMODELDETAIL="get_tModelDetail";
 public static final String GET_SERVICEDETAIL="get_serviceDetail";
 public static final String GET_BUSINESSDETAIL="get_businessDetail";
 public static final String GET_BINDINGDETAIL="get_bindingDetail";
 public static final String GET_CHANGERECORDS="get_changeRecords";
 /**
  * Names ending in _type, such as highWaterMarkVector_type and USN_type, include that suffix in
  * the value itself.
  */
 public static final String HIGHWATERMARKVECTOR_TYPE="highWaterMarkVector_type";
 public static final String HIGHWATERMARK="highWaterMark";
 public static final String HOSTING_REDIRECTOR="hostingRedirector";
 public static final String IDENTIFIER_BAG="identifierBag";
 public static final String INSTANCE_DETAILS="instanceDetails";
 public static final String INSTANCE_PARMS="instanceParms";
 public static final String KEYED_REFERENCE="keyedReference";
 public static final String KEY_NAME="keyName";
 public static final String KEY_VALUE="keyValue";
 /**
  * The value carries the xml prefix, so it matches the qualified name xml:lang as written rather
  * than a bare lang.
  */
 public static final String LANGUAGE="xml:lang";
 public static final String NAME="name";
 public static final String OPERATOR="operator";
 public static final String NODEID="nodeID";
 public static final String NOTIFYING_NODE="notifyingNode";
 public static final String OPERATORNODEID_TYPE="operatorNodeID_type";
 public static final String ORIGINATINGUSN="originatingUSN";
 public static final String OLD_CUSTODIAN_NAME="oldCustodianName";
 public static final String NEW_CUSTODIAN_NAME="newCustodianName";
 public static final String NEW_AUTHORIZED_NAME="newAuthorizedName";
 /**
  * BindingDetails uses OVERVIEW_URL and INSTANCE_PARMS directly as the names of new UddiObject
  * elements filled from database columns.
  */
 public static final String OVERVIEW_DOC="overviewDoc";
 public static final String OVERVIEW_URL="overviewURL";
 public static final String PORT="port";
 public static final String RELATED_BUSINESS_LIST="relatedBusinessList";
 public static final String RELATED_BUSINESS_INFOS="relatedBusinessInfos";
 public static final String RELATED_BUSINESS_INFO="relatedBusinessInfo";
 public static final String RESPONSE_LIMIT_VECTOR="responseLimitVector";
 public static final String RESPONSE_LIMIT_COUNT="responseLimitCount";
 public static final String RESULT="result";
 public static final String REGISTERED_INFO="registeredInfo";
 public static final String REQUESTING_NODE="requestingNode";
 public static final String SERVICE_KEY="serviceKey";
 public static final String SERVICE_DETAIL="serviceDetail";
 /**
  * Unlike the other names, this one starts with a capital letter: "Body" is the SOAP envelope's
  * body element, not a UDDI name.
  */
 public static final String SOAP_BODY="Body";
 public static final String SERVICE_LIST="serviceList";
 public static final String SERVICE_INFOS="serviceInfos";
 public static final String SERVICE_INFO="serviceInfo";
 public static final String SHARED_RELATIONSHIPS="sharedRelationships";
 public static final String TRUNCATED="truncated";
 public static final String TMODEL_KEY="tModelKey";
 public static final String TMODEL_INSTANCE_DETAILS="tModelInstanceDetails";
 public static final String TMODEL_INSTANCE_INFO="tModelInstanceInfo";
 public static final String TMODEL="tModel";
 public static final String TMODEL_BAG="tModelBag";
 public static final String TMODEL_DETAIL="tModelDetail";
 public static final String TMODEL_INFO="tModelInfo";
 public static final String TMODEL_LIST="tModelList";
 public static final String TMODEL_INFOS="tModelInfos";
 public static final String USE_TYPE="useType";
 public static final String USN_TYPE="USN_type";
 public static final String URL_TYPE="URLType";
 public static final String USER_ID="userID";
 /**
  * BindingDetails does not use this constant; it writes the attribute literally as
  * xmlns="urn:uddi-org:api" in the XML text it parses.
  */
 public static final String XMLNS="xmlns";
}
