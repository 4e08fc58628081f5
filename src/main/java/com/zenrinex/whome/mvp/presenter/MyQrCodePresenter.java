/*
 * Fetches the current user's QR code as a string from the model and hands it to the view. The
 * loading view is shown when the request is subscribed and hidden when the result or an error
 * arrives. A non-null result also shows the server's message as a toast. The request runs on the
 * io scheduler, and the result is handled on the main thread within the view's lifecycle.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.mvp.contract.StringUpdateContract;
import com.zenrinex.whome.mvp.model.entity.StringData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Description:  我的二维码
 **/
@ActivityScope
public class MyQrCodePresenter extends BasePresenter<StringUpdateContract.Model, StringUpdateContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public MyQrCodePresenter(StringUpdateContract.Model model, StringUpdateContract.View2 rootView,
            RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Runs the base teardown first, then drops the injected references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 加载个人二维码
     */
    public void loadQrCode() {
        // Loading starts when the request is subscribed, so each call to loadQrCode shows the
        // loading view again.
        mModel.fetchStringData()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showLoading(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<StringData>(errorHandler) {
                    @Override
                    public void onNext(StringData data) {
                        handleStringData(data);
                    }

                    public void handleStringData(StringData data) {
                        mRootView.hideLoading();
                        // A null result only hides the loading view; showString is not called, so
                        // the view keeps whatever it showed before.
                        if (data != null) {
                            ToastUtils.showToast(data.getMessage());
                            // The string is taken from the result's data field as it is, with no
                            // further check.
                            mRootView.showString(data.data);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base subscriber passes the error to the injected RxErrorHandler, and
                        // this override then hides the loading view.
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * 显示等待框
     */
    private void showLoading(Disposable disposable) throws Exception {
        // The disposable is not used; the parameter only matches the doOnSubscribe callback.
        mRootView.showLoading();
    }


}
