/*
 * findSelfAddressByMember reads a member's own address and returns a new bean holding the name and
 * first email. The bean it is called on is left unchanged. The getters only return what that
 * finder stored, so a bean made with new returns null from all of them.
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
 * An address of a member (ADDRESS), read with plain JDBC on the transaction's connection.
 */
public class AddressAccessBean {

  private String firstName;
  private String lastName;
  private String email1;

  /** Finds the member's own address (SELFADDRESS = 1). */
  public AddressAccessBean findSelfAddressByMember(Long memberId) throws FinderException, RemoteException {
    try (PreparedStatement ps = TransactionManager.getConnection().prepareStatement(
        "SELECT FIRSTNAME, LASTNAME, EMAIL1 FROM ADDRESS WHERE MEMBER_ID = ? AND SELFADDRESS = 1")) {
      ps.setObject(1, memberId);
      try (ResultSet rs = ps.executeQuery()) {
        // Only the first row is used. When there is no row, ObjectNotFoundException is thrown; it
        // is neither of the caught types, so it reaches the caller as a FinderException.
        if (!rs.next()) {
          throw new ObjectNotFoundException("No own address of member " + memberId);
        }
        AddressAccessBean bean = new AddressAccessBean();
        bean.firstName = rs.getString(1);
        bean.lastName = rs.getString(2);
        bean.email1 = rs.getString(3);
        return bean;
      }
    } catch (SQLException | ECException e) {
      // Database and commerce errors are both wrapped in a RemoteException that names the table.
      throw new RemoteException("ADDRESS", e);
    }
  }

  public String getFirstName() {
    return firstName;
  }

  public String getLastName() {
    return lastName;
  }

  public String getEmail1() {
    return email1;
  }
}
