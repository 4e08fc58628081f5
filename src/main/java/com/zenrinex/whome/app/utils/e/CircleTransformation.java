/*
 * Glide BitmapTransformations that crop to a circle; the cache key, equals and hashCode all follow
 * the radius.
 */
package com.zenrinex.whome.app.utils.e;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that crops the image to a circle. With a radius the circle is 2 x radius
 * pixels across, otherwise it fills the target size.
 */
public class CircleTransformation extends BitmapTransformation {
    private static final String ID = "com.zenrinex.whome.app.utils.e.CircleTransformation";

    private final int radius;

    public CircleTransformation(Context context) {
        this(context, 0);
    }

    public CircleTransformation(Context context, int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        if (radius > 0) {
            // For example, a radius of 20 crops to a 40 by 40 circle whatever the target size is.
            return TransformationUtils.circleCrop(pool, toTransform, 2 * radius, 2 * radius);
        }
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The radius is part of the disk cache key, so crops with different radii are cached
        // apart.
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        // Glide compares transformations when it builds memory cache keys. Two instances with the
        // same radius therefore count as equal and share cached results.
        return o instanceof CircleTransformation && ((CircleTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals: the same radius gives the same hash.
        return ID.hashCode() + radius;
    }
}
