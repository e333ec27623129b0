/*
 * Stand-in for the application server's EJB container: the base of the generated remote wrappers. It holds nothing
 * of its own; EJSWrapper carries the container.
 */
package com.ibm.ejs.container;

public class EJSWrapperBase {
}
