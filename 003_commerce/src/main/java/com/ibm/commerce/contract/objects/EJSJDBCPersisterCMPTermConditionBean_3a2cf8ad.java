/*
 * Stores TermConditionBean entities in the TERMCOND table over JDBC: it inserts, loads, updates
 * and deletes one row per bean keyed by TERMCOND_ID, and runs finder queries that return beans.
 * Every select written here reads the same seventeen-column list, limited to a fixed set of
 * TCSUBTYPE_ID values. hydrate copies columns 1 to 8 of a positioned row into the bean,
 * getPrimaryKey reads the key from column 3, and getBean uses column 8 to choose which home builds
 * the bean for a row. Statements are taken from the inherited pool with getPreparedStatement and
 * handed back with returnPreparedStatement. Each finder calls preFind before it queries. Some
 * finders build their SQL here, while others get their statement from a finder object that is
 * created on first use and given this persister.
 */
package com.ibm.commerce.contract.objects;

import com.ibm.commerce.contract.objsrc.TermConditionBeanFinderObjectBase;
import com.ibm.ejs.persistence.EJSFinder;
import com.ibm.ejs.persistence.EJSJDBCFinder;
import com.ibm.ejs.persistence.EJSJDBCPersister;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import javax.ejb.EJBObject;
import javax.ejb.EntityBean;
import javax.ejb.ObjectNotFoundException;

/**
 * Implements both the bean's finder interface and the raw finder statement helper, so one instance
 * serves row operations, the named finders and the generic merged-condition query.
 */
public class EJSJDBCPersisterCMPTermConditionBean_3a2cf8ad extends EJSJDBCPersister implements EJSFinderTermConditionBean, com.ibm.vap.finders.VapEJSJDBCRawFinderStatementHelper {
  /**
   * Parameters follow the listed column order: 1 is TERMCOND_ID, 2 and 3 are the two flags, 4 is
   * SEQUENCE, 5 is TRADING_ID, 6 and 7 are the timestamps and 8 is TCSUBTYPE_ID; _create binds by
   * these positions.
   */
  private static final String _createString = "INSERT INTO TERMCOND (TERMCOND_ID, MANDATORY, CHANGEABLE, SEQUENCE, TRADING_ID, TIMECREATED, TIMEUPDATED, TCSUBTYPE_ID) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
  /**
   * The only parameter is the TERMCOND_ID key.
   */
  private static final String _removeString = "DELETE FROM TERMCOND  WHERE TERMCOND_ID = ?";
  /**
   * The seven SET columns take parameters 1 to 7 and the WHERE key takes 8, which is why store
   * binds the key at position 8.
   */
  private static final String _storeString = "UPDATE TERMCOND  SET MANDATORY = ?, CHANGEABLE = ?, SEQUENCE = ?, TRADING_ID = ?, TIMECREATED = ?, TIMEUPDATED = ?, TCSUBTYPE_ID = ? WHERE TERMCOND_ID = ?";
  /**
   * The select list fixes the result-set positions that every reader here relies on: 1 MANDATORY,
   * 2 CHANGEABLE, 3 TERMCOND_ID, 4 SEQUENCE, 5 TRADING_ID, 6 TIMECREATED, 7 TIMEUPDATED, 8
   * TCSUBTYPE_ID. Columns 9 to 17 are selected but hydrate does not read them. A row whose subtype
   * is outside the IN list is not returned, so load reports it as not found.
   */
  private static final String _loadString = "SELECT T1.MANDATORY, T1.CHANGEABLE, T1.TERMCOND_ID, T1.SEQUENCE, T1.TRADING_ID, T1.TIMECREATED, T1.TIMEUPDATED, T1.TCSUBTYPE_ID, T1.DECIMALFIELD1, T1.BIGINTFIELD1, T1.INTEGERFIELD2, T1.BIGINTFIELD2, T1.INTEGERFIELD1, T1.FLOATFIELD1, T1.INTEGERFIELD3, T1.STRINGFIELD2, T1.TIMEFIELD1 FROM TERMCOND  T1 WHERE T1.TCSUBTYPE_ID IN ('POTCLimited', 'ShippingTCShippingCharge', 'ReturnTCRefundPaymentMethod', 'InvoiceTC', 'FulfillmentTC', 'PaymentTC', 'DisplayCustomizationTC', 'ProductSetTCCustomInclusion', 'ReferralInterfaceTC', 'ProductSetTCCustomExclusion', 'ShippingTCShippingMode', 'OrderTCOrderComment', 'ProductSetTCInclusion', 'PriceTCPriceListWithSelectiveAdjustment', 'ProductSetTCExclusion', 'TermCondition', 'ShippingTCShipToAddress', 'PriceTCPriceListWithOptionalAdjustment', 'RightToBuyTCByAmount', 'OrderApprovalTC', 'PriceTCMasterCatalogWithOptionalAdjustment', 'OrderTCOrderItemPAttribute', 'ObligationToBuyTCByAmount', 'POTCBlanket', 'POTCIndividual', 'PriceTCMasterCatalogWithFiltering', 'ReturnTCReturnCharge', 'PriceTCCustomPriceList') AND T1.TERMCOND_ID = ?";
  /**
   * This is the same query with FOR UPDATE appended. load chooses it when forUpdate is true, so
   * the selected row is locked for the transaction on databases that support this clause.
   */
  private static final String _loadForUpdateString = "SELECT T1.MANDATORY, T1.CHANGEABLE, T1.TERMCOND_ID, T1.SEQUENCE, T1.TRADING_ID, T1.TIMECREATED, T1.TIMEUPDATED, T1.TCSUBTYPE_ID, T1.DECIMALFIELD1, T1.BIGINTFIELD1, T1.INTEGERFIELD2, T1.BIGINTFIELD2, T1.INTEGERFIELD1, T1.FLOATFIELD1, T1.INTEGERFIELD3, T1.STRINGFIELD2, T1.TIMEFIELD1 FROM TERMCOND  T1 WHERE T1.TCSUBTYPE_ID IN ('POTCLimited', 'ShippingTCShippingCharge', 'ReturnTCRefundPaymentMethod', 'InvoiceTC', 'FulfillmentTC', 'PaymentTC', 'DisplayCustomizationTC', 'ProductSetTCCustomInclusion', 'ReferralInterfaceTC', 'ProductSetTCCustomExclusion', 'ShippingTCShippingMode', 'OrderTCOrderComment', 'ProductSetTCInclusion', 'PriceTCPriceListWithSelectiveAdjustment', 'ProductSetTCExclusion', 'TermCondition', 'ShippingTCShipToAddress', 'PriceTCPriceListWithOptionalAdjustment', 'RightToBuyTCByAmount', 'OrderApprovalTC', 'PriceTCMasterCatalogWithOptionalAdjustment', 'OrderTCOrderItemPAttribute', 'ObligationToBuyTCByAmount', 'POTCBlanket', 'POTCIndividual', 'PriceTCMasterCatalogWithFiltering', 'ReturnTCReturnCharge', 'PriceTCCustomPriceList') AND T1.TERMCOND_ID = ? FOR UPDATE";

