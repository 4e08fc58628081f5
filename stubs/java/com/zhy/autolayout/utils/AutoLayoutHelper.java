// Stand-in for AutoLayout (com.zhy:autolayout) AutoLayoutHelper: scales children's px layout_width/height from the design size (manifest meta-data design_width/design_height) to the screen.
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

public class AutoLayoutHelper {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public interface AutoLayoutParams {
        AutoLayoutInfo getAutoLayoutInfo();
    }

    /** The px sizes written in a child's XML; -1 where none. */
    public static class AutoLayoutInfo {
        float widthPx = -1;
        float heightPx = -1;
    }

    private final ViewGroup mHost;

    public AutoLayoutHelper(ViewGroup host) {
        mHost = host;
    }

    public static AutoLayoutInfo getAutoLayoutInfo(AttributeSet attrs) {
        AutoLayoutInfo info = new AutoLayoutInfo();
        if (attrs != null) {
            info.widthPx = pxValue(attrs.getAttributeValue(ANDROID_NS, "layout_width"));
            info.heightPx = pxValue(attrs.getAttributeValue(ANDROID_NS, "layout_height"));
        }
        return info;
    }

    private static float pxValue(String value) {
        if (value == null || !value.endsWith("px")) {
            return -1;
        }
        try {
            return Float.parseFloat(value.substring(0, value.length() - 2));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Only layout_width and layout_height written in px are scaled here; the AutoLayout library's
     * helper also scales px margins, padding and text sizes of the children.
     */
    public void adjustChildren() {
        Context context = mHost.getContext();
        Bundle meta = null;
        try {
            ApplicationInfo app = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            meta = app.metaData;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        int designWidth = meta == null ? 0 : meta.getInt("design_width");
        int designHeight = meta == null ? 0 : meta.getInt("design_height");
        if (designWidth <= 0 || designHeight <= 0) {
            return;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        for (int i = 0; i < mHost.getChildCount(); i++) {
            View child = mHost.getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (!(lp instanceof AutoLayoutParams)) {
                continue;
            }
            AutoLayoutInfo info = ((AutoLayoutParams) lp).getAutoLayoutInfo();
            if (info.widthPx >= 0) {
                lp.width = (int) (info.widthPx * dm.widthPixels / designWidth);
            }
            if (info.heightPx >= 0) {
                lp.height = (int) (info.heightPx * dm.heightPixels / designHeight);
            }
        }
    }
}
