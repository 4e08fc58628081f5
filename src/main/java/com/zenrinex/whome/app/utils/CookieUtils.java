/*
 * Writes a cookie for a URL into the shared WebView cookie store, or removes every cookie, then
 * flushes through the legacy sync manager. Any exception is printed and swallowed, so callers get
 * no sign of failure.
 */
package com.zenrinex.whome.app.utils;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

public class CookieUtils {

    public static void setCookie(Context context, String url, String cookie) {
        try {
            // The sync manager has to be created with a context before the getInstance() call
            // below, or that call throws.
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(url, cookie);
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearCookies(Context context) {
        try {
            CookieSyncManager.createInstance(context);
            CookieManager.getInstance().removeAllCookie();
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
