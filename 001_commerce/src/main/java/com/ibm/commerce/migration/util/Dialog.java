/*
 * Each shown text is looked up in the component's environment, which falls back to common and the
 * root. question prints it with a trailing space and no newline, flushes so the prompt appears
 * before input, then reads one line.
 */
package com.ibm.commerce.migration.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The console side of the migrator: shows message texts and reads answers. A key such as
 * DM.MSG.DatabaseName is shown as its text from the component's environment, with its variables
 * resolved; anything that is not a key is shown as it is.
 */
public class Dialog {

    /**
     * Shared by all Dialog objects and made on the first question, so input one reader has
     * buffered is not lost to another.
     */
    private static BufferedReader in = null;
    private final Environment env;

    public Dialog(String componentName) {
        env = Environment.getRoot().getEnvironment(componentName);
    }

    private String text(String key) {
        String text = env.getProperty(key, true);
        return text == null ? key : text;
    }

    public void display(String keyOrText) {
        System.out.println(text(keyOrText));
    }

    /** Shows the question and returns the answer typed, trimmed, or null at the end of input. */
    public String question(String key) {
        System.out.print(text(key) + " ");
        System.out.flush();
        try {
            if (in == null) {
                in = new BufferedReader(new InputStreamReader(System.in));
            }
            String answer = in.readLine();
            return answer == null ? null : answer.trim();
        } catch (IOException ex) {
            return null;
        }
    }

    /** As question(key), showing the text of altKey when key has none. */
    public String question(String key, String altKey) {
        // key is tested without resolving; when it has no value, altKey is shown instead, printed
        // as is if it has none either.
        return question(env.getProperty(key) == null ? altKey : key);
    }
}
