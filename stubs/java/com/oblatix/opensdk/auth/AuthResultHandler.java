// Stand-in for the camera SDK (sign-in hand-back): takes the token the sign-in page hands to EZAuthHandleActivity.
package com.oblatix.opensdk.auth;

import android.app.Activity;
import android.content.Intent;

import com.videogo.openapi.OblatixAPI;

public class AuthResultHandler {
    public static final String EXTRA_ACCESS_TOKEN = "com.videogo.EXTRA_ACCESS_TOKEN";
    public static final String EXTRA_ERROR_CODE = "com.videogo.EXTRA_ERROR_CODE";
    public static final String OAUTH_SUCCESS_ACTION = "com.videogo.action.OAUTH_SUCCESS_ACTION";

    private static final AuthResultHandler INSTANCE = new AuthResultHandler();

    private EZAuthHandleActivity page;

    public static AuthResultHandler getInstance() {
        return INSTANCE;
    }

    /** The page told of the outcome of the next handleResult. */
    public void register(Activity activity) {
        page = activity instanceof EZAuthHandleActivity ? (EZAuthHandleActivity) activity : null;
    }

    /**
     * A token in the activity's intent becomes the SDK's token and OAUTH_SUCCESS_ACTION is broadcast to the app;
     * without one the page is told the error code.
     */
    public void handleResult(Activity activity) {
        Intent intent = activity.getIntent();
        String token = intent == null ? null : intent.getStringExtra(EXTRA_ACCESS_TOKEN);
        if (token != null) {
            OblatixAPI.getInstance().setAccessToken(token);
            activity.sendBroadcast(new Intent(OAUTH_SUCCESS_ACTION).setPackage(activity.getPackageName()));
            if (page != null) {
                page.notifyAuthDone();
            }
        } else if (page != null) {
            page.notifyAuthError(intent == null ? 0 : intent.getIntExtra(EXTRA_ERROR_CODE, 0));
        }
        page = null;
    }
}
