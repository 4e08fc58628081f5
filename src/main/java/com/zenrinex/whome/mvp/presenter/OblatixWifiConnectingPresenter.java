/*
 * Submits Wi-Fi credentials to the model's addDevice call and reports the outcome to the view as a
 * numeric status. The request runs on the IO scheduler, its result is handled on the main thread,
 * and the stream is bound to the view's lifecycle. No showLoading or hideLoading call is made. The
 * view learns the outcome only through showStatus and, when the server rejects the request, a
 * message.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.zenrinex.whome.mvp.contract.OblatixWifiConnectingContract.OblatixWifiConnectingModel;
import com.zenrinex.whome.mvp.contract.OblatixWifiConnectingContract.OblatixWifiConnectingView;
import com.zenrinex.whome.mvp.model.entity.BaseJson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@com.jess.arms.di.scope.ActivityScope
public class OblatixWifiConnectingPresenter
        extends BasePresenter<OblatixWifiConnectingModel, OblatixWifiConnectingView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    @Inject
    public OblatixWifiConnectingPresenter(OblatixWifiConnectingModel model,
                                        OblatixWifiConnectingView rootView,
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

    // Status codes passed to the view: 10 on success, 12 on failure
    public void connectWifi(String ssid, String password) {
        // ssid and password go through unchanged, together with a fixed string and a null fourth
        // argument.
        mModel.addDevice(ssid, password, "oblatixCam", null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object data) {
                        handleResult((BaseJson) data);
                    }

                    public void handleResult(BaseJson result) {
                        // Three paths end in the failure status: a non-success result, which first
                        // shows the server message; a null result, which shows no message; and a
                        // stream error.
                        if (result != null) {
                            if (result.isSuccess()) {
                                mRootView.showStatus(10);
                            } else {
                                mRootView.showMessage(result.getMessage());
                                mRootView.showStatus(12);
                            }
                        } else {
                            mRootView.showStatus(12);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // super first passes the error to RxErrorHandler, and then the view gets
                        // the same failure status as for a rejected result.
                        mRootView.showStatus(12);
                    }
                });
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
