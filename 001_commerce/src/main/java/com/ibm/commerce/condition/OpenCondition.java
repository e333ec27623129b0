/*
 * Serves as the namespace of Parameter, an immutable name and value pair. PolicyRegistry builds
 * arrays of them from relationship-group conditions.
 */
package com.ibm.commerce.condition;

/**
 * A condition that an Evaluator decides by its name and its ordered parameters.
 */
public class OpenCondition {

    /** One name=value parameter of an open condition. */
    public static class Parameter {
        private final String name;
        /**
         * Null when the source text had no '=', as PolicyRegistry.chain builds it.
         */
        private final String value;

        public Parameter(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
