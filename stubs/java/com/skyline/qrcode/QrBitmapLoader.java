// Stand-in for the skyline QR-code module's image loader (com.google.zxing.common helper there): decodes an image file, scaled down for barcode reading.
package com.skyline.qrcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class QrBitmapLoader {
    private static final int MAX_SIDE = 1024;

    /** The image at {@code path}, halved until its longer side is at most 1024 px; null when it cannot be read. */
    public static Bitmap loadScaledBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
