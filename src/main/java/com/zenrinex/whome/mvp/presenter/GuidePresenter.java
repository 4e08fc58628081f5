/*
 * Holds the collaborators injected for a guide screen and releases them on destroy; it makes no
 * requests and adds nothing beyond the base presenter.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.zenrinex.whome.mvp.contract.HomeContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@com.jess.arms.di.scope.ActivityScope
public class GuidePresenter extends BasePresenter<HomeContract.Model, HomeContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    @Inject
    public GuidePresenter(HomeContract.Model model,
                          HomeContract.View2 rootView,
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
        // super.onDestroy runs first, and then the four injected references are set to null so the
        // presenter keeps none of them after teardown.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
