// Stand-in for the camera SDK (AP Wi-Fi config): the callback of configuring a device through its own hotspot.
package com.videogo.wificonfig;

public class APWifiConfig {

    public interface APConfigCallback {
        /** The device joined the Wi-Fi and is online. */
        void onSuccess();

        /** The device did not come online (code EZWiFiConfigImp.ERROR_TIMEOUT). */
        void onError(int code, String description);
    }
}
