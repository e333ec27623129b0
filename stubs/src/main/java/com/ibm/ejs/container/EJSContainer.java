/*
 * Stand-in for the application server's EJB container, the host that loads the generated deploy code. It deploys a
 * CMP entity bean by name (home bean, persister and remote wrapper wired together), finds a deployed home by name
 * (no naming server), runs each wrapper call (preInvoke .. postInvoke) and each call on an EJB object as a
 * transaction on TransactionManager's connection, and keeps the beans of the thread's transaction. EJB objects are
 * Proxies of the remote interface (see EJSHome). A created bean, and a bean whose method other than get..()/is..()
 * ran, is stored through its persister at the end of each container call and before each finder query. One
 * container serves the whole process: getDefault().
 */
package com.ibm.ejs.container;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBObject;
import javax.ejb.EntityBean;
import javax.ejb.ObjectNotFoundException;

import com.ibm.commerce.server.TransactionManager;
import com.ibm.ejs.persistence.EJSJDBCPersister;
import com.ibm.ejs.persistence.EJSPersistenceException;

public class EJSContainer {
    private static final EJSContainer container = new EJSContainer();

    private final Map<String, EJSHome> homes = new ConcurrentHashMap<>();
    private final Map<EJSWrapper, EJSHome> wrapped = Collections.synchronizedMap(new IdentityHashMap<>());
    private final ThreadLocal<Beans> beans = new ThreadLocal<>();

    /** A bean of the running transaction; dirty until its state is stored. */
    static final class Entry {
        final EJSHome home;
        final Object key;
        final EntityBean bean;
        boolean dirty;

        Entry(EJSHome home, Object key, EntityBean bean) {
            this.home = home;
            this.key = key;
            this.bean = bean;
        }
    }

    /** The beans of one transaction, known by the connection that runs it. */
    private static final class Beans {
        final Connection connection;
        final Map<List<Object>, Entry> entries = new LinkedHashMap<>();

        Beans(Connection connection) {
            this.connection = connection;
        }
    }

    private EJSContainer() {
    }

    public static EJSContainer getDefault() {
        return container;
    }

