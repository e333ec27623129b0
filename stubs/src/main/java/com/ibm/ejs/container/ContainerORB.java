/*
 * Stand-in for the application server's EJB container: its ORB, through which remote clients reach the deployed
 * homes and the EJB objects they hand out over RMI-IIOP (the GlassFish ORB, on 127.0.0.1). The project's static
 * stubs and ties are used where they exist (a home wrapper is served by its _<wrapper>_Tie, a narrow gives the
 * interface's _<interface>_Stub); for the EJB objects, which have none here, the ORB makes its own, as a deploy
 * tool would have generated them. A reference read without an expected type stays a plain object reference until
 * the client narrows it.
 */
package com.ibm.ejs.container;

import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.UserException;
import org.omg.PortableServer.POAHelper;

import com.sun.corba.ee.impl.presentation.rmi.PresentationManagerImpl;
import com.sun.corba.ee.spi.presentation.rmi.PresentationManager;

public final class ContainerORB {
    private static ORB orb;
    private static boolean stubsSet;
    private static final List<Remote> exported = new ArrayList<>();

    private ContainerORB() {
    }

    /** An ORB on 127.0.0.1, serving on port (0: none, a client's ORB). Static stubs and ties are set up first. */
    public static synchronized ORB init(int port) {
        staticStubs();
        Properties props = new Properties();
        props.setProperty("com.sun.corba.ee.ORBServerHost", "127.0.0.1");
        if (port > 0) {
            props.setProperty("com.sun.corba.ee.ORBServerPort", String.valueOf(port));
        }
        return ORB.init(new String[0], props);
    }

    /** Starts the container's ORB on port, its root POA active; from now on the EJB objects handed out go to it. */
    public static synchronized ORB start(int port) throws RemoteException {
        orb = init(port);
        try {
            POAHelper.narrow(orb.resolve_initial_references("RootPOA")).the_POAManager().activate();
        } catch (UserException e) {
            throw new RemoteException("no root POA", e);
        }
        return orb;
    }

    /** Exports the home wrapper deployed under name through its tie and answers its IOR. */
    public static synchronized String exportHome(String name) throws RemoteException {
        Object home = EJSContainer.getDefault().getHome(name);
        if (!(home instanceof EJSWrapper)) {
            throw new NoSuchObjectException(name + " has no remote home");
        }
        return ior((Remote) home);
    }

    /** The IOR of an EJB object, exported when it is not yet. */
    public static synchronized String ior(Remote object) throws RemoteException {
        export(object);
        Tie tie = Util.getTie(object);
        tie.orb(orb);
        return orb.object_to_string(tie.thisObject());
    }

    /** Exports an object handed out by the container while its ORB runs; nothing without one. */
    static synchronized void export(Remote object) throws RemoteException {
        if (orb != null && Util.getTie(object) == null) {
            PortableRemoteObject.exportObject(object);
            exported.add(object);
        }
    }

    /** Unexports what was exported and shuts the container's ORB down. */
    public static synchronized void shutdown() {
        for (Remote object : exported) {
            try {
                Tie tie = Util.getTie(object);
                if (tie != null) {
                    try {
                        tie.orb();
                    } catch (SystemException neverUsed) {
                        tie.orb(orb); // a tie is let go through its ORB
                    }
                    PortableRemoteObject.unexportObject(object);
                }
            } catch (NoSuchObjectException e) {
                // gone already
            }
        }
        exported.clear();
        if (orb != null) {
            orb.shutdown(true);
            orb.destroy();
            orb = null;
        }
    }

    /** The ORB uses the static stubs and ties by name, and its own where a class has none. */
    private static void staticStubs() {
        if (stubsSet) {
            return;
        }
        stubsSet = true;
        System.setProperty("com.sun.corba.ee.ORBUseDynamicStub", "false");
        PresentationManagerImpl pm = (PresentationManagerImpl) com.sun.corba.ee.spi.orb.ORB.getPresentationManager();
        PresentationManager.StubFactoryFactory statics = pm.getStaticStubFactoryFactory();
        PresentationManager.StubFactoryFactory dynamics = pm.getDynamicStubFactoryFactory();
        pm.setStaticStubFactoryFactory(new PresentationManager.StubFactoryFactory() {
            public String getStubName(String className) {
                return statics.getStubName(className);
            }

            public PresentationManager.StubFactory createStubFactory(String className, boolean isIDLStub,
                    String remoteCodeBase, Class<?> expectedClass, ClassLoader classLoader) {
                try {
                    return statics.createStubFactory(className, isIDLStub, remoteCodeBase, expectedClass, classLoader);
                } catch (RuntimeException noStubClass) {
                    if (expectedClass == null) {
                        throw noStubClass; // a plain object reference, which the client narrows
                    }
                    return dynamics.createStubFactory(className, isIDLStub, remoteCodeBase, expectedClass, classLoader);
                }
            }

            public Tie getTie(Class<?> cls) {
                Tie tie = statics.getTie(cls);
                return tie != null ? tie : dynamics.getTie(cls);
            }

            public boolean createsDynamicStubs() {
                return false;
            }
        });
    }
}
