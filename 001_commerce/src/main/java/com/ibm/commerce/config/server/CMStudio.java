package com.ibm.commerce.config.server;

/**
 * The configuration manager server as the development studio holds it. The platform classes take
 * it in a constructor only, as a type; no member of it is called.
 */
public interface CMStudio {
}
