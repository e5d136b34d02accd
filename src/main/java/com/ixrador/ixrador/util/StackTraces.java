/*
 * Turns an exception's printed stack trace into a string by writing it through a PrintWriter into
 * a StringWriter.
 */
package com.ixrador.ixrador.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class StackTraces {
    public static final String stackTraceOf(Exception e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }
}
