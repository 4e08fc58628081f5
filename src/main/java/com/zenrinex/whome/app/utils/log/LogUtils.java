/*
 * Each method forwards one message to android.util.Log at a fixed level; log and logInfoWithTag
 * behave the same, both at info level.
 */
package com.zenrinex.whome.app.utils.log;

import android.util.Log;

/**
 * The app's logger, written to logcat. Calls without a tag use the app tag.
 */
public class LogUtils {
    /**
     * Tag shown in logcat for logInfo, logDebug and error.
     */
    private static final String TAG = "WHome";

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void logDebug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logInfoWithTag(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logDebugWithTag(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logWarningWithTag(String tag, String message) {
        Log.w(tag, message);
    }
}
