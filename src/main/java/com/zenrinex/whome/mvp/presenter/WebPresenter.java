/*
 * Holds the room contract's model and view with the injected error handler, application, image
 * loader and app manager, and starts no requests of its own. onDestroy runs the base cleanup, then
 * clears the four injected references so they are not held past the view's lifetime.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.zenrinex.whome.mvp.contract.RoomContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@com.jess.arms.di.scope.ActivityScope
public class WebPresenter extends BasePresenter<RoomContract.Model, RoomContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public WebPresenter(RoomContract.Model model, RoomContract.View2 rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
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

}
