// Stand-in for the camera SDK (Wi-Fi config): hands the Wi-Fi to a device of the camera cloud stand-in and reports it online.
package com.videogo.wificonfig;

import android.os.Handler;
import android.os.Looper;

import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZWifiConfigManager;
import com.videogo.openapi.OblatixCloud;

/**
 * After CONNECT_DELAY_MS the device (if the cloud knows it) is online and the callback hears of it on the main
 * thread; a device the cloud does not know never shows up, so the callback hears of the timeout.
 */
public class EZWiFiConfigImp {
    public static final long CONNECT_DELAY_MS = 1000;
    public static final int ERROR_TIMEOUT = 15;

    private static final EZWiFiConfigImp INSTANCE = new EZWiFiConfigImp();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String param3;
    private int timeoutSeconds = 60;
    private EZWifiConfigManager.EZStartConfigWifiCallback configCallback;
    private APWifiConfig.APConfigCallback apCallback;

    public static EZWiFiConfigImp getInstance() {
        return INSTANCE;
    }

    /** Smart and AP config both pass (ssid, password, deviceSerial); only the serial matters to the stand-in. */
    public void setParams(String param1, String param2, String param3) {
        this.param3 = param3;
    }

    public void setConfigWifiCallback(EZWifiConfigManager.EZStartConfigWifiCallback callback) {
        this.configCallback = callback;
    }

    public void setAPConfigWifiCallback(APWifiConfig.APConfigCallback callback) {
        this.apCallback = callback;
    }

    /** Seconds to wait for the device. */
    public void setTimeout(int timeout) {
        this.timeoutSeconds = timeout;
    }

    public void startConfigWifi(int mode) {
        final String serial = param3;
        final EZWifiConfigManager.EZStartConfigWifiCallback callback = configCallback;
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> {
            if (OblatixCloud.get().connectWifi(serial, null)) {
                callback.onStartConfigWifiCallback(serial, EZConstants.EZWifiConfigStatus.DEVICE_WIFI_CONNECTED);
                callback.onStartConfigWifiCallback(serial, EZConstants.EZWifiConfigStatus.DEVICE_PLATFORM_REGISTED);
            } else {
                handler.postDelayed(() -> callback.onStartConfigWifiCallback(serial,
                        EZConstants.EZWifiConfigStatus.TIME_OUT), timeoutMs() - CONNECT_DELAY_MS);
            }
        }, CONNECT_DELAY_MS);
    }

    public void stopConfigWifi() {
        handler.removeCallbacksAndMessages(null);
    }

    public void startAPConfigWifi(String verifyCode) {
        final String serial = param3;
        final APWifiConfig.APConfigCallback callback = apCallback;
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> {
            if (OblatixCloud.get().connectWifi(serial, verifyCode)) {
                callback.onSuccess();
            } else {
                handler.postDelayed(() -> callback.onError(ERROR_TIMEOUT, "device " + serial + " did not come online"),
                        timeoutMs() - CONNECT_DELAY_MS);
            }
        }, CONNECT_DELAY_MS);
    }

    /** The phone joins the device's hotspot itself here, so the hotspot values change nothing. */
    public void startAPConfigWifi(String verifyCode, String hotspotSsid, String hotspotPassword, boolean autoConnect) {
        startAPConfigWifi(verifyCode);
    }

    public void stopAPConfigWifi() {
        handler.removeCallbacksAndMessages(null);
    }

    private long timeoutMs() {
        return Math.max(CONNECT_DELAY_MS, timeoutSeconds * 1000L);
    }
}
