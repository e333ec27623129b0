/*
 * Resolves and instantiates a command in one step. It looks up the registry by interface and
 * store, falls back to a static field of the interface, then calls a no-argument constructor by
 * reflection.
 */
package com.ibm.commerce.command;

import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.ras.ECMessage;
import com.ibm.commerce.ras.ECMessageHelper;
import com.ibm.commerce.registry.CommandRegistry;

/**
 * Creates the command of a command interface for a store: the class the command registry names for it, else the
 * interface's defaultCommandClassName.
 */
public class CommandFactory {

    public static ECCommand createCommand(String interfaceName, Integer storeId) throws ECException {
        String className = CommandRegistry.singleton().getCommandClassName(interfaceName, storeId);
        try {
            if (className == null) {
                // Reads the public static String field of the interface itself; an interface
                // without that field fails the whole call.
                className = (String) Class.forName(interfaceName).getField("defaultCommandClassName").get(null);
            }
            // Needs an accessible no-argument constructor, and each call makes a new instance.
            return (ECCommand) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // Every failure becomes one system exception naming the interface. That covers a
            // missing class, field or constructor and a class that is not an ECCommand.
            throw new ECSystemException(ECMessage._ERR_CMD_CANNOT_INSTANTIATE_COMMAND, CommandFactory.class.getName(),
                    "createCommand", ECMessageHelper.generateMsgParms(interfaceName), e);
        }
    }
}
