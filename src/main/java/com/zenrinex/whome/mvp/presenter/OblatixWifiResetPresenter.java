/*
 * Holds the collaborators injected for a Wi-Fi reset screen and gives them up on destroy. It makes
 * no requests of its own and exposes nothing beyond what the base presenter provides.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.zenrinex.whome.mvp.contract.OblatixWifiResetContract.OblatixWifiResetModel;
import com.zenrinex.whome.mvp.contract.OblatixWifiResetContract.OblatixWifiResetView;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@com.jess.arms.di.scope.ActivityScope
public class OblatixWifiResetPresenter extends BasePresenter<OblatixWifiResetModel, OblatixWifiResetView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    @Inject
    public OblatixWifiResetPresenter(OblatixWifiResetModel model,
                                   OblatixWifiResetView rootView,
                                   RxErrorHandler handler,
                                   Application application,
                                   ImageLoader imageLoader,
                                   com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the four references are set to null, and after this the
        // presenter holds none of the injected objects.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
