package com.ibm.commerce.datatype;

import com.ibm.commerce.exception.ECSystemException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * An encapsulation of CustomProperty objects
 * that are related to another object.
 * Distinct CustomProperty objects may be added,
 * retrieved, and the whole collection can be cleared or flushed,
 * where CustomProperty objects are identified by the combination of
 * their class, nameSpace, and name as specified by the CustomProperty interface.
 */

public class CustomProperties
  implements CustomProperty, FlushableProperty
{
  /**
   * Kept as a public constant so the notice is part of the class; nothing in this class reads it.
   */
  public static final String COPYRIGHT =
    "(c) Copyright Example Corporation 2000,2001,2003";

  /**
  * A key for the hashtable containing custom properties.
  */
  private static class Key {
    private String iNameSpace = null;
    private String iName = null;
    private Class iClass = null;

    /**
    * Construct a properties key.
    *
    * @param aNameSpace Name space of the key; see <code>CustomProperty</code>.
    * @param aName      Name of the object; see <code>CustomProperty</code>.
    * @param aClass     Class of the key object; see <code>CustomProperty</code>.
    */

    public Key(String aNameSpace, String aName, Class aClass) {
      iNameSpace = aNameSpace;
      iName = aName;
      iClass = aClass;
    }

    /**
    * Get the Key's name space key part.
    * @return Key's name space key part.
    */

    public String getNameSpace() {
      return iNameSpace;
    }

    /**
    * Get the Key's name key part.
    * @return Key's name key part.
    */

    public String getName() {
      return iName;
    }

    /**
    * Get the Key's class key part.
    * @return Key's class key part.
    */

    public Class getClassKeyPart() {
      return iClass;
    }

    /**
    * Determine if two objects are equal.
    *
    * @param aObj1 First object to compare.
    * @param aObj2 Second object to compare.
    * @return <code>true</code> if the objects are equal, and
    *         <code>false</code> if they are not equal.
    */

    private static boolean equals(Object aObj1, Object aObj2) {
      // Null-safe equality: two nulls are equal, and a null never equals a non-null value.
      return aObj1 == null ? aObj2 == null : aObj2 != null && aObj1.equals(aObj2);
    }

    /**
    * Determines if two keys are equal; such a key must have "equal" name space,
    * name and class key parts, such that <code>
    * <em>Key1</em>.equals(<em>Key2</em>)</code>
    * if and only if
    * <code><em>Key1</em>.getNameSpace().equals(<em>Key2</em>.getNameSpace())</code>,
    * <code><em>Key1</em>.getName().equals(<em>Key2</em>.getName())</code>, and
    * <code><em>Key1</em>.getClassKeyPart().equals(<em>Key2</em>.getClassKeyPart())</code>.
    * @param aObj Object to compare to <code>this</code>.
    * @return <code>true</code> if the objects are equal, and
    *         <code>false</code> if they are not equal.
    */

    public boolean equals(Object aObj) {
      if (!(aObj instanceof Key)) {
        return false;
      }
      Key key = (Key)aObj;
      if (!equals(key.getNameSpace(), iNameSpace) ||
          !equals(key.getName(), iName) ||
          !equals(key.getClassKeyPart(), iClass)) {
        return false;
      }
      return true;
    }
 
    /**
    * Get the hash code of the key object.
    * @return Hash code value of <code>this</code>.
    */

    public int hashCode() {
      // XOR of the part hashes, with a null part adding 0. This stays consistent with equals, but
      // ("a","b",C) and ("b","a",C) get the same hash and only collide.
      int n = 0;
      if (iNameSpace != null) {
        n ^= iNameSpace.hashCode();
      }
      if (iName != null) {
        n ^= iName.hashCode();
      }
      if (iClass != null) {
        n ^= iClass.hashCode();
      }
      return n;
    }
  }

  /**
   * Hash map of custom properties.
   */
  private HashMap imapCustomProperties = null;

  /**
   * Initial capacity of custom properties.
   */
  private int inInitialCapacity = 10;
           // hash table is not created until user adds
           // a property (reduces memory when not used)

  /**
   * Default load factor for custom properties.
   */
  private static final float DEFAULT_LOAD_FACTOR = 0.75f;

  /**
   * Load factor for custom properties.
   */
  private float ifLoadFactor = DEFAULT_LOAD_FACTOR;

  /**
   * Create a new instance which can hold CustomProperty objects.
   */
  
  public CustomProperties() {
    super();
  }
  
  /**
   * Create a new instance which can hold CustomProperty objects with
   * the specified initial capacity.
   * @param anInitialCapacity Initial capacity.
   */
  
  public CustomProperties(int anInitialCapacity) {
    super();
    inInitialCapacity = anInitialCapacity;
  }
  
  /**
   * Create a new instance which can hold CustomProperty objects with
   * the specified initial capacity and load factor.
   * @param anInitialCapacity Initial capacity.
   * @param afLoadFactor      Load factor.
   */
  
  public CustomProperties(int anInitialCapacity, float afLoadFactor) {
    super();
    inInitialCapacity = anInitialCapacity;
    ifLoadFactor = afLoadFactor;
  }

  /**
   * Get the CustomProperty Object with the specified key, as either name
   * space, name, or nothing,
   * that has the specified class or superclass, and return it.
   * @param aNameSpace Custom property key Object name space; can be <code>null</code>.
   * @param aName      Custom property key Object name; can be <code>null</code>.
   * @param aClass     Class (test using <code>Object.isInstance()</code>)
   *                   of the custom property Object
   *                   returned by this method; if <code>null</code>,
   *                   <code>null</code> is returned.
   *       
   * @return The CustomProperty Object with the specified key
   * @see #put(String,String,Class,Object)
   */
  public Object get( String aNameSpace,
                     String aName,
                     Class  aClass )
  {
    // Lookup uses the exact Class given to put, so asking with a superclass finds nothing. The
    // class test only filters the stored value, and returns null when aClass is null.
    Key key = new Key(aNameSpace, aName, aClass);
    Object obj =
        imapCustomProperties == null ? null : imapCustomProperties.get(key);
    return
        obj != null && aClass != null && aClass.isInstance(obj)
        ? obj
        : null;
  }

    /**
   * Put the CustomProperty Object with the specified key.
   * @param aNameSpace Custom property key Object name space; can be <code>null</code>.
   * @param aName      Custom property key Object name; can be <code>null</code>.
   * @param aClass     Custom property key class; must not be <code>null</code>.
   * @param aValue     Custom property value to put;
   *                   an instance of either the specified
   *                   class or a subclass of such class; or can be <code>null</code>.
   * @return Value of the previous entry of the
   *         property key, or null if it did not exist.
   * @see #get(String,String,Class)
   */

  public Object put(String aNameSpace,
                     String aName,
                     Class  aClass,
                     Object aValue) {

    
    // A null value, a null class or a value that is not an instance of aClass is stored as null.
    // The entry is still created and any previous value is replaced.
    Object obj =
        aClass == null || aValue == null || !aClass.isInstance(aValue)
            ? null
            : aValue;
    Key key = new Key(aNameSpace, aName, aClass);
    // First use of hash table on new instance
    if (imapCustomProperties == null) {
      imapCustomProperties =
          new HashMap( inInitialCapacity, ifLoadFactor);
    }
    // A null return means either no previous entry or a previous null value.
    return imapCustomProperties.put(key, obj);
  }
   
  /**
   * Flush all custom properties.
   * @return True if all entries are successfully flushed, false otherwise.
   *         If unsuccessful, some entries may still have been flushed.
   */

  public boolean flush() throws ECSystemException {
    // Each entry whose value's flush returns true is removed. clear() then drops every value that
    // is not a CustomProperty, and clears the rest. A nested CustomProperties is flushed the same
    // way and is removed once its own flush empties it. If a flush throws, entries already removed
    // stay removed and clear() is skipped.
    if (imapCustomProperties != null) {
    Set entries = imapCustomProperties.entrySet();
    Iterator iter = entries.iterator();
    
    while(iter.hasNext()) {
        boolean flushed = false;
        Map.Entry entry = (Map.Entry)iter.next();
        Object obj = entry.getValue();
        if (obj != null && obj instanceof FlushableProperty) {
          FlushableProperty flushable = (FlushableProperty)obj;
          flushed = flushable.flush();
        }
        if (flushed) {
          iter.remove();
        }
      }
      clear();
    }
    
    // True only when nothing is left. Any CustomProperty value that did not flush keeps the map
    // non-empty.
    if (imapCustomProperties == null || imapCustomProperties.size() == 0) {
       return true;
    } else {
      return false;
    }
  }

  /**
   * Clear all custom property objects.
   * Each is cleared, and all nonflushable properties are discarded.
   */
  
  public void clear() {

    
    // Null values and values that are not CustomProperty are removed through the iterator.
    // CustomProperty values are kept but have clear() called on them.
    if (imapCustomProperties != null) {
    Set entries = imapCustomProperties.entrySet();
    Iterator iter = entries.iterator();
    while(iter.hasNext()) {
        Map.Entry entry = (Map.Entry)iter.next();
        Object obj = entry.getValue();
        if (obj != null && obj instanceof CustomProperty) {
          CustomProperty customProperty = (CustomProperty)obj;
          customProperty.clear();
        } else {
          iter.remove();
        }
      }
    }
  }

}
