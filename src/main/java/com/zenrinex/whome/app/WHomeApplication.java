package com.zenrinex.whome.app;

import android.content.Context;

import com.jess.arms.base.BaseApplication;
import com.videogo.openapi.OblatixAPI;
import com.zenrinex.whome.AppConfig;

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
        com.zenrinex.whome.app.utils.AppCaches.initEntries(this);
        if (AppConfig.isLoggable) {
            Timber.plant(new Timber.DebugTree());
        }
    }

    /**
     * The camera SDK's handle.
     */
    public OblatixAPI getOblatixSdk() {
        return OblatixAPI.getInstance();
    }
}
