/*
 * Stand-in for the application server's EJB container: the base of the generated CMP home beans. It makes bean
 * instances for create, inserts them through the persister, activates beans by key, turns finder results into
 * enumerations and hands out EJB objects: Proxies of the remote interface whose calls go to the bean of the
 * thread's transaction (see EJSContainer).
 */
package com.ibm.ejs.container;

import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.Objects;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.EntityBean;
import javax.ejb.FinderException;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;

import com.ibm.ejs.persistence.EJSFinder;
import com.ibm.ejs.persistence.EJSJDBCPersister;
import com.ibm.ejs.persistence.EJSPersistenceException;

public abstract class EJSHome {
    protected EJSJDBCPersister persister;
    String name;
    Class<? extends EntityBean> beanClass;
    Class<? extends EJBObject> remoteInterface;
    EJSWrapper wrapper;

    public EJSHome() throws RemoteException {
    }

    /** The key of a bean whose fields are set (generated per bean). */
    public abstract Object keyFromBean(EntityBean bean);

    EntityBean newBean() throws RemoteException {
        try {
            return beanClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RemoteException("cannot make a " + beanClass.getName(), e);
        }
    }

    protected BeanO createBeanO() throws RemoteException {
        return new BeanO(newBean());
    }

    /** Inserts the created bean under key and answers its EJB object. */
    protected EJBObject postCreate(BeanO beanO, Object key) throws CreateException, RemoteException {
        EJSContainer.getDefault().created(this, key, beanO.bean);
        beanO.key = key;
        return getObject(key);
    }

    /** Forgets a bean whose create failed after postCreate. */
    protected void createFailure(BeanO beanO) {
        if (beanO != null && beanO.key != null) {
            try {
                EJSContainer.getDefault().drop(this, beanO.key);
            } catch (RemoteException e) {
                // no transaction: nothing is kept
            }
        }
    }

    /** Reads a finder to its end and closes it; the enumeration goes to remote clients by value. */
    protected Enumeration getEnumeration(EJSFinder finder) throws RemoteException, FinderException {
        Elements v = new Elements();
        try {
            while (finder.hasMoreElements()) {
                v.add(finder.nextElement());
            }
        } finally {
            finder.close();
        }
        return v;
    }

    /** The found EJB objects, in order; serializable, unlike a Vector's elements(). */
    private static final class Elements extends Vector<Object> implements Enumeration<Object> {
        private int next;

        public boolean hasMoreElements() {
            return next < size();
        }

        public Object nextElement() {
            return get(next++);
        }
    }

    /** The EJB object for key, after its row is loaded; ObjectNotFoundException when there is none. */
    public EJBObject activateBean(Object key) throws RemoteException, FinderException {
        try {
            EJSContainer.getDefault().activate(this, key);
        } catch (FinderException | RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new EJSPersistenceException("load failed:", e);
        }
        return getObject(key);
    }

    /** The EJB object for key, with the bean filled from the finder's current row unless it is active already. */
    public EJBObject activateBean(Object key, Object row) throws RemoteException {
        try {
            EJSContainer.getDefault().hydrate(this, key, row);
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new EJSPersistenceException("load failed:", e);
        }
        return getObject(key);
    }

    /** The EJB object for key when its bean is active in the thread's transaction, else null. */
    public EJBObject getBean(Object key) throws RemoteException {
        return EJSContainer.getDefault().cached(this, key) != null ? getObject(key) : null;
    }

    /** A row of a subtype: handed to the home deployed under homeName, or served here when there is none. */
    public EJBObject getBean(String homeName, Object key, Object row) throws RemoteException {
        EJSHome home = EJSContainer.getDefault().getHomeBean(homeName);
        return (home != null ? home : this).activateBean(key, row);
    }

    public EJBMetaData getEJBMetaData() {
        return new EJBMetaData() {
            public EJBHome getEJBHome() {
                return (EJBHome) wrapper;
            }

            public Class getHomeInterfaceClass() {
                return wrapper != null ? wrapper.getClass().getInterfaces()[0] : null;
            }

            public Class getRemoteInterfaceClass() {
                return remoteInterface;
            }

            public Class getPrimaryKeyClass() {
                for (Method m : EJSHome.this.getClass().getMethods()) {
                    if (m.getName().equals("keyFromFields")) {
                        return m.getReturnType();
                    }
                }
                return Object.class;
            }

            public boolean isSession() {
                return false;
            }

            public boolean isStatelessSession() {
                return false;
            }
        };
    }

    public HomeHandle getHomeHandle() {
        return new EJSHandle(name, null);
    }

    /** Removes the entity of key (ejbRemove, then the persister). */
    public void remove(Object key) throws RemoteException, RemoveException {
        try {
            EJSContainer.Entry e = EJSContainer.getDefault().activate(this, key);
            e.bean.ejbRemove();
            persister.remove(e.bean);
            EJSContainer.getDefault().drop(this, key);
        } catch (ObjectNotFoundException e) {
            throw new RemoveException(name + " " + key + " does not exist");
        } catch (RemoveException | RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new EJSPersistenceException("remove failed:", e);
        }
    }

    public void remove(Handle handle) throws RemoteException, RemoveException {
        remove(handle.getEJBObject().getPrimaryKey());
    }

    /** The EJB object of key: a Proxy of the remote interface, exported when the container's ORB runs. */
    EJBObject getObject(Object key) throws RemoteException {
        EJBObject object = (EJBObject) Proxy.newProxyInstance(remoteInterface.getClassLoader(),
                new Class<?>[] {remoteInterface}, new EJBObjectHandler(this, key));
        ContainerORB.export(object);
        return object;
    }

    private static final class EJBObjectHandler implements InvocationHandler {
        final EJSHome home;
        final Object key;

        EJBObjectHandler(EJSHome home, Object key) {
            this.home = home;
            this.key = key;
        }

        public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
            String n = m.getName();
            if (m.getDeclaringClass() == Object.class || m.getDeclaringClass() == EJBObject.class) {
                switch (n) {
                case "equals":
                case "isIdentical":
                    return args[0] != null && Proxy.isProxyClass(args[0].getClass())
                            && Proxy.getInvocationHandler(args[0]) instanceof EJBObjectHandler h && h.home == home
                            && Objects.equals(h.key, key);
                case "hashCode":
                    return Objects.hashCode(key);
                case "toString":
                    return home.name + "(" + key + ")";
                case "getPrimaryKey":
                    return key;
                case "getEJBHome":
                    return home.wrapper;
                case "getHandle":
                    return new EJSHandle(home.name, key);
                case "remove":
                    return EJSContainer.getDefault().invoke(home, key, null, null);
                default:
                    break;
                }
            }
            return EJSContainer.getDefault().invoke(home, key, m, args);
        }
    }

    /** A handle of a deployed home (key null) or of one of its EJB objects, found again by the home's name. */
    private static final class EJSHandle implements Handle, HomeHandle, Serializable {
        private final String homeName;
        private final Object key;

        EJSHandle(String homeName, Object key) {
            this.homeName = homeName;
            this.key = key;
        }

        public EJBHome getEJBHome() {
            return (EJBHome) EJSContainer.getDefault().getHomeBean(homeName).wrapper;
        }

        public EJBObject getEJBObject() throws RemoteException {
            try {
                return EJSContainer.getDefault().getHomeBean(homeName).activateBean(key);
            } catch (FinderException e) {
                throw new java.rmi.NoSuchObjectException(homeName + " " + key + " does not exist");
            }
        }
    }
}
