// Stand-in for uCrop (com.yalantis:ucrop 1.x) GestureCropImageView: drag, pinch-scale and two-finger rotate of the image under a crop frame, and the crop itself.
package com.yalantis.ucrop.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Dragging only translates, and pinching stops at the cover scale; the library also zooms on
 * double tap, and on release it scales the image back up as well as moving it so it covers the
 * frame.
 */
public class GestureCropImageView extends TransformImageView {
    /** set by UCropView, told about the aspect ratio */
    OverlayView mOverlayView;
    private boolean mScaleEnabled = true;
    private boolean mRotateEnabled = true;
    private float mTargetAspectRatio = 1f;
    private float mMaxScaleMultiplier = 10f;
    private float mMinScale = 1f;
    private ValueAnimator mWrapAnimator;
    private float mLastX;
    private float mLastY;
    private float mLastSpan;
    private float mLastAngle;
    private int mLastPointerCount;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        mScaleEnabled = scaleEnabled;
    }

    public void setRotateEnabled(boolean rotateEnabled) {
        mRotateEnabled = rotateEnabled;
    }

    /** Width / height of the crop frame. */
    public void setTargetAspectRatio(float targetAspectRatio) {
        mTargetAspectRatio = targetAspectRatio;
        if (mOverlayView != null) {
            mOverlayView.setTargetAspectRatio(targetAspectRatio);
        }
        if (mBitmap != null) {
            onImageLaidOut();
        }
    }

    /** The image may be scaled up to this many times the scale at which it just fills the crop frame. */
    public void setMaxScaleMultiplier(float maxScaleMultiplier) {
        mMaxScaleMultiplier = maxScaleMultiplier;
    }

    private RectF cropRect() {
        return OverlayView.cropRect(this, mTargetAspectRatio);
    }

    /** Scales the image to just cover the crop frame and centres it there. */
    @Override
    protected void onImageLaidOut() {
        RectF crop = cropRect();
        if (mBitmap == null || crop.isEmpty()) {
            return;
        }
        mMinScale = Math.max(crop.width() / mBitmap.getWidth(), crop.height() / mBitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.postScale(mMinScale, mMinScale);
        matrix.postTranslate(crop.centerX() - mBitmap.getWidth() * mMinScale / 2,
                crop.centerY() - mBitmap.getHeight() * mMinScale / 2);
        setImageMatrixNow(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            return super.onTouchEvent(event);
        }
        int count = event.getPointerCount();
        float x = 0;
        float y = 0;
        for (int i = 0; i < count; i++) {
            x += event.getX(i) / count;
            y += event.getY(i) / count;
        }
        float span = count > 1 ? (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0)) : 0;
        float angle = count > 1 ? (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0))) : 0;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelAllAnimations();
                break;
            case MotionEvent.ACTION_MOVE:
                if (count == mLastPointerCount) {
                    postTranslate(x - mLastX, y - mLastY);
                    if (count > 1 && mScaleEnabled && mLastSpan > 0) {
                        float target = getCurrentScale() * span / mLastSpan;
                        target = Math.max(mMinScale, Math.min(target, mMinScale * mMaxScaleMultiplier));
                        postScale(target / getCurrentScale(), x, y);
                    }
                    if (count > 1 && mRotateEnabled) {
                        postRotate(angle - mLastAngle, x, y);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setImageToWrapCropBounds();
                break;
        }
        mLastX = x;
        mLastY = y;
        mLastSpan = span;
        mLastAngle = angle;
        mLastPointerCount = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? -1 : count;
        return true;
    }

    /** Moves the image back, animated, so that it covers the crop frame again. */
    private void setImageToWrapCropBounds() {
        RectF crop = cropRect();
        RectF image = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        mCurrentImageMatrix.mapRect(image);
        float dx = 0;
        float dy = 0;
        if (image.left > crop.left) {
            dx = crop.left - image.left;
        } else if (image.right < crop.right) {
            dx = crop.right - image.right;
        }
        if (image.top > crop.top) {
            dy = crop.top - image.top;
        } else if (image.bottom < crop.bottom) {
            dy = crop.bottom - image.bottom;
        }
        if (dx == 0 && dy == 0) {
            return;
        }
        final float totalX = dx;
        final float totalY = dy;
        mWrapAnimator = ValueAnimator.ofFloat(0f, 1f);
        mWrapAnimator.setDuration(200);
        mWrapAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private float mDone;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                postTranslate(totalX * (fraction - mDone), totalY * (fraction - mDone));
                mDone = fraction;
            }
        });
        mWrapAnimator.start();
    }

    public void cancelAllAnimations() {
        if (mWrapAnimator != null) {
            mWrapAnimator.cancel();
            mWrapAnimator = null;
        }
    }

    /** The part of the image inside the crop frame, at the image's own resolution; null before an image is loaded. */
    public Bitmap cropImage() {
        cancelAllAnimations();
        RectF crop = cropRect();
        if (mBitmap == null || crop.isEmpty()) {
            return null;
        }
        float scale = getCurrentScale();
        int width = Math.max(1, Math.round(crop.width() / scale));
        int height = Math.max(1, Math.round(crop.height() / scale));
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.scale(1 / scale, 1 / scale);
        canvas.translate(-crop.left, -crop.top);
        canvas.drawBitmap(mBitmap, mCurrentImageMatrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
