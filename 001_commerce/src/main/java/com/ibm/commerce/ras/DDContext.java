/*
 * Keeps static per-thread context records and a registry of which context currently holds each
 * command key. Threads get a DDThreadContext from createThreadContext, which reuses pooled
 * instances, find it later by their Thread's hash code, and hand it back with destroy.
 * obtainRightToExecuteCommand registers the newest context for a key and posts "terminate" to the
 * one it replaces. releaseRightToExecutCommand removes a registration only if the caller still
 * holds it, and continueJspExecution checks the registry for the current thread's key.
 * Check-then-update steps on the registry hold the commandRegistries lock, so each sequence is
 * atomic.
 */
package com.ibm.commerce.ras;

import java.util.Hashtable;
import java.util.Vector;

public class DDContext
{
	private static final String COPYRIGHT = "(c) Copyright Acme Software 2000,2001,2003";
	
	private static final String _STR_ClassName = "DDContext";	
	private static final String _STR_ObtainRightToExecuteCommand = "obtainRightToExecuteCommand";
	private static final String _STR_ObtainRightToExecuteResponse = "obtainRightToExecuteResponse";
	private static final String _STR_ReleaseRightToExecuteCommand = "releaseRightToExecuteCommand";
	private static final String _STR_WaitToExecuteResponse = "waitToExecuteResponse";
	private static final String _STR_CreateThreadContext = "createThreadContext";
	private static final String _STR_DestoryThreadContext = "destroyThreadContext";	
	private static final String _STR_ContinueJspExecution = "continueJspExecution";	

	/**
	 * Keyed by an Integer of Thread.hashCode(), the same key that getThreadContext, destroy and
	 * resetThreadContext use.
	 */
	private static Hashtable threadContexts = new Hashtable();  // maps java threadId to DDThreadContext object
	private static Hashtable commandRegistries = new Hashtable();  // maps command key to DDThreadContext object of current running instance
	/**
	 * Source of trace ids; only incremented under the class lock in getIdentifier.
	 */
	private static long count = 0;
	/**
	 * Released contexts kept for reuse; guarded by its own monitor.
	 */
	private static Vector threadContextPool = new Vector();

	
	/**
	 * Returns false when any context is registered under the current thread's key and true when
	 * the key is free. The current thread must have a context, since its key is read without a
	 * null check.
	 */
	public static boolean continueJspExecution(){
	    final String method = _STR_ContinueJspExecution;
		
		ECTrace.entry(0L, _STR_ClassName, method);
		
		synchronized (commandRegistries) {
			DDThreadContext ctctxt = getThreadContext();
			String key = ctctxt.getKey();
			DDThreadContext ntctxt = (DDThreadContext)commandRegistries.get(key);
			if( ntctxt != null ){
				if (ECTrace.traceEnabled(0L)){
					ECTrace.exit(0L, _STR_ClassName, method, "terminate current: " + ntctxt.toString());
				}				
				return false;
			}
			ECTrace.exit(0L, _STR_ClassName, method);
			return true;
		}			
	}	
		
	public static DDThreadContext createThreadContext(){
		return createThreadContext(Thread.currentThread());
	}
	
	/**
	 * Takes the first pooled context and resets it, or creates one when the pool is empty. It then
	 * stamps it with the thread, its hash-code id, a new trace id and state "init", and registers
	 * it.
	 */
	public static DDThreadContext createThreadContext(Thread thread){
		synchronized (threadContextPool) {
			DDThreadContext tctxt = null;
			if( threadContextPool.size() == 0 ){
				tctxt = new DDThreadContext();
			}
			else{
				tctxt = (DDThreadContext)threadContextPool.remove(0);
				tctxt.reset();
			}
			tctxt.setThread(thread);
			tctxt.setThreadId(new Integer(thread.hashCode()));
			tctxt.setTraceId(getIdentifier());
			tctxt.setThreadState("init");
			threadContexts.put(tctxt.getThreadId(), tctxt);
			if (ECTrace.traceEnabled(0L)){
				ECTrace.trace(0L, _STR_ClassName, _STR_CreateThreadContext, "pool size = " + threadContextPool.size());
			}
			return tctxt;
		}
	}
	
	/**
	 * Null is ignored. The context goes back to the pool and out of the thread map;
	 * createThreadContext may then hand the same object to another thread.
	 */
	public static void destroy(DDThreadContext tctxt){
		if( tctxt != null ){
			synchronized (threadContextPool) {
				threadContextPool.addElement(tctxt);	
				if (ECTrace.traceEnabled(0L)){
					ECTrace.trace(0L, _STR_ClassName, _STR_DestoryThreadContext, "pool size = " + threadContextPool.size());
				}
				threadContexts.remove(tctxt.getThreadId());
			}
		}
	}
		
