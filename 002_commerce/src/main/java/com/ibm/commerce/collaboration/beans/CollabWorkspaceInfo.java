/*
 * Data holder for one collaboration space, with a getter and setter for each scalar field and
 * three role lists. The member lists are created with the object and have no setters, so they are
 * never null, and callers fill them through the returned Vector itself.
 */
package com.ibm.commerce.collaboration.beans;

import java.util.Vector;

/**
 * A collaboration space: its id (the place name on the collaboration server), name, description, creator, the
 * process and account it was made for, its template, and its members by role (DNs).
 */
public class CollabWorkspaceInfo {

    private String id;
    private String name;
    private String description;
    private String creatorDN;
    private String createdForProcessID;
    private String createdForProcessType;
    private String templateName;
    /**
     * The account the space was made for; null until set.
     */
    private Long accountId;
    /**
     * Each Vector is shared with callers of its getter, so additions made through getManagers,
     * getAuthors or getReaders change this object.
     */
    private Vector managers = new Vector();
    private Vector authors = new Vector();
    private Vector readers = new Vector();

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }

    public String getCreatorDN() { return creatorDN; }
    public void setCreatorDN(String creatorDN) { this.creatorDN = creatorDN; }

    public String getCreatedForProcessID() { return createdForProcessID; }
    public void setCreatedForProcessID(String processId) { createdForProcessID = processId; }

    public String getCreatedForProcessType() { return createdForProcessType; }
    public void setCreatedForProcessType(String processType) { createdForProcessType = processType; }

    public String getTemplateName() { return templateName; }
    public void setTemplateName(String templateName) { this.templateName = templateName; }

    public Long getAccountId() { return accountId; }
    public void setAccountId(Long accountId) { this.accountId = accountId; }

    /** The members' DNs by role; each list can be added to. */
    public Vector getManagers() { return managers; }
    public Vector getAuthors() { return authors; }
    public Vector getReaders() { return readers; }
}
