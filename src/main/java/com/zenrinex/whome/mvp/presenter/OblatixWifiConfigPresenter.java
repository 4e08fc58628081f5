/*
 * Presenter whose only behavior is holding and releasing injected objects. The constructor hands
 * model and view to the base class and keeps the error handler, application, image loader and app
 * manager. onDestroy nulls them after the base teardown, and nothing else is defined.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.zenrinex.whome.mvp.contract.OblatixWifiConfigContract.OblatixWifiConfigModel;
import com.zenrinex.whome.mvp.contract.OblatixWifiConfigContract.OblatixWifiConfigView;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class OblatixWifiConfigPresenter extends BasePresenter<OblatixWifiConfigModel, OblatixWifiConfigView> {

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public OblatixWifiConfigPresenter(OblatixWifiConfigModel model, OblatixWifiConfigView rootView
            , RxErrorHandler handler
            , Application application
            , ImageLoader imageLoader
            , AppManager appManager) {
        // mModel and mRootView are stored by the base class from these two arguments.
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only after super.onDestroy has run, so the base teardown still sees a complete
        // presenter.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
