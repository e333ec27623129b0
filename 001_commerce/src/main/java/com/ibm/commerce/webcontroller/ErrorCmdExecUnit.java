/*
 * Renders an ECException as a page. execute takes the error view and extra properties from the
 * exception and adds the message text. It then runs that view through ViewCmdExecUnit, or sets an
 * HTTP status and shows the generic error page with the same properties.
 */
package com.ibm.commerce.webcontroller;

import javax.servlet.http.HttpServletResponse;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.exception.ECApplicationException;
import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.ras.ECMessageHelper;
import com.ibm.commerce.registry.ViewRegistry;

/**
 * Shows an exception: its error view (of the view registry) when it names one, else the generic error page, with
 * the message text as the property errorMessage.
 */
public class ErrorCmdExecUnit extends ExecutableUnit {

    public static final String GENERIC_ERROR_PAGE = "/GenericError.jsp";

    private final ECException exception;

    public ErrorCmdExecUnit(CommandContext context, TypedProperty properties, ECException ex) {
        super(context, properties);
        exception = ex;
    }

    public void execute() throws ECException {
        String viewName = null;
        TypedProperty properties = requestProperties;
        // Only application exceptions supply a view name and extra properties; other exceptions
        // always end on the generic page.
        if (exception instanceof ECApplicationException) {
            viewName = ((ECApplicationException) exception).getErrorViewName();
            properties = WebControllerHelper.mergeProperties(properties, ((ECApplicationException) exception).getErrorProperties());
        }
        // Without an ECMessage the raw message is used, which is "null" when there is none;
        // otherwise the text is localised with the context's locale.
        properties.put("errorMessage", exception.getECMessage() == null ? String.valueOf(exception.getMessage())
                : ECMessageHelper.getUserMessage(exception.getECMessage(), exception.getMessageParameters(), commandContext.getLocale()));
        ViewCmdExecUnit view = new ViewCmdExecUnit(viewName, commandContext, properties);
        // A named view that the registry does not know also falls back to the generic page.
        if (viewName != null && ViewRegistry.singleton().getPath(viewName) != null) {
            view.execute();
            return;
        }
        HttpServletResponse response = (HttpServletResponse) commandContext.getResponse();
        // After the response is committed the status cannot change, and show then includes the
        // page instead of forwarding to it.
        if (!response.isCommitted()) {
            response.setStatus(exception instanceof ECApplicationException ? 400 : 500);
        }
        view.show(GENERIC_ERROR_PAGE);
    }
}
