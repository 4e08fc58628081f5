/*
 * Keeps the injected RxErrorHandler, Application, ImageLoader and AppManager for the monitor
 * screen. It passes MonitorContract.MonitorView as the model and MonitorContract.MonitorBinding as
 * the root view to BasePresenter. It issues no requests, and apart from cleanup it only hands out
 * the error handler.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;
import com.zenrinex.whome.mvp.contract.MonitorContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@com.jess.arms.di.scope.ActivityScope
public class MonitorPresenter extends BasePresenter<MonitorContract.MonitorView, MonitorContract.MonitorBinding> {
    private RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.http.imageloader.ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    @Inject
    public MonitorPresenter(MonitorContract.MonitorView model, MonitorContract.MonitorBinding rootView
            , RxErrorHandler errorHandler
            , Application application
            , com.jess.arms.http.imageloader.ImageLoader imageLoader
            , com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Returns the injected handler until onDestroy runs and null afterwards, so callers that use
     * it after destruction must allow for null.
     */
    public RxErrorHandler getErrorHandler() {
        return errorHandler;
    }
}
