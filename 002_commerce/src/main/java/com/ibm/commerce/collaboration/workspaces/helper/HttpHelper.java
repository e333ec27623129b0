/*
 * Sends a form POST to the collaboration server and reads the whole answer into memory, so the
 * caller gets a stream that needs no open connection. Failures are split in two: an IOException
 * while connecting, sending or waiting for the status becomes an application exception carrying
 * COLLAB_SERVER_DOWN under SubmitErrorStatus for the RedirectView, while an HTTP error status or a
 * failed read becomes a system exception.
 */
package com.ibm.commerce.collaboration.workspaces.helper;

import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.exception.ECApplicationException;
import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.ras.ECMessage;
import com.ibm.commerce.ras.ECMessageHelper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

/**
 * HTTP calls to the collaboration server.
 */
public class HttpHelper {

    /**
     * Posts the form values ("name=value", already URL-encoded) to host:port/path over HTTP or HTTPS and gives the
     * answer. A server that can't be reached gives the error status collaborationErrorQuickPlaceDown; an HTTP error a
     * system exception.
     */
    public static InputStream postForm(String url, Vector params, boolean ssl) throws ECException {
        String target = (ssl ? "https://" : "http://") + url;
        // The values are joined with '&' and sent as UTF-8: ["a=1", "b=2"] gives the body a=1&b=2.
        byte[] form = String.join("&", params).getBytes(StandardCharsets.UTF_8);
        int status;
        HttpURLConnection con;
        try {
            con = (HttpURLConnection) new URL(target).openConnection();
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = con.getOutputStream()) {
                out.write(form);
            }
            // getResponseCode is inside the first try, so a server that takes the body but never
            // answers also counts as down.
            status = con.getResponseCode();
        } catch (IOException e) {
            TypedProperty error = new TypedProperty();
            error.put("SubmitErrorStatus", ECCollabCmdConstants.COLLAB_SERVER_DOWN);
            throw new ECApplicationException(ECMessage._ERR_GENERIC, HttpHelper.class.getName(), "postForm",
                    ECMessageHelper.generateMsgParms(target + ": " + e), "RedirectView", error);
        }
        // Statuses from 400 up are read from the error stream, which may be null; a null stream
        // gives an empty answer.
        try (InputStream in = status < 400 ? con.getInputStream() : con.getErrorStream()) {
            byte[] answer = in == null ? new byte[0] : in.readAllBytes();
            if (status >= 400) {
                // The error body goes into the message, and the catch below turns this IOException
                // into a system exception.
                throw new IOException("HTTP " + status + " " + new String(answer, StandardCharsets.UTF_8));
            }
            return new ByteArrayInputStream(answer);
        } catch (IOException e) {
            throw new ECSystemException(ECMessage._ERR_GENERIC, HttpHelper.class.getName(), "postForm",
                    ECMessageHelper.generateMsgParms(target + ": " + e), e);
        }
    }
}
