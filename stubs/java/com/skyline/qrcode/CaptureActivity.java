// Stand-in for the skyline QR-code module (com.skyline.qrcode) CaptureActivity, host part only (no camera here): a decoded text handed over in the launching intent goes to the subclass's hooks; decoding pauses after each result until restarted; the torch is switched through the camera service.
package com.skyline.qrcode;

import android.app.Activity;
import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.SurfaceView;

public class CaptureActivity extends Activity {
    /** Text a scanner already decoded, delivered like a scan when the activity resumes. */
    public static final String EXTRA_SCAN_RESULT = "extra.SCAN_RESULT";

    /** The camera preview surface; subclasses set it from their layout. */
    protected SurfaceView mSurfaceView;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mDecoding = true;
    private boolean mIntentResultDelivered;

    @Override
    protected void onResume() {
        super.onResume();
        String text = getIntent().getStringExtra(EXTRA_SCAN_RESULT);
        if (text != null && !mIntentResultDelivered) {
            mIntentResultDelivered = true;
            handleDecode(text);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mHandler.removeCallbacksAndMessages(null);
        onScanStopped();
    }

    /** A decoded text: ignored while decoding is paused, otherwise decoding pauses and the subclass gets the text. */
    protected void handleDecode(String text) {
        if (!mDecoding) {
            return;
        }
        mDecoding = false;
        if (isBeepEnabled()) {
            ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200);
        }
        if (!onScanResult(text)) {
            restartPreviewAfterDelay(0L);
        }
    }

    /** Takes decoded texts again after {@code delayMS} ms. */
    public void restartPreviewAfterDelay(long delayMS) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mDecoding = true;
            }
        }, delayMS);
    }

    /** Switches the flash of the first camera that has one. */
    public void setTorch(boolean on) {
        CameraManager manager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String id : manager.getCameraIdList()) {
                Boolean flash = manager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (Boolean.TRUE.equals(flash)) {
                    manager.setTorchMode(id, on);
                    return;
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /** Scanning stopped (the activity paused). @return true when the subclass handled it */
    protected boolean onScanStopped() {
        return false;
    }

    /** @return true to have the activity vibrate on each result; false when the subclass signals results itself */
    protected boolean isBeepEnabled() {
        return true;
    }

    /** @return true when the text was handled; false restarts decoding at once */
    protected boolean onScanResult(String result) {
        return false;
    }
}
