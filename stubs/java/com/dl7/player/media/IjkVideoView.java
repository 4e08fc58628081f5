// Stand-in for IjkPlayerView (com.github.Rukey7:IjkPlayerView) IjkVideoView: the platform VideoView with the ijk aspect-ratio modes.
package com.dl7.player.media;

import android.content.Context;
import android.widget.VideoView;

public class IjkVideoView extends VideoView {
    public static final int AR_ASPECT_FIT_PARENT = 0;
    public static final int AR_ASPECT_FILL_PARENT = 1;
    public static final int AR_ASPECT_WRAP_CONTENT = 2;
    public static final int AR_MATCH_PARENT = 3;
    public static final int AR_16_9_FIT_PARENT = 4;
    public static final int AR_4_3_FIT_PARENT = 5;

    private int mAspectRatio = AR_ASPECT_FIT_PARENT;

    public IjkVideoView(Context context) {
        super(context);
    }

    public void setAspectRatio(int aspectRatio) {
        mAspectRatio = aspectRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        float ratio;
        switch (mAspectRatio) {
            // Fill-parent takes the whole box here, the same as match-parent. The library's
            // measure helper keeps the video's aspect ratio and lets the picture overflow the box
            // to cover it.
            case AR_ASPECT_FILL_PARENT:
            case AR_MATCH_PARENT:
                setMeasuredDimension(width, height);
                return;
            case AR_16_9_FIT_PARENT:
                ratio = 16f / 9f;
                break;
            case AR_4_3_FIT_PARENT:
                ratio = 4f / 3f;
                break;
            default:
                // the video's own size, as VideoView measured it
                return;
        }
        if (width == 0 || height == 0 || width / (float) height < ratio) {
            height = (int) (width / ratio);
        } else {
            width = (int) (height * ratio);
        }
        setMeasuredDimension(width, height);
    }
}
