/*
 * Sends an alarm sound level for one device and shows the result in the view. updateSound runs the
 * model call on the io scheduler, shows loading on subscribe, handles the reply on the main thread
 * and binds the subscription to the view's lifecycle. On success it posts a sound-update event
 * carrying the chosen level on the default EventBus and closes the page. A failed reply only shows
 * its message, and a stream error is passed to the injected error handler before loading is
 * hidden.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.zenrinex.whome.app.AppEvents;
import com.zenrinex.whome.app.WHomeApplication;
import com.zenrinex.whome.mvp.contract.DeviceSoundSelectContract;
import com.zenrinex.whome.mvp.model.entity.OblatixBaseJson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class DeviceSoundSelectPresenter extends BasePresenter<DeviceSoundSelectContract.Model, DeviceSoundSelectContract.View> {

    /**
     * Used by the subscriber in updateSound for stream errors. It is nulled in onDestroy, so
     * updateSound should only run while the presenter is alive.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public DeviceSoundSelectPresenter(DeviceSoundSelectContract.Model model, DeviceSoundSelectContract.View rootView
            , RxErrorHandler handler
            , Application application
            , ImageLoader imageLoader
            , AppManager appManager) {
        // Model and view become mModel and mRootView in the base class, and updateSound uses both.
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so the presenter no longer points into the activity's
        // object graph.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * soundLevel is final because the success branch copies it into the event payload.
     */
    public void updateSound(String deviceSerial, final int soundLevel) {
        // The token comes from the application singleton at call time. doOnSubscribe is placed
        // after subscribeOn, so the loading indicator is shown on the caller's thread.
        mModel.setAlarmSound(WHomeApplication.instance.getOblatixSdk().getEZAccessToken().getAccessToken(),
                deviceSerial, soundLevel
        )
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    // Items arrive as Object from the raw subscriber and are cast to the reply
                    // type before handling.
                    @Override
                    public void onNext(Object jsonObject) {
                        handleResult((OblatixBaseJson) jsonObject);
                    }

                    public void handleResult(OblatixBaseJson jsonObject) {
                        // Hidden before any check, so every reply, including null, ends the
                        // loading state.
                        DeviceSoundSelectPresenter.this.mRootView.hideLoading();
                        // On a null reply nothing else happens: no message and the page stays
                        // open.
                        if (jsonObject != null) {
                            DeviceSoundSelectPresenter.this.mRootView.showMessage(jsonObject.getMsg());
                            // A failed reply stops after its message. Only success posts the event
                            // and closes the page.
                            if (jsonObject.isSuccess()) {
                                AppEvents.EventPayload eventPayload = new AppEvents.EventPayload();
                                eventPayload.event = AppEvents.Event.OBLATIX_SOUND_UPDATE;
                                // The int is boxed when stored, since the same field takes a
                                // String name in the rename flow.
                                eventPayload.data = soundLevel;
                                EventBus.getDefault().post(eventPayload);

                                // Closing comes after the post, so the event is already out when
                                // the page ends.
                                DeviceSoundSelectPresenter.this.mRootView.killMyself();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The injected handler deals with the error first, then the indicator is
                        // hidden.
                        super.onError(e);
                        DeviceSoundSelectPresenter.this.mRootView.hideLoading();
                    }
                });
    }

    /**
     * Matches the Consumer<Disposable> that doOnSubscribe expects. The disposable is not used.
     */
    private void showLoading(Disposable disposable) throws Exception {
        DeviceSoundSelectPresenter.this.mRootView.showLoading();
    }
}
