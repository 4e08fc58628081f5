package com.zenrinex.whome.app;

import android.content.Context;

import com.jess.arms.base.BaseApplication;
import com.videogo.openapi.OblatixAPI;
import com.zenrinex.whome.AppConfig;
import com.zenrinex.whome.app.utils.AppCaches;
import com.zenrinex.whome.db.AccountDao;
import com.zenrinex.whome.mvp.ui.widget.oblatix.OblatixSdk;

import timber.log.Timber;

/**
 * The app's Application: the MVPArms application (its ConfigModule is app.GlobalConfiguration,
 * named in the manifest) and the static handles the screens use.
 */
public class WHomeApplication extends BaseApplication {
    public static WHomeApplication instance;
    public static Context sContext;
    /**
     * Which third party ("wx" or "qq") the current sign-in or binding goes through.
     */
    public static String currentProcessName;

    @Override
    public void onCreate() {
        instance = this;
        sContext = this;
        super.onCreate();
        AppCaches.initEntries(this);
        if (AppConfig.isLoggable) {
            Timber.plant(new Timber.DebugTree());
        }
        // The camera account list and its sign-in page use the SDK before any live view has run.
        OblatixSdk.init(this, "YOUR_OBLATIX_APP_KEY");
    }

    /**
     * The camera SDK's handle. Until the SDK has a token of its own (from its sign-in page), it
     * uses the signed-in account's camera-cloud token.
     */
    public OblatixAPI getOblatixSdk() {
        OblatixAPI sdk = OblatixAPI.getInstance();
        if (sdk.getEZAccessToken().getAccessToken() == null) {
            sdk.setAccessToken(new AccountDao(this).getBean().getOblatixToken());
        }
        return sdk;
    }
}
