package com.ibm.commerce.config.components;

import java.io.Serializable;

/** The settings a component shows and changes (CMTopLevelComponentProperties and its subclasses). */
public interface CMComponentProperties extends Serializable {
}
