/*
 * Finds the camera bound to a detector and shows that camera's device details. getBindCamera
 * fetches the bind list for a product key and room, then passes the first entry's serial to
 * loadDeviceInfo, which fetches that device's info and hands it to the view. Both requests read
 * the access token from the application's SDK at call time, run on an io thread, deliver on the
 * main thread and are tied to the view's lifecycle. Each request shows loading on subscribe and
 * hides it when a result or error arrives; an empty binding, missing data or an error ends with
 * showDeviceInfo(null).
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zenrinex.whome.app.WHomeApplication;
import com.zenrinex.whome.mvp.contract.DetectorSettingContract;
import com.zenrinex.whome.mvp.model.entity.OblatixDeviceInfoData;
import com.zenrinex.whome.mvp.model.entity.OblatixIpcBindListData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class DetectorSettingPresenter
        extends BasePresenter<DetectorSettingContract.Model, DetectorSettingContract.View> {
    /**
     * Collaborators injected through the constructor; onDestroy nulls them so the presenter keeps
     * no references once the view is gone.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public DetectorSettingPresenter(DetectorSettingContract.Model model, DetectorSettingContract.View rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Starts the two-step chain: the loading shown here is hidden on the bind-list result, and
     * loadDeviceInfo shows it again for the second request.
     */
    public void getBindCamera(String productKey, String roomId) {
        // The token is read from the SDK on each call rather than stored, so each request uses
        // whatever token the SDK holds at that moment.
        String accessToken = WHomeApplication.instance.getOblatixSdk().getEZAccessToken().getAccessToken();
        mModel.getIpcBindList(accessToken, productKey, roomId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showIpcBindLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                        // The model's observable emits Object, so the value is cast to the
                        // bind-list type before handling.
                        handleIpcBindList((OblatixIpcBindListData) data);
                    }

                    public void handleIpcBindList(OblatixIpcBindListData data) {
                        mRootView.hideLoading();
                        // A null response hides loading but calls neither showDeviceInfo nor
                        // loadDeviceInfo, so the view keeps its previous state.
                        if (data != null) {
                            // Only the first binding is used: a list of three cameras loads info
                            // for element 0 alone, while an empty list or a null first element
                            // shows no device.
                            if (data.data != null && data.data.size() > 0 && data.data.get(0) != null) {
                                loadDeviceInfo(data.data.get(0).getIpcSerial());
                            } else {
                                mRootView.showDeviceInfo(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets the RxErrorHandler report the failure before the view
                        // is reset to no device.
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.showDeviceInfo(null);
                    }
                });
    }

    /**
     * The disposable is received only to fit doOnSubscribe's signature and is not kept.
     */
    private void showIpcBindLoading(Disposable disposable) {
        mRootView.showLoading();
    }

    /**
     * Can also be called directly with a known serial; it shows loading on subscribe and ends with
     * showDeviceInfo, given either the payload or null.
     */
    public void loadDeviceInfo(String deviceSerial) {
        String accessToken = WHomeApplication.instance.getOblatixSdk().getEZAccessToken().getAccessToken();
        mModel.getDeviceInfo(accessToken, deviceSerial)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showDeviceInfoLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                        handleDeviceInfo((OblatixDeviceInfoData) data);
                    }

                    public void handleDeviceInfo(OblatixDeviceInfoData data) {
                        mRootView.hideLoading();
                        // Both the wrapper and its payload must be present; otherwise the view is
                        // cleared with null, the same as on error.
                        if (data != null && data.getData() != null) {
                            mRootView.showDeviceInfo(data.getData());
                        } else {
                            mRootView.showDeviceInfo(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.showDeviceInfo(null);
                    }
                });
    }

    private void showDeviceInfoLoading(Disposable disposable) {
        mRootView.showLoading();
    }
}
