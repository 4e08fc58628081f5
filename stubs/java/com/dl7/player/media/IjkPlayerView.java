// Stand-in for IjkPlayerView (com.github.Rukey7:IjkPlayerView, vendor fork API): a video player view over the platform VideoView with a loading indicator.
package com.dl7.player.media;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;

public class IjkPlayerView extends FrameLayout {
    private final IjkVideoView mVideoView;
    private final ImageView mLoadingView;
    private String mVideoUrl;
    private boolean mUrlSet;

    public IjkPlayerView(Context context) {
        this(context, null);
    }

    public IjkPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVideoView = new IjkVideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mLoadingView = new ImageView(context);
        mLoadingView.setVisibility(GONE);
        addView(mLoadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public IjkVideoView getVideoView() {
        return mVideoView;
    }

    /** Hooks the loading indicator to the player; call before the other setters. */
    public IjkPlayerView init() {
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                showLoading(false);
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                showLoading(false);
                return false;
            }
        });
        return this;
    }

    /** Streams for the smooth, medium, high, super and blu-ray qualities; the first one given is played. */
    public IjkPlayerView setVideoSource(String mediaSmooth, String mediaMedium, String mediaHigh,
                                        String mediaSuper, String mediaBd) {
        for (String url : new String[]{mediaSmooth, mediaMedium, mediaHigh, mediaSuper, mediaBd}) {
            if (!TextUtils.isEmpty(url)) {
                mVideoUrl = url;
                break;
            }
        }
        mUrlSet = false;
        return this;
    }

    /** True: just the picture, no playback controls. */
    public IjkPlayerView setOnlyPlay(boolean onlyPlay) {
        mVideoView.setMediaController(onlyPlay ? null : new MediaController(getContext()));
        return this;
    }

    /** Shown (and animated, if it can be) while the stream is loading. */
    public IjkPlayerView setLoadAnim(Drawable drawable) {
        mLoadingView.setImageDrawable(drawable);
        return this;
    }

    public void start() {
        if (mVideoUrl == null) {
            return;
        }
        if (!mUrlSet) {
            mUrlSet = true;
            showLoading(true);
            mVideoView.setVideoPath(mVideoUrl);
        }
        mVideoView.start();
    }

    public void pause() {
        mVideoView.pause();
    }

    public void onDestroy() {
        mVideoView.stopPlayback();
        showLoading(false);
    }

    /** @return true when the view used the back press itself; it never does, having no full-screen mode */
    public boolean onBackPressed() {
        return false;
    }

    private void showLoading(boolean show) {
        mLoadingView.setVisibility(show ? View.VISIBLE : View.GONE);
        Drawable drawable = mLoadingView.getDrawable();
        if (drawable instanceof Animatable) {
            if (show) {
                ((Animatable) drawable).start();
            } else {
                ((Animatable) drawable).stop();
            }
        }
    }
}
