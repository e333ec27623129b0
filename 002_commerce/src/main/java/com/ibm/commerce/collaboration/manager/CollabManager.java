/*
 * Keeps each collaboration space in two places: the collaboration application, reached through the
 * adaptor that getAdapter builds, and the COLLABSPACE and COLLABMEMBER tables, written on the
 * thread's transaction connection. Each changing method calls the adaptor first and the database
 * after, so an adaptor exception leaves the tables untouched. Creation runs through
 * createCollabWorkspace, which writes the space row and then hands the members to addCWMembers.
 * Every SQL error becomes an ECSystemException through sqlError.
 */
package com.ibm.commerce.collaboration.manager;

import com.ibm.commerce.collaboration.beans.CollabWorkspaceInfo;
import com.ibm.commerce.collaboration.collabapplication.CollabAppAdapter;
import com.ibm.commerce.collaboration.collabapplication.QPAdaptor;
import com.ibm.commerce.exception.ECApplicationException;
import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.ras.ECMessage;
import com.ibm.commerce.ras.ECMessageHelper;
import com.ibm.commerce.server.InstanceConfiguration;
import com.ibm.commerce.server.TransactionManager;
import com.ibm.commerce.server.WcsApp;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * The collaboration spaces: each is a place of the collaboration application of the instance configuration, driven
 * through its adaptor, while the space's details, description and members with their roles are kept in the
 * database (COLLABSPACE, COLLABMEMBER).
 */
public class CollabManager {

    /**
     * Shared by all callers and replaced only by getAdapter.
     */
    private static CollabAppAdapter adapter;
    /**
     * The configuration object the adaptor was built under, compared by reference with
     * WcsApp.configProperties.
     */
    private static InstanceConfiguration adapterConfiguration;

    /** The adaptor of the configured collaboration application, made again when the configuration changes. */
    private static synchronized CollabAppAdapter getAdapter() throws ECException {
        // A new configuration object rebuilds the adaptor even when its content is equal; the
        // method is synchronized, so concurrent callers get one adaptor.
        if (adapter == null || adapterConfiguration != WcsApp.configProperties) {
            // Without a QuickPlace configuration entry no adaptor is built and the caller gets a
            // system exception.
            if (WcsApp.serverConfiguration.getConfigCache("QuickPlace") == null) {
                throw new ECSystemException(ECMessage._ERR_GENERIC, CollabManager.class.getName(), "getAdapter",
                        ECMessageHelper.generateMsgParms("No collaboration application is configured"), null);
            }
            adapter = new QPAdaptor();
            adapterConfiguration = WcsApp.configProperties;
        }
        return adapter;
    }

    /** Makes the space's place (of one of the application's templates) and keeps the space; gives the place URL. */
    public static String createCollabWorkspace(CollabWorkspaceInfo info) throws ECException {
        CollabAppAdapter app = getAdapter();
        // A null template name skips the check; a name the application doesn't list is rejected
        // before anything is made.
        if (info.getTemplateName() != null && !app.listTemplates().contains(info.getTemplateName())) {
            throw new ECApplicationException(ECMessage._ERR_CMD_INVALID_PARAM, CollabManager.class.getName(),
                    "createCollabWorkspace", ECMessageHelper.generateMsgParms("templateName", info.getTemplateName()));
        }
        // The place is made before any row is written; only an exception from the adaptor stops
        // the creation here.
        app.addCollabWorkspace(info);
        // The eight values bind to the placeholders in column order through update.
        update("INSERT INTO COLLABSPACE (CS_ID, NAME, DESCRIPTION, CREATORDN, PROCESSID, PROCESSTYPE, TEMPLATENAME,"
                + " ACCOUNT_ID) VALUES (?, ?, ?, ?, ?, ?, ?, ?)", info.getId(), info.getName(), info.getDescription(),
                info.getCreatorDN(), info.getCreatedForProcessID(), info.getCreatedForProcessType(),
                info.getTemplateName(), info.getAccountId());
        // Adds the members both to the place and to COLLABMEMBER, under the id just written.
        addCWMembers(info);
        // The URL comes from the adaptor, not from the database.
        return app.getCollabWorkspaceURL(info.getId());
    }

    public static String getCollabWorkspaceURL(String cwId) throws ECException {
        return getAdapter().getCollabWorkspaceURL(cwId);
    }

