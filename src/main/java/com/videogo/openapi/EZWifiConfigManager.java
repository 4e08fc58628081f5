package com.videogo.openapi;

import com.videogo.util.LogUtil;
import com.videogo.wificonfig.APWifiConfig;
import com.videogo.wificonfig.EZWiFiConfigImp;

/**
 * functional description：wifi config manager
 */
public class EZWifiConfigManager {

    private static final String TAG = "EZWifiConfiugManager";

    /**
     * functional description：start config wifi
     *
     * @param ssid
     * @param password
     * @param deviceSerial
     * @param callback
     */
    public static void startConfigWifi(String ssid, String password,
                                       String deviceSerial, EZStartConfigWifiCallback callback) {
        LogUtil.i(TAG, "Enter startConfigWifi  EZStartConfigWifiCallback");
        // Parameters and callback are set before the start call, so keep this order when changing
        // it; the start call is the only step that begins configuration.
        EZWiFiConfigImp.getInstance().setParams(ssid, password, deviceSerial);
        EZWiFiConfigImp.getInstance().setConfigWifiCallback(callback);
        // This overload always uses smart mode; use the overload taking iMode to choose another
        // mode.
        EZWiFiConfigImp.getInstance().startConfigWifi(EZConstants.EZWiFiConfigMode.EZWiFiConfigSmart);
    }

    /**
     * functional description：set config wifi timeout
     */
    public static void setTimeOut(int iTimeout) {
        // The value is passed through unchanged, with no range or sign check here.
        EZWiFiConfigImp.getInstance().setTimeout(iTimeout);
    }

    /**
     * functional description：start config wifi
     *
     * @param ssid
     * @param password
     * @param deviceSerial
     * @param iMode
     * @param callback
     */
    public static void startConfigWifi(String ssid, String password,
                                       String deviceSerial, int iMode, EZStartConfigWifiCallback callback) {
        LogUtil.i(TAG, "Enter startConfigWifi  EZStartConfigWifiCallback");
        EZWiFiConfigImp.getInstance().setParams(ssid, password, deviceSerial);
        EZWiFiConfigImp.getInstance().setConfigWifiCallback(callback);
        // iMode goes straight to the start call without any validation here.
        EZWiFiConfigImp.getInstance().startConfigWifi(iMode);
    }

    /**
     * functional description：stop config wifi
     */
    public static boolean stopConfigWiFi() {
        LogUtil.i(TAG, "Enter stopConfigWiFi");
        EZWiFiConfigImp.getInstance().stopConfigWifi();
        // Always returns true, whether or not a configuration was running or was stopped.
        return true;
    }

    /**
     * functional description：stop ap config wifi with ssid
     */
    public static void stopAPConfigWifiWithSsid() {
        // Takes no ssid; it only asks the shared instance to stop AP configuration.
        EZWiFiConfigImp.getInstance().stopAPConfigWifi();
    }

    /**
     * functional description：start ap config wifi with ssid
     *
     * @param ssid
     * @param password
     * @param deviceSerial
     * @param verifyCode
     * @param callback
     */
    public static void startAPConfigWifiWithSsid(String ssid, String password,
                                                 String deviceSerial, String verifyCode, APWifiConfig.APConfigCallback callback) {
        EZWiFiConfigImp.getInstance().setParams(ssid, password, deviceSerial);
        EZWiFiConfigImp.getInstance().setAPConfigWifiCallback(callback);
        // verifyCode is passed only to the start call, not stored through setParams.
        EZWiFiConfigImp.getInstance().startAPConfigWifi(verifyCode);
    }

    /**
     * functional description：start ap config wifi with ssid
     *
     * @param ssid
     * @param password
     * @param deviceSerial
     * @param verifyCode
     * @param hotspotSsid
     * @param hotspotPassword
     * @param autoConnect
     * @param callback
     */
    public static void startAPConfigWifiWithSsid(String ssid,
                                                 String password, String deviceSerial, String verifyCode,
                                                 String hotspotSsid, String hotspotPassword, boolean autoConnect,
                                                 APWifiConfig.APConfigCallback callback) {
        EZWiFiConfigImp.getInstance().setParams(ssid, password, deviceSerial);
        EZWiFiConfigImp.getInstance().setAPConfigWifiCallback(callback);
        // Hotspot credentials and autoConnect are passed only to the start call, not stored
        // through setParams.
        EZWiFiConfigImp.getInstance().startAPConfigWifi(verifyCode,
                hotspotSsid, hotspotPassword, autoConnect);
    }


    /**
     * functional description：EZStartConfigWifiCallback
     */
    public interface EZStartConfigWifiCallback {
        /**
         * functional description：EZStartConfigWifiCallback method
         *
         * @param status EZWifiConfigStatus
         */
        void onStartConfigWifiCallback(String deviceSerial,
                                       EZConstants.EZWifiConfigStatus status);
    }

}
