/*
 * Drives a camera settings screen, where each public method sends one device command or query
 * through the model with the access token taken from the application's SDK at call time. Each
 * request runs on an IO thread, shows loading on subscribe, delivers its result on the main
 * thread, and hides loading on both result and error. Commands show the server's message and, only
 * on success, push the new value back to the view or, for a delete, broadcast an event and close
 * the screen. loadDeviceInfo also starts an AsyncTask that asks the SDK for the device version.
 * Every Rx request is bound to the view lifecycle, and its errors go first to the injected
 * RxErrorHandler.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;
import android.os.AsyncTask;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zenrinex.whome.app.AppEvents;
import com.zenrinex.whome.app.WHomeApplication;
import com.zenrinex.whome.app.utils.log.LogUtils;
import com.zenrinex.whome.mvp.contract.MonitorSettingsContract;
import com.zenrinex.whome.mvp.model.entity.OblatixBaseJson;
import com.zenrinex.whome.mvp.model.entity.OblatixDeviceInfoData;
import com.zenrinex.whome.mvp.model.entity.OblatixSecuritySensitivityData;
import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZDeviceVersion;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class MonitorSettingsPresenter extends BasePresenter<MonitorSettingsContract.MonitorSettingsView, MonitorSettingsContract.MonitorSettingsBinding> {

    /**
     * This is passed to every ErrorHandleSubscriber below; onDestroy nulls it, so the request
     * methods must not be called after onDestroy.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public MonitorSettingsPresenter(MonitorSettingsContract.MonitorSettingsView model, MonitorSettingsContract.MonitorSettingsBinding rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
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

    /**
     * The value is captured by the subscriber and shown only after the server confirms it. With a
     * value of 3, success calls showDetectionSensitivity(3), while failure only shows the message.
     */
    public void setDeviceSensitivity(String deviceId, int value) {
        mModel.setSensitivity(WHomeApplication.instance.getOblatixSdk().getEZAccessToken().getAccessToken(), deviceId, value)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((subscription) -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<OblatixBaseJson>(errorHandler) {
                    @Override
                    public void onNext(OblatixBaseJson json) {
                        handleResult(json);
                    }

                    public void handleResult(OblatixBaseJson json) {
                        mRootView.hideLoading();
                        // A null response only hides loading, with no message and no state change.
                        if (json != null) {
                            mRootView.showMessage(json.getMsg());
                            if (json.isSuccess()) {
                                mRootView.showDetectionSensitivity(value);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * On success the delete event is posted on the default EventBus before the screen closes
     * itself, so listeners learn of the removal even though this view goes away.
     */
    public void deleteDevice(String deviceId) {
        mModel.deleteDevice(WHomeApplication.instance.getOblatixSdk().getEZAccessToken().getAccessToken(), deviceId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((subscription) -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<OblatixBaseJson>(errorHandler) {
                    @Override
                    public void onNext(OblatixBaseJson json) {
                        handleResult(json);
                    }

                    public void handleResult(OblatixBaseJson json) {
                        mRootView.hideLoading();
                        if (json != null) {
                            mRootView.showMessage(json.getMsg());
                            if (json.isSuccess()) {
                                EventBus.getDefault().post(AppEvents.Event.OBLATIX_DEVICE_DELETE);
                                mRootView.killMyself();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * The request is not filtered by channel. Matching happens on the result, against the channel
     * captured here.
     */
    public void loadSensitivity(String deviceId, int channel) {
        mModel.getSecuritySensitivity(WHomeApplication.instance.getOblatixSdk().getEZAccessToken().getAccessToken(), deviceId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((subscription) -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<OblatixSecuritySensitivityData>(errorHandler) {
                    @Override
                    public void onNext(OblatixSecuritySensitivityData data) {
                        handleSensitivity(data);
                    }

                    public void handleSensitivity(OblatixSecuritySensitivityData data) {
                        mRootView.hideLoading();
                        // Nothing is shown unless the response is present, reports success and
                        // carries a data list.
                        if (data != null && data.isSuccess() && data.getData() != null) {
                            for (OblatixSecuritySensitivityData.OblatixSecuritySensitivity sensitivity : data.getData()) {
                                // Only entries of type "0" on the requested channel count, and
                                // "0".equals tolerates a null type. If several entries match, each
                                // one updates the view in turn and the last one stays. For channel
                                // 1, the entries {type "0", channel 1, value "4"} and {type "1",
                                // channel 1} show 4.
                                if (sensitivity != null && "0".equals(sensitivity.getType()) &&
                                        channel == sensitivity.getChannel()) {
                                    // The value arrives as a string. A non-numeric value such as
                                    // "abc" throws NumberFormatException, which is printed and
                                    // leaves the view unchanged, and the loop moves on to the next
                                    // entry.
                                    try {
                                        mRootView.showDetectionSensitivity(Integer.parseInt(sensitivity.getValue()));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * The new state reaches the view through showOfflineNotifySwitch only when the server reports
     * success, so a rejected change leaves the switch as it was.
     */
    public void setSwitchState(String deviceId, int state) {
        mModel.setNotifySwitch(WHomeApplication.instance.getOblatixSdk().getEZAccessToken().getAccessToken(), deviceId, state)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((subscription) -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<OblatixBaseJson>(errorHandler) {
                    @Override
                    public void onNext(OblatixBaseJson json) {
                        handleResult(json);
                    }

                    public void handleResult(OblatixBaseJson json) {
                        mRootView.hideLoading();
                        if (json != null) {
                            mRootView.showMessage(json.getMsg());
                            if (json.isSuccess()) {
                                mRootView.showOfflineNotifySwitch(state);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * The camera's defence (motion detection alarm), same flow as setSwitchState.
     */
    public void setDetectionNotify(String deviceId, int state) {
        mModel.setDefence(WHomeApplication.instance.getOblatixSdk().getEZAccessToken().getAccessToken(), deviceId, state)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((subscription) -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<OblatixBaseJson>(errorHandler) {
                    @Override
                    public void onNext(OblatixBaseJson json) {
                        mRootView.hideLoading();
                        if (json != null) {
                            mRootView.showMessage(json.getMsg());
                            // On success the requested state is echoed to the detection switch, in
                            // the same way setSwitchState does it.
                            if (json.isSuccess()) {
                                mRootView.showDetectionSwitch(state);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Two independent queries start here: the Rx request for device info and the AsyncTask for the
     * version. There is no ordering between showDeviceInfo and showDeviceVersion, and only the
     * info request drives the loading indicator.
     */
    public void loadDeviceInfo(String deviceId) {
        mModel.getDeviceInfo(WHomeApplication.instance.getOblatixSdk().getEZAccessToken().getAccessToken(), deviceId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((subscription) -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<OblatixDeviceInfoData>(errorHandler) {
                    @Override
                    public void onNext(OblatixDeviceInfoData data) {
                        handleDeviceInfo(data);
                    }

                    public void handleDeviceInfo(OblatixDeviceInfoData data) {
                        mRootView.hideLoading();
                        if (data != null) {
                            mRootView.showDeviceInfo(data.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
        // AsyncTask.execute runs on the shared serial executor, so the version query waits behind
        // any other task started with execute in the app.
        new DeviceVersionTask().execute(deviceId);
    }

    /**
     * prop and state go to the model's setPtzMirror call unchanged. Success and failure both only
     * show the message, and the view is not updated with the new setting.
     */
    public void updateDeviceSetting(String deviceId, int prop, int state) {
        mModel.setPtzMirror(WHomeApplication.instance.getOblatixSdk().getEZAccessToken().getAccessToken(), deviceId, prop, state)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((subscription) -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<OblatixBaseJson>(errorHandler) {
                    @Override
                    public void onNext(OblatixBaseJson data) {
                        handleResult(data);
                    }

                    public void handleResult(OblatixBaseJson json) {
                        mRootView.hideLoading();
                        if (json != null) {
                            mRootView.showMessage(json.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    // Queries the device version through the SDK off the main thread
    private class DeviceVersionTask extends AsyncTask<String, Void, EZDeviceVersion> {
        @Override
        protected EZDeviceVersion doInBackground(String... strings) {
            return getDeviceVersion2(strings);
        }

        @Override
        protected void onPostExecute(EZDeviceVersion deviceVersion) {
            showDeviceVersion(deviceVersion);
        }

        /**
         * Only strings[0] is used as the device id. A BaseException is logged with its error info
         * and leaves the result null.
         */
        protected EZDeviceVersion getDeviceVersion2(String... strings) {
            EZDeviceVersion version = null;
            try {
                version = WHomeApplication.instance.getOblatixSdk().getDeviceVersion(strings[0]);
            } catch (BaseException e) {
                LogUtils.error(e.getErrorInfo().toString());
            }
            return version != null ? version : null;
        }

        /**
         * Runs on the main thread through onPostExecute. The result is handed to the view even
         * when it is null because the SDK call failed.
         */
        protected void showDeviceVersion(EZDeviceVersion result) {
            super.onPostExecute(result);
            mRootView.showDeviceVersion(result);
        }
    }
}
