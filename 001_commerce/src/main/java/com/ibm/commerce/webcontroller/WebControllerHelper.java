/*
 * Builds the executable unit for a request's command name and merges property sets. createExecUnit
 * picks a view unit or a controller command unit by asking only the view registry, and
 * mergeProperties layers one TypedProperty over another in a new set.
 */
package com.ibm.commerce.webcontroller;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.registry.ViewRegistry;

/**
 * Helpers of the web controller.
 */
public class WebControllerHelper {

    /**
     * The unit of the context's command name (the URL name) with its request properties: a view when the view
     * registry has that name, else the controller command of the URL registry.
     */
    public static ExecutableUnit createExecUnit(CommandContext context) throws ECException {
        String name = context.getCommandName();
        // A non-null path means a registered view, so a name known to both registries is handled
        // as a view.
        if (ViewRegistry.singleton().getPath(name) != null) {
            return new ViewCmdExecUnit(name, context, context.getRequestProperties());
        }
        return new ControllerCmdExecUnit(name, context, context.getRequestProperties());
    }

    /** A new property set: the defaults, overridden by the properties; either may be null. */
    public static TypedProperty mergeProperties(TypedProperty defaults, TypedProperty properties) {
        // Example: defaults {a=1, b=2} and properties {b=3} give {a=1, b=3}, because the later
        // putAll wins; neither input is changed.
        TypedProperty merged = new TypedProperty();
        if (defaults != null) {
            merged.putAll(defaults);
        }
        if (properties != null) {
            merged.putAll(properties);
        }
        return merged;
    }
}
