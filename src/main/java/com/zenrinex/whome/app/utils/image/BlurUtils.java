/*
 * Replaces an ImageView's bitmap with a small blurred, tinted copy. blur shrinks the bitmap,
 * copies its packed ARGB pixels into an int array and runs three horizontal-then-vertical pairs of
 * boxBlur over that array in place. It then writes the pixels back, draws the color and hands the
 * bitmap to the view.
 */
package com.zenrinex.whome.app.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Blurs the picture an ImageView shows and tints it, for frosted dialog backgrounds.
 */
public class BlurUtils {
    private static final int SCALE = 8;

    /**
     * The image is shrunk 8 times, box-blurred three times with radius / 8 and laid under
     * overlayColor; the ImageView then shows the result, scaled up again.
     */
    public static void blur(Context context, ImageView imageView, float radius, int overlayColor) {
        Drawable drawable = imageView.getDrawable();
        if (!(drawable instanceof BitmapDrawable) || ((BitmapDrawable) drawable).getBitmap() == null) {
            return;
        }
        Bitmap source = ((BitmapDrawable) drawable).getBitmap();
        // At least 1 pixel per side: 1080x1920 gives 135x240, and a 5-pixel-wide image gives 1
        // rather than 0.
        int width = Math.max(1, source.getWidth() / SCALE);
        int height = Math.max(1, source.getHeight() / SCALE);
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        // Radius 25 gives round(3.125) = 3; any radius under 4 rounds to 0 and is raised to 1.
        int r = Math.max(1, Math.round(radius / SCALE));
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, width, height, r, true);
            boxBlur(pixels, width, height, r, false);
        }
        small.setPixels(pixels, 0, width, 0, 0, width, height);
        // drawColor composites the color over the blurred pixels, so the color's alpha sets how
        // strong the tint is.
        new Canvas(small).drawColor(overlayColor);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageBitmap(small);
    }

    /**
     * One pass of a moving-average blur along rows (horizontal) or columns, edges clamped.
     */
    private static void boxBlur(int[] pixels, int width, int height, int r, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        // Holds a copy of the current row or column, because the writes below overwrite pixels
        // that the sliding window still needs.
        int[] line = new int[length];
        int window = 2 * r + 1;
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < length; i++) {
                line[i] = pixels[horizontal ? l * width + i : i * width + l];
            }
            int a = 0, red = 0, green = 0, blue = 0;
            // Sums the window for position 0 with clamped indexes, so the edge pixel counts r+1
            // times; with r = 1 and reds 30, 60, 90 the sum is 30+30+60 = 120.
            for (int i = -r; i <= r; i++) {
                int p = line[Math.min(length - 1, Math.max(0, i))];
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                green += (p >> 8) & 0xff;
                blue += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                pixels[horizontal ? l * width + i : i * width + l] =
                        ((a / window) << 24) | ((red / window) << 16) | ((green / window) << 8) | (blue / window);
                // Slides the window one step by dropping index i-r and adding i+r+1, both clamped;
                // the example gives 120/3 = 40, then 180/3 = 60, then 240/3 = 80.
                int out = line[Math.max(0, i - r)];
                int in = line[Math.min(length - 1, i + r + 1)];
                a += (in >>> 24) - (out >>> 24);
                red += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                green += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                blue += (in & 0xff) - (out & 0xff);
            }
        }
    }
}