  private byte[] serObj = null;

  /**
   * Shares the select list and subtype filter with _loadString but ends in AND, which leaves the
   * WHERE clause open for the search condition that getMergedPreparedStatement splices in.
   */
  private final static String genericFindSqlString = "SELECT T1.MANDATORY, T1.CHANGEABLE, T1.TERMCOND_ID, T1.SEQUENCE, T1.TRADING_ID, T1.TIMECREATED, T1.TIMEUPDATED, T1.TCSUBTYPE_ID, T1.DECIMALFIELD1, T1.BIGINTFIELD1, T1.INTEGERFIELD2, T1.BIGINTFIELD2, T1.INTEGERFIELD1, T1.FLOATFIELD1, T1.INTEGERFIELD3, T1.STRINGFIELD2, T1.TIMEFIELD1 FROM TERMCOND  T1 WHERE T1.TCSUBTYPE_ID IN ('POTCLimited', 'ShippingTCShippingCharge', 'ReturnTCRefundPaymentMethod', 'InvoiceTC', 'FulfillmentTC', 'PaymentTC', 'DisplayCustomizationTC', 'ProductSetTCCustomInclusion', 'ReferralInterfaceTC', 'ProductSetTCCustomExclusion', 'ShippingTCShippingMode', 'OrderTCOrderComment', 'ProductSetTCInclusion', 'PriceTCPriceListWithSelectiveAdjustment', 'ProductSetTCExclusion', 'TermCondition', 'ShippingTCShipToAddress', 'PriceTCPriceListWithOptionalAdjustment', 'RightToBuyTCByAmount', 'OrderApprovalTC', 'PriceTCMasterCatalogWithOptionalAdjustment', 'OrderTCOrderItemPAttribute', 'ObligationToBuyTCByAmount', 'POTCBlanket', 'POTCIndividual', 'PriceTCMasterCatalogWithFiltering', 'ReturnTCReturnCharge', 'PriceTCCustomPriceList') AND ";

  /**
   * Constructor.
   */
  public EJSJDBCPersisterCMPTermConditionBean_3a2cf8ad ()
  throws java.rmi.RemoteException
  {
  }

  /**
   * postInit - performs no additional initialization
   */
  public void postInit()
  {
  }


  /**
   * _create - inserts a new row for the bean.
   *
   * @param eb represents the enterprise bean instance.
   */
  public void _create(EntityBean eb)
  throws Exception
  {
    Object objectTemp = null;
    TermConditionBean b = (TermConditionBean) eb;
    // The statement is borrowed from the inherited pool, and the finally block returns it even
    // when binding or executing throws.
    PreparedStatement pstmt = getPreparedStatement(_createString);
    try {
      // Each nullable wrapper field is bound with setNull and its SQL type when it is null,
      // because calling intValue or longValue on null would throw. For example, a null
      // mandatoryFlag sends NULL to MANDATORY, while Integer 1 sends 1.
      if (b.mandatoryFlag == null) pstmt.setNull(2, Types.INTEGER);
      else pstmt.setInt(2, b.mandatoryFlag.intValue());
      if (b.changeableFlag == null) pstmt.setNull(3, Types.INTEGER);
      else pstmt.setInt(3, b.changeableFlag.intValue());
      // The key goes to parameter 1 even though it is bound third; JDBC binds by index, so the
      // order of these calls does not matter.
      if (b.referenceNumber == null) pstmt.setNull(1, Types.BIGINT);
      else pstmt.setLong(1, b.referenceNumber.longValue());
      if (b.tcSequence == null) pstmt.setNull(4, Types.INTEGER);
      else pstmt.setInt(4, b.tcSequence.intValue());
      if (b.tradingId == null) pstmt.setNull(5, Types.BIGINT);
      else pstmt.setLong(5, b.tradingId.longValue());
      if (b.timeCreated == null) pstmt.setNull(6, Types.TIMESTAMP);
      else pstmt.setTimestamp(6, b.timeCreated);
      if (b.timeUpdated == null) pstmt.setNull(7, Types.TIMESTAMP);
      else pstmt.setTimestamp(7, b.timeUpdated);

      // On insert the subtype column is always written as TermCondition, whatever b.tcSubTypeId
      // holds; store writes the bean's field instead.
      pstmt.setString(8, "TermCondition");
      // Any SQLException from the insert reaches the caller after the finally block has returned
      // the statement.
      pstmt.executeUpdate();
    } finally {
      returnPreparedStatement(pstmt);
    }
  }

