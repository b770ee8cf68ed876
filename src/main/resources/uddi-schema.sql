-- The registry's tables, made when absent; run on every connection (uddi.properties).
-- Columns follow the handlers' SQL; those of an INSERT without a column list in its order.
CREATE TABLE IF NOT EXISTS passwords (uddi_userid VARCHAR PRIMARY KEY, uddi_password VARCHAR);
CREATE TABLE IF NOT EXISTS authentiTokens (uddi_userid VARCHAR, uddi_keys VARCHAR, uddi_validTill VARCHAR);
CREATE TABLE IF NOT EXISTS BusinessDetails (uddi_businesskey VARCHAR, uddi_authorizedname VARCHAR,
  uddi_operator VARCHAR, uddi_name VARCHAR, uddi_userid VARCHAR);
CREATE TABLE IF NOT EXISTS Descriptions (uddi_key VARCHAR, uddi_description VARCHAR, uddi_lang VARCHAR);
CREATE TABLE IF NOT EXISTS DiscoveryURLs (uddi_businesskey VARCHAR, uddi_discoveryURL VARCHAR, uddi_usetype VARCHAR);
CREATE TABLE IF NOT EXISTS Contacts (uddi_businesskey VARCHAR, uddi_personname VARCHAR, uddi_phoneusetype VARCHAR,
  uddi_phone VARCHAR, uddi_emailusetype VARCHAR, uddi_email VARCHAR, uddi_address VARCHAR);
CREATE TABLE IF NOT EXISTS BusinessService (uddi_servicekey VARCHAR, uddi_businesskey VARCHAR, uddi_servicename VARCHAR);
CREATE TABLE IF NOT EXISTS BindingTemplate (uddi_bindingkey VARCHAR, uddi_servicekey VARCHAR, uddi_accesspoint VARCHAR,
  uddi_servicetype VARCHAR, uddi_hostingRedirector VARCHAR);
CREATE TABLE IF NOT EXISTS InstanceDetails (uddi_bindingkey VARCHAR, uddi_tmodelkey VARCHAR, uddi_overViewUrl VARCHAR,
  uddi_instanceParms VARCHAR, uddi_isHidden INT);
CREATE TABLE IF NOT EXISTS instanceDetailDescriptions (uddi_bindingkey VARCHAR, uddi_tmodelkey VARCHAR, uddi_type VARCHAR,
  uddi_description VARCHAR, uddi_lang VARCHAR);
CREATE TABLE IF NOT EXISTS CategoryBag (uddi_key VARCHAR, uddi_tmodelkey VARCHAR, uddi_keyname VARCHAR,
  uddi_keyvalue VARCHAR, uddi_isHidden INT);
CREATE TABLE IF NOT EXISTS IdentifierBag (uddi_key VARCHAR, uddi_keyname VARCHAR, uddi_keyvalue VARCHAR, uddi_isHidden INT);
CREATE TABLE IF NOT EXISTS TModelDetails (uddi_tmodelkey VARCHAR, uddi_authorizedname VARCHAR, uddi_keyname VARCHAR,
  uddi_overview VARCHAR, uddi_userid VARCHAR, uddi_ishidden INT);
CREATE TABLE IF NOT EXISTS overviewDescriptions (uddi_key VARCHAR, uddi_description VARCHAR, uddi_lang VARCHAR);
-- replication: this node, the other nodes and their USNs, and the change records received
CREATE TABLE IF NOT EXISTS MyOperator (uddi_operatorNodeId VARCHAR);
CREATE TABLE IF NOT EXISTS operator (uddi_operatorNodeId VARCHAR, uddi_soapReplicationUrl VARCHAR);
CREATE TABLE IF NOT EXISTS USNUpdation (uddi_OriginatingUSN BIGINT, uddi_nodeId VARCHAR, uddi_notifyingNode VARCHAR);
CREATE TABLE IF NOT EXISTS ChangeRecordJournal (uddi_changeRecord VARCHAR, uddi_originatingUSN BIGINT,
  uddi_originatingUUID VARCHAR, uddi_newOriginatingUSN BIGINT);
-- a fresh node: one publisher (the example client's) and this node's id
INSERT INTO passwords SELECT 'demo-user', 'demo-password' WHERE NOT EXISTS (SELECT * FROM passwords);
INSERT INTO MyOperator SELECT '1b51ffea-9101-43d0-bab9-4c5791e102b1' WHERE NOT EXISTS (SELECT * FROM MyOperator);
