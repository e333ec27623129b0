/*
 * Loads a user's attributes from the registry access bean or, in LDAP mode, by a subtree search on
 * uid below the configured base DN, and writes changed attributes back to the same store. Read
 * values sit in one map and pending changes in another; commitCopyHelper writes the pending ones
 * and then merges them into the read map. A bean not yet loaded loads itself on commit from the
 * user id given to setInitKey, so setInitKey must come first in that case.
 */
package com.ibm.commerce.member.helpers;

import java.rmi.RemoteException;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.server.TransactionManager;
import com.ibm.commerce.user.objects.UserRegistryAccessBean;

/**
 * A user's record by attribute names: in the user registry (USERREG), or in LDAP mode in the directory of the
 * instance configuration (JNDI). The attributes set are stored by commitCopyHelper().
 */
public class UserManageBean extends ManageBeanImpl {

  // attribute name, USERREG column, directory attribute
  private static final String[][] ATTRIBUTES = {
    {"logonId", "LOGONID", "uid"},
    {"challengeAnswer", "CHALLENGEANSWER", "challengeAnswer"},
    {"userStatus", "STATUS", "userStatus"},
    {"email1", "EMAIL1", "mail"},
    {"logonPassword", null, "userPassword"},
    {"passwordExpired", "PASSWORDEXPIRED", "passwordExpired"}};

  private String initKey;
  /**
   * Set only by a registry load; it is the key in the UPDATE's WHERE clause.
   */
  private Long userId;
  /**
   * Set only by a directory load; it is the entry a directory commit modifies.
   */
  private String dn;
  /**
   * Empty means nothing loaded yet, which is what makes commitCopyHelper load first.
   */
  private final Map<String, String> attributes = new HashMap<>();
  private final TypedProperty changes = new TypedProperty();

  private static boolean isLdap() {
    return getAuthenticationMode().equalsIgnoreCase("LDAP");
  }

  /** The user of a logon id: its registry row, or in LDAP mode its directory entry (uid). */
  public UserManageBean findByLogonId(String strLogonId) throws FinderException, NamingException, RemoteException {
    // A fresh bean is loaded and returned; this bean's own state is left untouched.
    UserManageBean bean = new UserManageBean();
    bean.load(strLogonId);
    return bean;
  }

  /** The user id of the user whose record commitCopyHelper() stores. */
  public void setInitKey(String strUserId) {
    initKey = strUserId;
  }

  public String getAttribute(String name) {
    return attributes.get(name);
  }

  public void setAttributes(TypedProperty properties) {
    changes.putAll(properties);
  }

  /** Stores the attributes set: in the directory in LDAP mode, else in the user's USERREG row. */
  public void commitCopyHelper() throws CreateException, FinderException, NamingException, RemoteException {
    // The first lookup goes through the registry by user id to get the logon id; load then reads
    // from whichever store the mode selects.
    if (attributes.isEmpty()) {
      UserRegistryAccessBean abUser = new UserRegistryAccessBean();
      abUser.setInitKey_userId(initKey);
      abUser.refreshCopyHelper();
      load(abUser.getLogonId());
    }
    if (isLdap()) {
      Attributes mods = new BasicAttributes(true);
      for (String[] a : ATTRIBUTES) {
        // Only names in ATTRIBUTES with a non-null pending value become modifications; other names
        // given to setAttributes are not written, though they are still merged into the read map
        // afterwards.
        if (changes.get(a[0], null) != null) {
          mods.put(a[2], changes.get(a[0], null));
        }
      }
      DirContext ctx = openDirectory();
      try {
        ctx.modifyAttributes(dn, DirContext.REPLACE_ATTRIBUTE, mods);
      } finally {
        ctx.close();
      }
    } else {
      for (String[] a : ATTRIBUTES) {
        // logonPassword has no column, so registry mode skips it; each other changed attribute
        // gets its own UPDATE on the transaction's connection.
        if (a[1] != null && changes.get(a[0], null) != null) {
          try (PreparedStatement ps = TransactionManager.getConnection()
              .prepareStatement("UPDATE USERREG SET " + a[1] + " = ? WHERE USERS_ID = ?")) {
            ps.setString(1, (String) changes.get(a[0]));
            ps.setLong(2, userId);
            ps.executeUpdate();
          } catch (SQLException | ECException e) {
            // Database and connection errors reach the caller as a RemoteException carrying the
            // original as its cause.
            throw new RemoteException("USERREG", e);
          }
        }
      }
    }
    // Reached only after every write succeeded, so a failure leaves the changes pending and the
    // read values unchanged.
    attributes.putAll(changes);
    changes.clear();
  }

  private void load(String strLogonId) throws FinderException, NamingException, RemoteException {
    attributes.clear();
    if (!isLdap()) {
      // Registry mode fills four attributes; passwordExpired and logonPassword stay absent from
      // the map.
      UserRegistryAccessBean abUser = new UserRegistryAccessBean().findByUserLogonId(strLogonId);
      userId = abUser.getUserId();
      attributes.put("logonId", abUser.getLogonId());
      attributes.put("challengeAnswer", abUser.getChallengeAnswer());
      attributes.put("userStatus", abUser.getStatus());
      attributes.put("email1", abUser.getEmail1());
      return;
    }
    DirContext ctx = openDirectory();
    try {
      SearchControls controls = new SearchControls();
      controls.setSearchScope(SearchControls.SUBTREE_SCOPE);
      NamingEnumeration<SearchResult> found =
        ctx.search(getDirectorySetting("BaseDN"), "(uid={0})", new Object[] {strLogonId}, controls);
      if (!found.hasMore()) {
        throw new FinderException("No directory entry for " + strLogonId);
      }
      SearchResult entry = found.next();
      dn = entry.getNameInNamespace();
      for (String[] a : ATTRIBUTES) {
        // the password comes as bytes and is not read
        Attribute value = entry.getAttributes().get(a[2]);
        if (value != null && value.get() instanceof String) {
          attributes.put(a[0], (String) value.get());
        }
      }
    } finally {
      ctx.close();
    }
  }

  private static DirContext openDirectory() throws NamingException {
    Hashtable<String, String> env = new Hashtable<>();
    env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
    env.put(Context.PROVIDER_URL, getDirectorySetting("URL"));
    // Without a configured bind DN the context is opened with no credentials.
    if (getDirectorySetting("BindDN") != null) {
      env.put(Context.SECURITY_PRINCIPAL, getDirectorySetting("BindDN"));
      env.put(Context.SECURITY_CREDENTIALS, getDirectorySetting("BindPassword"));
    }
    return new InitialDirContext(env);
  }
}