  /**
   * hydrate
   *
   * @param eb represents the enterprise bean instance.
   * @param data the result set positioned on the row to copy into the bean.
   * @param pKey is the primary key that identifies the enterprise bean instance.
   */
  public void hydrate(EntityBean eb, Object data, Object pKey)
  throws Exception
  {
    Object objectTemp = null;
    TermConditionBean b = (TermConditionBean) eb;
    // pKey must be a TermConditionKey and data must be a ResultSet already positioned on a row;
    // otherwise the casts throw ClassCastException. Nothing here moves the cursor.
    TermConditionKey _primaryKey = (TermConditionKey)pKey;
    ResultSet resultSet = (ResultSet)data;

    // The key comes from pKey rather than from column 3, so the bean's identity is the key the
    // caller asked for.
    b.referenceNumber = _primaryKey.referenceNumber;
    int tempint;
    // getInt returns 0 for an SQL NULL, so wasNull has to be checked straight after each read. A
    // NULL MANDATORY therefore becomes null, not Integer 0, while a stored 0 stays Integer 0.
    tempint = resultSet.getInt(1);
    b.mandatoryFlag = resultSet.wasNull() ? null : new Integer(tempint);
    tempint = resultSet.getInt(2);
    b.changeableFlag = resultSet.wasNull() ? null : new Integer(tempint);
    tempint = resultSet.getInt(4);
    b.tcSequence = resultSet.wasNull() ? null : new Integer(tempint);
    long templong;
    // The same wasNull pattern applies to the BIGINT trading id, which getLong would otherwise
    // report as 0.
    templong = resultSet.getLong(5);
    b.tradingId = resultSet.wasNull() ? null : new Long(templong);
    // getTimestamp and getString already return null for an SQL NULL, so these reads need no
    // wasNull check.
    b.timeCreated = resultSet.getTimestamp(6);
    b.timeUpdated = resultSet.getTimestamp(7);
    b.tcSubTypeId = resultSet.getString(8);
  }

  /**
   * load
   *
   * @param eb represents the enterprise bean instance.
   * @param pKey is the primary key that identifies the enterprise bean instance.
   * @param forUpdate true if you want the 'select for update' version (if your database supports 'select for update')
   */
  public void load(EntityBean eb, Object pKey, boolean forUpdate)
  throws Exception
  {
    Object objectTemp = null;
    TermConditionBean b = (TermConditionBean) eb;
    TermConditionKey _primaryKey = (TermConditionKey)pKey;
    ResultSet resultSet = null;
    // forUpdate picks the locking variant; both variants bind the same single key parameter.
    PreparedStatement pstmt = forUpdate? getPreparedStatement(_loadForUpdateString) :  getPreparedStatement(_loadString);
    try {
      // A null key is bound as NULL. Since TERMCOND_ID = NULL is never true in SQL, no row comes
      // back and ObjectNotFoundException follows.
      if (_primaryKey.referenceNumber == null) pstmt.setNull(1, Types.BIGINT);
      else pstmt.setLong(1, _primaryKey.referenceNumber.longValue());

      resultSet = pstmt.executeQuery();
      // The primary key identifies a single bean instance, so only the first
      // row of the reply is used.
      if (resultSet.next()) {
        // hydrate reads the cursor's current row, so it must be called after next has returned
        // true and before the result set is closed.
        hydrate(b, resultSet, pKey);
      } else {
        // This is reached for an absent row and also for a row whose subtype is outside the IN
        // list; hydrate is never called, so the bean keeps its previous field values.
        throw new ObjectNotFoundException();
      }
    } finally {
      // The result set is closed before its statement goes back to the pool. The null check covers
      // the case where executeQuery failed before resultSet was assigned.
      if (resultSet != null) resultSet.close();
      returnPreparedStatement(pstmt);
    }
  }



  /**
   * refresh
   *
   * @param eb represents the enterprise bean instance.
   * @param forUpdate true if you want the 'select for update' version (if your database supports 'select for update')
   */
  public void refresh(EntityBean eb, boolean forUpdate)
  throws Exception
  {
    TermConditionBean b = (TermConditionBean) eb;

    // Rebuilds the key from the bean's own referenceNumber, so refresh rereads the row the bean
    // already stands for and overwrites its fields through load and hydrate. If that row is gone,
    // load throws ObjectNotFoundException.
    TermConditionKey _primaryKey = new TermConditionKey();
    _primaryKey.referenceNumber = b.referenceNumber;
    load(b, _primaryKey, forUpdate);
  }


  /**
   * store
   *
   * @param eb represents the enterprise bean instance.
   */
  public void store(EntityBean eb)
  throws Exception
  {
    Object objectTemp = null;
    TermConditionBean b = (TermConditionBean) eb;
    // The key is derived from the bean, so store can only rewrite the other seven columns of the
    // row with that id; it cannot move the bean to another TERMCOND_ID.
    TermConditionKey _primaryKey = new TermConditionKey();
    _primaryKey.referenceNumber = b.referenceNumber;
    PreparedStatement pstmt = getPreparedStatement(_storeString);
    try {
      // Parameter 8 is the WHERE key. A null referenceNumber binds NULL, so the WHERE clause
      // matches no row and the update changes nothing.
      if (_primaryKey.referenceNumber == null) pstmt.setNull(8, Types.BIGINT);
      else pstmt.setLong(8, _primaryKey.referenceNumber.longValue());
      if (b.mandatoryFlag == null) pstmt.setNull(1, Types.INTEGER);
      else pstmt.setInt(1, b.mandatoryFlag.intValue());
      if (b.changeableFlag == null) pstmt.setNull(2, Types.INTEGER);
      else pstmt.setInt(2, b.changeableFlag.intValue());
      if (b.tcSequence == null) pstmt.setNull(3, Types.INTEGER);
      else pstmt.setInt(3, b.tcSequence.intValue());
      if (b.tradingId == null) pstmt.setNull(4, Types.BIGINT);
      else pstmt.setLong(4, b.tradingId.longValue());
      if (b.timeCreated == null) pstmt.setNull(5, Types.TIMESTAMP);
      else pstmt.setTimestamp(5, b.timeCreated);
      if (b.timeUpdated == null) pstmt.setNull(6, Types.TIMESTAMP);
      else pstmt.setTimestamp(6, b.timeUpdated);

      // Unlike the other columns, the subtype is bound straight from the bean's field, with no
      // null check.
      pstmt.setString(7, b.tcSubTypeId);
      pstmt.executeUpdate();
    } finally {
      returnPreparedStatement(pstmt);
    }
  }


  /**
   * remove
   *
   * @param eb represents the enterprise bean instance.
   */
  public void remove(EntityBean eb)
  throws Exception
  {
    Object objectTemp = null;
    TermConditionBean b = (TermConditionBean) eb;
    // As in store, the key comes from the bean's referenceNumber. A null value binds NULL and the
    // delete matches no row.
    TermConditionKey _primaryKey = new TermConditionKey();
    _primaryKey.referenceNumber = b.referenceNumber;
    PreparedStatement pstmt = getPreparedStatement(_removeString);
    try {
      if (_primaryKey.referenceNumber == null) pstmt.setNull(1, Types.BIGINT);
      else pstmt.setLong(1, _primaryKey.referenceNumber.longValue());
      pstmt.executeUpdate();
    } finally {
      returnPreparedStatement(pstmt);
    }
  }

