/*
 * Answers the page path registered for a view name, from the VIEWREG rows that TableRegistry
 * caches by view name.
 */
package com.ibm.commerce.registry;

/**
 * The view registry (table VIEWREG): view name -> JSP page of the stores web module.
 */
public class ViewRegistry extends TableRegistry {

    public static final String NAME = "ViewRegistry";

    private static final ViewRegistry instance = new ViewRegistry();

    private ViewRegistry() {
        super("VIEWREG", "VIEWNAME, PATH");
    }

    public static ViewRegistry singleton() {
        return instance;
    }

    /** The page of the view, or null when it is not registered. */
    public String getPath(String viewName) {
        // When a view has several rows, the first one loaded wins; an unknown or null view name
        // gives null.
        return rows(viewName).isEmpty() ? null : rows(viewName).get(0)[0];
    }
}
