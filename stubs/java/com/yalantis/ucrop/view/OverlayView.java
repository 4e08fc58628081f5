// Stand-in for uCrop (com.yalantis:ucrop 1.x) OverlayView: dims everything outside the crop frame and draws the frame and its grid.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class OverlayView extends View {
    private float mTargetAspectRatio = 1f;
    private int mDimmedColor = 0x8c000000;
    private boolean mOvalDimmedLayer;
    private boolean mShowCropFrame = true;
    private boolean mShowCropGrid = true;
    /** cells, not lines */
    private int mCropGridRowCount = 3;
    private int mCropGridColumnCount = 3;
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStrokeWidth(2);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setColor(Color.argb(128, 255, 255, 255));
        mGridPaint.setStrokeWidth(1);
    }

    /** The centred crop frame of a view of this size for the given width/height ratio, 16dp in from the edges. */
    static RectF cropRect(View view, float aspectRatio) {
        float pad = 16 * view.getResources().getDisplayMetrics().density;
        float width = view.getWidth() - 2 * pad;
        float height = view.getHeight() - 2 * pad;
        if (width <= 0 || height <= 0 || aspectRatio <= 0) {
            return new RectF();
        }
        if (width / height > aspectRatio) {
            width = height * aspectRatio;
        } else {
            height = width / aspectRatio;
        }
        float cx = view.getWidth() / 2f;
        float cy = view.getHeight() / 2f;
        return new RectF(cx - width / 2, cy - height / 2, cx + width / 2, cy + height / 2);
    }

    public RectF getCropViewRect() {
        return cropRect(this, mTargetAspectRatio);
    }

    public void setTargetAspectRatio(float targetAspectRatio) {
        mTargetAspectRatio = targetAspectRatio;
        invalidate();
    }

    public void setDimmedColor(int dimmedColor) {
        mDimmedColor = dimmedColor;
        invalidate();
    }

    public void setOvalDimmedLayer(boolean ovalDimmedLayer) {
        mOvalDimmedLayer = ovalDimmedLayer;
        invalidate();
    }

    public void setShowCropFrame(boolean show) {
        mShowCropFrame = show;
        invalidate();
    }

    public void setCropFrameColor(int color) {
        mFramePaint.setColor(color);
        invalidate();
    }

    public void setCropFrameStrokeWidth(int width) {
        mFramePaint.setStrokeWidth(width);
        invalidate();
    }

    public void setShowCropGrid(boolean show) {
        mShowCropGrid = show;
        invalidate();
    }

    /**
     * Here the count is of cells, so 2 draws one line; in uCrop it is the number of grid lines, so
     * its default of 2 gives a three-by-three grid.
     */
    public void setCropGridRowCount(int count) {
        mCropGridRowCount = count;
        invalidate();
    }

    public void setCropGridColumnCount(int count) {
        mCropGridColumnCount = count;
        invalidate();
    }

    public void setCropGridColor(int color) {
        mGridPaint.setColor(color);
        invalidate();
    }

    public void setCropGridStrokeWidth(int width) {
        mGridPaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF crop = getCropViewRect();
        if (crop.isEmpty()) {
            return;
        }
        canvas.save();
        mPath.reset();
        if (mOvalDimmedLayer) {
            mPath.addOval(crop, Path.Direction.CW);
        } else {
            mPath.addRect(crop, Path.Direction.CW);
        }
        canvas.clipOutPath(mPath);
        canvas.drawColor(mDimmedColor);
        canvas.restore();
        if (mShowCropGrid) {
            for (int i = 1; i < mCropGridRowCount; i++) {
                float y = crop.top + crop.height() * i / mCropGridRowCount;
                canvas.drawLine(crop.left, y, crop.right, y, mGridPaint);
            }
            for (int i = 1; i < mCropGridColumnCount; i++) {
                float x = crop.left + crop.width() * i / mCropGridColumnCount;
                canvas.drawLine(x, crop.top, x, crop.bottom, mGridPaint);
            }
        }
        if (mShowCropFrame) {
            canvas.drawRect(crop, mFramePaint);
        }
    }
}
