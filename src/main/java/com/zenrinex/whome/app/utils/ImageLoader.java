/*
 * Static overloads that build a Glide RequestOptions from their flags, then start an asynchronous
 * load into an ImageView through Glide.with on the view's context. Every overload sets the
 * placeholder id as the error image, and all but two also set it as the loading image. They differ
 * in the source type (URL string, File, Uri, resource id), the shape transformation
 * (CircleTransformation, RoundedCornersTransformation or the caller's own) and the cache settings.
 * The Uri overloads turn off disk caching for URIs that UriUtils.isLocalUri reports as local and
 * attach the caller's RequestListener.
 */
package com.zenrinex.whome.app.utils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.zenrinex.whome.app.utils.e.CircleTransformation;
import com.zenrinex.whome.app.utils.e.RoundedCornersTransformation;

import java.io.File;

public class ImageLoader {

    public static void loadImage(ImageView imageV, String url, int placeholder) {
        // No circle crop, and Glide's default caching.
        loadImage(imageV, url, placeholder, false, false);
    }

    /**
     * noCache turns off both memory and disk caching, so every call loads from the source again.
     * Since the error image is the placeholder, a failed load leaves the placeholder showing.
     */
    public static void loadImage(ImageView imageV, String url, int placeholder, boolean circle, boolean noCache) {
        RequestOptions requestOptions = new RequestOptions();
        if (circle) {
            requestOptions.transform(new CircleTransformation(imageV.getContext()));
        }
        if (noCache) {
            requestOptions.skipMemoryCache(true);
            requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        requestOptions.placeholder(placeholder);
        requestOptions.error(placeholder);
        Glide.with(imageV.getContext()).load(url).apply(requestOptions).into(imageV);
    }

    public static void loadImage(ImageView imageV, File url, int placeholder) {
        // Same option rules as the String overload, loading from a File.
        loadImage(imageV, url, placeholder, false, false);
    }

    public static void loadImage(ImageView imageV, File url, int placeholder, boolean circle, boolean noCache) {
        RequestOptions requestOptions = new RequestOptions();
        if (circle) {
            requestOptions.transform(new CircleTransformation(imageV.getContext()));
        }
        if (noCache) {
            requestOptions.skipMemoryCache(true);
            requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        requestOptions.placeholder(placeholder);
        requestOptions.error(placeholder);
        Glide.with(imageV.getContext()).load(url).apply(requestOptions).into(imageV);
    }

    /**
     * cacheMem true skips the memory cache and stores only the transformed result on disk; false
     * keeps Glide defaults. A radius of 0 or less leaves corners square.
     */
    public static void loadImage(ImageView imageV, String url, int placeholder, int radius, boolean cacheMem) {
        RequestOptions requestOptions = new RequestOptions();

        if (cacheMem) {
            requestOptions.skipMemoryCache(true);
            requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        }

        if (radius > 0) {
            requestOptions.transform(new RoundedCornersTransformation(imageV.getContext(), radius));
        }

        requestOptions.placeholder(placeholder);
        requestOptions.error(placeholder);
        Glide.with(imageV.getContext()).load(url).apply(requestOptions).into(imageV);
    }

    public static void loadImage(ImageView imageV, Uri imageUri, int placeholder, int radius, RequestListener listener) {
        RequestOptions requestOptions = new RequestOptions();
        // Local URIs keep the memory cache but skip disk caching; other URIs keep Glide defaults.
        if (UriUtils.isLocalUri(imageUri)) {
            requestOptions.skipMemoryCache(false);
            requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        }

        if (radius > 0) {
            requestOptions.transform(new RoundedCornersTransformation(imageV.getContext(), radius));
        }

        requestOptions.error(placeholder);
        requestOptions.placeholder(placeholder);
        // The listener receives Glide's success and failure callbacks for this request.
        Glide.with(imageV.getContext()).load(imageUri).listener(listener).apply(requestOptions).into(imageV);
    }

    /**
     * loadImage image, center-cropped to the given size
     *
     * @param imageV      imageview to show image
     * @param url         image uri
     * @param placeholder the loading image when the picture has not been loaded
     * @param width       load image width, 0 means original image size
     * @param height      load image height, 0 means original image size
     */
    public static void loadImage(ImageView imageV, String url, int placeholder, int width, int height) {
        RequestOptions requestOptions = new RequestOptions();

        // Both sizes must be positive: width 200 with height 0 skips the crop and override, so the
        // image loads at Glide's default size.
        if (width > 0 && height > 0) {
            requestOptions.centerCrop();
            requestOptions.override(width, height);
        }

        requestOptions.placeholder(placeholder);
        requestOptions.error(placeholder);
        Glide.with(imageV.getContext()).load(url).apply(requestOptions).into(imageV);
    }

    /**
     * When circle is true, memory caching stays on, the transformed result is cached on disk, and
     * radius goes to CircleTransformation; when false, radius is ignored.
     */
    public static void loadImage(ImageView imageV, String url, int placeholder, boolean circle, int radius) {
        RequestOptions requestOptions = new RequestOptions();
        if (circle) {
            requestOptions.skipMemoryCache(false);
            requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            requestOptions.transform(new CircleTransformation(imageV.getContext(), radius));
        }

        requestOptions.placeholder(placeholder);
        requestOptions.error(placeholder);
        Glide.with(imageV.getContext()).load(url).apply(requestOptions).into(imageV);
    }

    public static void loadImage(ImageView imageV, Uri uri, int placeholder, RequestListener listener) {
        RequestOptions requestOptions = new RequestOptions();
        if (UriUtils.isLocalUri(uri)) {
            requestOptions.skipMemoryCache(false);
            requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        }

        requestOptions.error(placeholder);
        requestOptions.placeholder(placeholder);
        Glide.with(imageV.getContext()).load(uri).listener(listener).apply(requestOptions).into(imageV);
    }

    /**
     * Same as the Uri overload with a listener but without a loading placeholder; the id is used
     * only as the error image.
     */
    public static void loadImageNoPlaceholder(ImageView imageV, Uri uri, int placeholder, RequestListener listener) {
        RequestOptions requestOptions = new RequestOptions();
        if (UriUtils.isLocalUri(uri)) {
            requestOptions.skipMemoryCache(false);
            requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        }

        requestOptions.error(placeholder);
        Glide.with(imageV.getContext()).load(uri).listener(listener).apply(requestOptions).into(imageV);
    }

    /**
     * Same cacheMem and radius rules as the String overload, loading a resource id.
     */
    public static void loadImage(ImageView imageV, int resId, int placeholder, int radius, boolean cacheMem) {
        RequestOptions requestOptions = new RequestOptions();

        if (cacheMem) {
            requestOptions.skipMemoryCache(true);
            requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        }

        if (radius > 0) {
            requestOptions.transform(new RoundedCornersTransformation(imageV.getContext(), radius));
        }

        requestOptions.placeholder(placeholder);
        requestOptions.error(placeholder);
        Glide.with(imageV.getContext()).load(resId).apply(requestOptions).into(imageV);
    }

    public static void loadImage(ImageView imageV, String url, int placeholder,
                                 Transformation<Bitmap> transformation, boolean cacheMem) {
        RequestOptions requestOptions = new RequestOptions();
        // Here cacheMem true turns off both memory and disk caching, unlike the radius overloads,
        // which keep RESOURCE on disk.
        if (cacheMem) {
            requestOptions.skipMemoryCache(true);
            requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        }

        // A null transformation leaves the image unshaped.
        if (transformation != null) {
            requestOptions.transform(transformation);
        }

        requestOptions.placeholder(placeholder);
        requestOptions.error(placeholder);
        Glide.with(imageV.getContext()).load(url).apply(requestOptions).into(imageV);
    }

    public static void loadImage(ImageView imageV, String url, int placeholder, boolean circle, int radius, boolean map) {
        RequestOptions requestOptions = new RequestOptions();
        // Circle takes precedence over radius, so a radius is applied only when circle is false.
        if (circle) {
            requestOptions.transform(new CircleTransformation(imageV.getContext()));
        } else if (radius > 0) {
            requestOptions.transform(new RoundedCornersTransformation(imageV.getContext(), radius));
        }

        // Unconditional here: the memory cache is always skipped and the transformed result is
        // cached on disk.
        requestOptions.skipMemoryCache(true);
        requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // The loading placeholder is shown only when map is true; the error image is set either
        // way.
        if(map){
            requestOptions.placeholder(placeholder);
        }

        requestOptions.error(placeholder);
        Glide.with(imageV.getContext()).load(url).apply(requestOptions).into(imageV);

    }

}
