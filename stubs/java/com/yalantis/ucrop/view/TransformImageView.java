// Stand-in for uCrop (com.yalantis:ucrop 1.x) TransformImageView: an ImageView that loads a Uri and is moved, scaled and rotated by a Matrix.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.yalantis.ucrop.util.BitmapLoadUtils;

import java.io.InputStream;

/**
 * setImageUri decodes on the calling thread and calls the listener before it returns, unlike
 * uCrop, which loads the bitmap in the background and reports later.
 */
public class TransformImageView extends ImageView {

    public interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(Exception e);

        void onRotate(float currentAngle);

        void onScale(float currentScale);
    }

    protected final Matrix mCurrentImageMatrix = new Matrix();
    protected TransformImageListener mTransformImageListener;
    protected Bitmap mBitmap;
    private int mMaxBitmapSize;
    private final float[] mMatrixValues = new float[9];

    public TransformImageView(Context context) {
        this(context, null);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransformImageListener(TransformImageListener listener) {
        mTransformImageListener = listener;
    }

    /** Longest side of the loaded bitmap; 0 or less means the screen's longest side. */
    public void setMaxBitmapSize(int maxBitmapSize) {
        mMaxBitmapSize = maxBitmapSize;
    }

    private int maxBitmapSize() {
        if (mMaxBitmapSize > 0) {
            return mMaxBitmapSize;
        }
        return Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
    }

    /** Decodes the image (sub-sampled down to the max bitmap size) and shows it; the listener hears of success or failure. */
    public void setImageUri(Uri imageUri) {
        InputStream in = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            in = getContext().getContentResolver().openInputStream(imageUri);
            BitmapFactory.decodeStream(in, null, options);
            BitmapLoadUtils.close(in);
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > maxBitmapSize()) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            in = getContext().getContentResolver().openInputStream(imageUri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap == null) {
                throw new IllegalArgumentException("Cannot decode " + imageUri);
            }
            mBitmap = bitmap;
            setImageBitmap(bitmap);
            onImageLaidOut();
            if (mTransformImageListener != null) {
                mTransformImageListener.onLoadComplete();
            }
        } catch (Exception e) {
            if (mTransformImageListener != null) {
                mTransformImageListener.onLoadFailure(e);
            }
        } finally {
            BitmapLoadUtils.close(in);
        }
    }

    /** Called when the bitmap or the view size changes; subclasses place the image. */
    protected void onImageLaidOut() {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mBitmap != null) {
            onImageLaidOut();
        }
    }

    public float getCurrentScale() {
        mCurrentImageMatrix.getValues(mMatrixValues);
        return (float) Math.hypot(mMatrixValues[Matrix.MSCALE_X], mMatrixValues[Matrix.MSKEW_Y]);
    }

    public float getCurrentAngle() {
        mCurrentImageMatrix.getValues(mMatrixValues);
        return (float) -Math.toDegrees(Math.atan2(mMatrixValues[Matrix.MSKEW_X], mMatrixValues[Matrix.MSCALE_X]));
    }

    protected void setImageMatrixNow(Matrix matrix) {
        mCurrentImageMatrix.set(matrix);
        setImageMatrix(mCurrentImageMatrix);
    }

    public void postTranslate(float deltaX, float deltaY) {
        mCurrentImageMatrix.postTranslate(deltaX, deltaY);
        setImageMatrix(mCurrentImageMatrix);
    }

    public void postScale(float deltaScale, float px, float py) {
        mCurrentImageMatrix.postScale(deltaScale, deltaScale, px, py);
        setImageMatrix(mCurrentImageMatrix);
        if (mTransformImageListener != null) {
            mTransformImageListener.onScale(getCurrentScale());
        }
    }

    public void postRotate(float deltaAngle, float px, float py) {
        mCurrentImageMatrix.postRotate(deltaAngle, px, py);
        setImageMatrix(mCurrentImageMatrix);
        if (mTransformImageListener != null) {
            mTransformImageListener.onRotate(getCurrentAngle());
        }
    }
}
