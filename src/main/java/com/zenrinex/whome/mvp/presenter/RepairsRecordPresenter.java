/*
 * Loads repair records page by page, ten per page, into an injected list, then notifies the
 * injected RepairsAdapter and sets the view's empty state. A stored page counter is reset by
 * loading page 0. It advances by one for every successful, non-empty page, and refresh reuses it
 * to fetch the next page. Requests run on the IO scheduler, results arrive on the main thread, and
 * the subscription is bound to the view's lifecycle.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zenrinex.whome.mvp.contract.RepairsListContract;
import com.zenrinex.whome.mvp.model.entity.RepairsListData;
import com.zenrinex.whome.mvp.ui.adapter.RepairsAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class RepairsRecordPresenter extends BasePresenter<RepairsListContract.Model, RepairsListContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    private RepairsAdapter adapter;
    private List<RepairsListData.RepairsData> list;
    /**
     * Index of the next page to request. When a result arrives, it is compared with 0 to choose
     * between replacing the list and appending to it.
     */
    private int pageIndex;

    @Inject
    public RepairsRecordPresenter(RepairsListContract.Model model, RepairsListContract.View2 rootView
            , RxErrorHandler errorHandler, Application application
            , ImageLoader imageLoader, AppManager appManager
            , RepairsAdapter adapter, List<RepairsListData.RepairsData> list) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
        this.adapter = adapter;
        this.list = list;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
        this.adapter = null;
        this.list = null;
    }

    public void loadRecords(int pageIndex, boolean forceRefresh) {
        // A nonzero argument leaves the stored counter unchanged. The request then uses the
        // argument, while the replace-or-append choice still follows the stored counter.
        if (pageIndex == 0) this.pageIndex = pageIndex;
        mModel.fetchRepairsList(pageIndex, 10, forceRefresh)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object repairsListData) {
                        handleRecords((RepairsListData) repairsListData);
                    }

                    void handleRecords(RepairsListData result) {
                        mRootView.hideLoading();
                        if (null != result && result.isSuccess()) {
                            // The counter is read when the result arrives. After loadRecords(0) it
                            // is 0, so the list is cleared; if that page has items, the counter
                            // becomes 1, and a later refresh appends page 1.
                            if (RepairsRecordPresenter.this.pageIndex == 0) {
                                list.clear();
                            }

                            // An empty or missing page neither advances the counter nor changes
                            // the list, so the next refresh asks for the same page again.
                            if (result.data != null && result.data.list != null && result.data.list.size() > 0) {
                                RepairsRecordPresenter.this.pageIndex ++;
                                list.addAll(result.data.list);
                            }
                        }

                        // This also runs for unsuccessful or null results. The empty state is
                        // shown whenever the list has no items, with the second flag false.
                        adapter.notifyDataSetChanged();
                        mRootView.getEmptyLayout().showEmptyState(list.size() == 0, false, false);
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.hideLoading();
                        // On this path the second flag is true, and the list is left as it was.
                        mRootView.getEmptyLayout().showEmptyState(list.size() == 0, true, false);
                    }
                });
    }

    private void showLoading(Disposable disposable) throws Exception {
        // The indicator appears only while the list is empty, so loading later pages does not show
        // it.
        if (list.size() == 0) mRootView.showLoading();
    }


    /**
     * Requests page this.pageIndex with forceRefresh true, which is the page after those already
     * loaded, not page 0.
     */
    public void refresh() {
        loadRecords(this.pageIndex, true);
    }
}
