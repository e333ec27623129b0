/*
 * Holds the state of one request thread: the ids that label its trace lines, its command key, its
 * session id and the names of the events posted to it. The pool reuses an instance through
 * reset(), which keeps the thread and the thread id but drops everything else. The event methods
 * are synchronized so that posting and checking from different threads see one consistent list.
 */
package com.ibm.commerce.ras;

import java.util.Vector;

/**
 * The context of one request thread (DDContext keeps them): the thread, its trace id, its state, the key of the
 * command it runs (newest request of a key wins) and the events posted to it, such as "terminate".
 */
public class DDThreadContext {

    private Thread thread;
    private Integer threadId;
    private Long traceId;
    private String threadState;
    private String key;
    private String uniqueSessionId;
    /**
     * Event names in posting order; duplicates are kept, and hasEvent compares names with equals.
     */
    private final Vector events = new Vector();

    /** Clears everything but the thread, for reuse from the pool. */
    public synchronized void reset() {
        traceId = null;
        threadState = null;
        key = null;
        uniqueSessionId = null;
        events.clear();
    }

    public void setThread(Thread thread) { this.thread = thread; }

    public void setThreadId(Integer threadId) { this.threadId = threadId; }
    public Integer getThreadId() { return threadId; }

    public void setTraceId(Long traceId) { this.traceId = traceId; }
    public Long getTraceId() { return traceId; }

    public void setThreadState(String threadState) { this.threadState = threadState; }

    /** The command key: the session or user with the URL name. */
    public void setKey(String key) { this.key = key; }
    public String getKey() { return key; }

    public void setUniqueSessionId(String id) { uniqueSessionId = id; }
    /**
     * Gives "" rather than null when no id is set, so callers can concatenate or compare the
     * result without a check.
     */
    public String getUniqueSessionId() { return uniqueSessionId == null ? "" : uniqueSessionId; }

    /** The thread id and trace id, as trace lines show them. */
    public String getThreadTraceId() {
        // With threadId 7 and traceId 42 this gives "7:42"; an id that is not set prints as
        // "null".
        return threadId + ":" + traceId;
    }

    public void postEvent(String event) {
        postEvent(event, null);
    }

    public synchronized void postEvent(String event, Object eventData) {
        events.addElement(event);
    }

    /** Whether the event was posted since the last reset. */
    public synchronized boolean hasEvent(String event) {
        // An event stays visible until the next reset, because reset is the only place the list is
        // cleared.
        return events.contains(event);
    }

    public String toString() {
        return "DDThreadContext[" + getThreadTraceId() + " " + key + " " + threadState + "]";
    }
}
