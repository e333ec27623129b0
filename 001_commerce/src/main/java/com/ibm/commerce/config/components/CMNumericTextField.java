package com.ibm.commerce.config.components;

/** A text field for a number; the panels check its text when they are applied. */
public class CMNumericTextField extends CMTextField {
}