    /** The kept space with its members by role, or null. */
    public static CollabWorkspaceInfo getCollabWorkspaceDetails(String cwId) throws ECException {
        // The space row is read first; members are read only when it exists.
        try (PreparedStatement ps = TransactionManager.getConnection().prepareStatement("SELECT NAME, DESCRIPTION,"
                + " CREATORDN, PROCESSID, PROCESSTYPE, TEMPLATENAME, ACCOUNT_ID FROM COLLABSPACE WHERE CS_ID = ?")) {
            ps.setString(1, cwId);
            CollabWorkspaceInfo info = new CollabWorkspaceInfo();
            try (ResultSet rs = ps.executeQuery()) {
                if (!rs.next()) {
                    // An unknown id gives null rather than an exception;
                    // checkUserAccessForCollabSpace treats that null as no access.
                    return null;
                }
                info.setId(cwId);
                info.setName(rs.getString(1));
                info.setDescription(rs.getString(2));
                info.setCreatorDN(rs.getString(3));
                info.setCreatedForProcessID(rs.getString(4));
                info.setCreatedForProcessType(rs.getString(5));
                info.setTemplateName(rs.getString(6));
                // ACCOUNT_ID is read through getObject so that a NULL column stays null.
                info.setAccountId((Long) rs.getObject(7));
            }
            try (PreparedStatement members = TransactionManager.getConnection()
                    .prepareStatement("SELECT MEMBERDN, ROLE FROM COLLABMEMBER WHERE CS_ID = ? ORDER BY MEMBERDN")) {
                members.setString(1, cwId);
                try (ResultSet rs = members.executeQuery()) {
                    while (rs.next()) {
                        // Each member goes into exactly one list: "manager" to managers, "reader"
                        // to readers, any other role to authors; a row with role "editor" lands in
                        // authors.
                        String role = rs.getString(2);
                        (role.equals("manager") ? info.getManagers() : role.equals("reader") ? info.getReaders()
                                : info.getAuthors()).addElement(rs.getString(1));
                    }
                }
            }
            return info;
        } catch (SQLException e) {
            throw sqlError("getCollabWorkspaceDetails", e);
        }
    }

    /** The DNs of the space's members (empty for a space without members). */
    public static Vector listCWMembers(String cwId) throws ECException {
        // Members come in MEMBERDN order; an unknown space and a space without members both give
        // an empty Vector.
        Vector dns = new Vector();
        try (PreparedStatement ps = TransactionManager.getConnection()
                .prepareStatement("SELECT MEMBERDN FROM COLLABMEMBER WHERE CS_ID = ? ORDER BY MEMBERDN")) {
            ps.setString(1, cwId);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    dns.addElement(rs.getString(1));
                }
            }
        } catch (SQLException e) {
            throw sqlError("listCWMembers", e);
        }
        return dns;
    }

    /** Adds the bean's managers, authors and readers to the space; gives the number added. */
    public static int addCWMembers(CollabWorkspaceInfo info) throws ECException {
        // The caller gets the adaptor's count; the rows below are written for every DN in the bean
        // whatever that count is.
        int added = getAdapter().addMembers(info);
        // roles[i] pairs with members[i], so both arrays must keep the same order: managers get
        // "manager", authors "author", readers "reader".
        String[] roles = {"manager", "author", "reader"};
        Vector[] members = {info.getManagers(), info.getAuthors(), info.getReaders()};
        for (int i = 0; i < roles.length; i++) {
            for (Object dn : members[i]) {
                // One row per DN and role, keyed by the bean's id, which must already be the
                // space's CS_ID.
                update("INSERT INTO COLLABMEMBER (CS_ID, MEMBERDN, ROLE) VALUES (?, ?, ?)", info.getId(), dn, roles[i]);
            }
        }
        return added;
    }

    public static void changeCWDescription(String cwId, String description) throws ECException {
        // Changes only the stored description; the adaptor isn't called.
        update("UPDATE COLLABSPACE SET DESCRIPTION = ? WHERE CS_ID = ?", description, cwId);
    }

    public static void setCWMemberRole(String memberDN, String cwId, String role) throws ECException {
        // The adaptor is changed first, so the row is updated only when the adaptor call returns;
        // a member without a row is updated nowhere in the table, without an error.
        getAdapter().setMemberRole(cwId, memberDN, role);
        update("UPDATE COLLABMEMBER SET ROLE = ? WHERE CS_ID = ? AND MEMBERDN = ?", role, cwId, memberDN);
    }

    public static void removeCWMember(String cwId, String memberDN) throws ECException {
        // As in setCWMemberRole, the row is deleted only after the adaptor call returns.
        getAdapter().removeMember(cwId, memberDN);
        update("DELETE FROM COLLABMEMBER WHERE CS_ID = ? AND MEMBERDN = ?", cwId, memberDN);
    }

    /** Removes the space's place and the space. */
    public static void removeCollabWorkpace(String cwId) throws ECException {
        // If the adaptor throws, neither table is changed.
        getAdapter().removeCollabWorkspace(cwId);
        update("DELETE FROM COLLABMEMBER WHERE CS_ID = ?", cwId);
        update("DELETE FROM COLLABSPACE WHERE CS_ID = ?", cwId);
    }

    /**
     * Binds the values to placeholders 1, 2, ... in the order given, so callers must pass them in
     * the SQL's placeholder order: in setCWMemberRole role goes to 1, cwId to 2 and memberDN to 3.
     * The update count isn't read, so a change that matches no row passes silently.
     */
    private static void update(String sql, Object... values) throws ECException {
        try (PreparedStatement ps = TransactionManager.getConnection().prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            ps.executeUpdate();
        } catch (SQLException e) {
            throw sqlError("update", e);
        }
    }

    /**
     * Keeps the SQLException as cause and its text as message parameter, under the name of the
     * calling method.
     */
    private static ECSystemException sqlError(String method, SQLException e) {
        return new ECSystemException(ECMessage._ERR_SQL_EXCEPTION, CollabManager.class.getName(), method,
                ECMessageHelper.generateMsgParms(e.toString()), e);
    }
}
