/*
 * Maps one entity type onto rows of the TERMCOND table through JDBC: it inserts, loads, updates
 * and deletes rows keyed by TERMCOND_ID, and runs finder queries that return one bean or a finder
 * over many. Every query selects the same 17 columns in the same order, so rows from any finder
 * can be turned into beans by getBean and copied into bean fields by hydrate, which read columns
 * by position. The TCSUBTYPE_ID column acts as a discriminator: getBean sends 'TermCondition' rows
 * to this home and any other listed subtype to a home of the same name. Statements come from
 * getPreparedStatement and go back through returnPreparedStatement, or pass to the returned
 * finder, which then owns them. Some finders build their SQL in a lazily created finder object
 * instead of here, and the generic-find methods let callers merge their own WHERE text into the
 * base query.
 */
package com.ibm.commerce.contract.objects;

/**
 * Besides the persister base class, it takes on the entity's finder interface and the raw finder
 * statement helper, whose generic-find methods appear at the end of the class.
 */
public class EJSJDBCPersisterCMPTermConditionBean_3a2cf8ad extends com.ibm.ejs.persistence.EJSJDBCPersister implements com.ibm.commerce.contract.objects.EJSFinderTermConditionBean, com.ibm.vap.finders.VapEJSJDBCRawFinderStatementHelper
{


/**
 * Parameters follow the column list: 1 is the key TERMCOND_ID, 2 to 7 the bean fields, and 8 the
 * subtype, which _create always binds to the literal 'TermCondition'.
 */
private static final String _createString = "INSERT INTO TERMCOND (TERMCOND_ID, MANDATORY, CHANGEABLE, SEQUENCE, TRADING_ID, TIMECREATED, TIMEUPDATED, TCSUBTYPE_ID) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
private static final String _removeString = "DELETE FROM TERMCOND  WHERE TERMCOND_ID = ?";
/**
 * The key is the last parameter (8), after the seven SET columns, so store binds it at index 8
 * while the data fields take 1 to 7.
 */
private static final String _storeString = "UPDATE TERMCOND  SET MANDATORY = ?, CHANGEABLE = ?, SEQUENCE = ?, TRADING_ID = ?, TIMECREATED = ?, TIMEUPDATED = ?, TCSUBTYPE_ID = ? WHERE TERMCOND_ID = ?";
/**
 * Rows whose TCSUBTYPE_ID is not in the IN list are never returned, so load treats such a key as
 * missing. Column positions here (1 MANDATORY, 2 CHANGEABLE, 3 TERMCOND_ID, 4 SEQUENCE, 5
 * TRADING_ID, 6 TIMECREATED, 7 TIMEUPDATED, 8 TCSUBTYPE_ID) are what hydrate, getPrimaryKey and
 * getBean read, so reordering the select list breaks all three.
 */
private static final String _loadString = "SELECT T1.MANDATORY, T1.CHANGEABLE, T1.TERMCOND_ID, T1.SEQUENCE, T1.TRADING_ID, T1.TIMECREATED, T1.TIMEUPDATED, T1.TCSUBTYPE_ID, T1.INTEGERFIELD1, T1.BIGINTFIELD1, T1.INTEGERFIELD2, T1.BIGINTFIELD2, T1.FLOATFIELD1, T1.INTEGERFIELD3, T1.TIMEFIELD1, T1.DECIMALFIELD1, T1.STRINGFIELD2 FROM TERMCOND  T1 WHERE T1.TCSUBTYPE_ID IN ('POTCLimited', 'ShippingTCShippingCharge', 'ReturnTCRefundPaymentMethod', 'InvoiceTC', 'FulfillmentTC', 'PaymentTC', 'DisplayCustomizationTC', 'ProductSetTCCustomInclusion', 'ReferralInterfaceTC', 'ProductSetTCCustomExclusion', 'OrderTCOrderComment', 'ShippingTCShippingMode', 'ProductSetTCInclusion', 'PriceTCPriceListWithSelectiveAdjustment', 'ProductSetTCExclusion', 'TermCondition', 'ShippingTCShipToAddress', 'PriceTCPriceListWithOptionalAdjustment', 'RightToBuyTCByAmount', 'OrderApprovalTC', 'PriceTCMasterCatalogWithOptionalAdjustment', 'OrderTCOrderItemPAttribute', 'ObligationToBuyTCByAmount', 'POTCBlanket', 'POTCIndividual', 'PriceTCMasterCatalogWithFiltering', 'ReturnTCReturnCharge', 'PriceTCCustomPriceList') AND T1.TERMCOND_ID = ?";
/**
 * Same query as _loadString with FOR UPDATE added, so the database locks the selected row for the
 * rest of the transaction; load picks it when forUpdate is true.
 */
private static final String _loadForUpdateString = "SELECT T1.MANDATORY, T1.CHANGEABLE, T1.TERMCOND_ID, T1.SEQUENCE, T1.TRADING_ID, T1.TIMECREATED, T1.TIMEUPDATED, T1.TCSUBTYPE_ID, T1.INTEGERFIELD1, T1.BIGINTFIELD1, T1.INTEGERFIELD2, T1.BIGINTFIELD2, T1.FLOATFIELD1, T1.INTEGERFIELD3, T1.TIMEFIELD1, T1.DECIMALFIELD1, T1.STRINGFIELD2 FROM TERMCOND  T1 WHERE T1.TCSUBTYPE_ID IN ('POTCLimited', 'ShippingTCShippingCharge', 'ReturnTCRefundPaymentMethod', 'InvoiceTC', 'FulfillmentTC', 'PaymentTC', 'DisplayCustomizationTC', 'ProductSetTCCustomInclusion', 'ReferralInterfaceTC', 'ProductSetTCCustomExclusion', 'OrderTCOrderComment', 'ShippingTCShippingMode', 'ProductSetTCInclusion', 'PriceTCPriceListWithSelectiveAdjustment', 'ProductSetTCExclusion', 'TermCondition', 'ShippingTCShipToAddress', 'PriceTCPriceListWithOptionalAdjustment', 'RightToBuyTCByAmount', 'OrderApprovalTC', 'PriceTCMasterCatalogWithOptionalAdjustment', 'OrderTCOrderItemPAttribute', 'ObligationToBuyTCByAmount', 'POTCBlanket', 'POTCIndividual', 'PriceTCMasterCatalogWithFiltering', 'ReturnTCReturnCharge', 'PriceTCCustomPriceList') AND T1.TERMCOND_ID = ? FOR UPDATE";
private byte[] serObj = null;

public EJSJDBCPersisterCMPTermConditionBean_3a2cf8ad() throws java.rmi.RemoteException 
{
super();
}

/**
 * Nothing is set up after initialization; the persister needs no extra state beyond its fields.
 */
public void postInit()
{
}
/**
 * Writes a new row from the bean's fields. Each nullable wrapper field is bound either as a typed
 * SQL NULL or as its unboxed value, and the statement goes back to the pool whether or not the
 * insert succeeds.
 */
public void _create(javax.ejb.EntityBean o) throws java.lang.Exception
{
	Object objectTemp = null;
	TermConditionBean bean = (TermConditionBean)o;
	java.sql.PreparedStatement pstmt = getPreparedStatement(_createString);
	try
	{
		// A null Integer cannot be unboxed, so it is bound as SQL NULL of type INTEGER; for
		// example mandatoryFlag = 1 binds 1, mandatoryFlag = null binds NULL.
		if (((com.ibm.commerce.contract.objimpl.TermConditionBeanBase)bean).mandatoryFlag == null)
			pstmt.setNull(2, java.sql.Types.INTEGER);
		else
			pstmt.setInt(2, ((com.ibm.commerce.contract.objimpl.TermConditionBeanBase)bean).mandatoryFlag.intValue());
		if (((com.ibm.commerce.contract.objimpl.TermConditionBeanBase)bean).changeableFlag == null)
			pstmt.setNull(3, java.sql.Types.INTEGER);
		else
			pstmt.setInt(3, ((com.ibm.commerce.contract.objimpl.TermConditionBeanBase)bean).changeableFlag.intValue());
		// The key is bound to parameter 1 even though it is set third; JDBC binds by index, so the
		// order of the set calls does not matter, only the index.
		if (((com.ibm.commerce.contract.objimpl.TermConditionBeanBase)bean).referenceNumber == null)
			pstmt.setNull(1, java.sql.Types.BIGINT);
		else
			pstmt.setLong(1, ((com.ibm.commerce.contract.objimpl.TermConditionBeanBase)bean).referenceNumber.longValue());
		if (((com.ibm.commerce.contract.objimpl.TermConditionBeanBase)bean).tcSequence == null)
			pstmt.setNull(4, java.sql.Types.INTEGER);
		else
			pstmt.setInt(4, ((com.ibm.commerce.contract.objimpl.TermConditionBeanBase)bean).tcSequence.intValue());
		if (((com.ibm.commerce.contract.objimpl.TermConditionBeanBase)bean).tradingId == null)
			pstmt.setNull(5, java.sql.Types.BIGINT);
		else
			pstmt.setLong(5, ((com.ibm.commerce.contract.objimpl.TermConditionBeanBase)bean).tradingId.longValue());
		if (((com.ibm.commerce.contract.objimpl.TermConditionBeanBase)bean).timeCreated == null)
			pstmt.setNull(6, java.sql.Types.TIMESTAMP);
		else
			pstmt.setTimestamp(6, ((com.ibm.commerce.contract.objimpl.TermConditionBeanBase)bean).timeCreated);
		if (((com.ibm.commerce.contract.objimpl.TermConditionBeanBase)bean).timeUpdated == null)
			pstmt.setNull(7, java.sql.Types.TIMESTAMP);
		else
			pstmt.setTimestamp(7, ((com.ibm.commerce.contract.objimpl.TermConditionBeanBase)bean).timeUpdated);
		// The subtype column is fixed to 'TermCondition', so every row created through this
		// persister is later routed by getBean to this entity's own home.
		pstmt.setString(8, "TermCondition");
		// Any SQLException from the insert propagates to the caller after the finally block has
		// returned the statement.
		pstmt.executeUpdate();
	}
	finally
	{
		returnPreparedStatement(pstmt);
	}
}
/**
 * Copies one result-set row into the bean without running any query. The caller must have
 * positioned the result set on a row that uses the column order of the select strings, and the key
 * comes from pKey rather than from the row.
 */
public void hydrate(javax.ejb.EntityBean o, java.lang.Object data, java.lang.Object pKey) throws java.lang.Exception
{
	Object objectTemp = null;
	TermConditionBean bean = (TermConditionBean)o;
	TermConditionKey _primaryKey = (TermConditionKey)pKey;
	java.sql.ResultSet resultSet = (java.sql.ResultSet)data;
	((com.ibm.commerce.contract.objimpl.TermConditionBeanBase)bean).referenceNumber = _primaryKey.referenceNumber;
	int tempint;
	// getInt returns 0 for SQL NULL, so wasNull is checked right after each read to tell NULL from
	// a real 0; a NULL MANDATORY gives mandatoryFlag = null, while a stored 0 gives Integer 0.
	tempint = resultSet.getInt(1);
	((com.ibm.commerce.contract.objimpl.TermConditionBeanBase)bean).mandatoryFlag = (resultSet.wasNull() ? null : new Integer( tempint ));
	tempint = resultSet.getInt(2);
	((com.ibm.commerce.contract.objimpl.TermConditionBeanBase)bean).changeableFlag = (resultSet.wasNull() ? null : new Integer( tempint ));
	tempint = resultSet.getInt(4);
	((com.ibm.commerce.contract.objimpl.TermConditionBeanBase)bean).tcSequence = (resultSet.wasNull() ? null : new Integer( tempint ));
	long templong;
	// TRADING_ID is read as a long with the same wasNull check, giving null or a Long.
	templong = resultSet.getLong(5);
	((com.ibm.commerce.contract.objimpl.TermConditionBeanBase)bean).tradingId = (resultSet.wasNull() ? null : new Long( templong ));
	((com.ibm.commerce.contract.objimpl.TermConditionBeanBase)bean).timeCreated = resultSet.getTimestamp(6);
	((com.ibm.commerce.contract.objimpl.TermConditionBeanBase)bean).timeUpdated = resultSet.getTimestamp(7);
}
/**
 * Reads the row for the key and hands it to hydrate. A missing row raises ObjectNotFoundException;
 * the result set and statement are released in all cases.
 */
public void load(javax.ejb.EntityBean o, java.lang.Object pKey, boolean forUpdate) throws java.lang.Exception
{
	Object objectTemp = null;
	TermConditionBean bean = (TermConditionBean)o;
	TermConditionKey _primaryKey = (TermConditionKey)pKey;
	java.sql.ResultSet resultSet = null;
	// forUpdate selects the locking FOR UPDATE variant of the same query.
	java.sql.PreparedStatement pstmt = forUpdate ? getPreparedStatement(_loadForUpdateString) : getPreparedStatement(_loadString);
	try
	{
		// A null key is bound as NULL, and TERMCOND_ID = NULL is never true in SQL, so a null key
		// always ends in ObjectNotFoundException.
		if (_primaryKey.referenceNumber == null) pstmt.setNull(1, java.sql.Types.BIGINT); 
		else pstmt.setLong(1, _primaryKey.referenceNumber.longValue());
		resultSet = pstmt.executeQuery();
		// Only the first row is used; TERMCOND_ID is the key, so at most one row is expected.
		if (!resultSet.next())
			throw new javax.ejb.ObjectNotFoundException();
		hydrate(o, resultSet, pKey);
	}
	finally
	{
		// The result set is closed before the statement is returned, and only if executeQuery got
		// far enough to create it.
		if (resultSet != null) resultSet.close();
		returnPreparedStatement(pstmt);
	}
}
/**
 * Rebuilds the key from the bean's own referenceNumber and reloads through load, so the bean must
 * already hold its key.
 */
public void refresh(javax.ejb.EntityBean o, boolean forUpdate) throws java.lang.Exception
{
	TermConditionBean bean = (TermConditionBean)o;
	TermConditionKey _primaryKey = new TermConditionKey();
	_primaryKey.referenceNumber = ((com.ibm.commerce.contract.objimpl.TermConditionBeanBase)bean).referenceNumber;
	load(o, _primaryKey, forUpdate);
}

/**
 * Updates every mapped column of the row whose TERMCOND_ID matches the bean's referenceNumber;
 * null wrapper fields are written as typed SQL NULLs.
 */
public void store(javax.ejb.EntityBean o) throws java.lang.Exception 
{
	Object objectTemp = null;
	TermConditionBean bean = (TermConditionBean)o;
	TermConditionKey _primaryKey = new TermConditionKey();
	_primaryKey.referenceNumber = ((com.ibm.commerce.contract.objimpl.TermConditionBeanBase)bean).referenceNumber;
	java.sql.PreparedStatement pstmt = getPreparedStatement(_storeString);
	try
	{
		// A null key is bound as NULL, so the WHERE clause matches nothing and no row changes; the
		// update count is not checked.
		if (_primaryKey.referenceNumber == null) pstmt.setNull(8, java.sql.Types.BIGINT); 
		else pstmt.setLong(8, _primaryKey.referenceNumber.longValue());
		if (((com.ibm.commerce.contract.objimpl.TermConditionBeanBase)bean).mandatoryFlag == null)
			pstmt.setNull(1, java.sql.Types.INTEGER);
		else
			pstmt.setInt(1, ((com.ibm.commerce.contract.objimpl.TermConditionBeanBase)bean).mandatoryFlag.intValue());
		if (((com.ibm.commerce.contract.objimpl.TermConditionBeanBase)bean).changeableFlag == null)
			pstmt.setNull(2, java.sql.Types.INTEGER);
		else
			pstmt.setInt(2, ((com.ibm.commerce.contract.objimpl.TermConditionBeanBase)bean).changeableFlag.intValue());
		if (((com.ibm.commerce.contract.objimpl.TermConditionBeanBase)bean).tcSequence == null)
			pstmt.setNull(3, java.sql.Types.INTEGER);
		else
			pstmt.setInt(3, ((com.ibm.commerce.contract.objimpl.TermConditionBeanBase)bean).tcSequence.intValue());
		if (((com.ibm.commerce.contract.objimpl.TermConditionBeanBase)bean).tradingId == null)
			pstmt.setNull(4, java.sql.Types.BIGINT);
		else
			pstmt.setLong(4, ((com.ibm.commerce.contract.objimpl.TermConditionBeanBase)bean).tradingId.longValue());
		if (((com.ibm.commerce.contract.objimpl.TermConditionBeanBase)bean).timeCreated == null)
			pstmt.setNull(5, java.sql.Types.TIMESTAMP);
		else
			pstmt.setTimestamp(5, ((com.ibm.commerce.contract.objimpl.TermConditionBeanBase)bean).timeCreated);
		if (((com.ibm.commerce.contract.objimpl.TermConditionBeanBase)bean).timeUpdated == null)
			pstmt.setNull(6, java.sql.Types.TIMESTAMP);
		else
			pstmt.setTimestamp(6, ((com.ibm.commerce.contract.objimpl.TermConditionBeanBase)bean).timeUpdated);
		// TCSUBTYPE_ID is rewritten to 'TermCondition' on every store, whatever subtype the row
		// had before.
		pstmt.setString(7, "TermCondition");
		pstmt.executeUpdate();
	}
	finally
	{
		returnPreparedStatement(pstmt);
	}
}
/**
 * Deletes the row with the bean's key.
 */
public void remove(javax.ejb.EntityBean o) throws java.lang.Exception
{
	Object objectTemp = null;
	TermConditionBean bean = (TermConditionBean)o;
	TermConditionKey _primaryKey = new TermConditionKey();
	_primaryKey.referenceNumber = ((com.ibm.commerce.contract.objimpl.TermConditionBeanBase)bean).referenceNumber;
	java.sql.PreparedStatement pstmt = getPreparedStatement(_removeString);
	try
	{
		if (_primaryKey.referenceNumber == null) pstmt.setNull(1, java.sql.Types.BIGINT); 
		else pstmt.setLong(1, _primaryKey.referenceNumber.longValue());
		// The affected-row count is ignored, so removing a key with no row raises no error here.
		pstmt.executeUpdate();
	}
	finally
	{
		returnPreparedStatement(pstmt);
	}
}
/**
 * Builds a key from column 3 (TERMCOND_ID) of the current row; a NULL column gives a key whose
 * referenceNumber is null, and a null result set gives null instead of a key.
 */
public java.lang.Object getPrimaryKey(java.lang.Object data) throws java.lang.Exception
{
	TermConditionKey key = new TermConditionKey();
	java.sql.ResultSet resultSet = (java.sql.ResultSet)data;
	if (resultSet != null)
	{
		Object objectTemp = null;
		long templong;
		templong = resultSet.getLong(3);
		key.referenceNumber = (resultSet.wasNull() ? null : new Long( templong ));
		return key;
	}
	return null;
}
/**
 * Turns the current result-set row into an EJB object according to the subtype in column 8.
 * 'TermCondition' rows go to this home through the base class; each of the other subtype values in
 * the queries' IN list is handed to the home whose name equals that value, together with the row's
 * key and the result set.
 */
public javax.ejb.EJBObject getBean(Object data) throws java.lang.Exception
{
	javax.ejb.EJBObject bean = null;
	java.sql.ResultSet rs = (java.sql.ResultSet)data;
	// trim removes padding around the stored value, so a fixed-width column value such as
	// 'PaymentTC' followed by spaces still matches its branch.
	String discriminator = rs.getString(8).trim();
	if (discriminator.equals("TermCondition"))
	{
		// Only rows of this entity's own subtype are materialized by the base class through this
		// persister's home.
		bean = super.getBean(data);
	}
	else
	{
		String homeName = null;
		// Each branch maps the discriminator to a home name equal to itself; for example a row
		// with 'PaymentTC' calls getBean("PaymentTC", key, rs) on the home.
		if (discriminator.equals("DisplayCustomizationTC"))
		{
			homeName = "DisplayCustomizationTC";
		}
		else if (discriminator.equals("FulfillmentTC"))
		{
			homeName = "FulfillmentTC";
		}
		else if (discriminator.equals("InvoiceTC"))
		{
			homeName = "InvoiceTC";
		}
		else if (discriminator.equals("ObligationToBuyTCByAmount"))
		{
			homeName = "ObligationToBuyTCByAmount";
		}
		else if (discriminator.equals("OrderApprovalTC"))
		{
			homeName = "OrderApprovalTC";
		}
		else if (discriminator.equals("OrderTCOrderComment"))
		{
			homeName = "OrderTCOrderComment";
		}
		else if (discriminator.equals("OrderTCOrderItemPAttribute"))
		{
			homeName = "OrderTCOrderItemPAttribute";
		}
		else if (discriminator.equals("PaymentTC"))
		{
			homeName = "PaymentTC";
		}
		else if (discriminator.equals("POTCBlanket"))
		{
			homeName = "POTCBlanket";
		}
		else if (discriminator.equals("POTCIndividual"))
		{
			homeName = "POTCIndividual";
		}
		else if (discriminator.equals("POTCLimited"))
		{
			homeName = "POTCLimited";
		}
		else if (discriminator.equals("PriceTCCustomPriceList"))
		{
			homeName = "PriceTCCustomPriceList";
		}
		else if (discriminator.equals("PriceTCMasterCatalogWithFiltering"))
		{
			homeName = "PriceTCMasterCatalogWithFiltering";
		}
		else if (discriminator.equals("PriceTCMasterCatalogWithOptionalAdjustment"))
		{
			homeName = "PriceTCMasterCatalogWithOptionalAdjustment";
		}
		else if (discriminator.equals("PriceTCPriceListWithOptionalAdjustment"))
		{
			homeName = "PriceTCPriceListWithOptionalAdjustment";
		}
		else if (discriminator.equals("PriceTCPriceListWithSelectiveAdjustment"))
		{
			homeName = "PriceTCPriceListWithSelectiveAdjustment";
		}
		else if (discriminator.equals("ProductSetTCCustomExclusion"))
		{
			homeName = "ProductSetTCCustomExclusion";
		}
		else if (discriminator.equals("ProductSetTCCustomInclusion"))
		{
			homeName = "ProductSetTCCustomInclusion";
		}
		else if (discriminator.equals("ProductSetTCExclusion"))
		{
			homeName = "ProductSetTCExclusion";
		}
		else if (discriminator.equals("ProductSetTCInclusion"))
		{
			homeName = "ProductSetTCInclusion";
		}
		else if (discriminator.equals("ReferralInterfaceTC"))
		{
			homeName = "ReferralInterfaceTC";
		}
		else if (discriminator.equals("ReturnTCRefundPaymentMethod"))
		{
			homeName = "ReturnTCRefundPaymentMethod";
		}
		else if (discriminator.equals("ReturnTCReturnCharge"))
		{
			homeName = "ReturnTCReturnCharge";
		}
		else if (discriminator.equals("RightToBuyTCByAmount"))
		{
			homeName = "RightToBuyTCByAmount";
		}
		else if (discriminator.equals("ShippingTCShippingCharge"))
		{
			homeName = "ShippingTCShippingCharge";
		}
		else if (discriminator.equals("ShippingTCShippingMode"))
		{
			homeName = "ShippingTCShippingMode";
		}
		else if (discriminator.equals("ShippingTCShipToAddress"))
		{
			homeName = "ShippingTCShipToAddress";
		}
		// An unmatched discriminator leaves homeName null, so bean stays null and the error path
		// below runs.
		if (homeName != null)
		{
			// getPrimaryKey reads column 3 of the same row, so the result set must still be
			// positioned on it.
			bean = ((com.ibm.ejs.container.EJSHome)super.home).getBean(homeName, getPrimaryKey(rs), rs);
		}
	}
	// A null bean means either an unknown subtype or a home lookup that returned nothing; in both
	// cases the result set is closed before the persistence exception is thrown.
	if (bean == null)
	{
		try
		{
			// A failure while closing is ignored so the discriminator error below is the one
			// reported.
			if (rs != null) rs.close();
		}
		catch(java.sql.SQLException e)
		{
		}
		throw new com.ibm.ejs.persistence.EJSPersistenceException("Unknown or superclass discriminator value retrieved from database.");
	}
	return bean;
}
/**
 * Looks for an existing bean first and only queries the database if none is returned. When
 * querying, only the first row is used, and a miss ends in ObjectNotFoundException rather than a
 * null result.
 */
public com.ibm.commerce.contract.objects.TermCondition findByPrimaryKey(com.ibm.commerce.contract.objects.TermConditionKey k
) throws java.rmi.RemoteException, javax.ejb.FinderException
{
  java.sql.ResultSet resultSet = null;
  java.sql.PreparedStatement pstmt = null;
  TermCondition result = null;
  com.ibm.ejs.persistence.EJSJDBCFinder tmpFinder = null;
  TermConditionKey _primaryKey = k;
  try
  {
	try
	{
		// Any Throwable from the home lookup is treated as a miss, so the code falls through to
		// the query instead of failing.
		result = (com.ibm.commerce.contract.objects.TermCondition)super.home.getBean(k);
	}
	catch(Throwable ex)
	{
		result = null;
	}
    if (result == null) 
    {
	  // preFind is called before each finder query in this class.
	  preFind();
      pstmt = getPreparedStatement("SELECT T1.MANDATORY, T1.CHANGEABLE, T1.TERMCOND_ID, T1.SEQUENCE, T1.TRADING_ID, T1.TIMECREATED, T1.TIMEUPDATED, T1.TCSUBTYPE_ID, T1.INTEGERFIELD1, T1.BIGINTFIELD1, T1.INTEGERFIELD2, T1.BIGINTFIELD2, T1.FLOATFIELD1, T1.INTEGERFIELD3, T1.TIMEFIELD1, T1.DECIMALFIELD1, T1.STRINGFIELD2 FROM TERMCOND  T1 WHERE T1.TCSUBTYPE_ID IN ('POTCLimited', 'ShippingTCShippingCharge', 'ReturnTCRefundPaymentMethod', 'InvoiceTC', 'FulfillmentTC', 'PaymentTC', 'DisplayCustomizationTC', 'ProductSetTCCustomInclusion', 'ReferralInterfaceTC', 'ProductSetTCCustomExclusion', 'OrderTCOrderComment', 'ShippingTCShippingMode', 'ProductSetTCInclusion', 'PriceTCPriceListWithSelectiveAdjustment', 'ProductSetTCExclusion', 'TermCondition', 'ShippingTCShipToAddress', 'PriceTCPriceListWithOptionalAdjustment', 'RightToBuyTCByAmount', 'OrderApprovalTC', 'PriceTCMasterCatalogWithOptionalAdjustment', 'OrderTCOrderItemPAttribute', 'ObligationToBuyTCByAmount', 'POTCBlanket', 'POTCIndividual', 'PriceTCMasterCatalogWithFiltering', 'ReturnTCReturnCharge', 'PriceTCCustomPriceList') AND T1.TERMCOND_ID = ?");
      // A null key is bound as NULL and therefore matches no row, which ends in
      // ObjectNotFoundException.
      if (_primaryKey.referenceNumber == null) pstmt.setNull(1, java.sql.Types.BIGINT); 
      else pstmt.setLong(1, _primaryKey.referenceNumber.longValue());
      resultSet = pstmt.executeQuery();
      // The finder wraps the result set and statement and turns rows into beans through this
      // persister.
      tmpFinder = new com.ibm.ejs.persistence.EJSJDBCFinder(resultSet, this,pstmt);
      if (tmpFinder.hasMoreElements())
        result = (com.ibm.commerce.contract.objects.TermCondition)tmpFinder.nextElement();
	}
  }
  catch(Exception ex)
  {
    throw  new com.ibm.ejs.persistence.EJSPersistenceException ("find failed:" , ex);
  }
  finally
  {
    // Closing the temporary finder releases its result set and statement, since only one element
    // is taken from it.
    if (tmpFinder != null) tmpFinder.close();
  }
  // This check sits outside the try, so the not-found exception reaches the caller unwrapped
  // instead of becoming a persistence exception.
  if (result == null)
    throw new javax.ejb.ObjectNotFoundException();
  return result;
}
/**
 * Returns the first term whose trading_id and sequence match, or throws ObjectNotFoundException
 * when none does. Extra matching rows are ignored, and every failure inside the try is rethrown
 * wrapped as a persistence exception.
 */
public com.ibm.commerce.contract.objects.TermCondition findByTradingAndSequence(java.lang.Long tradingId, Integer sequence
) throws javax.ejb.FinderException, java.rmi.RemoteException
{
  java.sql.ResultSet resultSet = null;
  java.sql.PreparedStatement pstmt = null;
  TermCondition result = null;
  com.ibm.ejs.persistence.EJSJDBCFinder tmpFinder = null;
  try
  {
    preFind();
    pstmt = getPreparedStatement("SELECT T1.MANDATORY, T1.CHANGEABLE, T1.TERMCOND_ID, T1.SEQUENCE, T1.TRADING_ID, T1.TIMECREATED, T1.TIMEUPDATED, T1.TCSUBTYPE_ID, T1.INTEGERFIELD1, T1.BIGINTFIELD1, T1.INTEGERFIELD2, T1.BIGINTFIELD2, T1.FLOATFIELD1, T1.INTEGERFIELD3, T1.TIMEFIELD1, T1.DECIMALFIELD1, T1.STRINGFIELD2 FROM TERMCOND  T1 WHERE T1.TCSUBTYPE_ID IN ('POTCLimited', 'ShippingTCShippingCharge', 'ReturnTCRefundPaymentMethod', 'InvoiceTC', 'FulfillmentTC', 'PaymentTC', 'DisplayCustomizationTC', 'ProductSetTCCustomInclusion', 'ReferralInterfaceTC', 'ProductSetTCCustomExclusion', 'OrderTCOrderComment', 'ShippingTCShippingMode', 'ProductSetTCInclusion', 'PriceTCPriceListWithSelectiveAdjustment', 'ProductSetTCExclusion', 'TermCondition', 'ShippingTCShipToAddress', 'PriceTCPriceListWithOptionalAdjustment', 'RightToBuyTCByAmount', 'OrderApprovalTC', 'PriceTCMasterCatalogWithOptionalAdjustment', 'OrderTCOrderItemPAttribute', 'ObligationToBuyTCByAmount', 'POTCBlanket', 'POTCIndividual', 'PriceTCMasterCatalogWithFiltering', 'ReturnTCReturnCharge', 'PriceTCCustomPriceList') AND trading_id = ? and sequence = ?");
    // tradingId is unboxed for setLong, so a null tradingId throws NullPointerException, which the
    // catch below wraps as a persistence exception.
    pstmt.setLong(1, tradingId);
    // setObject leaves the SQL type of the sequence to the driver, based on the Integer passed in.
    pstmt.setObject(2, sequence);
    resultSet = pstmt.executeQuery();
    tmpFinder = new com.ibm.ejs.persistence.EJSJDBCFinder(resultSet, this,pstmt);
    if (tmpFinder.hasMoreElements())
      result = (com.ibm.commerce.contract.objects.TermCondition)tmpFinder.nextElement();
  }
  catch(Exception ex)
  {
    throw  new com.ibm.ejs.persistence.EJSPersistenceException ("find failed:" , ex);
  }
  finally
  {
    if (tmpFinder != null) tmpFinder.close();
  }
  if (result == null)
    throw new javax.ejb.ObjectNotFoundException();
  return result;
}
/**
 * The SQL comes from the finder object rather than a literal here; this method only runs it and
 * returns the rows as a finder.
 */
public com.ibm.ejs.persistence.EJSFinder findByTradingAndTCTypeWithoutTCParticipant(java.lang.Long tradingId, String tCType
) throws javax.ejb.FinderException, java.rmi.RemoteException
{
  java.sql.ResultSet resultSet = null;
  java.sql.PreparedStatement pstmt = null;
  try
  {
    preFind();
    pstmt = ((com.ibm.commerce.contract.objsrc.TermConditionBeanFinderObjectBase)getFinderObject()).findByTradingAndTCTypeWithoutTCParticipant(
    tradingId, tCType);
    resultSet = pstmt.executeQuery();
    // The result set and statement are not closed here because the returned finder takes ownership
    // of both; closing them would leave the caller with an unusable finder.
    return new com.ibm.ejs.persistence.EJSJDBCFinder(resultSet, this, pstmt);
  }
  catch(Exception ex)
  {
    throw  new com.ibm.ejs.persistence.EJSPersistenceException ("find failed:" , ex);
  }
}
/**
 * Returns all listed-subtype terms whose trading_id matches; as with the other multi-row finders,
 * a null tradingId fails on unboxing and comes back wrapped.
 */
public com.ibm.ejs.persistence.EJSFinder findByTrading(java.lang.Long tradingId
) throws javax.ejb.FinderException, java.rmi.RemoteException
{
  java.sql.ResultSet resultSet = null;
  java.sql.PreparedStatement pstmt = null;
  try
  {
    preFind();
    pstmt = getPreparedStatement("SELECT T1.MANDATORY, T1.CHANGEABLE, T1.TERMCOND_ID, T1.SEQUENCE, T1.TRADING_ID, T1.TIMECREATED, T1.TIMEUPDATED, T1.TCSUBTYPE_ID, T1.INTEGERFIELD1, T1.BIGINTFIELD1, T1.INTEGERFIELD2, T1.BIGINTFIELD2, T1.FLOATFIELD1, T1.INTEGERFIELD3, T1.TIMEFIELD1, T1.DECIMALFIELD1, T1.STRINGFIELD2 FROM TERMCOND  T1 WHERE T1.TCSUBTYPE_ID IN ('POTCLimited', 'ShippingTCShippingCharge', 'ReturnTCRefundPaymentMethod', 'InvoiceTC', 'FulfillmentTC', 'PaymentTC', 'DisplayCustomizationTC', 'ProductSetTCCustomInclusion', 'ReferralInterfaceTC', 'ProductSetTCCustomExclusion', 'OrderTCOrderComment', 'ShippingTCShippingMode', 'ProductSetTCInclusion', 'PriceTCPriceListWithSelectiveAdjustment', 'ProductSetTCExclusion', 'TermCondition', 'ShippingTCShipToAddress', 'PriceTCPriceListWithOptionalAdjustment', 'RightToBuyTCByAmount', 'OrderApprovalTC', 'PriceTCMasterCatalogWithOptionalAdjustment', 'OrderTCOrderItemPAttribute', 'ObligationToBuyTCByAmount', 'POTCBlanket', 'POTCIndividual', 'PriceTCMasterCatalogWithFiltering', 'ReturnTCReturnCharge', 'PriceTCCustomPriceList') AND trading_id = ?");
    pstmt.setLong(1, tradingId);
    resultSet = pstmt.executeQuery();
    return new com.ibm.ejs.persistence.EJSJDBCFinder(resultSet, this, pstmt);
  }
  catch(Exception ex)
  {
    throw  new com.ibm.ejs.persistence.EJSPersistenceException ("find failed:" , ex);
  }
}
/**
 * The statement is built by the finder object from tradingId and tCSubType and run here.
 */
public com.ibm.ejs.persistence.EJSFinder findByTradingAndTCSubTypeWithoutTCParticipant(java.lang.Long tradingId, String tCSubType
) throws javax.ejb.FinderException, java.rmi.RemoteException
{
  java.sql.ResultSet resultSet = null;
  java.sql.PreparedStatement pstmt = null;
  try
  {
    preFind();
    pstmt = ((com.ibm.commerce.contract.objsrc.TermConditionBeanFinderObjectBase)getFinderObject()).findByTradingAndTCSubTypeWithoutTCParticipant(
    tradingId, tCSubType);
    resultSet = pstmt.executeQuery();
    return new com.ibm.ejs.persistence.EJSJDBCFinder(resultSet, this, pstmt);
  }
  catch(Exception ex)
  {
    throw  new com.ibm.ejs.persistence.EJSPersistenceException ("find failed:" , ex);
  }
}
/**
 * The buyer filter is applied inside the finder object's SQL; only tradingId and buyerId are
 * passed through.
 */
public com.ibm.ejs.persistence.EJSFinder findByTradingForBuyer(java.lang.Long tradingId, java.lang.Long buyerId
) throws javax.ejb.FinderException, java.rmi.RemoteException
{
  java.sql.ResultSet resultSet = null;
  java.sql.PreparedStatement pstmt = null;
  try
  {
    preFind();
    pstmt = ((com.ibm.commerce.contract.objsrc.TermConditionBeanFinderObjectBase)getFinderObject()).findByTradingForBuyer(
    tradingId, buyerId);
    resultSet = pstmt.executeQuery();
    return new com.ibm.ejs.persistence.EJSJDBCFinder(resultSet, this, pstmt);
  }
  catch(Exception ex)
  {
    throw  new com.ibm.ejs.persistence.EJSPersistenceException ("find failed:" , ex);
  }
}
/**
 * Narrows findByTrading to a single TCSUBTYPE_ID value.
 */
public com.ibm.ejs.persistence.EJSFinder findByTradingAndTCSubType(java.lang.Long tradingId, String tCSubType
) throws javax.ejb.FinderException, java.rmi.RemoteException
{
  java.sql.ResultSet resultSet = null;
  java.sql.PreparedStatement pstmt = null;
  try
  {
    preFind();
    pstmt = getPreparedStatement("SELECT T1.MANDATORY, T1.CHANGEABLE, T1.TERMCOND_ID, T1.SEQUENCE, T1.TRADING_ID, T1.TIMECREATED, T1.TIMEUPDATED, T1.TCSUBTYPE_ID, T1.INTEGERFIELD1, T1.BIGINTFIELD1, T1.INTEGERFIELD2, T1.BIGINTFIELD2, T1.FLOATFIELD1, T1.INTEGERFIELD3, T1.TIMEFIELD1, T1.DECIMALFIELD1, T1.STRINGFIELD2 FROM TERMCOND  T1 WHERE T1.TCSUBTYPE_ID IN ('POTCLimited', 'ShippingTCShippingCharge', 'ReturnTCRefundPaymentMethod', 'InvoiceTC', 'FulfillmentTC', 'PaymentTC', 'DisplayCustomizationTC', 'ProductSetTCCustomInclusion', 'ReferralInterfaceTC', 'ProductSetTCCustomExclusion', 'OrderTCOrderComment', 'ShippingTCShippingMode', 'ProductSetTCInclusion', 'PriceTCPriceListWithSelectiveAdjustment', 'ProductSetTCExclusion', 'TermCondition', 'ShippingTCShipToAddress', 'PriceTCPriceListWithOptionalAdjustment', 'RightToBuyTCByAmount', 'OrderApprovalTC', 'PriceTCMasterCatalogWithOptionalAdjustment', 'OrderTCOrderItemPAttribute', 'ObligationToBuyTCByAmount', 'POTCBlanket', 'POTCIndividual', 'PriceTCMasterCatalogWithFiltering', 'ReturnTCReturnCharge', 'PriceTCCustomPriceList') AND trading_id = ? and tcsubtype_id = ?");
    pstmt.setLong(1, tradingId);
    // A null subtype is bound as NULL VARCHAR; tcsubtype_id = NULL never matches, so the finder
    // yields no rows rather than failing.
    if (tCSubType == null) pstmt.setNull(2, java.sql.Types.VARCHAR);
    else pstmt.setString(2, tCSubType);
    resultSet = pstmt.executeQuery();
    return new com.ibm.ejs.persistence.EJSJDBCFinder(resultSet, this, pstmt);
  }
  catch(Exception ex)
  {
    throw  new com.ibm.ejs.persistence.EJSPersistenceException ("find failed:" , ex);
  }
}
/**
 * Returns terms of the trading whose TERMCOND_ID appears in PARTICIPNT rows that have a
 * TERMCOND_ID but no TRADING_ID, meaning participants attached to the term itself rather than to
 * the trading.
 */
public com.ibm.ejs.persistence.EJSFinder findAllTCWithTCLevelParticipantByTrading(java.lang.Long tradingId
) throws javax.ejb.FinderException, java.rmi.RemoteException
{
  java.sql.ResultSet resultSet = null;
  java.sql.PreparedStatement pstmt = null;
  try
  {
    preFind();
    pstmt = getPreparedStatement("SELECT T1.MANDATORY, T1.CHANGEABLE, T1.TERMCOND_ID, T1.SEQUENCE, T1.TRADING_ID, T1.TIMECREATED, T1.TIMEUPDATED, T1.TCSUBTYPE_ID, T1.INTEGERFIELD1, T1.BIGINTFIELD1, T1.INTEGERFIELD2, T1.BIGINTFIELD2, T1.FLOATFIELD1, T1.INTEGERFIELD3, T1.TIMEFIELD1, T1.DECIMALFIELD1, T1.STRINGFIELD2 FROM TERMCOND  T1 WHERE T1.TCSUBTYPE_ID IN ('POTCLimited', 'ShippingTCShippingCharge', 'ReturnTCRefundPaymentMethod', 'InvoiceTC', 'FulfillmentTC', 'PaymentTC', 'DisplayCustomizationTC', 'ProductSetTCCustomInclusion', 'ReferralInterfaceTC', 'ProductSetTCCustomExclusion', 'OrderTCOrderComment', 'ShippingTCShippingMode', 'ProductSetTCInclusion', 'PriceTCPriceListWithSelectiveAdjustment', 'ProductSetTCExclusion', 'TermCondition', 'ShippingTCShipToAddress', 'PriceTCPriceListWithOptionalAdjustment', 'RightToBuyTCByAmount', 'OrderApprovalTC', 'PriceTCMasterCatalogWithOptionalAdjustment', 'OrderTCOrderItemPAttribute', 'ObligationToBuyTCByAmount', 'POTCBlanket', 'POTCIndividual', 'PriceTCMasterCatalogWithFiltering', 'ReturnTCReturnCharge', 'PriceTCCustomPriceList') AND trading_id=? and (termcond_id in (select termcond_id from participnt where trading_id is null and termcond_id is not null))");
    pstmt.setLong(1, tradingId);
    resultSet = pstmt.executeQuery();
    return new com.ibm.ejs.persistence.EJSJDBCFinder(resultSet, this, pstmt);
  }
  catch(Exception ex)
  {
    throw  new com.ibm.ejs.persistence.EJSPersistenceException ("find failed:" , ex);
  }
}
/**
 * Combines the subtype and buyer filters; the SQL lives in the finder object.
 */
public com.ibm.ejs.persistence.EJSFinder findByTradingAndTCSubTypeForBuyer(java.lang.Long tradingId, String tCSubType, java.lang.Long buyerId
) throws javax.ejb.FinderException, java.rmi.RemoteException
{
  java.sql.ResultSet resultSet = null;
  java.sql.PreparedStatement pstmt = null;
  try
  {
    preFind();
    pstmt = ((com.ibm.commerce.contract.objsrc.TermConditionBeanFinderObjectBase)getFinderObject()).findByTradingAndTCSubTypeForBuyer(
    tradingId, tCSubType, buyerId);
    resultSet = pstmt.executeQuery();
    return new com.ibm.ejs.persistence.EJSJDBCFinder(resultSet, this, pstmt);
  }
  catch(Exception ex)
  {
    throw  new com.ibm.ejs.persistence.EJSPersistenceException ("find failed:" , ex);
  }
}
/**
 * Matches terms whose subtype belongs to the given type, resolved through a subquery on TCSUBTYPE.
 */
public com.ibm.ejs.persistence.EJSFinder findByTradingAndTCType(java.lang.Long tradingId, String tCType
) throws javax.ejb.FinderException, java.rmi.RemoteException
{
  java.sql.ResultSet resultSet = null;
  java.sql.PreparedStatement pstmt = null;
  try
  {
    preFind();
    pstmt = getPreparedStatement("SELECT T1.MANDATORY, T1.CHANGEABLE, T1.TERMCOND_ID, T1.SEQUENCE, T1.TRADING_ID, T1.TIMECREATED, T1.TIMEUPDATED, T1.TCSUBTYPE_ID, T1.INTEGERFIELD1, T1.BIGINTFIELD1, T1.INTEGERFIELD2, T1.BIGINTFIELD2, T1.FLOATFIELD1, T1.INTEGERFIELD3, T1.TIMEFIELD1, T1.DECIMALFIELD1, T1.STRINGFIELD2 FROM TERMCOND  T1 WHERE T1.TCSUBTYPE_ID IN ('POTCLimited', 'ShippingTCShippingCharge', 'ReturnTCRefundPaymentMethod', 'InvoiceTC', 'FulfillmentTC', 'PaymentTC', 'DisplayCustomizationTC', 'ProductSetTCCustomInclusion', 'ReferralInterfaceTC', 'ProductSetTCCustomExclusion', 'OrderTCOrderComment', 'ShippingTCShippingMode', 'ProductSetTCInclusion', 'PriceTCPriceListWithSelectiveAdjustment', 'ProductSetTCExclusion', 'TermCondition', 'ShippingTCShipToAddress', 'PriceTCPriceListWithOptionalAdjustment', 'RightToBuyTCByAmount', 'OrderApprovalTC', 'PriceTCMasterCatalogWithOptionalAdjustment', 'OrderTCOrderItemPAttribute', 'ObligationToBuyTCByAmount', 'POTCBlanket', 'POTCIndividual', 'PriceTCMasterCatalogWithFiltering', 'ReturnTCReturnCharge', 'PriceTCCustomPriceList') AND trading_id = ? and tcsubtype_id in (select tcsubtype_id from tcsubtype where tctype_id = ?)");
    pstmt.setLong(1, tradingId);
    // A null type binds NULL, so the subquery returns no subtypes and the finder yields no rows.
    if (tCType == null) pstmt.setNull(2, java.sql.Types.VARCHAR);
    else pstmt.setString(2, tCType);
    resultSet = pstmt.executeQuery();
    return new com.ibm.ejs.persistence.EJSJDBCFinder(resultSet, this, pstmt);
  }
  catch(Exception ex)
  {
    throw  new com.ibm.ejs.persistence.EJSPersistenceException ("find failed:" , ex);
  }
}
/**
 * The type and buyer filters are applied inside the finder object's SQL.
 */
public com.ibm.ejs.persistence.EJSFinder findByTradingAndTCTypeForBuyer(java.lang.Long tradingId, String tCType, java.lang.Long buyerId
) throws javax.ejb.FinderException, java.rmi.RemoteException
{
  java.sql.ResultSet resultSet = null;
  java.sql.PreparedStatement pstmt = null;
  try
  {
    preFind();
    pstmt = ((com.ibm.commerce.contract.objsrc.TermConditionBeanFinderObjectBase)getFinderObject()).findByTradingAndTCTypeForBuyer(
    tradingId, tCType, buyerId);
    resultSet = pstmt.executeQuery();
    return new com.ibm.ejs.persistence.EJSJDBCFinder(resultSet, this, pstmt);
  }
  catch(Exception ex)
  {
    throw  new com.ibm.ejs.persistence.EJSPersistenceException ("find failed:" , ex);
  }
}
/**
 * Base query for generic finds: the shared select list and subtype filter, ending in "AND " so a
 * caller's condition can be inserted to complete the WHERE clause.
 */
private static final String genericFindSqlString = "SELECT T1.MANDATORY, T1.CHANGEABLE, T1.TERMCOND_ID, T1.SEQUENCE, T1.TRADING_ID, T1.TIMECREATED, T1.TIMEUPDATED, T1.TCSUBTYPE_ID, T1.INTEGERFIELD1, T1.BIGINTFIELD1, T1.INTEGERFIELD2, T1.BIGINTFIELD2, T1.FLOATFIELD1, T1.INTEGERFIELD3, T1.TIMEFIELD1, T1.DECIMALFIELD1, T1.STRINGFIELD2 FROM TERMCOND  T1 WHERE T1.TCSUBTYPE_ID IN ('POTCLimited', 'ShippingTCShippingCharge', 'ReturnTCRefundPaymentMethod', 'InvoiceTC', 'FulfillmentTC', 'PaymentTC', 'DisplayCustomizationTC', 'ProductSetTCCustomInclusion', 'ReferralInterfaceTC', 'ProductSetTCCustomExclusion', 'OrderTCOrderComment', 'ShippingTCShippingMode', 'ProductSetTCInclusion', 'PriceTCPriceListWithSelectiveAdjustment', 'ProductSetTCExclusion', 'TermCondition', 'ShippingTCShipToAddress', 'PriceTCPriceListWithOptionalAdjustment', 'RightToBuyTCByAmount', 'OrderApprovalTC', 'PriceTCMasterCatalogWithOptionalAdjustment', 'OrderTCOrderItemPAttribute', 'ObligationToBuyTCByAmount', 'POTCBlanket', 'POTCIndividual', 'PriceTCMasterCatalogWithFiltering', 'ReturnTCReturnCharge', 'PriceTCCustomPriceList') AND ";
/**
 * Character offsets in genericFindSqlString where getMergedPreparedStatement inserts the search
 * condition; it holds one offset, 1054.
 */
private static final int [] genericFindInsertPoints = { 1054 };
/**
 * Builds a statement from the base query with the caller's condition inserted at each insert
 * point; with the single offset the condition is inserted once. The condition text goes into the
 * SQL unchanged.
 */
public java.sql.PreparedStatement getMergedPreparedStatement(String searchCondition) throws Exception
{
	StringBuffer sb = new StringBuffer(genericFindSqlString);
	// Offsets are applied in array order, each against the already lengthened buffer.
	for (int i = 0; i < genericFindInsertPoints.length; i++)
		sb.insert(genericFindInsertPoints[i], searchCondition);
	// The statement comes from the same getPreparedStatement pool as the other queries.
	return super.getPreparedStatement(sb.toString());
}
/**
 * Returns the number of insert points, here 1, which tells callers how many copies of the search
 * condition the merged SQL contains.
 */
public int getMergedWhereCount()
{
	return genericFindInsertPoints.length;
}
public String getGenericFindSqlString()
{
	return genericFindSqlString;
}
/**
 * Callers get the static array itself, not a copy.
 */
public int[] getGenericFindInsertPoints()
{
	return genericFindInsertPoints;
}
/**
 * Built on first use by getFinderObject; the delegating finders call its methods to get their
 * prepared statements.
 */
private TermConditionBeanFinderObject finderObject = null;
/**
 * Creates the finder object on first call and reuses it afterwards. setPersister is called on a
 * local variable before the field is assigned, so the field is never set to an object that has no
 * persister.
 */
public TermConditionBeanFinderObject getFinderObject()
{
	if (finderObject == null)
	{
		TermConditionBeanFinderObject temp_finderObject = new TermConditionBeanFinderObject();
		((com.ibm.vap.finders.VapEJSJDBCFinderObject)temp_finderObject).setPersister(this);
		finderObject = temp_finderObject;
	}
	return finderObject;
}
};
