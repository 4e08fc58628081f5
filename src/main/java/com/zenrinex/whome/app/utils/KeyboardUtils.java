/*
 * Shows and hides the soft keyboard through the InputMethodManager returned by of. Every method
 * catches any exception and only logs it, so callers are never told about a failure. The delayed
 * variants run once on a new Timer thread, after 300 ms to show or 200 ms to hide, and cancel that
 * timer after the single run.
 */
package com.zenrinex.whome.app.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenrinex.whome.app.utils.log.LogUtils;

import java.util.Timer;
import java.util.TimerTask;

public class KeyboardUtils {
    public static void showKeyboard(Context context, View view) {
        try {
            of(context).showSoftInput(view, InputMethodManager.SHOW_FORCED);
        } catch (Exception e) {
            LogUtils.logInfo("Show input method window failed. Exception: " + e);
        }
    }

    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager imm = of(activity);
            // getCurrentFocus returns null when no view has focus; the resulting
            // NullPointerException is caught and logged.
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            LogUtils.logInfo("Hide input method window failed. Exception: " + e);
        }
    }

    public static void hideKeyboard(Context context,View view) {
        try {
            InputMethodManager imm = of(context);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            LogUtils.logInfo("Hide input method window failed. Exception: " + e);
        }
    }

    /**
     * Looks up the input method system service and casts it; the immediate show and hide methods
     * go through this.
     */
    public static InputMethodManager of(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void showKeyboardDelayed(final View view) {
        // Each call creates a new Timer, and with it a new background thread; the task runs on
        // that thread, not on the main thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                } catch (Exception e) {
                    LogUtils.logInfo("Show input method window failed. Exception: " + e);
                } finally {
                    // Cancelling in finally ends the timer thread even when the show call throws.
                    timer.cancel();
                }
            }
        }, 300);
    }

    public static void hideKeyboardDelayed(final View view) {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Flag 0 hides the keyboard even if it was forced open, unlike the
                    // HIDE_NOT_ALWAYS used by the immediate versions.
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                } catch (Exception e) {
                    LogUtils.logInfo("Hide input method window failed. Exception: " + e);
                } finally {
                    timer.cancel();
                }
            }
        }, 200);
    }
}
