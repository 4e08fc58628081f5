/*
 * Sends an add-device request and turns the reply into a message code for the view. A successful
 * reply sends 10. A failed reply, a null reply and a stream error each send 12. The request runs
 * on the io scheduler with loading shown at subscribe time, replies arrive on the main thread, and
 * the subscription is bound to the view's lifecycle. Every path hides loading before sending its
 * code.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.zenrinex.whome.mvp.contract.OblatixDeviceAddContract;
import com.zenrinex.whome.mvp.model.entity.BaseJson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter for adding a device. The reply is a BaseJson, not an OblatixBaseJson, and the outcome
 * reaches the view as a message code.
 */
@ActivityScope
public class OblatixDeviceAddPresenter extends BasePresenter<OblatixDeviceAddContract.Model, OblatixDeviceAddContract.View> {

    /**
     * Given to the subscriber in addDevice for stream errors. It is cleared in onDestroy, so
     * addDevice must not run after teardown.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public OblatixDeviceAddPresenter(OblatixDeviceAddContract.Model model, OblatixDeviceAddContract.View rootView
            , RxErrorHandler handler
            , Application application
            , ImageLoader imageLoader
            , AppManager appManager) {
        // Model and view are kept by the base class as mModel and mRootView.
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after the base teardown so the presenter holds no injected objects afterwards.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * The type string "oblatixCam" and the null last argument are fixed. Only address and verifyCode
     * come from the caller.
     */
    public void addDevice(String address, String verifyCode) {

        // doOnSubscribe comes after subscribeOn, so showLoading runs on the calling thread and not
        // on io.
        mModel.addDevice(address, verifyCode,
                "oblatixCam", null
        )
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object jsonObject) {
                        // The raw subscriber yields Object, so the item is cast to the reply type
                        // before handling.
                        handleAddResult((BaseJson) jsonObject);
                    }

                    public void handleAddResult(BaseJson jsonObject) {
                        // Hidden before branching so every outcome ends the loading state.
                        OblatixDeviceAddPresenter.this.mRootView.hideLoading();
                        if (jsonObject != null) {
                            if (jsonObject.isSuccess()) {
                                // 10 is sent only when the reply reports success.
                                OblatixDeviceAddPresenter.this.mRootView.sendMessage(10);
                            } else {
                                // The server text is shown before 12 is sent, so the message is
                                // already up when the view handles the failure code.
                                OblatixDeviceAddPresenter.this.mRootView.showMessage(jsonObject.getMessage());
                                OblatixDeviceAddPresenter.this.mRootView.sendMessage(12);
                            }
                        } else {
                            // A null reply sends the same 12 as a failure, but shows no message.
                            OblatixDeviceAddPresenter.this.mRootView.sendMessage(12);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The injected handler gets the error first. The 12 sent after it is the
                        // same code as a failed reply, so the view cannot tell the two apart by
                        // code alone.
                        super.onError(e);
                        OblatixDeviceAddPresenter.this.mRootView.hideLoading();
                        OblatixDeviceAddPresenter.this.mRootView.sendMessage(12);
                    }
                });

    }

    /**
     * Has the Consumer<Disposable> shape that doOnSubscribe needs. The disposable is ignored.
     */
    private void showLoading(Disposable disposable) throws Exception {
        OblatixDeviceAddPresenter.this.mRootView.showLoading();
    }
}
