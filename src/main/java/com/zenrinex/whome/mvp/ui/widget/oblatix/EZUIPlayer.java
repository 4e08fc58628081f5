/*
 * Tracks play state in status: STATUS_INIT at first, STATUS_STOP after setMonitor, STATUS_START
 * during a device lookup and STATUS_PLAY once the lookup passes. play runs the SDK lookup on a new
 * thread that works only on values copied before it starts. It posts the outcome through handler
 * to onPlayResult, which drops the answer if stopPlay or a newer play changed attempt in the
 * meantime. Voice talk is a flag that can only be raised while playing, and stopPlay lowers it.
 * releasePlayer clears pending posts and the callback and returns status to STATUS_INIT.
 */
package com.zenrinex.whome.mvp.ui.widget.oblatix;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.zenrinex.whome.app.WHomeApplication;
import com.zenrinex.whome.mvp.model.entity.MonitorListData;

import java.util.Calendar;

/**
 * Live view of one camera channel over the camera SDK: the device is looked up through the SDK
 * before a play counts as started. Results reach the PlayerCallback on the main thread.
 */
public class EZUIPlayer extends RelativeLayout {
    private static final String TAG = "EZUIPlayer";
    public static final int STATUS_INIT = 0;
    public static final int STATUS_START = 1;
    public static final int STATUS_STOP = 2;
    public static final int STATUS_PLAY = 3;

    public interface PlayerCallback {
        void onPlaySuccess();

        void onPlayFail(PlayerError error);

        void onVideoSizeChange(int width, int height);

        void onPrepared();

        void onPlayTime(Calendar calendar);

        void onPlayFinish();

        void onVoiceTalkStart();

        void onVoiceTalkFail(String errorCode);

        void onVoiceTalkStop();

        void onSoundChanged(boolean isSoundOpen);
    }

    /**
     * Main-looper handler: onPrepared and every lookup result reach the callback on the UI thread
     * through it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerCallback callback;
    private MonitorListData.Monitor monitor;
    private View loadingView;
    private String verifyCode;
    private int status = STATUS_INIT;
    /** Counts play attempts, so a late answer of a stopped attempt is dropped. */
    private int attempt;
    /**
     * Only stored and reported to the callback; nothing here changes the audio.
     */
    private boolean openSound;
    /**
     * Read by isLayoutLocked; cleared by stopVoiceTalk, which stopPlay calls.
     */
    private boolean talking;

    public EZUIPlayer(Context context) {
        this(context, null);
    }

    public EZUIPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * Replacing a view removes the previous one first. The new view starts hidden and is shown
     * only while a lookup runs.
     */
    public void setLoadingView(View view) {
        if (loadingView != null) {
            removeView(loadingView);
        }
        loadingView = view;
        view.setVisibility(GONE);
        addView(view);
    }

    public void setCallBack(PlayerCallback callback) {
        this.callback = callback;
    }

    /** The channel to play; the player is then prepared and tells the callback so. */
    public void setMonitor(MonitorListData.Monitor monitor) {
        this.monitor = monitor;
        // STATUS_STOP marks the player as ready. Posting delays onPrepared until the current
        // main-thread work ends, so a callback set right after setMonitor still receives it.
        status = STATUS_STOP;
        handler.post(() -> {
            if (callback != null) {
                callback.onPrepared();
            }
        });
    }

    public int getStatus() {
        return status;
    }

    public void startPlay() {
        play();
    }

