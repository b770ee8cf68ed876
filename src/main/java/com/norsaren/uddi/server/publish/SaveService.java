package com.norsaren.uddi.server.publish;

import com.norsaren.uddi.AuthInfo;
import com.norsaren.uddi.BindingTemplate;
import com.norsaren.uddi.BusinessService;
import com.norsaren.uddi.CategoryBag;
import com.norsaren.uddi.Description;
import com.norsaren.uddi.DispositionReport;
import com.norsaren.uddi.Result;
import com.norsaren.uddi.Save_Service;
import com.norsaren.uddi.ServiceDetail;
import com.norsaren.uddi.ServiceKey;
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
 * Class to save specified data for an array of business services (specified by
 * the businessService structure). This call returns a serviceDetail for all
 * businessService structures passed to it.
 *  
 */
public class SaveService {

    Connection con = null;

    /**
     * Creates a new SaveService object.
     * 
     * @param connection database connection used for storing
     */
    public SaveService(Connection connection)
    {
        this.con = connection;
    }

    /**
     * Validates the authInfo of the request and saves every business service
     * it contains.
     * 
     * @param saveService save_service request
     * 
     * @return ServiceDetail of the saved services, or a DispositionReport on
     *         error
     * @exception SQLException on SQLException
     * @exception UDDIXmlException on UDDIXmlException
     * @exception ClassNotFoundException on ClassNotFoundException
     * @exception IOException on IOException
     */
    public UddiObject save(Save_Service saveService) throws SQLException,
            UDDIXmlException, ClassNotFoundException, IOException
    {
        AuthInfo authInfo = saveService.getAuthInfo();
        DispositionReport report = new DispositionReport();
        ServiceDetail service = new ServiceDetail();

        if (authInfo == null || authInfo.getValue() == null
                || authInfo.getValue().equals(""))
        {
            report.setResult(Result.getResult(10120,
                "No auth token given"));
            return report;
        }

        Enumeration enumServices = saveService.getBusinessService();

        while (enumServices.hasMoreElements())
        {
            BusinessService busService = (BusinessService) enumServices
                    .nextElement();
            UddiObject modelObj = this.save(authInfo, busService);

            if (modelObj instanceof DispositionReport)
            {
                // the save returned an error report instead of a service
                return modelObj;
            }

            service.setBusinessService(busService);
        }

        return service;
    }

    /**
     * Checks the business key, the auth token and the ownership before saving
     * the business service.
     * 
     * @param authInfo to be authenticated
     * @param busService business service to be saved
     * 
     * @return Object returns object as ServiceDetail or DispositionReport
     * @exception SQLException on SQLException
     * @exception UDDIXmlException on UDDIXmlException
     * @exception ClassNotFoundException on ClassNotFoundException
     * @exception IOException on IOException
     */
    public UddiObject save(AuthInfo authInfo, BusinessService busService)
            throws SQLException, UDDIXmlException, ClassNotFoundException,
            IOException
    {
        DispositionReport report = new DispositionReport();

        String uddi_businessKey = busService.getBusinessKey();
        //uddi_userid corresponding to uddi_businesskey
        String busKey_userId = SqlConnection
                .getUserIdfromBusinessKey(uddi_businessKey);

        //check for existing of businesskey
        boolean exists = SqlConnection.isPresent("BusinessDetails",
                "uddi_businesskey", uddi_businessKey);

        if (exists)
        {
            //Check for existing AuthToken
            boolean isTokenExists = SqlConnection.isPresent("authentiTokens",
                    "uddi_keys", authInfo.getValue());

            if (!isTokenExists)
            {
                report.setResult(Result.getResult(10120,
                    "Auth token is not valid"));
                return report;
            }

            //check same user
            boolean isSameUser = Authority.isAuthorised(busKey_userId,
                    authInfo.getValue());

            //If authInfo doesn't match then report a user mismatch
            if (!isSameUser)
            {
                report.setResult(Result
                    .getResult(10140,
                        "This user does not control this service"));
                return report;
            }

            //an existing service must be controlled by this user too
            String serviceKey = busService.getServiceKey();
            if (serviceKey != null
                    && SqlConnection.isPresent("BusinessService", "uddi_servicekey", serviceKey)
                    && !Authority.isAuthorised(SqlConnection.getUserIdfromServiceKey(serviceKey),
                        authInfo.getValue()))
            {
                report.setResult(Result.getResult(10140,
                    "This user does not control this service"));
                return report;
            }

            return save(busService);
        }

        report.setResult(Result.getResult(10210,
            "businesskey not present: " + uddi_businessKey));

        return report;
    }

