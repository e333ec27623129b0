/*
 * Stand-in for the application server's EJB container (its CMP persistence): a finder over the result set of a
 * persister's query. Each row becomes an EJB object through the persister's getBean; close closes the result set
 * (which may be closed already) and hands the statement back.
 */
package com.ibm.ejs.persistence;

import java.rmi.RemoteException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.NoSuchElementException;

public class EJSJDBCFinder implements EJSFinder {
    private final ResultSet resultSet;
    private final EJSJDBCPersister persister;
    private final PreparedStatement statement;
    private Boolean ahead;
    private boolean closed;

    public EJSJDBCFinder(ResultSet resultSet, EJSJDBCPersister persister, PreparedStatement statement) {
        this.resultSet = resultSet;
        this.persister = persister;
        this.statement = statement;
    }

    public boolean hasMoreElements() throws RemoteException {
        if (closed) {
            return false;
        }
        if (ahead == null) {
            try {
                ahead = resultSet.next();
            } catch (SQLException e) {
                throw new EJSPersistenceException("find failed:", e);
            }
        }
        return ahead;
    }

    public Object nextElement() throws RemoteException {
        if (!hasMoreElements()) {
            throw new NoSuchElementException();
        }
        ahead = null;
        try {
            return persister.getBean(resultSet);
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new EJSPersistenceException("find failed:", e);
        }
    }

    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        try {
            resultSet.close();
        } catch (SQLException e) {
            // closed already
        }
        persister.returnPreparedStatement(statement);
    }
}
