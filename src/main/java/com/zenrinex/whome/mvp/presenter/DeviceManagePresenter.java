/*
 * Loads the account's device list into the injected mDevices list and deletes devices from it.
 * loadDevices replaces the list contents, notifies the adapter and updates the empty layout;
 * deleteDevice finds a device by position, asks the model to remove it, posts an account-update
 * event and reloads the list. Requests run on an io thread, deliver on the main thread and are
 * bound to the view's lifecycle.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zenrinex.whome.app.AppEvents;
import com.zenrinex.whome.mvp.contract.DeviceManageContract;
import com.zenrinex.whome.mvp.model.entity.BaseJson;
import com.zenrinex.whome.mvp.model.entity.DeviceManageData;
import com.zenrinex.whome.mvp.ui.adapter.DeviceManageAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class DeviceManagePresenter
        extends BasePresenter<DeviceManageContract.Model, DeviceManageContract.View2> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    /**
     * The device list is changed in place and the adapter is notified afterwards, so the two
     * injected objects are used together.
     */
    private DeviceManageAdapter mAdapter;
    private List<DeviceManageData.DeviceInfo> mDevices;

    @Inject
    public DeviceManagePresenter(DeviceManageContract.Model model, DeviceManageContract.View2 rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager
            , DeviceManageAdapter adapter, List<DeviceManageData.DeviceInfo> devices) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
        this.mAdapter = adapter;
        this.mDevices = devices;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        this.mAdapter = null;
        this.mDevices = null;
    }

    /**
     * 请求设备列表
     */
    public void loadDevices(int page, boolean pullToRefresh) {
        // page and pullToRefresh are passed to the model; whatever comes back replaces the whole
        // list, so results are not appended page by page.
        mModel.fetchDevices(page, pullToRefresh)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingIfEmpty(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                        handleDeviceList((DeviceManageData) data);
                    }

                    public void handleDeviceList(DeviceManageData data) {
                        mRootView.hideLoading();
                        // Clearing before the null check means a null response or null list
                        // empties the screen; an empty result then calls showEmptyState(true,
                        // false, false).
                        mDevices.clear();
                        if (data != null && data.list != null) {
                            mDevices.addAll(data.list);
                        }
                        mAdapter.notifyDataSetChanged();
                        mRootView.getEmptyLayout().showEmptyState(mDevices.size() == 0 ? true : false, false, false);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        // On error the old devices stay on screen, and the empty state appears
                        // only if none were loaded before.
                        mRootView.getEmptyLayout().showEmptyState(mDevices.size() == 0, true, false);
                    }
                });
    }

    /**
     * Loading is shown only when the list is empty, so a reload of a filled list runs without the
     * indicator.
     */
    private void showLoadingIfEmpty(Disposable disposable) {
        if (mDevices.size() == 0) {
            mRootView.showLoading();
        }
    }

    /**
     * index is read against mDevices as it stands now; page is used only for the reload after
     * deletion.
     */
    public void deleteDevice(int page, int index) {
        DeviceManageData.DeviceInfo info = getDeviceAt(index);
        // An index at or beyond the list size sends no request and shows nothing.
        if (info == null) {
            return;
        }
        mModel.removeDevice(info.iotId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showDeletingLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                        handleDeleteResult((BaseJson) data);
                    }

                    public void handleDeleteResult(BaseJson data) {
                        // Any non-null response, successful or not, shows its message, posts
                        // ACCOUNT_UPDATE and reloads; the loading shown for the delete is then
                        // hidden by the reload's result.
                        if (data != null) {
                            mRootView.showMessage(data.getMessage());
                            //账户下设备更新
                            EventBus.getDefault().post(AppEvents.Event.ACCOUNT_UPDATE);
                            loadDevices(page, true);
                        } else {
                            mRootView.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    private void showDeletingLoading(Disposable disposable) {
        mRootView.showLoading();
    }

    /**
     * Checks only the upper bound: with 3 devices, index 3 returns null, while a negative index
     * reaches List.get, which throws IndexOutOfBoundsException.
     */
    public DeviceManageData.DeviceInfo getDeviceAt(int index) {
        return index < mDevices.size() ? mDevices.get(index) : null;
    }
}