  /**
   * getPrimaryKey   parses the return from a SELECT statement and constructs
   * a primary key object for the bean.
   *
   * @param data the result set from the select.
   * @return Object the primary key for the bean instance, or null if there is no result set.
   */
  public Object getPrimaryKey(Object data) throws Exception
  {
    TermConditionKey key = new TermConditionKey();
    ResultSet resultSet = (ResultSet) data;
    // data must be positioned on a row whose column 3 is TERMCOND_ID, as in every select list
    // here. A NULL in that column gives a key whose referenceNumber is null rather than 0.
    if (resultSet != null) {
      Object objectTemp = null;
      long templong;
      templong = resultSet.getLong(3);
      key.referenceNumber = resultSet.wasNull() ? null : new Long(templong);
      return key;
    } else {
      return null;
    }
  }


  /**
   * getBean   obtains the bean for the current row of a SELECT statement,
   * using the subtype discriminator to pick the home of the matching subclass.
   *
   * @param obj the result set from the select.
   * @return EJBObject the bean for the current row.
   */
  public EJBObject getBean(Object obj) throws Exception
  {
    EJBObject bean = null;
    ResultSet rs = (ResultSet)obj;
    // Column 8 is TCSUBTYPE_ID in every select list here. A NULL value would make the trim call
    // below throw NullPointerException.
    String discriminator = rs.getString(8);

    // Trimming lets a value padded with spaces still match. The base subtype TermCondition is
    // built by the inherited getBean, and every other value is routed to a named home below.
    if (discriminator.trim().equals("TermCondition")) {
      bean = super.getBean(obj);
    } else {

      String homeName = null;

      // Each branch maps a subtype to a home of the same name. The chain covers every value in the
      // subtype IN list except TermCondition, which was handled above. For example,
      // ShippingTCShipToAddress selects the home name ShippingTCShipToAddress.
      discriminator=discriminator.trim();
      if (discriminator.equals("DisplayCustomizationTC")) {
        homeName = "DisplayCustomizationTC";
      } else if (discriminator.equals("FulfillmentTC")) {
        homeName = "FulfillmentTC";
      } else if (discriminator.equals("InvoiceTC")) {
        homeName = "InvoiceTC";
      } else if (discriminator.equals("ObligationToBuyTCByAmount")) {
        homeName = "ObligationToBuyTCByAmount";
      } else if (discriminator.equals("OrderApprovalTC")) {
        homeName = "OrderApprovalTC";
      } else if (discriminator.equals("OrderTCOrderComment")) {
        homeName = "OrderTCOrderComment";
      } else if (discriminator.equals("OrderTCOrderItemPAttribute")) {
        homeName = "OrderTCOrderItemPAttribute";
      } else if (discriminator.equals("PaymentTC")) {
        homeName = "PaymentTC";
      } else if (discriminator.equals("POTCBlanket")) {
        homeName = "POTCBlanket";
      } else if (discriminator.equals("POTCIndividual")) {
        homeName = "POTCIndividual";
      } else if (discriminator.equals("POTCLimited")) {
        homeName = "POTCLimited";
      } else if (discriminator.equals("PriceTCCustomPriceList")) {
        homeName = "PriceTCCustomPriceList";
      } else if (discriminator.equals("PriceTCMasterCatalogWithFiltering")) {
        homeName = "PriceTCMasterCatalogWithFiltering";
      } else if (discriminator.equals("PriceTCMasterCatalogWithOptionalAdjustment")) {
        homeName = "PriceTCMasterCatalogWithOptionalAdjustment";
      } else if (discriminator.equals("PriceTCPriceListWithOptionalAdjustment")) {
        homeName = "PriceTCPriceListWithOptionalAdjustment";
      } else if (discriminator.equals("PriceTCPriceListWithSelectiveAdjustment")) {
        homeName = "PriceTCPriceListWithSelectiveAdjustment";
      } else if (discriminator.equals("ProductSetTCCustomExclusion")) {
        homeName = "ProductSetTCCustomExclusion";
      } else if (discriminator.equals("ProductSetTCCustomInclusion")) {
        homeName = "ProductSetTCCustomInclusion";
      } else if (discriminator.equals("ProductSetTCExclusion")) {
        homeName = "ProductSetTCExclusion";
      } else if (discriminator.equals("ProductSetTCInclusion")) {
        homeName = "ProductSetTCInclusion";
      } else if (discriminator.equals("ReferralInterfaceTC")) {
        homeName = "ReferralInterfaceTC";
      } else if (discriminator.equals("ReturnTCRefundPaymentMethod")) {
        homeName = "ReturnTCRefundPaymentMethod";
      } else if (discriminator.equals("ReturnTCReturnCharge")) {
        homeName = "ReturnTCReturnCharge";
      } else if (discriminator.equals("RightToBuyTCByAmount")) {
        homeName = "RightToBuyTCByAmount";
      } else if (discriminator.equals("ShippingTCShippingCharge")) {
        homeName = "ShippingTCShippingCharge";
      } else if (discriminator.equals("ShippingTCShippingMode")) {
        homeName = "ShippingTCShippingMode";
      } else if (discriminator.equals("ShippingTCShipToAddress")) {
        homeName = "ShippingTCShipToAddress";
      }

      // The named home builds the bean from the key in column 3 and from the same row, so the
      // cursor must still be on that row. An unmatched value leaves homeName null, and bean stays
      // null.
      if (homeName != null)  bean = ((com.ibm.ejs.container.EJSHome)(home)).getBean(homeName, getPrimaryKey(rs), rs);
    }

    // This is reached when no branch matched or a home returned null. The result set is closed
    // first so its cursor is not left open once the exception is thrown.
    if (bean == null) {
      try {
        if (rs != null) rs.close();
      } catch (SQLException ex) {
        // Ignored; the persistence exception below is reported instead.
      }
      throw new com.ibm.ejs.persistence.EJSPersistenceException("Unknown or superclass discriminator value retrieved from database.");
    }

    return bean;
  }

