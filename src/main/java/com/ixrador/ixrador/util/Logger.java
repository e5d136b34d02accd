/*
 * Logging front end whose methods all have empty bodies, so every call produces no output. The
 * only cost is evaluating the arguments at the call site, such as string concatenation.
 */
package com.ixrador.ixrador.util;

public class Logger {
    public static enum LogLevel {
        FULL,
        SIMPLE,
        LIGHT,
        ONLY
    }

    /**
     * Defaults to LIGHT, and none of the methods shown here read the level or any of the flags
     * below.
     */
    private static LogLevel level = LogLevel.LIGHT;

    private static boolean verbose = true;
    private static boolean debugOutput = true;
    private static boolean fileOutput = true;
    private static boolean networkOutput = true;
    private static boolean crashReporting = true;
    private static boolean remoteLogging = true;
    private static boolean timestamps = true;

    public static void logInfoEmpty() {
    }

    public static void logInfo(final Object message) {
    }

    public static void logInfoWithTag(final String tag, final Object message) {
    }

    public static void logInfoAll(final Object... messages) {
    }

    public static void logDebugEmpty() {
    }

    public static void logDebug(final Object message) {
    }

    public static void logDebugAll(final Object... messages) {
    }

    public static void logError(final String tag, final Object message) {
    }

    public static void logThrowable(final Object throwable) {
    }
}
