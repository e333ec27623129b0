/*
 * A mutable holder with plain getters and setters, passed to commands and data beans. clone gives
 * a shallow copy that shares the request properties and the transaction cache.
 */
package com.ibm.commerce.command;

import java.util.Locale;

import com.ibm.commerce.datatype.CustomProperties;
import com.ibm.commerce.datatype.TypedProperty;

/**
 * What a command runs in: the store (storeId), language (langId), user, URL command name, request properties and
 * the request and response of the web container.
 */
public class CommandContext implements Cloneable {

    /** The user of a request without credentials. */
    public static final Long GENERIC_USER_ID = Long.valueOf(-1002);

    private Integer storeId;
    private Integer languageId;
    /**
     * A context starts as the generic user, so a request that never sets a user is checked as
     * generic.
     */
    private Long userId = GENERIC_USER_ID;
    private String commandName;
    private TypedProperty requestProperties;
    private Object request;
    private Object response;
    /**
     * The JVM's default locale until the context is given another.
     */
    private Locale locale = Locale.getDefault();
    private boolean storeCommand;
    /**
     * Created with the context and shared by its clones, so every holder of one context or its
     * clones sees the same cache.
     */
    private CustomProperties transactionCache = new CustomProperties();

    public Integer getStoreId() { return storeId; }
    public void setStoreId(Integer storeId) { this.storeId = storeId; }

    public Integer getLanguageId() { return languageId; }
    public void setLanguageId(Integer languageId) { this.languageId = languageId; }

    public Long getUserId() { return userId; }
    public void setUserId(Long userId) { this.userId = userId; }

    public String getCommandName() { return commandName; }
    public void setCommandName(String commandName) { this.commandName = commandName; }

    public TypedProperty getRequestProperties() { return requestProperties; }
    public void setRequestProperties(TypedProperty requestProperties) { this.requestProperties = requestProperties; }

    /** The HttpServletRequest of a web request. */
    public Object getRequest() { return request; }
    public void setRequest(Object request) { this.request = request; }

    /** The HttpServletResponse of a web request. */
    public Object getResponse() { return response; }
    public void setResponse(Object response) { this.response = response; }

    public Locale getLocale() { return locale; }
    public void setLocale(Locale locale) { this.locale = locale; }

    public void setStoreCommand(boolean storeCommand) { this.storeCommand = storeCommand; }

    /** What the commands of the transaction keep for it, flushed before a commit of their own. */
    public CustomProperties getTransactionCache() { return transactionCache; }

    public Object clone() {
        try {
            // Object.clone copies each field as it is. The clone's user and store can then change
            // without touching the original, while its property and cache objects stay shared.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen, since the class implements Cloneable; wrapping it unchecked keeps
            // clone free of checked exceptions.
            throw new IllegalStateException(e);
        }
    }
}
