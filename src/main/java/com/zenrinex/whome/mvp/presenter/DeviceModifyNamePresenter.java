/*
 * Sends a rename request for one device and shows the result in the view. renameDevice runs the
 * model call on the io scheduler, shows loading when the chain is subscribed, delivers results on
 * the main thread and ties the subscription to the view's lifecycle. A successful reply posts an
 * event with the new name on the default EventBus and then closes the page. A failed reply only
 * shows its message, and a stream error goes to the injected error handler.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.zenrinex.whome.app.AppEvents;
import com.zenrinex.whome.app.WHomeApplication;
import com.zenrinex.whome.mvp.contract.DeviceModifyNameContract;
import com.zenrinex.whome.mvp.model.entity.OblatixBaseJson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class DeviceModifyNamePresenter extends BasePresenter<DeviceModifyNameContract.Model, DeviceModifyNameContract.View> {

    /**
     * Handed to each ErrorHandleSubscriber so stream errors reach the app-wide handler. onDestroy
     * clears it, so renameDevice must not run after teardown.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public DeviceModifyNamePresenter(DeviceModifyNameContract.Model model, DeviceModifyNameContract.View rootView
            , RxErrorHandler handler
            , Application application
            , ImageLoader imageLoader
            , AppManager appManager) {
        // The base class keeps model and view as mModel and mRootView, which the request chain
        // reads.
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // References are dropped after the base teardown so nothing injected stays held once the
        // activity is gone.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * name is final because the subscriber's success branch reads it to fill the event payload.
     */
    public void renameDevice(String devSerial, final String name) {
        // The access token is read from the application singleton when this method is called,
        // before anything subscribes. Because doOnSubscribe sits below subscribeOn, showLoading
        // runs on the calling thread and not on the io thread.
        mModel.updateDeviceName(
                WHomeApplication.instance.getOblatixSdk().getEZAccessToken().getAccessToken()
                , devSerial
                , name)
                .subscribeOn(Schedulers.io()).doOnSubscribe(this::showLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    // The raw ErrorHandleSubscriber delivers Object items, so each one is cast to
                    // the reply type here.
                    @Override
                    public void onNext(Object jsonObject) {
                        handleResult((OblatixBaseJson) jsonObject);
                    }

                    public void handleResult(OblatixBaseJson jsonObject) {
                        // Loading is hidden first, so it clears for a null, failed or successful
                        // reply alike.
                        DeviceModifyNamePresenter.this.mRootView.hideLoading();
                        // A null reply leaves the page open and shows no message.
                        if (jsonObject != null) {
                            DeviceModifyNamePresenter.this.mRootView.showMessage(jsonObject.getMsg());
                            // Only a successful reply tags the payload as a name update, attaches
                            // the new name, posts it and closes the page.
                            if (jsonObject.isSuccess()) {
                                AppEvents.EventPayload eventPayload = new AppEvents.EventPayload();
                                eventPayload.event = AppEvents.Event.OBLATIX_NAME_UPDATE;
                                eventPayload.data = name;
                                EventBus.getDefault().post(eventPayload);
                                // The event is posted before the page is closed.
                                DeviceModifyNamePresenter.this.mRootView.killMyself();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base onError passes the error to the injected handler. Loading is
                        // hidden afterwards so a failed request does not leave the indicator up.
                        super.onError(e);
                        DeviceModifyNamePresenter.this.mRootView.hideLoading();
                    }
                });
    }

    /**
     * Has the Consumer<Disposable> shape that doOnSubscribe needs. The disposable itself is
     * ignored.
     */
    private void showLoading(Disposable disposable) throws Exception {
        DeviceModifyNamePresenter.this.mRootView.showLoading();
    }
}
