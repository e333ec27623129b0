/*
 * Operations on the collaboration application behind the spaces: making and removing a space's
 * place, adding members, changing a member's role or removing one, listing templates and giving a
 * place's URL. CollabManager calls each operation before it writes the matching database rows.
 */
package com.ibm.commerce.collaboration.collabapplication;

import com.ibm.commerce.collaboration.beans.CollabWorkspaceInfo;
import com.ibm.commerce.exception.ECException;

import java.util.Vector;

/**
 * What the collaboration manager asks of the collaboration application that holds the spaces' places.
 */
public interface CollabAppAdapter {

    boolean addCollabWorkspace(CollabWorkspaceInfo csbean) throws ECException;

    int addMembers(CollabWorkspaceInfo csbean) throws ECException;

    int removeMember(String cwId, String memberDN) throws ECException;

    int setMemberRole(String cwId, String memberDN, String role) throws ECException;

    Vector listTemplates();

    boolean removeCollabWorkspace(String cwId) throws ECException;

    String getCollabWorkspaceURL(String cwId);
}
