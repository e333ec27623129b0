package com.ibm.commerce.adapter;

import com.ibm.commerce.browseradapter.HttpBrowserAdapter;
import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.ras.ECMessage;
import com.ibm.commerce.ras.ECMessageHelper;
import com.ibm.commerce.ras.ECMessageLog;
import com.ibm.commerce.ras.ECTrace;
import com.ibm.commerce.server.ServletHelper;
import com.ibm.commerce.server.WcsApp;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Examine all the adapters and create the adapter for to generate content
 * based on user agent
 */
public class DeviceFormatManager
{
	public static final String COPYRIGHT       = "(c) Copyright International Business Machines Corporation 2000,2001,2003";
   /**
    * Shared instance returned by singleton(); created when the class loads, before initialize()
    * has read any configuration.
    */
   private static DeviceFormatManager singleton = new DeviceFormatManager();
   private Hashtable cache;
   private Hashtable nodeCache;
   private boolean deviceEnabled;
   private static final String _classname = "DeviceFormatManager";
   private Vector adapterFactories;

  /**
   * Constructor
   * @no sub
   */
   public DeviceFormatManager()
   {
        cache = new Hashtable();
        nodeCache = new Hashtable();
        deviceEnabled = false;
        adapterFactories = new Vector();
   }

  /**
   * Add an adapter.
   * @param name string.
   * @param factory adapter that generates a single type of content.
   * @no sub
   */
   protected void addAdapterFactory(String name, HttpAdapterFactory factory)
   {
      // A repeated name replaces the map entry, but the vector keeps both factories.
      // getAdapterFactory then returns the later one, while request handling still tries both.
      cache.put(name, factory);
      adapterFactories.addElement(factory);
   }

  /**
   * Add an adapter as a configuration node tree
   * @param name string.
   * @param node adapter configuration node tree.
   * @no  sub
   */
   public void addAdapterFactoryNode(String name, Element node)
   {
     // Disabled adapters are kept only as configuration nodes. They are never offered a request.
     nodeCache.put(name, node);
   }

  /**
   * Flag if device is enabled
   * @return boolean. 
   * @no sub
   */
   public boolean deviceEnabled()
   {
      return deviceEnabled;
   }

  /**
   * Return an adapter factory of the given name.
   * @param string name. 
   * @return HttpAdapterFactory. 
   * @no sub. 
   */
   public HttpAdapterFactory getAdapterFactory(String name)
   {
      return (HttpAdapterFactory)cache.get(name);
   }

  /**
   * Go through all the enabled adapter factories in configuration order; the first one
   * that creates an adapter processes the request/response. If none does, the browser
   * adapter is used.
   * @param req HttpServletRequest. 
   * @param resp HttpServletResponse. 
   * @return HttpAdapter.
   * @no sub. 
   */
   public HttpAdapter getDeviceFormatAdapter(HttpServletRequest req, HttpServletResponse resp) throws ECException
   {
       final String STR_SAVEADAPTERINSTANCE = "saveAdapterInstance";
       // The chosen adapter is cached on the request, so later calls in the same request return
       // that instance without asking the factories again.
       HttpAdapter saveAdapterInstance = (HttpAdapter)req.getAttribute(STR_SAVEADAPTERINSTANCE);

       // If the request already contained object of type HttpAdapter, 
       // assume the right adapter has already been selected and use it. 
       if( saveAdapterInstance != null )
	{
           ECTrace.trace(0L, _classname, "getDeviceFormatAdapter", 
					"Get adapter from request attribute " + STR_SAVEADAPTERINSTANCE);
           return saveAdapterInstance;
        }

        TypedProperty param = ServletHelper.extractRequestParameters(req);

	// This flag is false until at least one enabled factory has initialized, so with no such
	// factory every request gets the browser adapter.
	if(deviceEnabled())
	{
           // get the adapter
           Enumeration e = adapterFactories.elements();

           // Factories are tried in registration order, which is configuration order, and the
           // first non-null adapter wins.
           while( e.hasMoreElements() )
           {
		HttpAdapterFactory factory = (HttpAdapterFactory)e.nextElement();

           	// Each factory's own enabled state is checked on every request, not only at
           	// initialization.
           	if(factory.isEnabled())
           	{
           		HttpAdapter adapterInstance = factory.createAdapter(req, resp, param);

           		// If the factory created an adapter instance, use the first one
           		if(adapterInstance != null)
           		{
           			req.setAttribute(STR_SAVEADAPTERINSTANCE, adapterInstance);
           			return adapterInstance;
           		}
           	}
       } //end of while loop  
     }
     
     // Fallback when device support is off or no factory produced an adapter. The result is cached
     // on the request the same way.
     saveAdapterInstance = HttpBrowserAdapter.singleton().createAdapter(req, resp, param);
     req.setAttribute(STR_SAVEADAPTERINSTANCE, saveAdapterInstance);
     return saveAdapterInstance;
   }

