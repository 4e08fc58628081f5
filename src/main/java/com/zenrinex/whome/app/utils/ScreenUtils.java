/*
 * Reads display size, density and orientation, and converts dp to pixels. The Activity and Context
 * overloads give the same sizes, one through the activity's window manager and one through the
 * WINDOW_SERVICE system service.
 */
package com.zenrinex.whome.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * Utility class for screen related properties
 */
public class ScreenUtils {

	public static int[] getScreenSize(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		Display display = activity.getWindowManager().getDefaultDisplay();
		// On API 17 and above getRealMetrics gives the full panel size including system bars;
		// before that getMetrics gives the size available to the app, which can be smaller.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			display.getRealMetrics(metrics);
		} else {
			display.getMetrics(metrics);
		}
		// Index 0 is width and 1 is height, in pixels, for the current rotation.
		int[] widthHeight = { metrics.widthPixels, metrics.heightPixels };
		return widthHeight;
	}

	public static int getScreenWidth(Activity activity) {
		return getScreenSize(activity)[0];
	}

	public static int getScreenWidth(Context context) {
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			wm.getDefaultDisplay().getRealMetrics(metrics);
		}else {
			wm.getDefaultDisplay().getMetrics(metrics);
		}
		return metrics.widthPixels;
	}

	public static int getScreenHeight(Context context) {
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			wm.getDefaultDisplay().getRealMetrics(metrics);
		}else {
			wm.getDefaultDisplay().getMetrics(metrics);
		}
		return metrics.heightPixels;
	}

	public static int getScreenHeight(Activity activity) {
		return getScreenSize(activity)[1];
	}

	public static float getDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}

	public static int getDensityInt(Context context) {
		// Truncates, so a density of 1.5 gives 1 and 2.75 gives 2.
		return (int) context.getResources().getDisplayMetrics().density;
	}

	public static boolean isPortrait(Context context) {
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	}

	public static boolean isLandscape(Context context) {
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	public static int dpToPx(Context context, float dp) {
		// Adding 0.5 before the cast rounds to the nearest pixel for positive values: 3dp at
		// density 1.5 is 4.5, plus 0.5 is 5.0, giving 5.
		return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
	}
}
