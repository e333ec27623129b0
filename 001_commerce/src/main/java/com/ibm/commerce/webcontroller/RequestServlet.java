package com.ibm.commerce.webcontroller;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import com.ibm.commerce.adapter.DeviceFormatManager;
import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.command.CommandFactory;
import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.exception.ECApplicationException;
import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.ras.DDContext;
import com.ibm.commerce.ras.DDThreadContext;
import com.ibm.commerce.ras.ECMessage;
import com.ibm.commerce.ras.ECMessageHelper;
import com.ibm.commerce.security.commands.DBAuthenticationCmd;
import com.ibm.commerce.server.ServletHelper;
import com.ibm.commerce.server.TransactionManager;
import com.ibm.commerce.server.WcsApp;

/**
 * The request servlet of the stores web module (/servlet/*): the last part of the path is the URL name, the
 * parameters its request properties. The user comes from HTTP Basic credentials (a wrong password is answered
 * 401), else is the generic user. The unit of the URL name runs in one transaction, its view in the next; an
 * ECException rolls back the open one and shows its error view.
 */
public class RequestServlet extends HttpServlet {

    protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        DDThreadContext thread = DDContext.createThreadContext();
        // Without path info the command name is empty; for /servlet/a/Logon it is Logon, the text
        // after the last slash.
        String path = request.getPathInfo() == null ? "" : request.getPathInfo();
        TypedProperty properties = ServletHelper.extractRequestParameters(request);
        CommandContext context = new CommandContext();
        context.setCommandName(path.substring(path.lastIndexOf('/') + 1));
        context.setRequestProperties(properties);
        context.setRequest(request);
        context.setResponse(response);
        context.setLocale(request.getLocale());
        context.setStoreId(properties.getInteger("storeId", null));
        context.setLanguageId(properties.getInteger("langId", null));
        request.setAttribute(DataBeanManager.COMMAND_CONTEXT, context);
        ExecutableUnit unit = null;
        try {
            DeviceFormatManager.singleton().getDeviceFormatAdapter(request, response);
            TransactionManager.begin();
            try {
                // On an authentication failure nothing else runs: the transaction is rolled back
                // and the client gets 401 with a Basic challenge.
                context.setUserId(authenticate(request, context));
            } catch (ECException e) {
                TransactionManager.rollback();
                response.setHeader("WWW-Authenticate", "Basic realm=\"commerce\"");
                response.sendError(HttpServletResponse.SC_UNAUTHORIZED);
                return;
            }
            try {
                unit = WebControllerHelper.createExecUnit(context);
                // The generic user may run only units whose isGeneric is true; otherwise the
                // authority error is handled like any other ECException below.
                if (CommandContext.GENERIC_USER_ID.equals(context.getUserId()) && !unit.isGeneric()) {
                    throw new ECApplicationException(ECMessage._ERR_USER_AUTHORITY, getClass().getName(), "service",
                            ECMessageHelper.generateMsgParms(context.getCommandName()));
                }
                run(unit, thread, request, context);
                // This commits the view's transaction, or the unit's own transaction when there
                // was no view.
                TransactionManager.commit();
            } catch (ECException | javax.transaction.RollbackException e) {
                TransactionManager.rollback();
                // A RollbackException from a commit is wrapped as an ECSystemException so the
                // error unit can show it.
                ECException ex = e instanceof ECException ? (ECException) e : new ECSystemException(
                        ECMessage._ERR_ROLLBACK_EXCEPTION, getClass().getName(), "service", e);
                // When createExecUnit itself failed, unit is null and a plain error unit is built;
                // otherwise the unit supplies its own.
                TransactionManager.begin();
                (unit == null ? new ErrorCmdExecUnit(context, properties, ex) : unit.getErrorExecUnit(ex)).execute();
                TransactionManager.commit();
            }
        } catch (ECException | javax.transaction.RollbackException e) {
            // An exception from the error path itself ends as a ServletException.
            throw new ServletException(e);
        } finally {
            try {
                TransactionManager.rollback();
            } catch (ECException e) {
                // nothing was open
            }
            // The key is set only when run claimed the right to execute, so only then is that
            // right released.
            if (thread.getKey() != null) {
                DDContext.releaseRightToExecutCommand(thread);
            }
            DDContext.resetThreadContext();
            DDContext.destroy(thread);
        }
    }

    /**
     * Runs the unit and the view of its response. The session (or user) and URL name are the command key: a newer
     * request of the same key takes it over, and an older one that was told to terminate shows no view.
     */
    private void run(ExecutableUnit unit, DDThreadContext thread, HttpServletRequest request, CommandContext context)
            throws ECException, javax.transaction.RollbackException {
        HttpSession session = request.getSession(false);
        thread.setUniqueSessionId(session == null ? null : session.getId());
        // Anonymous requests without a session take no key and never compete for the right to
        // execute.
        if (session != null || !CommandContext.GENERIC_USER_ID.equals(context.getUserId())) {
            // For example, session S calling OrderItemAdd gives the key S/OrderItemAdd, and user 5
            // without a session gives 5/OrderItemAdd.
            thread.setKey((session != null ? session.getId() : context.getUserId()) + "/" + context.getCommandName());
            DDContext.obtainRightToExecuteCommand(thread);
        }
        unit.execute();
        // Only controller units have a response view, and it is skipped when the terminate event
        // has reached this thread.
        if (unit instanceof ControllerCmdExecUnit && !thread.hasEvent("terminate")) {
            ExecutableUnit view = ((ControllerCmdExecUnit) unit).getResponseExecUnit();
            if (view != null) {
                // the command's work is committed before its view can answer the client
                TransactionManager.commit();
                TransactionManager.begin();
                view.execute();
            }
        }
    }

    /** The user of the Basic credentials through DBAuthenticationCmd, else the generic user. */
    private Long authenticate(HttpServletRequest request, CommandContext context) throws ECException {
        String header = request.getHeader("Authorization");
        // A missing header, or one that does not start with Basic (checked case-insensitively),
        // means the generic user.
        if (header == null || !header.regionMatches(true, 0, "Basic ", 0, 6)) {
            return CommandContext.GENERIC_USER_ID;
        }
        String credentials;
        try {
            credentials = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            // Undecodable Base64 becomes empty credentials, which still go to DBAuthenticationCmd.
            credentials = "";
        }
        int colon = credentials.indexOf(':');
        DBAuthenticationCmd cmd = (DBAuthenticationCmd) CommandFactory.createCommand(DBAuthenticationCmd.NAME, context.getStoreId());
        cmd.setCommandContext(context);
        // The text up to the first colon is the logon id and the rest is the password, so a
        // password may contain colons; without a colon the password is empty.
        cmd.setLogonId(colon < 0 ? credentials : credentials.substring(0, colon));
        cmd.setPassword(colon < 0 ? "" : credentials.substring(colon + 1));
        cmd.setMerchantKey(WcsApp.configProperties.getMerchantKey());
        cmd.execute();
        return cmd.getUserId();
    }
}
