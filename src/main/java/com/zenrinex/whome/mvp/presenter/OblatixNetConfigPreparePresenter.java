/*
 * Presenter that only wires its injected collaborators. The constructor gives model and view to
 * the base class and stores the error handler, application, image loader and app manager, and
 * onDestroy releases them after the base teardown. It defines no requests or view logic of its
 * own.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.zenrinex.whome.mvp.contract.OblatixNetConfigPrepareContract.OblatixNetConfigPrepareModel;
import com.zenrinex.whome.mvp.contract.OblatixNetConfigPrepareContract.OblatixNetConfigPrepareView;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class OblatixNetConfigPreparePresenter extends BasePresenter<OblatixNetConfigPrepareModel, OblatixNetConfigPrepareView> {

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public OblatixNetConfigPreparePresenter(OblatixNetConfigPrepareModel model, OblatixNetConfigPrepareView rootView
            , RxErrorHandler handler
            , Application application
            , ImageLoader imageLoader
            , AppManager appManager) {
        // The base class keeps model and view as mModel and mRootView.
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled after super.onDestroy so references to injected objects do not outlive the
        // screen.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
