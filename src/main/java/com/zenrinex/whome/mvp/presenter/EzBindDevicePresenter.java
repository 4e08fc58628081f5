/*
 * Loads the cameras that can be bound for a user token, tracks which one is selected and sends the
 * bind request. loadBindableDevices replaces the contents of the injected canBindDevices list and
 * tells the injected adapter to refresh. It also updates the view's empty state from the list size
 * after every reply and after errors. selectDevice marks at most one entry and reports its serial
 * and name to the view. bindDetector sends the bind request; on success with any wifiType other
 * than 1 it resets the view's chosen device and deselects every entry through selectDevice(-1).
 * Both requests run on io, deliver on the main thread and are bound to the view's lifecycle.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.zenrinex.whome.app.WHomeApplication;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.mvp.contract.BindDeviceContract;
import com.zenrinex.whome.mvp.model.entity.OblatixBaseJson;
import com.zenrinex.whome.mvp.model.entity.OblatixIpcCanBindListData;
import com.zenrinex.whome.mvp.ui.adapter.EzBindDeviceAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Activity-scoped. The adapter and list come from the injector together with the usual
 * collaborators.
 */
@ActivityScope
public class EzBindDevicePresenter extends BasePresenter<BindDeviceContract.Model, BindDeviceContract.View> {

    /**
     * Given to both request subscribers for stream errors. It is null after onDestroy, so neither
     * request may start after teardown.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    /**
     * Refreshed after each change to canBindDevices, whether contents are replaced or selection
     * flags are toggled.
     */
    private EzBindDeviceAdapter adapter;
    /**
     * Mutable shared list. It is changed only in place, by clear/addAll and by setting item flags,
     * and is reassigned only to null in onDestroy.
     */
    private List<OblatixIpcCanBindListData.OblatixIpcCanBindInfo> canBindDevices;

    @Inject
    public EzBindDevicePresenter(BindDeviceContract.Model model, BindDeviceContract.View rootView
            , RxErrorHandler handler
            , Application application
            , ImageLoader imageLoader
            , AppManager appManager
            , EzBindDeviceAdapter adapter
            , List<OblatixIpcCanBindListData.OblatixIpcCanBindInfo> canBindDevices) {
        // The base class stores model and view as mModel and mRootView.
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
        this.adapter = adapter;
        this.canBindDevices = canBindDevices;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
        // The adapter and list are released with the other injected objects, so selectDevice or a
        // late reply must not run after this.
        this.adapter = null;
        this.canBindDevices = null;
    }

