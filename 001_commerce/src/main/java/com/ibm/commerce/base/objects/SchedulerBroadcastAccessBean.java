/*
 * Both init keys must be set before refreshCopyHelper, which reads the end time into the bean.
 * getEndInEJBType then answers from memory.
 */
package com.ibm.commerce.base.objects;

import java.rmi.RemoteException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.naming.NamingException;

import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.server.TransactionManager;

/**
 * A broadcast job's row of one clone (SCHBRDCST): when the clone ended the run of the job reference, read
 * with plain JDBC on the transaction's connection.
 */
public class SchedulerBroadcastAccessBean {

  /**
   * Kept as text and parsed to a number only when the row is read.
   */
  private String initKey_jobReferenceNumber;
  private String initKey_cloneId;
  /**
   * Null until a row is read, and also null when ENDTIME is NULL.
   */
  private Timestamp end;

  public void setInitKey_jobReferenceNumber(String jobReferenceNumber) {
    initKey_jobReferenceNumber = jobReferenceNumber;
  }

  public void setInitKey_cloneId(String cloneId) {
    initKey_cloneId = cloneId;
  }

  /** Reads the row of the init keys; ObjectNotFoundException when there is none. */
  public void refreshCopyHelper() throws FinderException, NamingException, CreateException, RemoteException {
    try (PreparedStatement ps = TransactionManager.getConnection()
        .prepareStatement("SELECT ENDTIME FROM SCHBRDCST WHERE JOBREFNUM = ? AND CLONEID = ?")) {
      // A job reference that is not a number throws NumberFormatException, which leaves the method
      // unwrapped.
      ps.setLong(1, Long.parseLong(initKey_jobReferenceNumber));
      ps.setString(2, initKey_cloneId);
      try (ResultSet rs = ps.executeQuery()) {
        if (!rs.next()) {
          // Thrown inside the try but not caught there, since the catch takes only SQL and
          // commerce exceptions. Callers therefore get it as a FinderException.
          throw new ObjectNotFoundException("No broadcast row for job reference " + initKey_jobReferenceNumber
              + " on clone " + initKey_cloneId);
        }
        end = rs.getTimestamp(1);
      }
    } catch (SQLException | ECException e) {
      // Database and connection failures reach the caller as a RemoteException that keeps the
      // cause.
      throw new RemoteException("SCHBRDCST", e);
    }
  }

  /** When the clone ended the run; null while it has not. */
  public Timestamp getEndInEJBType() {
    // Does not read the table again; answers the value of the last refreshCopyHelper.
    return end;
  }
}
