/*
 * Static helpers for the collaboration commands. getRequesterDN and checkUserAccessForCollabSpace
 * together decide whether the command's user may change a space: the user's DN is loaded and
 * compared with the creator and managers that CollabManager reads for the space. The other helpers
 * read a user's e-mail address, check an address's form, build a display name ordered by the
 * language's locale, and take the first value out of a DN.
 */
package com.ibm.commerce.collaboration.workspaces.helper;

import com.ibm.commerce.collaboration.beans.CollabWorkspaceInfo;
import com.ibm.commerce.collaboration.manager.CollabManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.ras.ECMessage;
import com.ibm.commerce.ras.ECMessageHelper;
import com.ibm.commerce.server.TransactionManager;
import com.ibm.commerce.user.objects.AddressAccessBean;
import com.ibm.commerce.user.objects.UserAccessBean;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * What the collaboration commands share: the requester's DN, the access check on a space, and the users' e-mail
 * addresses and names.
 */
public class CollabCommandHelper {

    /** The DN of the user of the command context. */
    public static String getRequesterDN(CommandContext context) throws ECException {
        try {
            UserAccessBean user = new UserAccessBean();
            // The user is looked up by the context's user id turned into text; any failure of the
            // lookup becomes a finder system exception.
            user.setInitKey_userId(String.valueOf(context.getUserId()));
            user.refreshCopyHelper();
            return user.getDistinguishedName();
        } catch (Exception e) {
            throw new ECSystemException(ECMessage._ERR_FINDER_EXCEPTION, CollabCommandHelper.class.getName(),
                    "getRequesterDN", ECMessageHelper.generateMsgParms(e.toString()), e);
        }
    }

    /** Whether the user of this DN may change the space: its creator or one of its managers. */
    public static boolean checkUserAccessForCollabSpace(String requesterDN, String csId, CommandContext context)
            throws ECException {
        CollabWorkspaceInfo space = CollabManager.getCollabWorkspaceDetails(csId);
        // A null DN or an unknown space denies access; DNs are compared exactly, case included.
        return requesterDN != null && space != null
                && (requesterDN.equals(space.getCreatorDN()) || space.getManagers().contains(requesterDN));
    }

    /** The e-mail address of the user's own address, or null. */
    public static String getUserEmailAddress(Long userId) {
        try {
            // Any failure, including a user without a self address, gives null instead of an
            // exception.
            return new AddressAccessBean().findSelfAddressByMember(userId).getEmail1();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isEmailAddressValid(String address) {
        return address != null && address.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    /** The full name in the order of the language: family name first for Chinese, Japanese and Korean. */
    public static String getNLName(String firstName, String lastName, int languageId) {
        String locale = "";
        try (PreparedStatement ps = TransactionManager.getConnection()
                .prepareStatement("SELECT LOCALENAME FROM LANGUAGE WHERE LANGUAGE_ID = ?")) {
            ps.setInt(1, languageId);
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    // Trimmed so the prefix test below sees the locale's first letters; the locale
                    // stays empty when the language id is unknown.
                    locale = rs.getString(1).trim();
                }
            }
        } catch (SQLException | ECException e) {
            // without the language the name keeps the given-name-first order
        }
        String first = firstName == null ? "" : firstName;
        String last = lastName == null ? "" : lastName;
        // Only the locale's first two letters count: "ja_JP" with first "Taro" and last "Yamada"
        // gives "Yamada Taro", while "en_US" gives "Taro Yamada".
        boolean familyFirst = locale.startsWith("zh") || locale.startsWith("ja") || locale.startsWith("ko");
        // trim drops the space left by a missing part, so a null first name gives just the last
        // name.
        return (familyFirst ? last + " " + first : first + " " + last).trim();
    }

    /** The value of the first attribute of a DN ("uid=jdoe,o=shop" gives "jdoe"); other text as it is. */
    public static String DNtoUid(String fullDN) {
        // "cn=Ann Lee" has no comma and gives "Ann Lee"; text without '=' is returned whole.
        int eq = fullDN.indexOf('=');
        if (eq < 0) {
            return fullDN;
        }
        int comma = fullDN.indexOf(',', eq);
        return comma < 0 ? fullDN.substring(eq + 1) : fullDN.substring(eq + 1, comma);
    }
}