  /**
   * getMergedPreparedStatement - this version of getMergedPreparedStatement will return
   * the prepared statement to do the generic find.
   *
   * @param searchCondition -   The sql string that identifies the search condition.
   */
  public PreparedStatement getMergedPreparedStatement(String searchCondition) throws Exception
  {

    // Copies the template into a new buffer on each call, so the shared constant string is never
    // altered.
    StringBuffer sb = new StringBuffer(genericFindSqlString);

    // Inserts the caller's condition at each offset in genericFindInsertPoints, in array order.
    // Each offset counts characters of the text as already extended, so with more than one point a
    // later offset would have to allow for the earlier insertions. With the single point listed
    // here, a condition such as T1.TRADING_ID = ? is spliced in once.
    for (int i = 0; i < genericFindInsertPoints.length; i++) {
      sb.insert(genericFindInsertPoints[i], searchCondition);
    }

    // The merged text is prepared through the inherited pool with its parameters still unbound, so
    // the caller binds any markers its condition contains.
    return super.getPreparedStatement(sb.toString());
  }

  /**
   * findByPrimaryKey
   * <p>
   * Returns the cached bean for the key if there is one; otherwise the row is
   * selected from the database.
   *
   * @returns The bean instance located.
   */
  public TermCondition findByPrimaryKey(TermConditionKey key)
  throws java.rmi.RemoteException, javax.ejb.FinderException
  {

    java.sql.ResultSet resultSet = null;
    java.sql.PreparedStatement pstmt = null;
    TermCondition result = null;
    EJSJDBCFinder tmpFinder = null;
    TermConditionKey _primaryKey = key;

    try {

      try {
        // A cached bean for the key is returned without touching the database. Any Throwable from
        // this lookup, not only a miss, is treated as absent and falls through to the query.
        result = (TermCondition)super.home.getBean(key);
      } catch (Throwable th) {
        result = null;
      }

      if (result == null) {

        // preFind runs only on the database path, just before the statement is taken from the
        // pool.
        preFind();

        // Uses the non-locking select, so finding a bean does not lock its row.
        pstmt = getPreparedStatement(_loadString);

        if (_primaryKey.referenceNumber == null) pstmt.setNull(1, Types.BIGINT);
        else pstmt.setLong(1, _primaryKey.referenceNumber.longValue());
        resultSet = pstmt.executeQuery();

        // The finder is given both the result set and the statement, and the finally block closes
        // it whatever happens.
        tmpFinder = new EJSJDBCFinder(resultSet, this,pstmt);

        // Only the first matching row is turned into a bean.
        if (tmpFinder.hasMoreElements()) {
          result = (TermCondition)tmpFinder.nextElement();
        }
      }
    }
    catch (Exception ex) {
      // Every failure is rewrapped as EJSPersistenceException, whether it is a SQLException, a
      // ClassCastException on the result, or a NullPointerException from a null key.
      throw new com.ibm.ejs.persistence.EJSPersistenceException("find failed:", ex);
    }
    finally {
      if (tmpFinder != null) tmpFinder.close();
    }

    // Kept outside the try so that ObjectNotFoundException reaches the caller as a FinderException
    // instead of being wrapped by the catch above.
    if (result == null) {
      throw new javax.ejb.ObjectNotFoundException();
    }
    return result;
  }

  /**
   * findByTradingAndSequence
   *
   * @returns The first bean instance located.
   */
  public TermCondition findByTradingAndSequence(java.lang.Long argTradingId, java.lang.Integer argTCSequence)
  throws javax.ejb.FinderException, java.rmi.RemoteException
  {

    java.sql.ResultSet resultSet = null;
    java.sql.PreparedStatement pstmt = null;
    TermCondition result = null;
    EJSJDBCFinder tmpFinder = null;

    try {

      preFind();

      // The subtype filter is followed by markers for trading_id and sequence, which are bound as
      // parameters 1 and 2.
      pstmt = getPreparedStatement("SELECT T1.MANDATORY, T1.CHANGEABLE, T1.TERMCOND_ID, T1.SEQUENCE, T1.TRADING_ID, T1.TIMECREATED, T1.TIMEUPDATED, T1.TCSUBTYPE_ID, T1.DECIMALFIELD1, T1.BIGINTFIELD1, T1.INTEGERFIELD2, T1.BIGINTFIELD2, T1.INTEGERFIELD1, T1.FLOATFIELD1, T1.INTEGERFIELD3, T1.STRINGFIELD2, T1.TIMEFIELD1 FROM TERMCOND  T1 WHERE T1.TCSUBTYPE_ID IN ('POTCLimited', 'ShippingTCShippingCharge', 'ReturnTCRefundPaymentMethod', 'InvoiceTC', 'FulfillmentTC', 'PaymentTC', 'DisplayCustomizationTC', 'ProductSetTCCustomInclusion', 'ReferralInterfaceTC', 'ProductSetTCCustomExclusion', 'ShippingTCShippingMode', 'OrderTCOrderComment', 'ProductSetTCInclusion', 'PriceTCPriceListWithSelectiveAdjustment', 'ProductSetTCExclusion', 'TermCondition', 'ShippingTCShipToAddress', 'PriceTCPriceListWithOptionalAdjustment', 'RightToBuyTCByAmount', 'OrderApprovalTC', 'PriceTCMasterCatalogWithOptionalAdjustment', 'OrderTCOrderItemPAttribute', 'ObligationToBuyTCByAmount', 'POTCBlanket', 'POTCIndividual', 'PriceTCMasterCatalogWithFiltering', 'ReturnTCReturnCharge', 'PriceTCCustomPriceList') AND trading_id = ? and sequence = ?");


      // argTradingId is unboxed with no null check, so a null id throws NullPointerException,
      // which the catch below rewraps. argTCSequence goes through setObject instead, which passes
      // the Integer to the driver unchanged.
      pstmt.setLong(1, argTradingId.longValue());
      pstmt.setObject(2, argTCSequence);

      resultSet = pstmt.executeQuery();

      tmpFinder = new EJSJDBCFinder(resultSet, this,pstmt);

      // Several rows may share a trading id and a sequence. Only the first row returned becomes
      // the result, and there is no ORDER BY to decide which row that is.
      if (tmpFinder.hasMoreElements()) {
        result = (TermCondition)tmpFinder.nextElement();
      }
    }
    catch (Exception ex) {
      throw new com.ibm.ejs.persistence.EJSPersistenceException("find failed:", ex);
    }
    finally {
      if (tmpFinder != null) tmpFinder.close();
    }

    // As in findByPrimaryKey, having no row yields ObjectNotFoundException rather than a
    // persistence exception.
    if (result == null) {
      throw new javax.ejb.ObjectNotFoundException();
    }
    return result;
  }

