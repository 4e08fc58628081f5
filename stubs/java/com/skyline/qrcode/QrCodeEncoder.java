// Stand-in for the skyline QR-code module (com.skyline.qrcode) QR encoder: zxing's QRCodeWriter drawn into a Bitmap with a logo in the centre.
package com.skyline.qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public class QrCodeEncoder {

    /**
     * A black-on-white QR code of {@code sizePx} square with a white border of {@code marginPx}; {@code logo}
     * (may be null) covers the middle fifth. Null for empty content or content too long to encode.
     */
    public static Bitmap createQrCode(String content, int sizePx, int marginPx, Bitmap logo) {
        int inner = sizePx - 2 * marginPx;
        if (TextUtils.isEmpty(content) || inner <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // high correction, so the code still reads with the logo over its middle
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 0);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, inner, inner, hints);
        } catch (WriterException e) {
            return null;
        }
        int[] pixels = new int[sizePx * sizePx];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = Color.WHITE;
        }
        for (int y = 0; y < inner; y++) {
            for (int x = 0; x < inner; x++) {
                if (matrix.get(x, y)) {
                    pixels[(y + marginPx) * sizePx + x + marginPx] = Color.BLACK;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, sizePx, 0, 0, sizePx, sizePx);
        if (logo != null) {
            int logoSize = inner / 5;
            int left = (sizePx - logoSize) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, left, left + logoSize, left + logoSize), null);
        }
        return bitmap;
    }
}