    /**
     * userToken goes to the model together with the SDK access token read at call time.
     */
    public void loadBindableDevices(String userToken) {
        // doOnSubscribe sits below subscribeOn, so showListLoading runs on the calling thread.
        mModel.getBindableIpcList(
                WHomeApplication.instance.getOblatixSdk().getEZAccessToken().getAccessToken(),
                userToken)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showListLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    // The raw subscriber yields Object, so each item is cast to the list reply
                    // type.
                    @Override
                    public void onNext(Object jsonObject) {
                        handleCanBindList((OblatixIpcCanBindListData) jsonObject);
                    }

                    public void handleCanBindList(OblatixIpcCanBindListData jsonObject) {
                        // Loading is hidden before any check, so it clears on a null, failed or
                        // successful reply.
                        EzBindDevicePresenter.this.mRootView.hideLoading();
                        if (jsonObject != null) {
                            // A failed reply keeps the previous entries untouched and only toasts
                            // the server message.
                            if (jsonObject.isSuccess()) {
                                // clear then addAll keeps the same list object. A successful reply
                                // whose data is null leaves the list empty.
                                EzBindDevicePresenter.this.canBindDevices.clear();
                                if (jsonObject.data != null) {
                                    EzBindDevicePresenter.this.canBindDevices.addAll(jsonObject.data);
                                }
                                // One refresh after the whole list has been swapped.
                                EzBindDevicePresenter.this.adapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.showToast(jsonObject.getMsg());
                            }
                        }
                        // Runs for every reply, including null. The empty state shows when the
                        // list ends up with zero entries, and the second flag is false here but
                        // true in onError.
                        EzBindDevicePresenter.this.mRootView.getEmptyLayout().showEmptyState(EzBindDevicePresenter.this.canBindDevices.size() == 0,
                                false, false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The injected handler sees the error first.
                        super.onError(e);
                        EzBindDevicePresenter.this.mRootView.hideLoading();
                        // On a stream error the list keeps what it had. The empty state appears
                        // only if that is zero entries, with the second flag set to true.
                        EzBindDevicePresenter.this.mRootView.getEmptyLayout().showEmptyState(EzBindDevicePresenter.this.canBindDevices.size() == 0,
                                true, false);
                    }
                });
    }

    /**
     * Has the Consumer<Disposable> shape for doOnSubscribe. The disposable is ignored.
     */
    private void showListLoading(Disposable disposable) throws Exception {
        EzBindDevicePresenter.this.mRootView.showLoading();
    }

    /**
     * wifiType is final because the success branch chooses its path from it.
     */
    public void bindDetector(String userToken, String deviceSerial, String validCode, String deviceName, final int wifiType) {
        // The model gets the token, userToken, serial, validCode and wifiType in that order, and
        // the chain is scheduled like the list request.
        mModel.setIpcRelation(WHomeApplication.instance.getOblatixSdk().getEZAccessToken().getAccessToken(),
                userToken, deviceSerial, validCode, wifiType
        )
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object jsonObject) {
                        // Cast from Object, as the raw subscriber gives untyped items.
                        handleBindResult((OblatixBaseJson) jsonObject);
                    }

                    public void handleBindResult(OblatixBaseJson jsonObject) {
                        // Hidden first so every reply, null included, ends the loading state.
                        EzBindDevicePresenter.this.mRootView.hideLoading();
                        if (jsonObject != null) {
                            // The server message is toasted for both success and failure. A null
                            // reply shows nothing.
                            ToastUtils.showToast(jsonObject.getMsg());
                            if (jsonObject.isSuccess()) {
                                // Example: wifiType 1 only reports a bound state of true. wifiType
                                // 0 reports false, clears the view's chosen device and deselects
                                // all entries.
                                if (wifiType == 1) {
                                    EzBindDevicePresenter.this.mRootView.showBindState(true);
                                } else {
                                    EzBindDevicePresenter.this.mRootView.showBindState(false);
                                    EzBindDevicePresenter.this.mRootView.showBindDevice(null, null);
                                    // -1 matches no index, so every entry becomes unselected and
                                    // showBindDevice is not called again.
                                    EzBindDevicePresenter.this.selectDevice(-1);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handler receives the error, then loading is hidden. The view's
                        // bind state is left unchanged.
                        super.onError(e);
                        EzBindDevicePresenter.this.mRootView.hideLoading();
                    }
                });
    }

    /**
     * Same loading hook as showListLoading, used by the bind request.
     */
    private void showLoading(Disposable disposable) throws Exception {
        EzBindDevicePresenter.this.mRootView.showLoading();
    }

    /**
     * index is a position in canBindDevices, and a value outside the list, such as -1, deselects
     * everything. Example: with three entries and index 1, entries 0 and 2 are cleared, entry 1 is
     * set, and its serial and camera name go to the view.
     */
    public void selectDevice(int index) {
        OblatixIpcCanBindListData.OblatixIpcCanBindInfo info = null;
        for (int i = 0; i < canBindDevices.size(); i++) {
            info = canBindDevices.get(i);
            // Null entries are skipped but still count as positions, so indexes stay aligned with
            // the list.
            if (info == null) {
                continue;
            }
            if (index == i) {
                info.setSelected(true);
                mRootView.showBindDevice(info.getDeviceSerial(), info.getCameraName());
            } else {
                info.setSelected(false);
            }
        }
        // A single refresh after the loop, so the adapter redraws once rather than once per item.
        adapter.notifyDataSetChanged();
    }
}