  /**
   * findByTradingAndTCTypeWithoutTCParticipant
   *
   * @returns a finder over the beans found.
   */
  public EJSFinder findByTradingAndTCTypeWithoutTCParticipant(java.lang.Long argTradingId, java.lang.String argTCType)
  throws javax.ejb.FinderException, java.rmi.RemoteException
  {

    java.sql.ResultSet resultSet = null;
    java.sql.PreparedStatement pstmt = null;

    try {

      preFind();

      // The SQL for this finder lives in the finder object. That object must return a statement
      // ready to execute, because it is run here without any further binding.
      pstmt = ((TermConditionBeanFinderObjectBase)getFinderObject()).findByTradingAndTCTypeWithoutTCParticipant(argTradingId, argTCType);
      resultSet = pstmt.executeQuery();

      // The result set and the statement pass to the returned finder and are not closed here, so
      // closing them is left to whoever uses the finder.
      return new EJSJDBCFinder(resultSet, this, pstmt);
    }
    catch (Exception ex) {
      throw new com.ibm.ejs.persistence.EJSPersistenceException("find failed:", ex);
    }
  }

  /**
   * findByTrading
   *
   * @returns a finder over the beans found.
   */
  public EJSFinder findByTrading(java.lang.Long argTradingId)
  throws javax.ejb.FinderException, java.rmi.RemoteException
  {

    java.sql.ResultSet resultSet = null;
    java.sql.PreparedStatement pstmt = null;

    try {

      preFind();

      // Matches every row of the trading id whose subtype is in the IN list, in no fixed order.
      pstmt = getPreparedStatement("SELECT T1.MANDATORY, T1.CHANGEABLE, T1.TERMCOND_ID, T1.SEQUENCE, T1.TRADING_ID, T1.TIMECREATED, T1.TIMEUPDATED, T1.TCSUBTYPE_ID, T1.DECIMALFIELD1, T1.BIGINTFIELD1, T1.INTEGERFIELD2, T1.BIGINTFIELD2, T1.INTEGERFIELD1, T1.FLOATFIELD1, T1.INTEGERFIELD3, T1.STRINGFIELD2, T1.TIMEFIELD1 FROM TERMCOND  T1 WHERE T1.TCSUBTYPE_ID IN ('POTCLimited', 'ShippingTCShippingCharge', 'ReturnTCRefundPaymentMethod', 'InvoiceTC', 'FulfillmentTC', 'PaymentTC', 'DisplayCustomizationTC', 'ProductSetTCCustomInclusion', 'ReferralInterfaceTC', 'ProductSetTCCustomExclusion', 'ShippingTCShippingMode', 'OrderTCOrderComment', 'ProductSetTCInclusion', 'PriceTCPriceListWithSelectiveAdjustment', 'ProductSetTCExclusion', 'TermCondition', 'ShippingTCShipToAddress', 'PriceTCPriceListWithOptionalAdjustment', 'RightToBuyTCByAmount', 'OrderApprovalTC', 'PriceTCMasterCatalogWithOptionalAdjustment', 'OrderTCOrderItemPAttribute', 'ObligationToBuyTCByAmount', 'POTCBlanket', 'POTCIndividual', 'PriceTCMasterCatalogWithFiltering', 'ReturnTCReturnCharge', 'PriceTCCustomPriceList') AND trading_id = ?");


      // A null trading id throws NullPointerException when unboxed, which is rewrapped as
      // EJSPersistenceException.
      pstmt.setLong(1, argTradingId.longValue());
      resultSet = pstmt.executeQuery();

      return new EJSJDBCFinder(resultSet, this, pstmt);
    }
    catch (Exception ex) {
      throw new com.ibm.ejs.persistence.EJSPersistenceException("find failed:", ex);
    }
  }

  /**
   * findByTradingAndTCSubTypeWithoutTCParticipant
   *
   * @returns a finder over the beans found.
   */
  public EJSFinder findByTradingAndTCSubTypeWithoutTCParticipant(java.lang.Long argTradingId, java.lang.String argTCSubType)
  throws javax.ejb.FinderException, java.rmi.RemoteException
  {

    java.sql.ResultSet resultSet = null;
    java.sql.PreparedStatement pstmt = null;

    try {

      preFind();

      // As with the type-based variant, the finder object builds the statement and binds both
      // arguments.
      pstmt = ((TermConditionBeanFinderObjectBase)getFinderObject()).findByTradingAndTCSubTypeWithoutTCParticipant(argTradingId, argTCSubType);
      resultSet = pstmt.executeQuery();

      return new EJSJDBCFinder(resultSet, this, pstmt);
    }
    catch (Exception ex) {
      throw new com.ibm.ejs.persistence.EJSPersistenceException("find failed:", ex);
    }
  }

  /**
   * findByTradingForBuyer
   *
   * @returns a finder over the beans found.
   */
  public EJSFinder findByTradingForBuyer(java.lang.Long argTradingId, java.lang.Long argMemberId)
  throws javax.ejb.FinderException, java.rmi.RemoteException
  {

    java.sql.ResultSet resultSet = null;
    java.sql.PreparedStatement pstmt = null;

    try {

      preFind();

      // The member id is passed to the finder object together with the trading id; the filtering
      // is decided there.
      pstmt = ((TermConditionBeanFinderObjectBase)getFinderObject()).findByTradingForBuyer(argTradingId, argMemberId);
      resultSet = pstmt.executeQuery();

      return new EJSJDBCFinder(resultSet, this, pstmt);
    }
    catch (Exception ex) {
      throw new com.ibm.ejs.persistence.EJSPersistenceException("find failed:", ex);
    }
  }

