// Stand-in for the camera SDK (stream logging), written to the Android log.
package com.oblatix.stream;

import android.util.Log;

public class LogUtil {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
