package com.ibm.commerce.accesscontrol;

import java.util.Vector;

/**
 * The resources (protectable objects) a command names for the access check.
 */
public class AccessVector extends Vector {
}
