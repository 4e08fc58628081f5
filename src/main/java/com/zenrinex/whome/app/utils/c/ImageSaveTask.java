/*
 * Loads a picture through Glide on the calling thread, writes it with
 * BitmapUtils.saveBitmapToGallery and reports the outcome to a SaveCallback.
 */
package com.zenrinex.whome.app.utils.c;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.zenrinex.whome.app.utils.BitmapUtils;

import java.io.File;

/**
 * Saves an image (URL, path or Uri, loaded through Glide) into the gallery folder. Run it on a
 * worker thread; the callback reports the saved file.
 */
public class ImageSaveTask implements Runnable {
    private final Context context;
    private final Object source;
    private final SaveCallback callback;

    public ImageSaveTask(Context context, String uri, SaveCallback callback) {
        this(context, (Object) uri, callback);
    }

    public ImageSaveTask(Context context, Uri uri, SaveCallback callback) {
        this(context, (Object) uri, callback);
    }

    /**
     * Both public constructors funnel into this one. They store the String or Uri as a plain
     * Object, and Glide resolves that object when it loads.
     */
    private ImageSaveTask(Context context, Object source, SaveCallback callback) {
        this.context = context;
        this.source = source;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // Blocks until Glide has decoded the full bitmap. Glide refuses this blocking get on
            // the main thread, and the catch below reports that as a failure.
            Bitmap bitmap = Glide.with(context).asBitmap().load(source).submit().get();
            File file = BitmapUtils.saveBitmapToGallery(context, bitmap);
            // A file that is missing or empty counts as a failure.
            if (file.exists() && file.length() > 0) {
                callback.onSuccess(file);
            } else {
                callback.onFailure();
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure();
        }
    }
}
