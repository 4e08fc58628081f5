/*
 * Asks the model to switch one detector's arming mode on or off, and on success applies the change
 * to the caller's EZDetectorInfo, refreshes the view's switches and broadcasts it on the EventBus.
 * setDefence runs the request on an IO thread and delivers the result on the main thread, bound to
 * the view's lifecycle. Errors go through the injected RxErrorHandler. onDestroy drops the
 * injected helpers.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zenrinex.whome.app.AppEvents;
import com.zenrinex.whome.app.WHomeApplication;
import com.zenrinex.whome.mvp.contract.DefenceSettingContract;
import com.zenrinex.whome.mvp.model.entity.OblatixBaseJson;
import com.videogo.openapi.bean.EZDetectorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class DefenceSettingPresenter extends BasePresenter<DefenceSettingContract.Model, DefenceSettingContract.View> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public DefenceSettingPresenter(DefenceSettingContract.Model model, DefenceSettingContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references once the presenter is torn down, after the base class has
        // run its own cleanup.
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }

    /**
     * When the SDK is absent nothing happens: no loading, no request, no callback. The type picks
     * the flag: 0 at-home, 1 outer, 2 sleep. Any other value still sends the request but leaves
     * detectorInfo untouched. detectorInfo is changed in place, so the caller's object sees the
     * new value.
     */
    public void setDefence(String detectorSerial, String ipcSerial, int type, int enable, EZDetectorInfo detectorInfo) {
        if(WHomeApplication.instance.getOblatixSdk() != null) {
            // The access token is read from the SDK on every call rather than cached.
            mModel.setDetectorStatus(WHomeApplication.instance.getOblatixSdk().getEZAccessToken().getAccessToken(), detectorSerial, ipcSerial, type, enable)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> {
                        // Sits below subscribeOn, so showLoading runs on the thread that
                        // subscribes, not on the IO scheduler.
                        mRootView.showLoading();
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber(errorHandler) {
                        @Override
                        public void onNext(Object value) {
                            // The model's stream must emit OblatixBaseJson; any other type fails
                            // this cast.
                            handleResult((OblatixBaseJson) value);
                        }

                        public void handleResult(OblatixBaseJson result) {
                            // Loading is hidden for every emitted result. The server message is
                            // shown for any non-null result, whether or not it succeeded.
                            mRootView.hideLoading();
                            if (result != null) {
                                com.jess.arms.utils.ArmsUtils.snackbarText(result.getMsg());
                                if(result.isSuccess()) {
                                    switch (type) {
                                        case 0:
                                            detectorInfo.setAtHomeEnable(enable);
                                            break;
                                        case 1:
                                            detectorInfo.setOuterEnable(enable);
                                            break;
                                        case 2:
                                            detectorInfo.setSleepEnable(enable);
                                            break;
                                        default:
                                            break;
                                    }
                                    // The flag is set before the view refresh, so the switches
                                    // show the new state.
                                    mRootView.updateSwitchStates(detectorInfo);
                                    AppEvents.EventMessage message = new AppEvents.EventMessage();
                                    message.event = AppEvents.Event.OBLATIX_DETECTOR_STATUS_UPDATE;
                                    message.data = detectorInfo;
                                    // Posts OBLATIX_DETECTOR_STATUS_UPDATE with the changed
                                    // detectorInfo so other screens can refresh their copy.
                                    EventBus.getDefault().post(message);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // The base class passes the error to RxErrorHandler; hiding loading
                            // here keeps the spinner from staying up after a failure.
                            super.onError(t);
                            mRootView.hideLoading();
                        }
                    });
        }
    }
}
