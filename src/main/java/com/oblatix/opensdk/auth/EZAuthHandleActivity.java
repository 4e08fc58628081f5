/*
 * Activity that receives an authorization callback, passes itself to the shared AuthResultHandler
 * singleton, and closes at once, both on first launch and on a repeat Intent.
 */
package com.oblatix.opensdk.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 授权回调处理页面：把当前 Activity 交给 AuthResultHandler 处理后立即关闭
 */

public class EZAuthHandleActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AuthResultHandler authResultHandler = AuthResultHandler.getInstance();
        authResultHandler.register(this);
        authResultHandler.handleResult((Activity) this);
        finish();
    }

    /**
     * 页面已存在时收到新的回调 Intent
     * @param intent
     */
    @Override
    protected void onNewIntent (Intent intent){
        super.onNewIntent(intent);
        // Replaces the stored Intent so getIntent() returns this new callback, not the launching
        // one; register is not repeated here.
        setIntent(intent);
        AuthResultHandler.getInstance().handleResult((Activity) this);
        finish();
    }

    protected void notifyAuthError(int paramInt) {
    }

    protected void notifyAuthDone() {
    }
}
