/*
 * Wraps the controller command of one URL name as a step of a request. The constructor resolves
 * the name through UrlRegistry to an interface and has CommandFactory create the command for the
 * context's store. execute runs the command and keeps its response properties, from which
 * getResponseExecUnit builds the view step. execute must run before the response methods, which
 * return null until then.
 */
package com.ibm.commerce.webcontroller;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.command.CommandFactory;
import com.ibm.commerce.command.ControllerCommand;
import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.exception.ECApplicationException;
import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.ras.ECMessage;
import com.ibm.commerce.ras.ECMessageHelper;
import com.ibm.commerce.registry.UrlRegistry;

/**
 * The controller command of a URL name: the URL registry gives its interface, the command factory its class; it
 * runs with the request properties over its default properties, and its response properties' viewTaskName names
 * the view that follows.
 */
public class ControllerCmdExecUnit extends ExecutableUnit {

    private final ControllerCommand command;
    private TypedProperty responseProperties;

    public ControllerCmdExecUnit(String urlName, CommandContext context, TypedProperty properties) throws ECException {
        super(context, properties);
        String interfaceName = UrlRegistry.singleton().getInterfaceName(urlName);
        if (interfaceName == null) {
            // An unknown URL name fails here, before any command is created, with an application
            // exception that names it.
            throw new ECApplicationException(ECMessage._ERR_CMD_CANNOT_INSTANTIATE_COMMAND, getClass().getName(),
                    "ControllerCmdExecUnit", ECMessageHelper.generateMsgParms(urlName));
        }
        command = (ControllerCommand) CommandFactory.createCommand(interfaceName, context.getStoreId());
        command.setCommandContext(context);
    }

    public ControllerCommand getCommand() {
        return command;
    }

    public boolean isGeneric() {
        return command.isGeneric();
    }

    public void execute() throws ECException {
        // The same merged set is given to the command both as its request properties and as its
        // view input properties.
        TypedProperty properties = WebControllerHelper.mergeProperties(command.getDefaultProperties(), requestProperties);
        command.setRequestProperties(properties);
        command.setViewInputProperties(properties);
        command.execute();
        responseProperties = command.getResponseProperties();
    }

    public TypedProperty getResponseProperties() {
        return responseProperties;
    }

    /** The viewTaskName of the response properties, or null. */
    public String getResponseTaskName() {
        // A missing viewTaskName also gives null, which getResponseExecUnit reads as no view to
        // show.
        return responseProperties == null ? null : responseProperties.getString("viewTaskName", null);
    }

    /** The view of the response, with the view input properties and the response properties; null without one. */
    public ExecutableUnit getResponseExecUnit() {
        String viewName = getResponseTaskName();
        if (viewName == null) {
            return null;
        }
        // The view runs in the same command context, with the command's view input properties
        // combined with its response properties.
        return new ViewCmdExecUnit(viewName, commandContext,
                WebControllerHelper.mergeProperties(command.getViewInputProperties(), responseProperties));
    }
}