  /**
   * findByTradingAndTCSubType
   *
   * @returns a finder over the beans found.
   */
  public EJSFinder findByTradingAndTCSubType(java.lang.Long argTradingId, java.lang.String argTCSubType)
  throws javax.ejb.FinderException, java.rmi.RemoteException
  {

    java.sql.ResultSet resultSet = null;
    java.sql.PreparedStatement pstmt = null;

    try {

      preFind();

      // Narrows the trading id's rows to one exact subtype. A subtype outside the IN list can
      // never match.
      pstmt = getPreparedStatement("SELECT T1.MANDATORY, T1.CHANGEABLE, T1.TERMCOND_ID, T1.SEQUENCE, T1.TRADING_ID, T1.TIMECREATED, T1.TIMEUPDATED, T1.TCSUBTYPE_ID, T1.DECIMALFIELD1, T1.BIGINTFIELD1, T1.INTEGERFIELD2, T1.BIGINTFIELD2, T1.INTEGERFIELD1, T1.FLOATFIELD1, T1.INTEGERFIELD3, T1.STRINGFIELD2, T1.TIMEFIELD1 FROM TERMCOND  T1 WHERE T1.TCSUBTYPE_ID IN ('POTCLimited', 'ShippingTCShippingCharge', 'ReturnTCRefundPaymentMethod', 'InvoiceTC', 'FulfillmentTC', 'PaymentTC', 'DisplayCustomizationTC', 'ProductSetTCCustomInclusion', 'ReferralInterfaceTC', 'ProductSetTCCustomExclusion', 'ShippingTCShippingMode', 'OrderTCOrderComment', 'ProductSetTCInclusion', 'PriceTCPriceListWithSelectiveAdjustment', 'ProductSetTCExclusion', 'TermCondition', 'ShippingTCShipToAddress', 'PriceTCPriceListWithOptionalAdjustment', 'RightToBuyTCByAmount', 'OrderApprovalTC', 'PriceTCMasterCatalogWithOptionalAdjustment', 'OrderTCOrderItemPAttribute', 'ObligationToBuyTCByAmount', 'POTCBlanket', 'POTCIndividual', 'PriceTCMasterCatalogWithFiltering', 'ReturnTCReturnCharge', 'PriceTCCustomPriceList') AND trading_id = ? and tcsubtype_id = ?");


      pstmt.setLong(1, argTradingId.longValue());
      // A null subtype is bound as VARCHAR NULL. Since tcsubtype_id = NULL is never true in SQL,
      // the finder then returns no rows rather than failing.
      if(argTCSubType==null)
       pstmt.setNull(2,  Types.VARCHAR);
      else
      pstmt.setString(2, argTCSubType);
      resultSet = pstmt.executeQuery();

      return new EJSJDBCFinder(resultSet, this, pstmt);
    }
    catch (Exception ex) {
      throw new com.ibm.ejs.persistence.EJSPersistenceException("find failed:", ex);
    }
  }

  /**
   * findAllTCWithTCLevelParticipantByTrading
   *
   * @returns a finder over the beans found.
   */
  public EJSFinder findAllTCWithTCLevelParticipantByTrading(java.lang.Long argTradingId)
  throws javax.ejb.FinderException, java.rmi.RemoteException
  {

    java.sql.ResultSet resultSet = null;
    java.sql.PreparedStatement pstmt = null;

    try {

      preFind();

      // Keeps the trading id's rows whose TERMCOND_ID appears on a participnt row that has a null
      // trading_id and a non-null termcond_id.
      pstmt = getPreparedStatement("SELECT T1.MANDATORY, T1.CHANGEABLE, T1.TERMCOND_ID, T1.SEQUENCE, T1.TRADING_ID, T1.TIMECREATED, T1.TIMEUPDATED, T1.TCSUBTYPE_ID, T1.DECIMALFIELD1, T1.BIGINTFIELD1, T1.INTEGERFIELD2, T1.BIGINTFIELD2, T1.INTEGERFIELD1, T1.FLOATFIELD1, T1.INTEGERFIELD3, T1.STRINGFIELD2, T1.TIMEFIELD1 FROM TERMCOND  T1 WHERE T1.TCSUBTYPE_ID IN ('POTCLimited', 'ShippingTCShippingCharge', 'ReturnTCRefundPaymentMethod', 'InvoiceTC', 'FulfillmentTC', 'PaymentTC', 'DisplayCustomizationTC', 'ProductSetTCCustomInclusion', 'ReferralInterfaceTC', 'ProductSetTCCustomExclusion', 'ShippingTCShippingMode', 'OrderTCOrderComment', 'ProductSetTCInclusion', 'PriceTCPriceListWithSelectiveAdjustment', 'ProductSetTCExclusion', 'TermCondition', 'ShippingTCShipToAddress', 'PriceTCPriceListWithOptionalAdjustment', 'RightToBuyTCByAmount', 'OrderApprovalTC', 'PriceTCMasterCatalogWithOptionalAdjustment', 'OrderTCOrderItemPAttribute', 'ObligationToBuyTCByAmount', 'POTCBlanket', 'POTCIndividual', 'PriceTCMasterCatalogWithFiltering', 'ReturnTCReturnCharge', 'PriceTCCustomPriceList') AND trading_id=? and (termcond_id in (select termcond_id from participnt where trading_id is null and termcond_id is not null))");


      pstmt.setLong(1, argTradingId.longValue());
      resultSet = pstmt.executeQuery();

      return new EJSJDBCFinder(resultSet, this, pstmt);
    }
    catch (Exception ex) {
      throw new com.ibm.ejs.persistence.EJSPersistenceException("find failed:", ex);
    }
  }

