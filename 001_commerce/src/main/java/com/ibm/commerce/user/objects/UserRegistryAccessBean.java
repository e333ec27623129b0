/*
 * Loads one USERREG row into a bean's fields, either by logon id through findByUserLogonId or by
 * user id after setInitKey_userId. refreshCopyHelper runs the single query for both cases. The
 * getters return only what the last successful refresh read, so they stay null until one succeeds.
 */
package com.ibm.commerce.user.objects;

import java.rmi.RemoteException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.ejb.FinderException;

import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.server.TransactionManager;

/**
 * A user's registry row (USERREG): logon id, status, challenge answer and e-mail, read with
 * plain JDBC on the transaction's connection.
 */
public class UserRegistryAccessBean {

  /**
   * The WHERE clause is completed in refreshCopyHelper with the column chosen for the lookup.
   */
  private static final String SELECT =
    "SELECT USERS_ID, LOGONID, STATUS, CHALLENGEANSWER, EMAIL1 FROM USERREG WHERE ";

  private String initKey_userId;
  private String logonId;
  private Long userId;
  private String status;
  private String challengeAnswer;
  private String email1;

  /** Finds the row of a logon id. */
  public UserRegistryAccessBean findByUserLogonId(String strLogonId) throws FinderException, RemoteException {
    UserRegistryAccessBean bean = new UserRegistryAccessBean();
    bean.logonId = strLogonId;
    bean.refreshCopyHelper();
    return bean;
  }

  /** The user id whose row refreshCopyHelper reads. */
  public void setInitKey_userId(String strUserId) {
    initKey_userId = strUserId;
  }

  /** Reads the row again: by the init key when one is set, else by the logon id. */
  public void refreshCopyHelper() throws FinderException, RemoteException {
    // This is decided again on every call, so a set init key wins even when a logon id is also
    // held.
    boolean byId = initKey_userId != null;
    try (PreparedStatement ps = TransactionManager.getConnection()
        .prepareStatement(SELECT + (byId ? "USERS_ID = ?" : "LOGONID = ?"))) {
      if (byId) {
        // The key must parse as a long; "abc" throws NumberFormatException, which is not caught
        // here.
        ps.setLong(1, Long.parseLong(initKey_userId));
      } else {
        ps.setString(1, logonId);
      }
      try (ResultSet rs = ps.executeQuery()) {
        if (!rs.next()) {
          throw new FinderException("No user registry row for " + (byId ? "user " + initKey_userId : logonId));
        }
        userId = rs.getLong(1);
        // The logon id is replaced with the stored value, so a later refresh by logon id uses what
        // the database holds.
        logonId = rs.getString(2);
        status = rs.getString(3);
        challengeAnswer = rs.getString(4);
        email1 = rs.getString(5);
      }
    } catch (SQLException | ECException e) {
      // Driver and connection failures reach callers as RemoteException with the cause kept, while
      // a missing row stays a FinderException.
      throw new RemoteException("USERREG", e);
    }
  }

  public Long getUserId() {
    return userId;
  }

  public String getLogonId() {
    return logonId;
  }

  public String getStatus() {
    return status;
  }

  public String getChallengeAnswer() {
    return challengeAnswer;
  }

  public String getEmail1() {
    return email1;
  }
}
