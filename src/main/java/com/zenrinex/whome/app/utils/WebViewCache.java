/*
 * Sets up a WebView to cache aggressively under a webcache folder in the app cache directory, and
 * clears that folder together with the WebView cache databases. Both methods build the same path
 * from WEB_CACHE_DIR, so changing it moves both.
 */
package com.zenrinex.whome.app.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.File;

public class WebViewCache {


    private static final String WEB_CACHE_DIR = "/webcache";

    private static final int MAX_APP_CACHE_SIZE = 30 * 1024 * 1024;

    public static void setupWebView(@NonNull WebView webView, Context context) {
        if (webView == null) {
            return;
        }

        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);// 提高渲染的优先级
        // LOAD_CACHE_ELSE_NETWORK uses cached resources even when they have expired and goes to
        // the network only when nothing is cached.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);// 设置缓存模式
        // 开启 DOM storage API 功能
        webView.getSettings().setDomStorageEnabled(true);
        //开启 database storage API 功能
        webView.getSettings().setDatabaseEnabled(true);
        String cacheDirPath = context.getCacheDir() + WEB_CACHE_DIR;
        //设置数据库缓存路径
        webView.getSettings().setDatabasePath(cacheDirPath);
        //设置 Application Caches 缓存目录
        webView.getSettings().setAppCachePath(cacheDirPath);
        //开启 Application Caches 功能
        webView.getSettings().setAppCacheEnabled(true);
        // 30 * 1024 * 1024 is 31,457,280 bytes.
        webView.getSettings().setAppCacheMaxSize(MAX_APP_CACHE_SIZE);
    }

    public static void clearWebCache(Context context) {
        String cacheDirPath = context.getCacheDir() + WEB_CACHE_DIR;
        //清除webView缓存
        File file = new File(cacheDirPath);
        //删除webview缓存目录
        if (file.exists()) {
            deleteRecursively(file);
        }

        try {
            //删除webview缓存数据库
            context.deleteDatabase("webview.db");
            // Database deletion runs whether or not the folder existed; any exception is printed
            // and ignored.
            context.deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void deleteRecursively(File f) {
        if (f == null || !f.exists()) {
            return;
        }

        if (f.isDirectory()) {
            // Children are removed first, because File.delete fails on a directory that still has
            // entries.
            for (File child : f.listFiles()) {
                deleteRecursively(child);
            }
            f.delete();
        } else {
            f.delete();
        }
    }
}
