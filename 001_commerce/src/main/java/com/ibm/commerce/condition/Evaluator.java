/*
 * Offers two overloads for the two condition kinds; a caller picks one by the kind of condition it
 * holds.
 */
package com.ibm.commerce.condition;

/**
 * Decides the conditions of a condition tree: an open condition by its name and parameters, a simple condition by
 * its parameter, operator, value and qualifiers.
 */
public interface Evaluator {

    boolean evaluate(String objectId, OpenCondition.Parameter[] params);

    boolean evaluate(String param, String op, String value, SimpleCondition.Qualifier[] qualif);
}
