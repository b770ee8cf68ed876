/*
 * Handles a save_tModel request. getData(Save_TModel) first rejects a missing or unknown auth
 * token, then passes each tModel in turn to getData(TModel, AuthInfo). That method resolves the
 * token to a user id and normalises or generates the tModel key. It then inserts the TModelDetails
 * row, or updates it when the key already exists and belongs to the same user, and rewrites the
 * tModel's descriptions, overview descriptions, identifier bag and category bag under that key.
 * All statements go through the one connection con, and errors found per tModel go through
 * errorOccured, which closes it.
 */
package com.norsaren.uddi.server.publish;

import com.norsaren.uddi.AuthInfo;
import com.norsaren.uddi.CategoryBag;
import com.norsaren.uddi.Description;
import com.norsaren.uddi.DispositionReport;
import com.norsaren.uddi.IdentifierBag;
import com.norsaren.uddi.KeyedReference;
import com.norsaren.uddi.OverviewDoc;
import com.norsaren.uddi.Result;
import com.norsaren.uddi.Save_TModel;
import com.norsaren.uddi.TModel;
import com.norsaren.uddi.TModelDetail;
import com.norsaren.uddi.TModelKey;
import com.norsaren.uddi.UDDIXmlException;
import com.norsaren.uddi.UddiObject;
import com.norsaren.uddi.server.util.JavaUUIDGenerator;
import com.norsaren.uddi.server.util.SqlConnection;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;

/**
 * Class to save specified data for an array of tModels's (specified by
 * the tModel structure). This call returns a tModelDetail.
 *  
 */
public class SaveTModel
{
    /**
     * Used by every statement in both getData methods and handed on to SaveCategory; it is
     * supplied by the caller and closed by errorOccured when a per-tModel check fails.
     */
    Connection con;

    /**
     * Creates a new SaveTModel object.
     * 
     * @param con Connection to create Connection object to database
     */
    public SaveTModel(Connection con)
    {
        this.con = con;
    }

    /**
     * validates AuthInfo value from save_TModel and calls a method to save TModels.
     * 
     * @param save_TModel contains details of TModel values to be stored in DB
     * 
     * @return uddiObject - error result or tModelDetail
     * @exception SQLException occurs on any database operation
     * @exception UDDIXmlException occurs on uddi rules failure
     * @exception ClassNotFoundException on ClassNotFoundException
     * @exception IOException on IOException
     */
    public UddiObject getData(Save_TModel save_TModel) throws SQLException,
            UDDIXmlException, ClassNotFoundException, IOException
    {
        AuthInfo authInfo = save_TModel.getAuthInfo();
        DispositionReport report = new DispositionReport();
        TModelDetail tModelDetails = new TModelDetail();

        // An empty token value is treated like a missing one; both give result 10120 without
        // touching the database.
        if ((authInfo == null) || (authInfo.getValue() == null)
                || authInfo.getValue().equals(""))
        {
            /*
             * throw this error result
             * E_authTokenRequired = 10120;
             */
            report.setResult(Result.getResult(10120,
                "No auth token given"));

            return report;
        }

        String auth = authInfo.getValue();

        //If authInfo is invalid this error result is thrown
        boolean isExists = SqlConnection.isPresent("authentiTokens",
                "uddi_keys", auth);

        // Only the existence of the token row is checked here; the user id that owns the token is
        // looked up again for each tModel in the second getData.
        if (!isExists)
        {
            report.setResult(Result.getResult(10120,
                "Auth token is not valid"));

            return report;
        }

        Enumeration enumTModel = save_TModel.getTModels();

        while (enumTModel.hasMoreElements())
        {
            TModel tModel = (TModel) enumTModel.nextElement();
            UddiObject modelObj = getData(tModel, authInfo);

            // A successful save returns the same TModel object, now holding its final key;
            // anything else is the DispositionReport built by errorOccured.
            if (modelObj instanceof TModel)
            {
                tModelDetails.addElement(modelObj);
            }
            else
            {
                // Stops at the first failing tModel; the statements for tModels earlier in the
                // enumeration have already been executed, yet they appear in no returned detail.
                return modelObj;
            }
        }

        // With an empty enumeration this is an empty TModelDetail.
        return tModelDetails;
    }

