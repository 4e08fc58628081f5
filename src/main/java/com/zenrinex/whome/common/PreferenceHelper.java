/*
 * Typed read and write helpers over one SharedPreferences file named "storage". Each put opens an
 * editor, writes a single key and applies it; each get reads the key with a fallback. Every method
 * catches any exception, logs it through Timber and carries on, so callers never see a failure:
 * writes are dropped and reads return the supplied default.
 */
package com.zenrinex.whome.common;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {
    private static final String STORAGE_NAME = "storage";

    public static SharedPreferences getPreferences(Context context) {
        // Mode 0 equals Context.MODE_PRIVATE; each call looks the file up by name, and Android
        // returns the same instance for the same name within a process.
        SharedPreferences settings = context.getSharedPreferences(STORAGE_NAME, 0);
        return settings;
    }

    public static void putString(Context context, String key, String value) {
        try {
            // apply updates the in-memory values at once and writes to disk asynchronously, so a
            // disk write failure does not reach this catch.
            getPreferences(context).edit().putString(key, value).apply();
        } catch (Exception e) {
            timber.log.Timber.e("Put string value failed. Exception: " + e);
        }
    }

    public static void putInt(Context context, String key, int value) {
        try {
            getPreferences(context).edit().putInt(key, value).apply();
        } catch (Exception e) {
            timber.log.Timber.e("Put int value failed. Exception: " + e);
        }
    }

    public static void putLong(Context context, String key, long value) {
        try {
            getPreferences(context).edit().putLong(key, value).apply();
        } catch (Exception e) {
            timber.log.Timber.e("Put long value failed. Exception: " + e);
        }
    }

    public static void putFloat(Context context, String key, float value) {
        try {
            getPreferences(context).edit().putFloat(key, value).apply();
        } catch (Exception e) {
            timber.log.Timber.e("Put float value failed. Exception: " + e);
        }
    }

    public static void putBoolean(Context context, String key, boolean value) {
        try {
            getPreferences(context).edit().putBoolean(key, value).apply();
        } catch (Exception e) {
            timber.log.Timber.e("Put boolean value failed. Exception: " + e);
        }
    }

    public static String getString(Context context, String key, String defaultValue) {
        try {
            // A key stored with a different type throws ClassCastException, for example reading an
            // int key as a string, and the catch turns that into the default.
            return getPreferences(context).getString(key, defaultValue);
        } catch (Exception e) {
            timber.log.Timber.e("Get string value failed. Exception: " + e);
        }
        // Reached only after a failure, since a successful read returns inside the try.
        return defaultValue;
    }

    public static int getInt(Context context, String key, int defaultValue) {
        try {
            return getPreferences(context).getInt(key, defaultValue);
        } catch (Exception e) {
            timber.log.Timber.e("Get int value failed. Exception: " + e);
        }
        return defaultValue;
    }

    public static long getLong(Context context, String key, long defaultValue) {
        try {
            return getPreferences(context).getLong(key, defaultValue);
        } catch (Exception e) {
            timber.log.Timber.e("Get long value failed. Exception: " + e);
        }
        return defaultValue;
    }

    public static float getFloat(Context context, String key, float defaultValue) {
        try {
            return getPreferences(context).getFloat(key, defaultValue);
        } catch (Exception e) {
            timber.log.Timber.e("Get float value failed. Exception: " + e);
        }
        return defaultValue;
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        try {
            return getPreferences(context).getBoolean(key, defaultValue);
        } catch (Exception e) {
            timber.log.Timber.e("Get boolean value failed. Exception: $e" + e);
        }
        return defaultValue;
    }
}