	/**
	 * Synchronized on the class so each caller gets a distinct value: 0, 1, 2 and so on.
	 */
	public static synchronized Long getIdentifier(){
		return new Long(count++);
	}	

	public static DDThreadContext getThreadContext(){
		return getThreadContext(Thread.currentThread());
	}						

	public static DDThreadContext getThreadContext(Thread thread){
		return (DDThreadContext)threadContexts.get(new Integer(thread.hashCode()));
	}	
	
	public static Integer getThreadId(){
		return new Integer(Thread.currentThread().hashCode());
	}
	
	public static Integer getThreadId(Thread val){
		return new Integer(val.hashCode());
	}	
	
	public static String getThreadSessionId(){
		DDThreadContext ctxt = getThreadContext();		
		if( ctxt != null ){
			return ctxt.getUniqueSessionId();	
		}
		return "";
	}	
	
	public static String getThreadTraceId(){
		DDThreadContext ctxt = getThreadContext();		
		if( ctxt != null ){
			return ctxt.getThreadTraceId();	
		}
		return "";
	}
	
	public static  Long getTraceId(){
		DDThreadContext ctxt = getThreadContext();		
		if( ctxt != null ){
			return ctxt.getTraceId();	
		}
		return null;
	}
	
	public static boolean obtainRightToExecuteCommand(DDThreadContext ctxt){
		final String method = _STR_ObtainRightToExecuteCommand;
		
		ECTrace.entry(0L, _STR_ClassName, method);
		
		synchronized (commandRegistries) {	

			ctxt.setThreadState("running");		
			boolean wait = false;
			String key = ctxt.getKey();

			// The new context always replaces any earlier holder of the key. With no earlier
			// holder the caller gets true; otherwise the earlier one is told to terminate and the
			// caller gets false.
			DDThreadContext orgCtxt = (DDThreadContext)commandRegistries.get(key);	
	
			commandRegistries.put(key, ctxt);
			
			if( orgCtxt == null ){
				if (ECTrace.traceEnabled(0L)){
					ECTrace.exit(0L, _STR_ClassName, method, key);
				}				
				return true;
			}
			
			if (ECTrace.traceEnabled(0L)){
				ECTrace.exit(0L, _STR_ClassName, method, key + "prev ctxt= " + orgCtxt.toString());
			}				

			// the previously registered instance is told to stop
			orgCtxt.postEvent("terminate");			
			return false;
					
		}
	}

	/**
	 * Static synchronized, so posting goes through the class monitor; the target thread must
	 * already have a context.
	 */
	public static  synchronized void postThreadEvent(String event, Object eventData)	{
		DDThreadContext threadCtxt = getThreadContext(Thread.currentThread());
		threadCtxt.postEvent(event, eventData);	
	}
	
	public static  synchronized void postThreadEvent(Thread thread, String event, Object eventData){
		DDThreadContext threadCtxt = getThreadContext(thread);
		threadCtxt.postEvent(event, eventData);
	}	
	
	public static void releaseRightToExecutCommand(DDThreadContext context){
		final String method = _STR_ReleaseRightToExecuteCommand;
		
		ECTrace.entry(0L, _STR_ClassName, method);
		
		synchronized (commandRegistries) {	

			String key = context.getKey();

			DDThreadContext ctxt = (DDThreadContext)commandRegistries.get(key);	
			// Example: A registers key k, then B replaces A; when A releases, the entry is B, so
			// it stays, and only B's release clears k.
			if( ctxt != null && ctxt.equals(context) ){
				if (ECTrace.traceEnabled(0L)){
					ECTrace.trace(0L, _STR_ClassName, "obtainRightToExecuteCommand", key);
				}
				commandRegistries.remove(key);
			}
		}
		ECTrace.exit(0L, _STR_ClassName, method);	
	}	
								
	public static void resetThreadContext(){
		resetThreadContext(Thread.currentThread());		
	}
	
	/**
	 * Clears the context's state but leaves it in the thread map and out of the pool.
	 */
	public static void resetThreadContext(Thread thread){
		DDThreadContext tctxt = (DDThreadContext)threadContexts.get(new Integer(thread.hashCode()));
		if( tctxt != null ){	
			tctxt.reset();
		}
	}
		
}