    /**
     * save businessService; authorisation has to be checked by the caller
     * 
     * @param busService -
     *            instance of uddi businesservice
     * @return Returns UddiObject of ServiceDetail w.r.t save_service
     * @exception SQLException occurs on SQLException
     * @exception UDDIXmlException occurs on UDDIXmlException
     * @exception ClassNotFoundException occurs on not finding a class
     * @exception IOException occurs on IO Problems
     * @algorithm 1. Check whether servicekey exists. 2. If existing then
     *            update else insert new business service. 3. If no servicekey
     *            is given generate a new one and insert. 4. Store descriptions,
     *            binding templates and category bags.
     */
    public ServiceDetail save(BusinessService busService) throws SQLException,
            UDDIXmlException, ClassNotFoundException, IOException
    {
        ServiceDetail service = new ServiceDetail();

        PreparedStatement stmt;
        String sql = null;
        String busServiceKey = null;
        String uddi_servicename = null;
        int flag = 0; //checks whether a serviceKey is found or not

        //getting attributes of BusinessService Element
        String uddi_businessKey = busService.getBusinessKey();
        // uddi_servicename,uddi_servicekey are optional values
        Enumeration namesEnum = busService.getServiceName();

        while (namesEnum.hasMoreElements())
        {
            uddi_servicename = ((UddiObject) namesEnum.nextElement())
                    .getValue();
        }

        ResultSet rs;

        busServiceKey = busService.getServiceKey();

        ServiceKey busKey = null;
        boolean isNewKey = false;

        if (busServiceKey == null || busServiceKey.equals(""))
        {
            isNewKey = true;
            busServiceKey = JavaUUIDGenerator.uuidgen();
            busKey = new ServiceKey();
            busKey.setValue(busServiceKey);
            busService.setServiceKey(busKey);
        }
        else
        {
            sql = "SELECT * from BusinessService where uddi_servicekey = ?";
            stmt = con.prepareStatement(sql);
            stmt.setString(1, busServiceKey);
            rs = stmt.executeQuery();

            if (rs.next())
            {
                flag = 1;
            }

            stmt.close();
        }

        if (flag == 1)
        {
            sql = "UPDATE BusinessService set uddi_businessKey = ?, uddi_servicename = ? WHERE uddi_servicekey = ?";
            stmt = con.prepareStatement(sql);
            stmt.setString(1, String.valueOf(uddi_businessKey));
            stmt.setString(2, String.valueOf(uddi_servicename));
            stmt.setString(3, busServiceKey);

            String delSql = "DELETE from Descriptions where uddi_key = ?";
            PreparedStatement delStmt = con.prepareStatement(delSql);
            delStmt.setString(1, busServiceKey);
            delStmt.executeUpdate();
            delStmt.close();
        }
        else
        {
            sql = "INSERT into BusinessService " + "values(?,?,?)";
            stmt = con.prepareStatement(sql);
            stmt.setString(1, busServiceKey);
            stmt.setString(2, String.valueOf(uddi_businessKey));
            stmt.setString(3, String.valueOf(uddi_servicename));
        }

        stmt.executeUpdate();
        stmt.close();

        //getting reference to objects of BusinessService Element
        Enumeration enumDescription = busService.getDescription();

        //inserting values to description table
        sql = "INSERT into Descriptions values(?,?,?)";
        stmt = con.prepareStatement(sql);

        while (enumDescription.hasMoreElements())
        {
            Description description = (Description) enumDescription
                    .nextElement();
            String desc = description.getDescription();
            String lang = description.getLanguage();

            if (lang == null || lang.equals(""))
            {
                lang = "en";
            }

            stmt.setString(1, busServiceKey);
            stmt.setString(2, String.valueOf(desc));
            stmt.setString(3, lang);
            stmt.executeUpdate();
        }

        //store each binding template of the service
        Enumeration enumBinding = busService.getBindingTemplates()
                .getBindingTemplate();
        SaveBinding saveBinding = new SaveBinding(con);

        while (enumBinding.hasMoreElements())
        {
            BindingTemplate bindingTemplate = (BindingTemplate) enumBinding
                    .nextElement();

            if (isNewKey)
            {
                bindingTemplate.setServiceKey(busKey);
            }

            saveBinding.save(bindingTemplate);
        }

        // get CategoryBag to be stored
        Enumeration enumCatBag = busService.getCategoryBag();

        SaveCategory saveCat;

        while (enumCatBag.hasMoreElements())
        {
            CategoryBag catBag = (CategoryBag) enumCatBag.nextElement();
            saveCat = new SaveCategory(catBag, con, busServiceKey);
            saveCat.save();
        }

        stmt.close();

        service.setBusinessService(busService);

        return service;
    }

    public static void main(String[] args)
    {
    }
}
