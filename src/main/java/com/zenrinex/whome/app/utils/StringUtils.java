/*
 * Null-tolerant string helpers: null counts as empty or blank, and a comparison with a null side
 * returns false. Case changes and formatting use Locale.US, so results don't vary with the device
 * language. It also URL-encodes text as UTF-8 and writes a string to a file, reporting failure by
 * null or false after logging it.
 */
package com.zenrinex.whome.app.utils;

import android.text.TextUtils;

import com.zenrinex.whome.app.utils.log.LogUtils;

import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

public class StringUtils {

    private static final Locale locale = Locale.US;

    public static int length(String str) {
        return str != null ? str.length() : 0;
    }

    public static boolean isEmpty(String str) {
        return str != null ? TextUtils.isEmpty(str) : true;
    }

    /**
     * With trim, a string made only of spaces or control characters, such as a lone tab, is blank.
     * Without trim only the empty string is blank, so a single space is not.
     */
    public static boolean isBlank(String str, boolean trim) {
        boolean result = true;
        if (str != null) {
            result = trim ? (TextUtils.getTrimmedLength(str) == 0)
                          : isEmpty(str);
        }
        return result;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean isNotBlank(String str, boolean trim) {
        return !isBlank(str, trim);
    }

    public static boolean contains(String str, String sub) {
        // A null str gives false, but sub goes straight to String.contains, which throws on a null
        // argument.
        return str != null ? str.contains(sub) : false;
    }

    public static String toLowerCase(String str) {
        return str != null ? str.toLowerCase(locale) : null;
    }

    public static String toUpperCase(String str) {
        return str != null ? str.toUpperCase(locale) : null;
    }

    public static boolean equals(String str, String val) {
        // Two nulls compare as not equal here.
        return (str != null && val != null) ? str.equals(val) : false;
    }

    public static boolean startsWith(String str, String val) {
        return (str != null && val != null) ? str.startsWith(val) : false;
    }

    public static boolean endsWith(String str, String val) {
        return (str != null && val != null) ? str.endsWith(val) : false;
    }

    public static String format(String format, Object... argv) {
        // Locale.US keeps number output fixed, so "%.1f" of 1.5 gives "1.5" rather than a comma
        // decimal.
        return String.format(locale, format, argv);
    }

    public static String urlEncode(String str) {
        try {
            return URLEncoder.encode(str, "utf-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.logInfo("Get url encode text failed. Exception: " + e);
        }
        return null;
    }

    public static boolean writeStringToFile(String content, String filePath){
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(filePath);
            // FileOutputStream without append truncates an existing file, and getBytes uses the
            // platform default charset. True is returned only after write and flush succeed, and
            // the finally block still closes the stream.
            fos.write(content.getBytes());
            fos.flush();
            return true;
        }catch (Exception e){
            LogUtils.logInfo("Write string to file failed. Exception: " + e);
        }finally {
            if (null != fos){
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

}
