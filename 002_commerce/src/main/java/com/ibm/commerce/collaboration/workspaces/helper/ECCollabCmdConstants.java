package com.ibm.commerce.collaboration.workspaces.helper;

/**
 * Constants of the collaboration commands and their helpers.
 */
public interface ECCollabCmdConstants {

    /** The error status of a command when the collaboration server can't be reached. */
    String COLLAB_SERVER_DOWN = "collaborationErrorQuickPlaceDown";
}