  /**
   * findByTradingAndTCSubTypeForBuyer
   *
   * @returns a finder over the beans found.
   */
  public EJSFinder findByTradingAndTCSubTypeForBuyer(java.lang.Long argTradingId, java.lang.String argTCSubType, java.lang.Long argMemberId)
  throws javax.ejb.FinderException, java.rmi.RemoteException
  {

    java.sql.ResultSet resultSet = null;
    java.sql.PreparedStatement pstmt = null;

    try {

      preFind();

      // All three arguments go to the finder object's method of the same name, which returns the
      // statement ready to run.
      pstmt = ((TermConditionBeanFinderObjectBase)getFinderObject()).findByTradingAndTCSubTypeForBuyer(argTradingId, argTCSubType, argMemberId);
      resultSet = pstmt.executeQuery();

      return new EJSJDBCFinder(resultSet, this, pstmt);
    }
    catch (Exception ex) {
      throw new com.ibm.ejs.persistence.EJSPersistenceException("find failed:", ex);
    }
  }

  /**
   * findByTradingAndTCType
   *
   * @returns a finder over the beans found.
   */
  public EJSFinder findByTradingAndTCType(java.lang.Long argTradingId, java.lang.String argTCType)
  throws javax.ejb.FinderException, java.rmi.RemoteException
  {

    java.sql.ResultSet resultSet = null;
    java.sql.PreparedStatement pstmt = null;

    try {

      preFind();

      // Matches by type rather than by subtype: a row qualifies when its subtype is listed in
      // tcsubtype with the given tctype_id.
      pstmt = getPreparedStatement("SELECT T1.MANDATORY, T1.CHANGEABLE, T1.TERMCOND_ID, T1.SEQUENCE, T1.TRADING_ID, T1.TIMECREATED, T1.TIMEUPDATED, T1.TCSUBTYPE_ID, T1.DECIMALFIELD1, T1.BIGINTFIELD1, T1.INTEGERFIELD2, T1.BIGINTFIELD2, T1.INTEGERFIELD1, T1.FLOATFIELD1, T1.INTEGERFIELD3, T1.STRINGFIELD2, T1.TIMEFIELD1 FROM TERMCOND  T1 WHERE T1.TCSUBTYPE_ID IN ('POTCLimited', 'ShippingTCShippingCharge', 'ReturnTCRefundPaymentMethod', 'InvoiceTC', 'FulfillmentTC', 'PaymentTC', 'DisplayCustomizationTC', 'ProductSetTCCustomInclusion', 'ReferralInterfaceTC', 'ProductSetTCCustomExclusion', 'ShippingTCShippingMode', 'OrderTCOrderComment', 'ProductSetTCInclusion', 'PriceTCPriceListWithSelectiveAdjustment', 'ProductSetTCExclusion', 'TermCondition', 'ShippingTCShipToAddress', 'PriceTCPriceListWithOptionalAdjustment', 'RightToBuyTCByAmount', 'OrderApprovalTC', 'PriceTCMasterCatalogWithOptionalAdjustment', 'OrderTCOrderItemPAttribute', 'ObligationToBuyTCByAmount', 'POTCBlanket', 'POTCIndividual', 'PriceTCMasterCatalogWithFiltering', 'ReturnTCReturnCharge', 'PriceTCCustomPriceList') AND trading_id = ? and tcsubtype_id in (select tcsubtype_id from tcsubtype where tctype_id = ?)");


      pstmt.setLong(1, argTradingId.longValue());
      // As in findByTradingAndTCSubType, a null type binds NULL and matches nothing.
      if(argTCType==null)
       pstmt.setNull(2,  Types.VARCHAR);
      else
      pstmt.setString(2, argTCType);
      resultSet = pstmt.executeQuery();

      return new EJSJDBCFinder(resultSet, this, pstmt);
    }
    catch (Exception ex) {
      throw new com.ibm.ejs.persistence.EJSPersistenceException("find failed:", ex);
    }
  }

  /**
   * findByTradingAndTCTypeForBuyer
   *
   * @returns a finder over the beans found.
   */
  public EJSFinder findByTradingAndTCTypeForBuyer(java.lang.Long argTradingId, java.lang.String argTCType, java.lang.Long argMemberId)
  throws javax.ejb.FinderException, java.rmi.RemoteException
  {

    java.sql.ResultSet resultSet = null;
    java.sql.PreparedStatement pstmt = null;

    try {

      preFind();

      // The finder object builds and binds this statement from all three arguments.
      pstmt = ((TermConditionBeanFinderObjectBase)getFinderObject()).findByTradingAndTCTypeForBuyer(argTradingId, argTCType, argMemberId);
      resultSet = pstmt.executeQuery();

      return new EJSJDBCFinder(resultSet, this, pstmt);
    }
    catch (Exception ex) {
      throw new com.ibm.ejs.persistence.EJSPersistenceException("find failed:", ex);
    }
  }

  /**
   * Character offsets into genericFindSqlString at which getMergedPreparedStatement inserts the
   * search condition. The array's length is also the value getMergedWhereCount reports.
   */
  private final static int[] genericFindInsertPoints = {1054};

  public int getMergedWhereCount() {

    // Returns one here, because a single insert point is listed.
    return genericFindInsertPoints.length;
  }

  /**
   * getGenericFindSqlString
   */
  public String getGenericFindSqlString()
  {
    // Returns the template with no condition inserted, which is the same text
    // getMergedPreparedStatement starts from.
    return genericFindSqlString;
  }

  /**
   * getGenericFindInsertPoints
   *
   * @returns the positions in the generic find sql string at which the search condition is inserted.
   */
  public int[] getGenericFindInsertPoints()
  {
    // The array itself is returned, not a copy, so a caller writing into it would change the
    // offsets that every later getMergedPreparedStatement call uses.
    return genericFindInsertPoints;
  }

  /**
   * Created on first use by getFinderObject and kept for the life of this persister.
   */
  private TermConditionBeanFinderObject finderObject = null;

  /**
   * getFinderObject - obtains the generic find object, creating it on first use.
   *
   */
  public TermConditionBeanFinderObject getFinderObject ()
  {
    // On first use a finder object is created and given this persister before it is stored, so the
    // field never holds a finder object whose persister has not been set.
    if (finderObject == null) {
      TermConditionBeanFinderObject temp_finderObject = new TermConditionBeanFinderObject();
      ((com.ibm.vap.finders.VapEJSJDBCFinderObject)temp_finderObject).setPersister(this);
      finderObject = temp_finderObject;
    }
    return finderObject;
  }

}