  /**
   * Initialize all the adapters, to allow multiple adapters [factories] coexisting within the
   * eCommerce system.
   * @no sub
   */
   public void initialize() throws Exception
   {
      boolean rc = true;
      // No HttpAdapters section means no factory is registered and every request falls back to the
      // browser adapter.
      Node deviceNode = (Node)WcsApp.serverConfiguration.getConfigCache("HttpAdapters");

      try
      {
        if(deviceNode!=null)
        {
            // go down the dom tree to look for each adapter
            for(Node node= deviceNode.getFirstChild(); node!=null; node=node.getNextSibling())
            {
                // Text, comment and other nodes are skipped; the element name is matched
                // case-insensitively.
                if (node.getNodeType() !=Node.ELEMENT_NODE ||  !node.getNodeName().equalsIgnoreCase("HttpAdapter") )
                {
                    continue;
                }
                initializeAdapterFactory((Element) node);
            }
        }
     }
     catch (Exception e)
     {
            String exceptionMsg = e.toString();
            String sysMsg = "HttpAdapter";
            ECMessageLog.out(ECMessage._ERR_SERVER_INIT_FAIL,_classname, "initialize",ECMessageHelper.generateMsgParms(sysMsg, exceptionMsg), e);
            // The first failing adapter stops initialization. Factories registered before it stay
            // registered.
            throw e;
     }
   }

  /**
   * Initialize one adapter factory from its configuration node; disabled adapters are
   * only kept as configuration nodes.
   * @no sub
   */
   public void initializeAdapterFactory(Element node) throws Exception
   {
       String _methodname="initializeAdapterFactory";

       // get the name of the adapter
       String name = node.getAttribute("name");
       String unitname = name + " adapter";
       ECMessageLog.out(ECMessage._STA_INITIALIZATION_START,_classname, _methodname, unitname);

       String enableString = node.getAttribute("enabled");

       // The match is case-sensitive. Any other value, or no attribute at all, leaves the adapter
       // disabled.
       if (enableString.equals("true"))
       {
           Class cl = null;
           String className = null;

           try
           {
              className = node.getAttribute("factoryClassname");
              // The class must implement HttpAdapterFactory and have a public no-argument
              // constructor. Otherwise the failure is logged and rethrown.
              cl = Class.forName(className);
              HttpAdapterFactory factory = (HttpAdapterFactory)cl.newInstance();
              factory.initFactory(node);
              // The factory is registered only after initFactory succeeds, so a failing factory is
              // never offered a request.
              addAdapterFactory(name, factory);

              // set the boolean to true
              deviceEnabled = true;
           } //try

           catch (Exception e)
           {
                 String exceptionMsg = e.toString();
                 ECMessageLog.out(ECMessage._ERR_SERVER_INIT_FAIL,_classname, _methodname, ECMessageHelper.generateMsgParms(unitname, exceptionMsg),e);
                 throw e;
           }
          //catch
      } // if (enable)
      else
      {
          addAdapterFactoryNode(name, node);
      }
      ECMessageLog.out(ECMessage._STA_INITIALIZATION_END,_classname, _methodname, unitname);
   }

   public static DeviceFormatManager singleton()
   {
      return singleton;
   }
}
