/*
 * Turns accelerometer readings into left, right, up or down shake events for one listener. The
 * constructor gets the sensor service and registers at once, so readings flow from creation until
 * setListening(false) unregisters. A sample is used only when more than 100 ms have passed since
 * the last one; speed is the change from that sample scaled to per second, and a shake is reported
 * only above the thresholds and more than 800 ms after the last reported one.
 */
package com.zenrinex.whome.app.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 传感器检测器
 */
public class ShakeDetector {
    public static final int DIRECTION_NONE = 0;
    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_UP = 2;
    public static final int DIRECTION_RIGHT = 3;
    public static final int DIRECTION_DOWN = 4;

    private Context mContext = null;
    private SensorManager mSensorManager = null;
    private OnShakeListener mShakeListener = null;
    private final SensorEventListener mSensorListener = new SensorEventListener() {
        private static final int SHAKE_INTERVAL_MS = 100; // ms
        private static final float SHAKE_THRESHOLD = 250.0f;
        private static final float SPEED_THRESHOLD = 100.0f;
        private static final float MIN_SHAKE_GAP_MS = 800f;

        private long lastShakeTime = 0;
        private long lastUpdateTime = 0;
        private float lastX = 0.0f;
        private float lastY = 0.0f;
        private float lastZ = 0.0f;

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            // Intentionally ignored
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            long curTime = System.currentTimeMillis();
            // The gate also keeps diffTime above 100, so the divisions below never divide by zero;
            // the first event has a huge diffTime because lastUpdateTime starts at 0.
            if ((curTime - lastUpdateTime) > SHAKE_INTERVAL_MS) {
                long diffTime = (curTime - lastUpdateTime);
                lastUpdateTime = curTime;

                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];

                float deltaX = x - lastX;
                float deltaY = y - lastY;
                float deltaZ = z - lastZ;

                // A lastX of 0 marks no previous sample, so the first reading only seeds the last
                // values; a real reading with x exactly 0 makes the following sample skip the
                // check too.
                if (lastX != 0 && (curTime - lastShakeTime) > MIN_SHAKE_GAP_MS) {
                    double deltaTotal = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ);
                    // Horizontal speed sums the x and y changes and vertical sums y and z, so y
                    // counts toward both; horizontal is tested first and wins when both exceed the
                    // threshold.
                    float horizontalSpeed = ((deltaX + deltaY) / diffTime) * 1000;
                    float verticalSpeed = ((deltaY + deltaZ) / diffTime) * 1000;
                    float totalSpeed = (float) (deltaTotal / diffTime * 1000);

                    // For example, deltas of 30, 10 and 0 over 120 ms give a total speed of about
                    // 263.5 and a horizontal speed of about 333, both above their thresholds, so
                    // DIRECTION_RIGHT is reported.
                    if (totalSpeed > SHAKE_THRESHOLD) {
                        if (Math.abs(horizontalSpeed) > SPEED_THRESHOLD) {
                            // The gap timer restarts even when no listener is set.
                            lastShakeTime = curTime;

                            if (mShakeListener != null) {
                                int direction = horizontalSpeed < 0 ? DIRECTION_LEFT : DIRECTION_RIGHT;
                                mShakeListener.onShake(direction);
                            }
                        } else if (Math.abs(verticalSpeed) > SPEED_THRESHOLD) {
                            lastShakeTime = curTime;

                            if (mShakeListener != null) {
                                int direction = verticalSpeed < 0 ? DIRECTION_UP : DIRECTION_DOWN;
                                mShakeListener.onShake(direction);
                            }
                        }
                    }
                }

                // The last values update on every gated sample, reported or not, so each delta is
                // measured against the previous gated sample.
                lastX = x;
                lastY = y;
                lastZ = z;

            }
        }
    };

    /**
     * 摇一摇监听器
     */
    public interface OnShakeListener {
        /**
         * 摇晃事件
         * @param direction 摇晃方向
         */
        void onShake(int direction);
    }

    public ShakeDetector(Context context) {
        mContext = context;
        initSensor();
    }

    private void initSensor() {
        mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        setListening(true);
    }

    /**
     * 设置结果监听器
     */
    public void setOnShakeListener(OnShakeListener listener) {
        mShakeListener = listener;
    }

    /**
     * 设置是否要监听手机晃动
     * @param enable 是否启动
     */
    public void setListening(boolean enable) {
        if (enable) {
            Sensor accelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            mSensorManager.registerListener(mSensorListener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        } else {
            mSensorManager.unregisterListener(mSensorListener);
        }
    }
}
