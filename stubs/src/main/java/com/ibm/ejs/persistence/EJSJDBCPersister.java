/*
 * Stand-in for the application server's EJB container (its CMP persistence): the base of the generated JDBC
 * persisters. Statements are prepared on the connection of the thread's transaction (TransactionManager); the
 * container calls the generated _create, load, hydrate, store and remove; a finder row becomes an EJB object
 * through getBean.
 */
package com.ibm.ejs.persistence;

import java.rmi.RemoteException;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.ejb.EJBObject;
import javax.ejb.EntityBean;

import com.ibm.commerce.server.TransactionManager;
import com.ibm.ejs.container.EJSContainer;
import com.ibm.ejs.container.EJSHome;

public abstract class EJSJDBCPersister {
    /** The home this persister serves, set when the container deploys them. */
    protected EJSHome home;

    public EJSJDBCPersister() throws RemoteException {
    }

    public void setHome(EJSHome home) {
        this.home = home;
    }

    public PreparedStatement getPreparedStatement(String sql) throws Exception {
        return TransactionManager.getConnection().prepareStatement(sql);
    }

    public void returnPreparedStatement(PreparedStatement statement) {
        try {
            statement.close();
        } catch (SQLException e) {
            // closed already
        }
    }

    /** Before a query: the changed beans of the transaction are stored, so the query sees them. */
    public void preFind() throws RemoteException {
        EJSContainer.getDefault().flush();
    }

    /** The EJB object of a finder's current row. */
    public EJBObject getBean(Object data) throws Exception {
        return home.activateBean(getPrimaryKey(data), data);
    }

    public abstract void postInit();

    public abstract void _create(EntityBean bean) throws Exception;

    public abstract void hydrate(EntityBean bean, Object data, Object key) throws Exception;

    public abstract void load(EntityBean bean, Object key, boolean forUpdate) throws Exception;

    public abstract void store(EntityBean bean) throws Exception;

    public abstract void remove(EntityBean bean) throws Exception;

    public abstract Object getPrimaryKey(Object data) throws Exception;
}