    /**
     * Method getData.
     * 
     * @param tModel TModel structure to be handled
     * @param authInfo contains auth token value
     * 
     * @return UddiObject contains error message or the saved tModel for
     *         successful processing
     * @exception SQLException on SQLException
     * @exception UDDIXmlException on not following UDDI rules
     * @exception ClassNotFoundException while processing
     */
    public UddiObject getData(TModel tModel, AuthInfo authInfo)
            throws SQLException, UDDIXmlException, ClassNotFoundException
    {
        int rowCount = 0;
        String auth = authInfo.getValue();

        String sqlStmt1 = "select * from authentiTokens where uddi_keys=?";
        PreparedStatement stmt1 = con.prepareStatement(sqlStmt1);
        stmt1.setString(1, String.valueOf(auth));
        ResultSet rsAuth = stmt1.executeQuery();

        String uddiUserId = "";

        // If no token row matches, uddiUserId stays empty and the 10120 check below fails, so a
        // token removed after the first check in the request is still caught.
        if (rsAuth.next())
        {
            uddiUserId = rsAuth.getString("uddi_userid");
        }
        stmt1.close();

        if ((uddiUserId == null) || (uddiUserId.length() == 0))
        {
            Result result = Result.getResult(10120,
                    "authinfo value provided is not valid ");

            // From here on con is closed, so this SaveTModel object cannot run further statements.
            return errorOccured(result);
        }

        /* uddi_tModelKey is optional and will be created by the Management Server 
         * if it is not supplied.
         * */
        String uddi_tModelKey = tModel.getTModelKey();

        // A missing or empty key means a new tModel: a fresh UUID becomes the key and is written
        // back into the tModel, so the returned structure carries it.
        if ((uddi_tModelKey == null) || uddi_tModelKey.equals(""))
        {
            JavaUUIDGenerator uuidgen = new JavaUUIDGenerator();
            uddi_tModelKey = uuidgen.uuidgen();
            tModel.setTModelKey(new TModelKey(uddi_tModelKey));
        }

        /*
         * While processing save_TModel , UDDI client software should always be
         * prepared to accept or respond using the "UUID:" format for tModelKey
         */
        if (!uddi_tModelKey.startsWith("uuid:")
                && !uddi_tModelKey.startsWith("UUID:"))
        {
            // A key without a prefix gets a lowercase one, e.g. a given key 1234-ab becomes
            // uuid:1234-ab, while UUID:1234-ab is kept unchanged; the resulting string is used for
            // every lookup and insert below.
            uddi_tModelKey = "uuid:" + uddi_tModelKey;
            tModel.setTModelKey(new TModelKey(uddi_tModelKey));
        }

        String uddi_operator = tModel.getOperator();

        String uddi_authorizedName = tModel.getAuthorizedName();

        if ((uddi_authorizedName == null) || uddi_authorizedName.equals(""))
        {
            // Fallback stored when the tModel carries no authorized name.
            uddi_authorizedName = "uddi";
        }

        String uddi_keyname = tModel.getTModelName();
        OverviewDoc overviewDoc = tModel.getOverviewDoc();

        String uddi_overview = "";

        if (overviewDoc != null && overviewDoc.getUrl() != null)
        {
            // Only the overview URL goes into the TModelDetails row; the overview's descriptions
            // are stored separately below.
            uddi_overview = overviewDoc.getUrl();
        }

        // Every tModel saved here is stored as not hidden, and the same flag value is reused for
        // its identifier rows.
        String uddi_ishidden = "0";

        String sqlStmt2 = "select * from TModelDetails where uddi_tmodelkey=?";
        PreparedStatement statement = con.prepareStatement(sqlStmt2);
        statement.setString(1, uddi_tModelKey);
        ResultSet resultSet = statement.executeQuery();
        String ownerUserId = null;

        while (resultSet.next())
        {
            // Counts the existing rows for the key and keeps the owner id of the last one read;
            // zero rows leads to an insert, any other count to an update.
            rowCount++;
            // the owning user is stored in the fifth column, as in the insert below
            ownerUserId = resultSet.getString(5);
        }
        statement.close();

        // An existing key owned by another user is rejected with 10140 before anything is written;
        // a new key needs no ownership check.
        if ((rowCount > 0) && !uddiUserId.equals(ownerUserId))
        {
            Result result = Result.getResult(10140,
                    "This user does not control this tModel");

            return errorOccured(result);
        }

        String sqlStmt3 = "insert into " + " TModelDetails values(?,?,?,?,?,?)";

        String sqlStmt4 = "update TModelDetails set uddi_authorizedname=?,"
                + "uddi_keyname=?," + "uddi_overview=?"
                + " ,uddi_ishidden=?" + " where uddi_tmodelkey=?";

        if (rowCount == 0)
        {
            PreparedStatement stmt = con.prepareStatement(sqlStmt3);
            stmt.setString(1, uddi_tModelKey);
            stmt.setString(2, uddi_authorizedName);
            // String.valueOf turns a null name or overview into the text null rather than a SQL
            // NULL.
            stmt.setString(3, String.valueOf(uddi_keyname));
            stmt.setString(4, String.valueOf(uddi_overview));
            // Records the requesting user as owner; this is the column read back by getString(5)
            // on later saves of the same key.
            stmt.setString(5, uddiUserId);
            stmt.setString(6, uddi_ishidden);
            stmt.executeUpdate();
            stmt.close();
        }
        else
        {
            if (rowCount > 0)
            {
                // The owner column is not in this update, so ownership stays with the user whose
                // save first inserted the key.
                PreparedStatement stmt = con.prepareStatement(sqlStmt4);
                stmt.setString(1, uddi_authorizedName);
                stmt.setString(2, String.valueOf(uddi_keyname));
                stmt.setString(3, String.valueOf(uddi_overview));
                stmt.setString(4, uddi_ishidden);
                stmt.setString(5, uddi_tModelKey);
                stmt.executeUpdate();
                stmt.close();

                // Old description and overview description rows are removed only on update, so the
                // inserts below replace them rather than adding duplicates; a newly inserted key
                // has none to remove.
                String delSql1 = "DELETE from Descriptions where uddi_key = ?";
                String delSql2 = "DELETE from overviewDescriptions where uddi_key = ?";
                PreparedStatement delStmt1 = con.prepareStatement(delSql1);
                delStmt1.setString(1, uddi_tModelKey);
                delStmt1.executeUpdate();
                delStmt1.close();
                PreparedStatement delStmt2 = con.prepareStatement(delSql2);
                delStmt2.setString(1, uddi_tModelKey);
                delStmt2.executeUpdate();
                delStmt2.close();
            }
        }

        Enumeration em = tModel.getDescription();

        while (em.hasMoreElements())
        {
            Description description1 = (Description) em.nextElement();
            String desc = description1.getDescription();
            String language = description1.getLanguage();

            if ((language == null) || language.equals(""))
            {
                // Descriptions without a language are stored as en.
                language = "en";
            }

            String sqlStmt5 = "INSERT into Descriptions values (?,?,?)";
            PreparedStatement descStmt = con.prepareStatement(sqlStmt5);
            descStmt.setString(1, uddi_tModelKey);
            descStmt.setString(2, String.valueOf(desc));
            descStmt.setString(3, language);
            descStmt.executeUpdate();
            descStmt.close();
        }

        // Overview descriptions are written only when an overviewDoc was sent, keyed by the tModel
        // key like the plain descriptions.
        if (overviewDoc != null)
        {
            Enumeration em1 = overviewDoc.getDescription();

            while (em1.hasMoreElements())
            {
                Description description1 = (Description) em1.nextElement();
                String desc = description1.getDescription();
                String language = description1.getLanguage();

                if ((language == null) || language.equals(""))
                {
                    language = "en";
                }

                String sqlStatement = "INSERT into overviewDescriptions values (?,?,?)";
                PreparedStatement overviewStmt = con.prepareStatement(sqlStatement);
                overviewStmt.setString(1, uddi_tModelKey);
                overviewStmt.setString(2, String.valueOf(desc));
                overviewStmt.setString(3, language);
                overviewStmt.executeUpdate();
                overviewStmt.close();
            }
        }

        // for IdentifierBag
        int identifierCount = 0;
        String uddi_key = uddi_tModelKey;
        // the bag's references replace the stored ones, so each is inserted below
        PreparedStatement delIdent = con.prepareStatement("DELETE from IdentifierBag where uddi_key = ?");
        delIdent.setString(1, uddi_key);
        delIdent.executeUpdate();
        delIdent.close();
        String sqlStatement1 = "select * from IdentifierBag "
                + "where uddi_key=?";
        PreparedStatement identStmt = con.prepareStatement(sqlStatement1);
        identStmt.setString(1, uddi_key);
        ResultSet rst1 = identStmt.executeQuery();

        while (rst1.next())
        {
            identifierCount++;
        }
        identStmt.close();

        IdentifierBag identifierBag1 = tModel.getIdentifierBag();

        if (identifierBag1 != null)
        {
            Enumeration em2 = identifierBag1.getKeyedReference();

            while (em2.hasMoreElements())
            {
                // Each element of the bag is wrapped in a KeyedReference to read its key name and
                // value.
                KeyedReference keyedReference = new KeyedReference((UddiObject) em2
                        .nextElement());

                String uddi_keyName = keyedReference.getKeyName();
                String uddi_keyValue = keyedReference.getKeyValue();

                String sqlStmt6 = "insert into " + "IdentifierBag"
                        + " values(?,?,?," + uddi_ishidden + ") ";
                String sqlStmt7 = "update IdentifierBag set uddi_keyname=?"
                        + ",uddi_keyvalue=?"
                        + ",uddi_isHidden='" + uddi_ishidden + "'"
                        + "where  uddi_key = ?";

                if (identifierCount == 0)
                {
                    PreparedStatement stat1 = con.prepareStatement(sqlStmt6);
                    stat1.setString(1, uddi_key);
                    stat1.setString(2, String.valueOf(uddi_keyName));
                    stat1.setString(3, String.valueOf(uddi_keyValue));
                    stat1.executeUpdate();
                    stat1.close();
                }
                else
                {
                    if (identifierCount > 0)
                    {
                        PreparedStatement stat1 = con.prepareStatement(sqlStmt7);
                        stat1.setString(1, String.valueOf(uddi_keyName));
                        stat1.setString(2, String.valueOf(uddi_keyValue));
                        stat1.setString(3, uddi_key);
                        stat1.executeUpdate();
                        stat1.close();
                    }
                }
            }
        }

        // for CategoryBag
        CategoryBag categoryBag1 = tModel.getCategoryBag();

        // The category bag is stored under the tModel key by SaveCategory, which works on the same
        // connection.
        if (categoryBag1 != null)
        {
            SaveCategory saveCat = new SaveCategory(categoryBag1, con, uddi_key);
            saveCat.save();
        }

        // Returning the tModel itself is what the request loop treats as success.
        return tModel;
    }

    /**
     * Closes the connection and wraps the given result in a disposition
     * report.
     * 
     * @param result error result to be reported
     * 
     * @return DispositionReport containing the result
     * @exception SQLException on closing the connection
     * @exception ClassNotFoundException on ClassNotFoundException
     */
    public UddiObject errorOccured(Result result) throws SQLException,
            ClassNotFoundException
    {
        // Every per-tModel error passes through here, so any such error leaves the connection
        // closed both for this object and for the code that supplied it.
        con.close();

        DispositionReport report = new DispositionReport();
        report.setResult(result);

        return report;
    }
}
