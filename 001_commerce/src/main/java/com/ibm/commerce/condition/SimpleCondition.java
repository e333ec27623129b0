package com.ibm.commerce.condition;

/**
 * A condition "parameter operator value" that an Evaluator decides, narrowed by qualifiers.
 */
public class SimpleCondition {

    /** A qualifier of a simple condition. */
    public static class Qualifier {
    }
}
