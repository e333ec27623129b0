package com.ibm.commerce.config.server;

/**
 * The migration of an instance as the configuration manager runs it. The components take it as a
 * type only (WASProperties is made from it); no member of it is called.
 */
public interface CMMigration {
}
