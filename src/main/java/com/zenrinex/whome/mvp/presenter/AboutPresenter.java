/*
 * Holds the collaborators injected for a SettingsContract view and releases them on teardown: the
 * constructor passes model and view to the base class and keeps the rest, and onDestroy clears
 * them. No request methods are declared.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.zenrinex.whome.mvp.contract.SettingsContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class AboutPresenter extends BasePresenter<SettingsContract.Model, SettingsContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public AboutPresenter(SettingsContract.Model model, SettingsContract.View2 rootView, RxErrorHandler errorHandler,
                                  Application application, ImageLoader imageLoader, AppManager appManager) {

        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These are cleared after the base teardown so the presenter keeps no reference to the
        // Application or the app manager once its view is gone.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
