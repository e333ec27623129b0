/*
 * Reuses CMClient's login window with itself as the callback. The Password object is kept so that
 * CorrectPassword can read back the logged-in user and role, print them and end the program.
 */
package com.ibm.commerce.config.client;

import com.ibm.commerce.config.server.Password;

/**
 * The password manager: the login window with the role box. After a correct login it reports the
 * user and role that logged in and ends.
 */
public class PMClient {
	private Password password;

	public static void main(String[] args) {
		Password.parseCommandLine(args);
		PMClient client = new PMClient();
		client.password = new Password(Password.strProtocol, Password.strHost, Password.nPort, client);
		CMClient.openLogin(client.password);
	}

	public static void exitClient() {
		System.exit(0);
	}

	public void CorrectPassword() {
		System.out.println("Logged in as " + password.getLoginUser() + " (" + password.getUserRole() + ")");
		exitClient();
	}
}
