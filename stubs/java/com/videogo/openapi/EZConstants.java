// Stand-in for the camera SDK (constants): Wi-Fi config modes and states, video levels.
package com.videogo.openapi;

public class EZConstants {

    public static class EZWiFiConfigMode {
        public static final int EZWiFiConfigSmart = 1;
    }

    /** States reported to EZWifiConfigManager.EZStartConfigWifiCallback, in this order on success. */
    public enum EZWifiConfigStatus {
        DEVICE_WIFI_CONNECTED,
        DEVICE_PLATFORM_REGISTED,
        /** The device did not come online within the timeout. */
        TIME_OUT
    }

    public enum EZVideoLevel {
        VIDEO_LEVEL_FLUENT(0),
        VIDEO_LEVEL_BALANCED(1),
        VIDEO_LEVEL_HD(2),
        VIDEO_LEVEL_SUPERCLEAR(3);

        private final int videoLevel;

        EZVideoLevel(int videoLevel) {
            this.videoLevel = videoLevel;
        }

        public int getVideoLevel() {
            return videoLevel;
        }

        /** The level with this number; unknown numbers give the balanced level. */
        public static EZVideoLevel of(int videoLevel) {
            for (EZVideoLevel level : values()) {
                if (level.videoLevel == videoLevel) {
                    return level;
                }
            }
            return VIDEO_LEVEL_BALANCED;
        }
    }
}
