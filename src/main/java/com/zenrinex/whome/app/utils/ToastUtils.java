/*
 * Shows toasts through ArmsUtils.makeText from any thread by posting each request to the main
 * looper. The overloads without a Context use the static WHomeApplication.instance, so the
 * application must have set it first. The String overloads skip null or empty messages; the
 * resource-id overloads resolve the text on the main thread when the post runs.
 */
package com.zenrinex.whome.app.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zenrinex.whome.app.WHomeApplication;

public class ToastUtils {

    public static void showToast(final int textId) {
        // A new Handler on the main looper is made per call, so the toast code runs on the UI
        // thread even when it is called from a background thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                com.jess.arms.utils.ArmsUtils.makeText(WHomeApplication.instance,
                        WHomeApplication.instance.getString(textId));
            }
        });
    }

    public static void showToast(final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (StringUtils.isNotEmpty(message)) {
                    com.jess.arms.utils.ArmsUtils.makeText(WHomeApplication.instance, message);
                }
            }
        });
    }

    public static void showToast(final Context context, final int textId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                com.jess.arms.utils.ArmsUtils.makeText(context,
                        context.getString(textId));
            }
        });
    }

    public static void showToast(final Context context, final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (StringUtils.isNotEmpty(message)) {
                    com.jess.arms.utils.ArmsUtils.makeText(context, message);
                }
            }
        });
    }
}
