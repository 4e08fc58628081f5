/*
 * Fetches the account's camera list and mirrors it into an injected list that is shared with an
 * injected adapter. requestMonitorList reads the token from the stored account and asks the model
 * for every camera on an IO thread. It shows a loading indicator only while the list is empty,
 * then replaces the list contents on the main thread, notifies the adapter and toggles the view's
 * empty layout. Errors pass to the injected RxErrorHandler before the empty layout is updated.
 * onDestroy nulls the fields requestMonitorList depends on, so requests must be made before it
 * runs.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zenrinex.whome.db.AccountDao;
import com.zenrinex.whome.db.bean.AccountBean;
import com.zenrinex.whome.mvp.contract.MonitorListContract;
import com.zenrinex.whome.mvp.model.entity.MonitorListData;
import com.zenrinex.whome.mvp.ui.adapter.MonitorListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MonitorListPresenter extends BasePresenter<MonitorListContract.Model, MonitorListContract.MonitorListView> {

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    /**
     * Changed only in place by showMonitors and reassigned only to null in onDestroy, so any other
     * holder of this reference sees each reload.
     */
    private List<MonitorListData.Monitor> monitors;
    private MonitorListAdapter adapter;

    @Inject
    public MonitorListPresenter(MonitorListContract.Model model,
            MonitorListContract.MonitorListView rootView,
            RxErrorHandler handler,
            Application application,
            ImageLoader imageLoader,
            AppManager appManager,
            List<MonitorListData.Monitor> monitors,
            MonitorListAdapter adapter) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
        this.monitors = monitors;
        this.adapter = adapter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
        this.monitors = null;
        this.adapter = null;
    }

    /**
     * The offset 0 and limit Integer.MAX_VALUE ask for the whole list in one response;
     * pullToRefresh is passed to the model unchanged.
     */
    public void requestMonitorList(boolean pullToRefresh) {
        AccountBean accountBean = new AccountDao(application).getBean();
        mModel.getCameraList(accountBean.getOblatixToken(), 0, Integer.MAX_VALUE, pullToRefresh)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((subscription) -> {
                    // Only show the loading indicator when there is nothing on screen yet
                    if (monitors.size() == 0) {
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<MonitorListData>(errorHandler) {
                    @Override
                    public void onNext(MonitorListData data) {
                        onMonitorsLoaded(data);
                    }

                    // Loading is hidden before the list is rebuilt, so the indicator goes away
                    // even when the result is empty.
                    public void onMonitorsLoaded(MonitorListData data) {
                        mRootView.hideLoading();
                        showMonitors(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets RxErrorHandler handle the failure first. The first
                        // argument keeps earlier results visible: if 3 monitors were loaded
                        // before, it is false and the old rows stay.
                        super.onError(t);
                        mRootView.hideLoading();
                        // The second argument is true here and false on success, so the empty
                        // layout can tell a failed load from an empty one.
                        mRootView.getEmptyLayout().showEmptyState(monitors.size() == 0, true, false);
                    }
                });
    }

    /**
     * The list is cleared first, so a null response or a null data.list leaves it empty and turns
     * on the empty state. For example, 5 returned monitors give 5 rows and showEmptyState(false,
     * false, false).
     */
    private void showMonitors(MonitorListData data) {
        monitors.clear();
        if (data != null && data.list != null) {
            monitors.addAll(data.list);
        }
        adapter.notifyDataSetChanged();
        mRootView.getEmptyLayout().showEmptyState(monitors.size() == 0, false, false);
    }
}
