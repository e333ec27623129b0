/*
 * Works on one USERREG row found by logon id, in the thread's transaction. performExecute either
 * checks the password or, with the update flag, hands off to updatePassword. Both paths compute
 * the stored form through encodePassword from the same merchant key, so a password stored here
 * matches a later check only under the same key. Setters only assign fields; nothing is checked
 * until execute.
 */
package com.ibm.commerce.security.commands;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import com.ibm.commerce.command.TaskCommandImpl;
import com.ibm.commerce.exception.ECApplicationException;
import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.ras.ECMessage;
import com.ibm.commerce.ras.ECMessageHelper;
import com.ibm.commerce.server.TransactionManager;

/**
 * Checks the password of a logon id against USERREG.LOGONPASSWORD, which holds the SHA-256 (hex) of the merchant
 * key followed by the password; a missing user or another password is an ECApplicationException. With the update
 * flag it stores the password in that form instead, with PASSWORDEXPIRED 1 when it is temporary.
 */
public class DBAuthenticationCmdImpl extends TaskCommandImpl implements DBAuthenticationCmd
{
   protected String logonId;
   protected String password;
   protected String merchantKey;
   protected Long userId;
   /**
    * Once set, neither flag can be cleared; they choose the mode of performExecute and the
    * PASSWORDEXPIRED value.
    */
   protected boolean update;
   protected boolean temporary;

   public void setLogonId(String logonId) { this.logonId = logonId; }

   public void setPassword(String password) { this.password = password; }

   public void setMerchantKey(String merchantKey) { this.merchantKey = merchantKey; }

   public void setUpdateFlag() { update = true; }

   public void markPasswordAsTemporary() { temporary = true; }

   public Long getUserId() { return userId; }

   public void performExecute() throws ECException
   {
      if (update)
      {
         // The update path neither checks the current password nor sets userId, which stays null.
         updatePassword();
         return;
      }
      try (PreparedStatement ps = TransactionManager.getConnection().prepareStatement(
            "SELECT USERS_ID, LOGONPASSWORD FROM USERREG WHERE LOGONID = ?"))
      {
         ps.setString(1, logonId);
         try (ResultSet rs = ps.executeQuery())
         {
            // A missing row and a wrong password raise the same exception naming logonPassword, so
            // the caller cannot tell them apart. A null LOGONPASSWORD never equals the encoded
            // form, so it also fails.
            if (!rs.next() || !encodePassword(password).equals(rs.getString(2)))
            {
               throw new ECApplicationException(ECMessage._ERR_BAD_PARMS, getClass().getName(), "performExecute",
                     ECMessageHelper.generateMsgParms("logonPassword"));
            }
            // userId is set only after a match; any failure leaves it as it was.
            userId = Long.valueOf(rs.getLong(1));
         }
      }
      catch (SQLException e)
      {
         throw new ECSystemException(ECMessage._ERR_SQL_EXCEPTION, getClass().getName(), "performExecute", e);
      }
   }

   private void updatePassword() throws ECException
   {
      try (PreparedStatement ps = TransactionManager.getConnection().prepareStatement(
            "UPDATE USERREG SET LOGONPASSWORD = ?, PASSWORDEXPIRED = ? WHERE LOGONID = ?"))
      {
         ps.setString(1, encodePassword(password));
         // A temporary password stores 1; otherwise 0 is stored, which also clears an earlier
         // temporary mark.
         ps.setInt(2, temporary ? 1 : 0);
         ps.setString(3, logonId);
         // A count of zero means no row has this logon id; it is reported as an application error
         // naming logonId.
         if (ps.executeUpdate() == 0)
         {
            throw new ECApplicationException(ECMessage._ERR_BAD_PARMS, getClass().getName(), "updatePassword",
                  ECMessageHelper.generateMsgParms("logonId"));
         }
      }
      catch (SQLException e)
      {
         throw new ECSystemException(ECMessage._ERR_SQL_EXCEPTION, getClass().getName(), "updatePassword", e);
      }
   }

   /** The stored form of a password under the merchant key. */
   protected String encodePassword(String pw)
   {
      try
      {
         StringBuilder hex = new StringBuilder();
         // The key comes first, then the password; both are encoded as UTF-8 before hashing. For
         // example, key "k" and password "pw" hash the text "kpw".
         for (byte b : MessageDigest.getInstance("SHA-256").digest((merchantKey + pw).getBytes(StandardCharsets.UTF_8)))
         {
            // Each of the 32 digest bytes becomes two lowercase hex digits, so the result always
            // has 64 characters.
            hex.append(String.format("%02x", b));
         }
         return hex.toString();
      }
      catch (NoSuchAlgorithmException e)
      {
         // Reached only if the Java runtime lacks SHA-256; it surfaces as an unchecked exception.
         throw new IllegalStateException(e);
      }
   }
}
