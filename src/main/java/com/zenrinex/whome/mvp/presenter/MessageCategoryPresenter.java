/*
 * Loads message categories into an injected list and drives the loading indicator and empty layout
 * of MsgClassifyContract.View2. loadMessageCategories fetches from mModel on the io scheduler,
 * delivers on the main thread and is bound to the view's lifecycle. Each successful result
 * replaces the list contents and then tells the injected MsgCategoryAdapter to redraw. An error
 * leaves the previous contents in place and changes only the empty layout's state.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;
import com.zenrinex.whome.mvp.contract.MsgClassifyContract;
import com.zenrinex.whome.mvp.model.entity.MsgClassifyListData;
import com.zenrinex.whome.mvp.ui.adapter.MsgCategoryAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@com.jess.arms.di.scope.ActivityScope
public class MessageCategoryPresenter extends BasePresenter<MsgClassifyContract.Model, MsgClassifyContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.http.imageloader.ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;
    /**
     * Cleared and refilled on every successful load. Its size decides both whether loading is
     * shown and whether the empty state appears.
     */
    private List<MsgClassifyListData.MsgClassify> categories;
    private MsgCategoryAdapter adapter;

    @Inject
    public MessageCategoryPresenter(MsgClassifyContract.Model model, MsgClassifyContract.View2 rootView
            , RxErrorHandler errorHandler
            , Application application
            , com.jess.arms.http.imageloader.ImageLoader imageLoader
            , com.jess.arms.integration.AppManager appManager
            , List<MsgClassifyListData.MsgClassify> categories
            , MsgCategoryAdapter adapter) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
        this.categories = categories;
        this.adapter = adapter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
        this.categories = null;
        this.adapter = null;
    }

    /**
     * refresh is passed unchanged to mModel.fetchMsgClassify.
     */
    public void loadMessageCategories(boolean refresh) {
        mModel.fetchMsgClassify(refresh)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingIfEmpty(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object listData) {
                        handleClassifies((MsgClassifyListData) listData);
                    }

                    public void handleClassifies(MsgClassifyListData listData) {
                        mRootView.hideLoading();
                        // Clearing first means a null or empty response leaves the list empty
                        // rather than keeping stale rows.
                        categories.clear();
                        if (listData != null && listData.list != null && listData.list.size() > 0) {
                            categories.addAll(listData.list);
                        }
                        adapter.notifyDataSetChanged();
                        // The first flag is true only when nothing is listed, and the second is
                        // false here but true in onError. For example, 0 items after a successful
                        // load gives (true, false, false).
                        mRootView.getEmptyLayout().showEmptyState(categories.size() == 0, false, false);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        // The list is not cleared on error. With 4 items already shown this gives
                        // (false, true, false), and the old rows stay visible.
                        mRootView.getEmptyLayout().showEmptyState(categories.size() == 0, true, false);
                    }
                });
    }

    private void showLoadingIfEmpty(Disposable disposable) throws Exception {
        // The indicator is shown only for an empty list, so refreshing a filled list shows none,
        // though hideLoading is still called when the request ends.
        if (categories.size() == 0) {
            mRootView.showLoading();
        }
    }
}
