/*
 * Reads and writes single string values in a named SharedPreferences file opened in private mode
 * (0).
 */
package com.zenrinex.whome.app.utils;

import android.content.Context;

/**
 * SharedPreferences 字符串读写
 */
public class SharedPrefsUtils {

    public static void putString2(String prefsName, String key, String value, Context context) {
        // commit writes synchronously on the calling thread; its success result is discarded.
        context.getSharedPreferences(prefsName, 0).edit().putString(key, value).commit();
    }

    public static String getString2(String prefsName, String key, Context context) {
        // Gives null when the key is absent.
        return getStringWithDefault(prefsName, key, null, context);
    }

    public static String getStringWithDefault(String prefsName, String key, String defaultString, Context context) {
        return context.getSharedPreferences(prefsName, 0).getString(key, defaultString);
    }
}
