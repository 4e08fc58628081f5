package com.zenrinex.whome.mvp.ui.widget.oblatix;

import android.app.Application;

import com.videogo.openapi.OblatixAPI;

/**
 * The player kit's entry: starts the camera SDK and hands it the account's access token.
 */
public class OblatixSdk {
    private static boolean debug;

    public static void setDebug(boolean debug) {
        OblatixSdk.debug = debug;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void init(Application application, String appKey) {
        OblatixAPI.init(application, appKey);
    }

    public static void setAccessToken(String accessToken) {
        OblatixAPI.getInstance().setAccessToken(accessToken);
    }
}