    /**
     * Deploys an entity bean under name: makes its home bean and persister (and the remote wrapper, when there is
     * one) and wires them together. A name deployed again is replaced. Answers what clients call: the wrapper, or
     * the home bean itself when wrapperClass is null.
     */
    public Object deploy(String name, Class<? extends EJSHome> homeClass,
            Class<? extends EJSJDBCPersister> persisterClass, Class<? extends EntityBean> beanClass,
            Class<? extends EJBObject> remoteInterface, Class<? extends EJSWrapper> wrapperClass)
            throws RemoteException {
        try {
            EJSHome home = homeClass.getDeclaredConstructor().newInstance();
            home.name = name;
            home.beanClass = beanClass;
            home.remoteInterface = remoteInterface;
            home.persister = persisterClass.getDeclaredConstructor().newInstance();
            home.persister.setHome(home);
            if (wrapperClass != null) {
                home.wrapper = wrapperClass.getDeclaredConstructor().newInstance();
                home.wrapper.container = this;
                wrapped.put(home.wrapper, home);
            }
            home.persister.postInit();
            homes.put(name, home);
            return getHome(name);
        } catch (InvocationTargetException e) {
            throw new RemoteException("deploy of " + name + " failed", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RemoteException("deploy of " + name + " failed", e);
        }
    }

    /** The deployed home for name: its remote wrapper, or the home bean when it has none; null when not deployed. */
    public Object getHome(String name) {
        EJSHome home = homes.get(name);
        if (home == null) {
            return null;
        }
        return home.wrapper != null ? home.wrapper : home;
    }

    /** The home bean deployed under name, or null. */
    public EJSHome getHomeBean(String name) {
        return homes.get(name);
    }

    /** Begins the thread's transaction unless one runs, and answers the wrapper's home bean. */
    public Object preInvoke(EJSWrapper wrapper, int methodId, EJSDeployedSupport s) throws RemoteException {
        begin(s);
        return wrapped.get(wrapper);
    }

    /** Ends the call: rolls back after an unchecked exception; otherwise stores the changed beans and commits
     *  when the call began the transaction. */
    public void postInvoke(EJSWrapper wrapper, int methodId, EJSDeployedSupport s) throws RemoteException {
        end(s);
    }

    void begin(EJSDeployedSupport s) throws RemoteException {
        s.began = !TransactionManager.isActive();
        try {
            TransactionManager.begin();
        } catch (Exception e) {
            throw new RemoteException("no transaction", e);
        }
    }

    void end(EJSDeployedSupport s) throws RemoteException {
        if (s.unchecked != null) {
            rollback();
            return;
        }
        try {
            flush();
            if (s.began) {
                beans.remove();
                TransactionManager.commit();
            }
        } catch (RemoteException e) {
            rollback();
            throw e;
        } catch (Exception e) {
            rollback();
            throw new RemoteException("commit failed", e);
        }
    }

    private void rollback() {
        beans.remove();
        try {
            TransactionManager.rollback();
        } catch (Exception e) {
            // the connection is gone with it
        }
    }

    /** The beans of the thread's transaction, which is begun when none runs. */
    private Map<List<Object>, Entry> entries() throws RemoteException {
        Connection con;
        try {
            con = TransactionManager.getConnection();
        } catch (Exception e) {
            throw new RemoteException("no transaction", e);
        }
        Beans b = beans.get();
        if (b == null || b.connection != con) {
            b = new Beans(con);
            beans.set(b);
        }
        return b.entries;
    }

    private static List<Object> id(EJSHome home, Object key) {
        return Arrays.asList(home, key);
    }

    /** Stores every changed bean of the thread's transaction (ejbStore, then the persister). */
    public void flush() throws RemoteException {
        if (!TransactionManager.isActive()) {
            return;
        }
        for (Entry e : entries().values()) {
            if (e.dirty) {
                try {
                    e.bean.ejbStore();
                    e.home.persister.store(e.bean);
                } catch (RemoteException x) {
                    throw x;
                } catch (Exception x) {
                    throw new EJSPersistenceException("store failed:", x);
                }
                e.dirty = false;
            }
        }
    }

    Entry cached(EJSHome home, Object key) throws RemoteException {
        return entries().get(id(home, key));
    }

    void drop(EJSHome home, Object key) throws RemoteException {
        entries().remove(id(home, key));
    }

    /** Inserts a new bean through its persister; a key that is there already gives DuplicateKeyException. */
    void created(EJSHome home, Object key, EntityBean bean) throws CreateException, RemoteException {
        Map<List<Object>, Entry> entries = entries();
        if (entries.containsKey(id(home, key))) {
            throw new DuplicateKeyException(home.name + " " + key + " exists");
        }
        try {
            home.persister._create(bean);
        } catch (SQLException e) {
            if (e.getSQLState() != null && e.getSQLState().startsWith("23")) {
                DuplicateKeyException d = new DuplicateKeyException(home.name + " " + key + ": " + e.getMessage());
                d.initCause(e);
                throw d;
            }
            throw new EJSPersistenceException("create failed:", e);
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new EJSPersistenceException("create failed:", e);
        }
        Entry entry = new Entry(home, key, bean);
        entry.dirty = true;
        entries.put(id(home, key), entry);
    }

    /** The bean for key in the transaction, loaded through the persister when it is not there yet. */
    Entry activate(EJSHome home, Object key) throws Exception {
        Entry e = cached(home, key);
        if (e == null) {
            EntityBean bean = home.newBean();
            home.persister.load(bean, key, false);
            bean.ejbLoad();
            e = new Entry(home, key, bean);
            entries().put(id(home, key), e);
        }
        return e;
    }

    /** The bean for key in the transaction, filled from a row a finder read when it is not there yet. */
    Entry hydrate(EJSHome home, Object key, Object row) throws Exception {
        Entry e = cached(home, key);
        if (e == null) {
            EntityBean bean = home.newBean();
            home.persister.hydrate(bean, row, key);
            bean.ejbLoad();
            e = new Entry(home, key, bean);
            entries().put(id(home, key), e);
        }
        return e;
    }

    /** A call on an EJB object (method null: remove) as a transaction of its own unless one runs. */
    Object invoke(EJSHome home, Object key, Method m, Object[] args) throws Throwable {
        EJSDeployedSupport s = new EJSDeployedSupport();
        begin(s);
        try {
            Entry e;
            try {
                e = activate(home, key);
            } catch (ObjectNotFoundException x) {
                NoSuchObjectException n = new NoSuchObjectException(home.name + " " + key + " does not exist");
                n.initCause(x);
                throw n;
            }
            if (m == null) {
                e.bean.ejbRemove();
                home.persister.remove(e.bean);
                drop(home, key);
                return null;
            }
            Object result = e.bean.getClass().getMethod(m.getName(), m.getParameterTypes()).invoke(e.bean, args);
            if (!m.getName().startsWith("get") && !m.getName().startsWith("is")) {
                e.dirty = true;
            }
            return result;
        } catch (Throwable t) {
            if (t instanceof InvocationTargetException) {
                t = t.getCause();
            }
            if (declared(m, t)) {
                s.setCheckedException((Exception) t);
                throw t;
            }
            s.setUncheckedException(t);
            throw t;
        } finally {
            end(s);
        }
    }

    private static boolean declared(Method m, Throwable t) {
        if (!(t instanceof Exception) || t instanceof RuntimeException || t instanceof RemoteException) {
            return false;
        }
        Class<?>[] declared = m != null ? m.getExceptionTypes() : new Class<?>[] {javax.ejb.RemoveException.class};
        for (Class<?> c : declared) {
            if (c.isInstance(t)) {
                return true;
            }
        }
        return false;
    }
}
