package com.ibm.commerce.datatype;

import com.ibm.commerce.exception.ECSystemException;

/**
 * FlushableProperty interface is used to obtain properties
 * from a CustomProperties collection that must be periodically
 * flushed and/or converted to another format.
 *
 */

public interface FlushableProperty extends CustomProperty {

  /**
   * Same notice constant as CustomProperties.
   */
  final static String COPYRIGHT =
    "(c) Copyright Example Corporation 2000,2001,2003";

  /**
   * Flush CustomProperty object, if it has changed.
   * @return True if the object is successfully flushed, false otherwise.
   */

  public boolean flush() throws ECSystemException;

}
