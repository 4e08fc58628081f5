/*
 * Fetches environment chart data for a uuid and hands the result straight to the view. The request
 * runs on the IO scheduler, is delivered on the main thread and is bound to the view lifecycle.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zenrinex.whome.mvp.contract.EnvChartContract;
import com.zenrinex.whome.mvp.model.entity.EnvChartListData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class LineChartBarPresenter extends BasePresenter<EnvChartContract.Model, EnvChartContract.View2> {
    private RxErrorHandler rxErrorHandler;

    private Application application;

    private ImageLoader imageLoader;

    private AppManager appManager;

    @Inject
    public LineChartBarPresenter(EnvChartContract.Model model, EnvChartContract.View2 rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.rxErrorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * uuid and the flag b go to fetchEnvChart unchanged; no loading indicator is shown, and errors
     * reach only the injected RxErrorHandler, so the view gets no callback on failure.
     */
    public void loadEnvChart(String uuid, boolean b) {
        mModel.fetchEnvChart(uuid, b).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(new ErrorHandleSubscriber<EnvChartListData>(rxErrorHandler) {
            @Override
            public void onNext(EnvChartListData value) {
                onSuccess(value);
            }

            // Each emitted value goes to showEnvChart as it is, with no isSuccess check.
            public void onSuccess(EnvChartListData data) {
                mRootView.showEnvChart(data);
            }
        });
    }
}
