/*
 * Formats message text. getUserMessage reads the pattern for the key from the message's bundle in
 * the given locale, with a null locale meaning the default, and fills it with MessageFormat.
 * getSystemMessage does the same in the default locale and is the form ECMessageLog uses. The
 * generateMsgParms helpers only wrap one or two values in an array for the parms argument.
 */
package com.ibm.commerce.ras;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Builds message parameter arrays and turns an ECMessage with its parameters into text, read from
 * the message's resource bundle ({0}, {1}.. stand for the parameters).
 */
public class ECMessageHelper {

    public static Object[] generateMsgParms(Object p1) {
        return new Object[] { p1 };
    }

    public static Object[] generateMsgParms(Object p1, Object p2) {
        return new Object[] { p1, p2 };
    }

    /** The message text in the default locale. */
    public static String getSystemMessage(ECMessage msg, Object[] parms) {
        return getUserMessage(msg, parms, Locale.getDefault());
    }

    /** The message text in the given locale; the key itself when the bundle has no text for it. */
    public static String getUserMessage(ECMessage msg, Object[] parms, Locale locale) {
        String text;
        try {
            text = ResourceBundle.getBundle(msg.getResourceBundleName(),
                    locale == null ? Locale.getDefault() : locale).getString(msg.getKey());
        } catch (MissingResourceException e) {
            // When the bundle has no text, the key is printed followed by one placeholder per
            // parameter; for example key K with two parameters gives the pattern "K {0} {1}".
            text = msg.getKey();
            if (parms != null) {
                for (int i = 0; i < parms.length; i++) text += " {" + i + "}";
            }
        }
        // Parameters print as their plain text; those that the caller does not pass print as empty text.
        Object[] args = new Object[Math.max(10, parms == null ? 0 : parms.length)];
        // A null parameter prints as "null"; converting to String first also keeps MessageFormat
        // from applying its locale formatting to numbers and dates.
        for (int i = 0; i < args.length; i++) args[i] = parms != null && i < parms.length ? String.valueOf(parms[i]) : "";
        return new MessageFormat(text, locale == null ? Locale.getDefault() : locale).format(args);
    }
}
