package com.zenrinex.whome.app;

/**
 * App-wide state read by the home and device screens: the work mode last shown on the home tab and
 * whether a device list held the product that the power-on prefix of a work-mode command needs.
 */
public class AppState {
    private static String userType;
    private static Boolean enabled = false;

    public static void setUserType(String workMode) {
        userType = workMode;
    }

    /** True while the home tab shows work mode "1" (heating). */
    public static boolean isUserTypeOne() {
        return "1".equals(userType);
    }

    /** True while the home tab shows work mode "3" (dehumidify). */
    public static boolean isDehumidifyMode() {
        return "3".equals(userType);
    }

    public static Boolean getEnabled() {
        return enabled;
    }

    public static void setProductKeyMatched(Boolean matched) {
        enabled = matched;
    }
}
