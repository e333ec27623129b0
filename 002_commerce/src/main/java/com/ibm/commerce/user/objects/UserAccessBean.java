/*
 * There are two ways in. The DN finders return a new bean from one USERS row, while
 * setInitKey_userId followed by refreshCopyHelper fills this bean in place. Both go through the
 * private find, which joins a fixed column list with the WHERE text it is given and binds one key.
 */
package com.ibm.commerce.user.objects;

import java.rmi.RemoteException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;

import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.server.TransactionManager;

/**
 * A user's member row (USERS): id, distinguished name and preferred language, read with plain JDBC on the
 * transaction's connection. A user's DN is its unique identifier.
 */
public class UserAccessBean {

  private String initKey_userId;
  private Long userId;
  private String dn;
  private Integer languageId;

  /** Finds the user of a unique identifier (its DN). */
  public UserAccessBean findByUniqueIdentifier(String strUniqueId) throws FinderException, RemoteException {
    return findByDN(strUniqueId);
  }

  /** Finds the user of a distinguished name. */
  public UserAccessBean findByDN(String strDN) throws FinderException, RemoteException {
    return find("DN = ?", strDN);
  }

  /** The user id whose row refreshCopyHelper reads. */
  public void setInitKey_userId(String strUserId) {
    initKey_userId = strUserId;
  }

  public void refreshCopyHelper() throws FinderException, RemoteException {
    // initKey_userId must be set and numeric, or Long.valueOf throws NumberFormatException before
    // any query runs. The found bean's fields are then copied into this bean.
    UserAccessBean found = find("USERS_ID = ?", Long.valueOf(initKey_userId));
    userId = found.userId;
    dn = found.dn;
    languageId = found.languageId;
  }

  private static UserAccessBean find(String where, Object key) throws FinderException, RemoteException {
    try (PreparedStatement ps = TransactionManager.getConnection()
        .prepareStatement("SELECT USERS_ID, DN, LANGUAGE_ID FROM USERS WHERE " + where)) {
      ps.setObject(1, key);
      try (ResultSet rs = ps.executeQuery()) {
        if (!rs.next()) {
          // ObjectNotFoundException is a FinderException and is not caught below, so a missing
          // user reaches the caller as that type.
          throw new ObjectNotFoundException("No user " + key);
        }
        UserAccessBean bean = new UserAccessBean();
        bean.userId = rs.getLong(1);
        bean.dn = rs.getString(2);
        // The cast keeps a NULL language as null, and getPreferredLanguageId then returns null for
        // it.
        bean.languageId = (Integer) rs.getObject(3);
        return bean;
      }
    } catch (SQLException | ECException e) {
      throw new RemoteException("USERS", e);
    }
  }

  public String getUserId() {
    return String.valueOf(userId);
  }

  public Long getMemberIdInEJBType() {
    return userId;
  }

  public String getDistinguishedName() {
    return dn;
  }

  public String getPreferredLanguageId() {
    return languageId == null ? null : languageId.toString();
  }
}
