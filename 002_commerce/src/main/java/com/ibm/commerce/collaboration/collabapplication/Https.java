package com.ibm.commerce.collaboration.collabapplication;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

/**
 * Sets up the HTTPS calls to the collaboration server: the collaboration server (host:port, over https) that asks for
 * authentication gets the given login and password; any other host or proxy gets none.
 */
public class Https {

    public static void initialize(final String hostname, final String login, final String password) {
        Authenticator.setDefault(new Authenticator() {
            protected PasswordAuthentication getPasswordAuthentication() {
                if (getRequestorType() != RequestorType.SERVER || !"https".equalsIgnoreCase(getRequestingProtocol())
                        || !(getRequestingHost() + ":" + getRequestingPort()).equalsIgnoreCase(hostname)) {
                    return null;
                }
                return new PasswordAuthentication(login, password == null ? new char[0] : password.toCharArray());
            }
        });
    }
}
