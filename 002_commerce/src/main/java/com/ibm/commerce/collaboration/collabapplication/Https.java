/*
 * Installs a JVM-wide default Authenticator that answers every authentication request of java.net
 * connections, such as the ones HttpHelper opens, with the given login and password.
 */
package com.ibm.commerce.collaboration.collabapplication;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

/**
 * Sets up the HTTPS calls to the collaboration server: a server that asks for authentication gets the given login
 * and password.
 */
public class Https {

    public static void initialize(final String login, final String password) {
        Authenticator.setDefault(new Authenticator() {
            protected PasswordAuthentication getPasswordAuthentication() {
                // A null password is sent as an empty one, since toCharArray needs a string.
                return new PasswordAuthentication(login, password == null ? new char[0] : password.toCharArray());
            }
        });
    }
}
