/*
 * Runs a view step. execute either answers a redirect for RedirectView or looks the view name up
 * in ViewRegistry and calls show. show copies every request property into a request attribute and
 * dispatches to the page. ErrorCmdExecUnit calls show directly for the generic error page.
 */
package com.ibm.commerce.webcontroller;

import java.io.IOException;
import java.net.URL;
import java.util.Map;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.exception.ECApplicationException;
import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.ras.ECMessage;
import com.ibm.commerce.ras.ECMessageHelper;
import com.ibm.commerce.registry.ViewRegistry;

/**
 * A view: RedirectView answers a redirect to the property redirecturl, else URL; any other name is a page of the
 * view registry, shown with the properties as request attributes.
 */
public class ViewCmdExecUnit extends ExecutableUnit {

    public static final String REDIRECT_VIEW = "RedirectView";

    private final String viewName;

    public ViewCmdExecUnit(String viewName, CommandContext context, TypedProperty properties) {
        super(context, properties);
        this.viewName = viewName;
    }

    /** Whether the view runs in a transaction of its own; views run in the request's. */
    public boolean isNewTransaction() {
        return false;
    }

    public void execute() throws ECException {
        if (REDIRECT_VIEW.equals(viewName)) {
            // redirecturl wins over URL when both are present.
            String url = requestProperties.getString("redirecturl", requestProperties.getString("URL", null));
            if (url == null) {
                throw new ECApplicationException(ECMessage._ERR_CMD_MISSING_PARAM, getClass().getName(), "execute",
                        ECMessageHelper.generateMsgParms("URL"));
            }
            try {
                // set, not sent: the redirect goes out when the request ends, after its transaction is committed
                HttpServletResponse response = (HttpServletResponse) commandContext.getResponse();
                URL base = new URL(((HttpServletRequest) commandContext.getRequest()).getRequestURL().toString());
                URL target = new URL(base, url);
                // Only targets on the request's own host are redirected to; any other host is
                // rejected as an invalid URL parameter.
                if (!target.getHost().equalsIgnoreCase(base.getHost())) {
                    throw new ECApplicationException(ECMessage._ERR_CMD_INVALID_PARAM, getClass().getName(),
                            "execute", ECMessageHelper.generateMsgParms("URL"));
                }
                response.setStatus(HttpServletResponse.SC_FOUND);
                response.setHeader("Location", target.toString());
            } catch (IOException e) {
                // A malformed URL arrives as MalformedURLException, which is an IOException, and
                // becomes a system exception.
                throw new ECSystemException(ECMessage._ERR_GENERIC, getClass().getName(), "execute",
                        ECMessageHelper.generateMsgParms(e), e);
            }
            return;
        }
        // Any other name must be in the registry, or the view cannot be instantiated.
        String page = ViewRegistry.singleton().getPath(viewName);
        if (page == null) {
            throw new ECApplicationException(ECMessage._ERR_CMD_CANNOT_INSTANTIATE_COMMAND, getClass().getName(),
                    "execute", ECMessageHelper.generateMsgParms(viewName));
        }
        show(page);
    }

    /** Forwards to the page (includes it when the response is already under way). */
    void show(String page) throws ECException {
        HttpServletRequest request = (HttpServletRequest) commandContext.getRequest();
        HttpServletResponse response = (HttpServletResponse) commandContext.getResponse();
        // Each property becomes an attribute under its own key, replacing any attribute of that
        // name, so every key must be a String.
        for (Object e : requestProperties.entrySet()) {
            request.setAttribute((String) ((Map.Entry) e).getKey(), ((Map.Entry) e).getValue());
        }
        try {
            RequestDispatcher dispatcher = request.getRequestDispatcher(page);
            // A committed response can no longer be forwarded, so the page is included after what
            // was already sent.
            if (response.isCommitted()) {
                dispatcher.include(request, response);
            } else {
                dispatcher.forward(request, response);
            }
        } catch (IOException | ServletException e) {
            throw new ECSystemException(ECMessage._ERR_GENERIC, getClass().getName(), "show",
                    ECMessageHelper.generateMsgParms(e), e);
        }
    }
}
