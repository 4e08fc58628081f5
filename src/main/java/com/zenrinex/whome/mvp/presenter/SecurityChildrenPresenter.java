/*
 * Fetches the child devices for a given type from the model, puts them in an injected list, then
 * notifies the injected SecurityChildAdapter and sets the view's empty state. Each result replaces
 * the whole list rather than appending to it. The request runs on the IO scheduler with results on
 * the main thread, bound to the view's lifecycle. The loading indicator is shown only while the
 * list is empty.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zenrinex.whome.mvp.contract.SecurityContract;
import com.zenrinex.whome.mvp.model.entity.SecurityDeviceData;
import com.zenrinex.whome.mvp.ui.adapter.SecurityChildAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SecurityChildrenPresenter extends BasePresenter<SecurityContract.Model, SecurityContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    private SecurityChildAdapter adapter;
    private List<SecurityDeviceData.DeviceInfo.ChildDevice> deviceList;

    @Inject
    public SecurityChildrenPresenter(SecurityContract.Model model, SecurityContract.View2 rootView
            , RxErrorHandler errorHandler, Application application
            , ImageLoader imageLoader, AppManager appManager
            , SecurityChildAdapter adapter
            , List<SecurityDeviceData.DeviceInfo.ChildDevice> deviceList) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
        this.adapter = adapter;
        this.deviceList = deviceList;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
        this.adapter = null;
        this.deviceList = null;
    }

    /**
     * type and forceRefresh pass straight to fetchSecurityData. No paging is involved, so every
     * call reloads the full set.
     */
    public void loadDevices(int type, boolean forceRefresh) {
        mModel.fetchSecurityData(type, forceRefresh)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object result) {
                        handleDevices((SecurityDeviceData) result);
                    }

                    void handleDevices(SecurityDeviceData securityData) {
                        mRootView.hideLoading();
                        // The list is cleared before any null check and isSuccess is not read. A
                        // result whose data or devices is null therefore leaves the list empty.
                        deviceList.clear();
                        if (null != securityData && null != securityData.data
                                && null != securityData.data.devices)
                            deviceList.addAll(securityData.data.devices);
                        // Notification and the empty-state update follow every result, including
                        // one that leaves the list empty.
                        adapter.notifyDataSetChanged();
                        mRootView.getEmptyLayout().showEmptyState(deviceList.size() == 0, false, false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.hideLoading();
                        // On error the previous devices stay in place. The empty state's second
                        // flag is true on this path only.
                        mRootView.getEmptyLayout().showEmptyState(deviceList.size() == 0, true, false);
                    }
                });
    }

    private void showLoading(Disposable disposable) throws Exception {
        // When devices are already listed, a reload shows no indicator.
        if (deviceList.size() == 0) mRootView.showLoading();
    }
}
