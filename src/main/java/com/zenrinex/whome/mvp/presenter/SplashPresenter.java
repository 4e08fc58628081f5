/*
 * When the observed lifecycle is created, asks AgreementHelper whether the user agreement has been
 * reviewed and calls one of two view methods. The model is never used and no request is made.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.zenrinex.whome.mvp.contract.PermissionContract;
import com.zenrinex.whome.util.AgreementHelper;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SplashPresenter extends BasePresenter<PermissionContract.Model, PermissionContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public SplashPresenter(PermissionContract.Model model, PermissionContract.View2 rootView
            , RxErrorHandler errorHandler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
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
     * As a lifecycle-observer callback, this runs on ON_CREATE of any Lifecycle this presenter
     * observes.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        // If the agreement is not reviewed, the view gets showPermissionRationale. If it is
        // reviewed, the view goes straight to onPermissionDenied, with no permission check here.
        if (!AgreementHelper.isAgreementReviewed(application)) {
            mRootView.showPermissionRationale();
        } else {
            mRootView.onPermissionDenied();
        }
    }
}
