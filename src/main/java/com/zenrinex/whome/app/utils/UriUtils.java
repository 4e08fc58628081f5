package com.zenrinex.whome.app.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

/**
 * Uri helpers for images shown from the device or from the app's resources.
 */
public class UriUtils {

    /**
     * True for file, content and android.resource Uris (and for a bare path without a scheme).
     */
    public static boolean isLocalUri(Uri uri) {
        if (uri == null) {
            return false;
        }
        String scheme = uri.getScheme();
        return scheme == null
                || ContentResolver.SCHEME_FILE.equals(scheme)
                || ContentResolver.SCHEME_CONTENT.equals(scheme)
                || ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme);
    }

    /**
     * android.resource://<package>/<resId>
     */
    public static Uri getResourceUri(Context context, int resId) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resId);
    }
}
