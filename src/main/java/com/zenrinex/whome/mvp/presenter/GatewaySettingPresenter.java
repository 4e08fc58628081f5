/*
 * Drives a device settings screen that loads device info and version, changes a notification
 * switch, and deletes the device. loadDeviceInfo starts two independent fetches at once: an Rx
 * request through the model, and a DeviceVersionTask that calls the SDK directly. The info and the
 * version therefore reach the view separately and in either order. Every Rx call reads the access
 * token from the application's SDK, runs on the IO scheduler, handles its result on the main
 * thread and is bound to the view's lifecycle. A successful delete posts an event on the default
 * EventBus before closing the view.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;
import android.os.AsyncTask;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.zenrinex.whome.app.AppEvents;
import com.zenrinex.whome.app.WHomeApplication;
import com.zenrinex.whome.app.utils.log.LogUtils;
import com.zenrinex.whome.mvp.contract.GatewaySettingContract.GatewaySettingModel;
import com.zenrinex.whome.mvp.contract.GatewaySettingContract.GatewaySettingView;
import com.zenrinex.whome.mvp.model.entity.OblatixBaseJson;
import com.zenrinex.whome.mvp.model.entity.OblatixDeviceInfoData;
import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZDeviceVersion;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@com.jess.arms.di.scope.ActivityScope
public class GatewaySettingPresenter extends BasePresenter<GatewaySettingModel, GatewaySettingView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    @Inject
    public GatewaySettingPresenter(GatewaySettingModel model,
                                   GatewaySettingView rootView,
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
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void loadDeviceInfo(String deviceSerial) {
        // The token is read on the calling thread while the chain is being built, before
        // subscribeOn takes effect.
        mModel.getDeviceInfo(WHomeApplication.instance.getOblatixSdk().getEZAccessToken().getAccessToken(), deviceSerial)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // This runs on the caller's thread because it follows subscribeOn; only the Rx
                    // request shows loading, and the version task does not.
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object data) {
                        handleDeviceInfo((OblatixDeviceInfoData) data);
                    }

                    public void handleDeviceInfo(OblatixDeviceInfoData rsp) {
                        mRootView.hideLoading();
                        if (rsp != null) {
                            // The response's data is passed to the view unchecked, so the view
                            // receives null when the body carries no data.
                            mRootView.showDeviceInfo(rsp.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });

        // The task starts right after subscribing, not after the info arrives. The String[] is
        // itself the varargs array, so it reaches doInBackground unwrapped and params[0] is
        // deviceSerial.
        new DeviceVersionTask().execute(new String[]{deviceSerial});
    }

    // Fetches the device version through the SDK off the main thread
    private class DeviceVersionTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            // This runs on the AsyncTask background thread; the raw Object[] is the String[] given
            // to execute, so the cast succeeds.
            return fetchDeviceVersion((String[]) params);
        }

        @Override
        protected void onPostExecute(Object o) {
            // onPostExecute runs on the main thread, which is why the view can be updated from
            // showDeviceVersion.
            showDeviceVersion((EZDeviceVersion) o);
        }

        protected EZDeviceVersion fetchDeviceVersion(String... params) {
            try {
                return WHomeApplication.instance.getOblatixSdk().getDeviceVersion(params[0]);
            } catch (BaseException e) {
                // An SDK failure is only logged; control then falls through to return null, so the
                // view is given a null version and must handle it.
                LogUtils.error(e.getErrorInfo().toString());
            }
            return null;
        }

        protected void showDeviceVersion(EZDeviceVersion version) {
            super.onPostExecute(version);
            mRootView.showDeviceVersion(version);
        }
    }

    public void updateSetting(String deviceSerial, int value) {
        // value is sent unchanged to setNotifySwitch and is also captured for use in the success
        // callback.
        mModel.setNotifySwitch(WHomeApplication.instance.getOblatixSdk().getEZAccessToken().getAccessToken(), deviceSerial, value)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object data) {
                        handleResult((OblatixBaseJson) data);
                    }

                    public void handleResult(OblatixBaseJson result) {
                        mRootView.hideLoading();
                        if (result != null) {
                            // The server message is shown on success and on failure alike. Only a
                            // success then passes value to the view: for example, value 1 reaches
                            // showOfflineNotify(1) when isSuccess is true and is dropped
                            // otherwise.
                            mRootView.showMessage(result.getMsg());
                            if (result.isSuccess()) {
                                mRootView.showOfflineNotify(value);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Hiding loading here is required because handleResult is not called on
                        // error; showOfflineNotify is not called either.
                        mRootView.hideLoading();
                    }
                });
    }

    public void deleteDevice(String deviceSerial) {
        mModel.deleteDevice(WHomeApplication.instance.getOblatixSdk().getEZAccessToken().getAccessToken(), deviceSerial)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object data) {
                        handleResult((OblatixBaseJson) data);
                    }

                    public void handleResult(OblatixBaseJson result) {
                        mRootView.hideLoading();
                        if (result != null) {
                            mRootView.showMessage(result.getMsg());
                            if (result.isSuccess()) {
                                // The event is posted before the view closes; a failed delete
                                // shows only the message and keeps the screen open.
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
}
