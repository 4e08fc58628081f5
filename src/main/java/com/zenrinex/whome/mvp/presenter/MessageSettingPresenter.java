/*
 * Lists message categories with their notification setting and switches that setting per category
 * for MessageListContract.View2. loadClassifies refills an injected category list and redraws
 * MsgNotifyAdapter. switchClassify routes a category to openNotify or closeNotify according to its
 * notify flag. Each switch request shows the loading indicator and, on success, calls
 * loadClassifies(true) to reload the list; that reload is what hides the indicator. Every request
 * runs on the io scheduler, delivers on the main thread, is bound to the view's lifecycle and
 * hands stream errors to the injected RxErrorHandler.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;
import com.zenrinex.whome.mvp.contract.MessageListContract;
import com.zenrinex.whome.mvp.model.entity.BaseJson;
import com.zenrinex.whome.mvp.model.entity.MsgClassifyListData;
import com.zenrinex.whome.mvp.ui.adapter.MsgNotifyAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@com.jess.arms.di.scope.ActivityScope
public class MessageSettingPresenter extends BasePresenter<MessageListContract.Model, MessageListContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.http.imageloader.ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;
    /**
     * Shared by the list load and the loading check. Each successful load replaces its contents,
     * and a failure keeps them as they are.
     */
    private List<MsgClassifyListData.MsgClassify> categories;
    private MsgNotifyAdapter adapter;

    @Inject
    public MessageSettingPresenter(MessageListContract.Model model, MessageListContract.View2 rootView
            , RxErrorHandler errorHandler
            , Application application
            , com.jess.arms.http.imageloader.ImageLoader imageLoader
            , com.jess.arms.integration.AppManager appManager
            , List<MsgClassifyListData.MsgClassify> categories
            , MsgNotifyAdapter adapter) {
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
     * refresh goes unchanged to mModel.fetchMsgClassifyList; the switch methods always pass true
     * after a successful change.
     */
    public void loadClassifies(boolean refresh) {
        mModel.fetchMsgClassifyList(refresh)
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
                        // rather than keeping stale rows. For example, 5 old rows followed by an
                        // empty reply gives size 0 and showEmptyState(true, false, false).
                        categories.clear();
                        if (listData != null && listData.list != null && listData.list.size() > 0) {
                            categories.addAll(listData.list);
                        }
                        adapter.notifyDataSetChanged();
                        mRootView.getEmptyLayout().showEmptyState(categories.size() == 0, false, false);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        // Rows already shown survive a failure, so the first flag is true only
                        // when nothing had been loaded before. For example, 0 rows gives (true,
                        // true, false).
                        mRootView.getEmptyLayout().showEmptyState(categories.size() == 0, true, false);
                    }
                });
    }

    private void showLoadingIfEmpty(Disposable disposable) throws Exception {
        // A filled list shows no indicator here; hideLoading is still called when the load ends.
        if (categories.size() == 0) {
            mRootView.showLoading();
        }
    }

    /**
     * A null category is ignored. The notify flag is read as it stands on the object: true goes to
     * openNotify and false to closeNotify, each with classify.id.
     */
    public void switchClassify(MsgClassifyListData.MsgClassify classify) {
        if (classify != null) {
            if (classify.notify) {
                openNotify(classify.id);
            } else {
                closeNotify(classify.id);
            }
        }
    }

    public void closeNotify(int category) {
        // The close request is mModel.fetchMessageDetail with the category id, and its BaseJson
        // reply is handled below.
        mModel.fetchMessageDetail(category)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForClose(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseJson) o);
                    }

                    public void handleResult(BaseJson baseJson) {
                        if (baseJson != null) {
                            // The reply's message is shown for any non-null reply. On success
                            // loading is not hidden here, because loadClassifies(true) runs next
                            // and its handleClassifies or onError hides it once the reload ends.
                            mRootView.showMessage(baseJson.getMessage());
                            if (baseJson.isSuccess()) {
                                loadClassifies(true);
                            } else {
                                mRootView.hideLoading();
                            }
                        } else {
                            mRootView.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Needed because handleResult does not run on failure. The list is not
                        // reloaded, so rows keep their previous state.
                        mRootView.hideLoading();
                    }
                });
    }

    private void showLoadingForClose(Disposable disposable) throws Exception {
        // Shown unconditionally, unlike showLoadingIfEmpty, so a switch on a filled list still
        // shows the indicator until the reload finishes.
        mRootView.showLoading();
    }

    public void openNotify(int category) {
        // The open request is mModel.deleteMessage with the category id. Its reply is handled the
        // same way as in closeNotify, including the reload on success.
        mModel.deleteMessage(category)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForOpen(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseJson) o);
                    }

                    public void handleResult(BaseJson baseJson) {
                        if (baseJson != null) {
                            mRootView.showMessage(baseJson.getMessage());
                            if (baseJson.isSuccess()) {
                                loadClassifies(true);
                            } else {
                                mRootView.hideLoading();
                            }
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

    private void showLoadingForOpen(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }
}