    /** The code is kept for later plays of the same player. */
    public void startPlayWithVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        play();
    }

    private void play() {
        // Ignored without a monitor, or while a lookup or play is active, so repeated taps start
        // only one lookup.
        if (monitor == null || status == STATUS_START || status == STATUS_PLAY) {
            return;
        }
        status = STATUS_START;
        // Example: attempt goes from 4 to 5 and this thread's answer carries 5. If stopPlay runs
        // meanwhile, attempt becomes 6 and the answer is dropped.
        final int current = ++attempt;
        // The code and serial are copied now, so the thread does not see later changes to the
        // fields.
        final String code = verifyCode;
        final String serial = monitor.deviceSerial;
        if (loadingView != null) {
            loadingView.setVisibility(VISIBLE);
        }
        new Thread(() -> {
            PlayerError error = null;
            try {
                EZDeviceInfo info = WHomeApplication.instance.getOblatixSdk().getDeviceInfo(serial);
                // Any status other than 1 counts as offline. An encrypted device with an empty
                // code asks for one; a code that is given is not checked at this point.
                if (info.getStatus() != 1) {
                    error = new PlayerError(PlayerError.ERROR_DEVICE_OFFLINE, "device offline");
                } else if (info.getIsEncrypt() == 1 && TextUtils.isEmpty(code)) {
                    error = new PlayerError(PlayerError.ERROR_NEED_VERIFY_CODE, "verify code needed");
                }
            } catch (BaseException e) {
                // An SDK failure becomes a PlayerError carrying the SDK's numeric code as text.
                error = new PlayerError(String.valueOf(e.getErrorCode()), e.getErrorInfo().description);
            }
            final PlayerError result = error;
            handler.post(() -> onPlayResult(current, result));
        }).start();
    }

    private void onPlayResult(int current, PlayerError error) {
        // The attempt number must still match and the status must still be START; otherwise the
        // result is stale and changes nothing.
        if (current != attempt || status != STATUS_START) {
            return;
        }
        if (loadingView != null) {
            loadingView.setVisibility(GONE);
        }
        if (OblatixSdk.isDebug()) {
            Log.d(TAG, "play " + monitor.deviceSerial + ": " + (error == null ? "ok" : error.getErrorCode()));
        }
        // Without a callback the status still moves on, so later play and stop calls see the right
        // state.
        if (callback == null) {
            status = error == null ? STATUS_PLAY : STATUS_STOP;
            return;
        }
        if (error != null) {
            status = STATUS_STOP;
            callback.onPlayFail(error);
        } else {
            status = STATUS_PLAY;
            callback.onPlaySuccess();
            // Reports the player view's current size, not the size of the stream.
            callback.onVideoSizeChange(getWidth(), getHeight());
        }
    }

    public void stopPlay() {
        if (status != STATUS_START && status != STATUS_PLAY) {
            return;
        }
        // Talk is stopped while the status still reads START or PLAY.
        stopVoiceTalk();
        // Raising attempt makes any lookup still running be ignored when its answer arrives.
        attempt++;
        status = STATUS_STOP;
        if (loadingView != null) {
            loadingView.setVisibility(GONE);
        }
    }

    public void releasePlayer() {
        stopPlay();
        // Drops pending posts, such as onPrepared or a lookup result, so nothing reaches a
        // callback after release.
        handler.removeCallbacksAndMessages(null);
        callback = null;
        status = STATUS_INIT;
    }

    public boolean isOpenSound() {
        return openSound;
    }

    public void setOpenSound(boolean openSound) {
        this.openSound = openSound;
        if (callback != null) {
            callback.onSoundChanged(openSound);
        }
    }

    public void startVoiceTalk() {
        if (callback == null) {
            return;
        }
        if (status != STATUS_PLAY) {
            // When not playing, the failure is reported with the offline code.
            callback.onVoiceTalkFail(PlayerError.ERROR_DEVICE_OFFLINE);
            return;
        }
        talking = true;
        callback.onVoiceTalkStart();
    }

    public void stopVoiceTalk() {
        if (!talking) {
            return;
        }
        talking = false;
        if (callback != null) {
            callback.onVoiceTalkStop();
        }
    }

    /** While talking the screen keeps its layout. */
    public boolean isLayoutLocked() {
        return talking;
    }

    /** A height of 0 keeps the video's 16:9 over the given width. */
    public void setSurfaceSize(int width, int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            return;
        }
        params.width = width;
        // Example: width 1080 and height 0 give 1080*9/16 = 607 after integer division. Without
        // layout params, that is with no parent yet, nothing changes.
        params.height = height == 0 ? width * 9 / 16 : height;
        setLayoutParams(params);
    }

    /**
     * Changes the channel's video level through the SDK; the handler gets 200 with the level in
     * arg1, or 201 when the change failed.
     */
    public void setVideoLevel(final String deviceSerial, final int channelNo, final int videoLevel,
                              final Handler resultHandler) {
        // The SDK call runs on its own thread and the message is handled on resultHandler's
        // looper. On failure, arg1 holds the SDK error code.
        new Thread(() -> {
            Message msg = Message.obtain();
            try {
                WHomeApplication.instance.getOblatixSdk().setVideoLevel(deviceSerial, channelNo, videoLevel);
                msg.what = 200;
                msg.arg1 = videoLevel;
            } catch (BaseException e) {
                msg.what = 201;
                msg.arg1 = e.getErrorCode();
            }
            resultHandler.sendMessage(msg);
        }).start();
    }
}
