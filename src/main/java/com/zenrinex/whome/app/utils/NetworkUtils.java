/*
 * Answers connectivity questions from ConnectivityManager's active network info and counts its
 * absence as no network. getConnectivityManager and getActiveNetworkInfo form the shared path that
 * the checks use, which return false rather than throw when nothing is connected.
 * setMobileDataEnabled calls a hidden service method through reflection, and isWifi5GHz reads the
 * current Wi-Fi frequency.
 */
package com.zenrinex.whome.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkAvailable(context, false);
    }

    /**
     * The toast appears only when showError is set and the result is false; its text comes from
     * the string resource named "sky_net_error", looked up by name.
     */
    public static boolean isNetworkAvailable(Context context, boolean showError) {
        boolean result = false;
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        if (networkInfo != null)
            result = networkInfo.isAvailable();
        if (showError && !result) {
            ToastUtils.showToast(context, ResourceUtils.getStringByName(context, "sky_net_error"));
        }
        return result;
    }

    /**
     * Only the active network is checked, so with Wi-Fi and mobile both up, this is true only if
     * Wi-Fi is the one the system made active.
     */
    public static boolean isWifiConnected(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        if (networkInfo != null)
            return networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
        else
            return false;
    }

    public static boolean isMobileConnected(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        if (networkInfo != null)
            return networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
        else
            return false;
    }

    /**
     * 打开或关闭数据链接
     */
    public static void setMobileDataEnabled(Context context, boolean enabled) {
        // Reads ConnectivityManager's private mService field, then finds
        // setMobileDataEnabled(boolean) on that object's runtime class and invokes it. Any failure
        // is printed and swallowed, and nothing is returned, so the caller cannot tell whether the
        // change happened.
        final ConnectivityManager conman = getConnectivityManager(context);
        try {
            final Field conmanField = Class.forName(conman.getClass().getName()).getDeclaredField("mService");
            conmanField.setAccessible(true);
            final Object conmanIface =
                    conmanField.get(conman);
            final Class<?> iConnectivityManagerClass = Class.forName(conmanIface.getClass().getName());
            final Method setMobileDataEnabledMethod = iConnectivityManagerClass.getDeclaredMethod("setMobileDataEnabled", Boolean.TYPE);
            setMobileDataEnabledMethod.setAccessible(true);
            setMobileDataEnabledMethod.invoke(conmanIface, enabled);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null only if getSystemService throws; the availability checks treat null as no
     * network.
     */
    private static ConnectivityManager getConnectivityManager(Context context) {
        Context appContext;
        try {
            appContext = context;
            final Object obj = appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            return (ConnectivityManager) obj;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        NetworkInfo result = null;
        ConnectivityManager conman = getConnectivityManager(context);
        if (conman != null) {
            result = conman.getActiveNetworkInfo();
        }
        return result;
    }

    public static boolean isWifi5GHz(final Context context) {
        WifiManager mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo mWifiInfo = mWifiManager.getConnectionInfo();

        // The frequency stays 0 when it cannot be found, which makes the result false.
        int frequency = 0;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            frequency = mWifiInfo.getFrequency();
        } else {
            // getSSID wraps UTF-8 names in double quotes, so the first and last characters are
            // removed before comparing with the unquoted ScanResult.SSID; for example, "HomeNet"
            // in quotes becomes HomeNet.
            String wifiSSID = mWifiInfo.getSSID();
            if (wifiSSID != null && wifiSSID.length() > 2) {
                wifiSSID = wifiSSID.substring(1, wifiSSID.length() - 1);
                List<ScanResult> scanResults = mWifiManager.getScanResults();
                // The first scan result with a matching SSID supplies the frequency.
                for (ScanResult scanResult : scanResults) {
                    if (scanResult.SSID.equals(wifiSSID)) {
                        frequency = scanResult.frequency;
                        break;
                    }
                }
            }
        }
        // Both bounds are exclusive and in MHz: 5180 gives true, while 2437 gives false.
        return (frequency > 4900 && frequency < 5900);
    }
}
