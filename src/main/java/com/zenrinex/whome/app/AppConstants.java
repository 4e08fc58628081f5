package com.zenrinex.whome.app;

/**
 * App-wide constants.
 */
public class AppConstants {
    /**
     * Version of the first-run guide; a stored wizard version that differs shows the guide again.
     */
    public static int currentDeviceMode = 1;
}
