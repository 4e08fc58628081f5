// Stand-in for uCrop (com.yalantis:ucrop 1.x) BitmapLoadUtils: quiet close of a stream.
package com.yalantis.ucrop.util;

import java.io.Closeable;
import java.io.IOException;

public class BitmapLoadUtils {
    public static void close(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
