/*
 * Loads a paged list of system, alert or reminder messages into an injected list, and lets the
 * user delete selected messages, clear them all and toggle selection. The list and adapter are the
 * shared state: after each change the presenter calls notifyDataSetChanged and passes the current
 * list to the caller's MessageListCallback. The pageIndex field is the next page to ask for. A
 * page-0 load or a clear resets it, and each successful page that has items advances it, so
 * refresh continues from where the last load stopped. Requests run on the io scheduler, results
 * are handled on the main thread and the chain is bound to the view's lifecycle.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.WHomeApplication;
import com.zenrinex.whome.mvp.contract.MessageListContract2;
import com.zenrinex.whome.mvp.model.entity.BaseJson;
import com.zenrinex.whome.mvp.model.entity.MessageListData;
import com.zenrinex.whome.mvp.ui.adapter.MsgDeviceWarnAdapter;
import com.zenrinex.whome.mvp.ui.fragment.MessageListCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Description:  系统消息 ，告警，提醒 Presenter
 **/
@ActivityScope
public class MsgSystemPresenter extends BasePresenter<MessageListContract2.Model, MessageListContract2.View2> {
    /**
     * Injected framework references, set to null in onDestroy.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Injected message list; every load, delete and selection change edits it in place.
     */
    private List<MessageListData.MessageData> messages;
    private MsgDeviceWarnAdapter adapter;

    /**
     * Next page to request. Reset by a page-0 load or a clear, and advanced by one for each
     * successful page that has items.
     */
    private int pageIndex = 0;

    @Inject
    public MsgSystemPresenter(MessageListContract2.Model model, MessageListContract2.View2 rootView,
            RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager,
            List<MessageListData.MessageData> messages, MsgDeviceWarnAdapter adapter) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
        this.messages = messages;
        this.adapter = adapter;
    }

    /**
     * Runs the base teardown first, then drops the injected references so the presenter no longer
     * holds the list, adapter or application.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
        this.messages = null;
        this.adapter = null;
    }

    /**
     * 加载消息列表
     */
    public void loadMessages(int pageIndex, boolean pullForward, MessageListCallback callback) {
        // 请求第一页时重置页码
        if (pageIndex == 0){
            // Only a page-0 call resets the field, so it is the field and not the argument that
            // decides later whether the list is cleared. For example, loadMessages(0, ...) sets it
            // to 0, and a successful non-empty first page then raises it to 1, which refresh
            // requests next.
            this.pageIndex = pageIndex;
        }
        // Asks for 20 messages per page for the view's current page type.
        mModel.fetchMessageList(pageIndex, 20, mRootView.getPageType(), pullForward)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The loading view appears only while the list is empty, so loading a further
                    // page keeps the shown items without a blocking indicator.
                    showLoadingIfEmpty(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<MessageListData>(errorHandler) {
                    @Override
                    public void onNext(MessageListData messageListData) {
                        handleMessageList(messageListData);
                    }

                    public void handleMessageList(MessageListData data) {
                        mRootView.hideLoading();
                        // A failed or unsuccessful reply neither clears nor adds, so the old items
                        // stay on screen.
                        if (data != null && data.isSuccess()) {
                            // Clearing waits until the first page has arrived, so the old list
                            // stays visible while the request is in flight.
                            if (MsgSystemPresenter.this.pageIndex == 0) {
                                MsgSystemPresenter.this.messages.clear();
                            }
                            // An empty page leaves pageIndex unchanged, so the next refresh asks
                            // for the same page again.
                            if (data.data != null && data.data.list != null && data.data.list.size() > 0) {
                                MsgSystemPresenter.this.pageIndex++;
                                MsgSystemPresenter.this.messages.addAll(data.data.list);
                            }
                        }
                        // These steps run even when the reply was unsuccessful, so the adapter,
                        // the callback and the empty state always match the list.
                        adapter.notifyDataSetChanged();
                        callback.onMessagesLoaded(mRootView.getPageType(), messages);
                        mRootView.getEmptyLayout().showEmptyState(messages.size() == 0, false, false);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        // The second flag is true only on this error path. The empty state appears
                        // only if nothing was loaded before, and the existing items are kept.
                        mRootView.getEmptyLayout().showEmptyState(messages.size() == 0, true, false);
                    }
                });
    }

    /**
     * The disposable is not used; the parameter only matches the doOnSubscribe callback.
     */
    private void showLoadingIfEmpty(Disposable disposable) throws Exception {
        if (messages.size() == 0) {
            mRootView.showLoading();
        }
    }

    /**
     * 获取下一页消息
     */
    public void refresh(MessageListCallback callback){
        // Continues from the stored next page with pullForward set to true; it does not reset to
        // page 0.
        loadMessages(pageIndex, true, callback);
    }

    /**
     * 删除选中的
     */
    public void deleteSelected(MessageListCallback callback) {
        // Collects the ids of selected, non-null items. When none is selected, a tip is shown and
        // no request is sent.
        List<Integer> delIds = new ArrayList<>();
        for (MessageListData.MessageData item : messages) {
            if (item != null && item.isSelected) {
                delIds.add(item.id);
            }
        }
        if (delIds.size() > 0) {
            deleteMessages(delIds, callback);
        } else {
            mRootView.showMessage(WHomeApplication.instance.getString(R.string.tip_unchoose_del_msg));
        }
    }

    /**
     * 删除消息
     */
    public void deleteMessages(List<Integer> ids, MessageListCallback callback) {
        // Joins the ids with commas, so [3, 7, 12] becomes "3,7,12" and a single id has no comma.
        StringBuffer str = new StringBuffer();
        for (Integer id : ids) {
            if (str.length() > 0) {
                str.append(",");
            }
            str.append(id.toString());
        }

        mModel.fetchMessageStatus(str.toString())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showDeleteLoading(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson response) {
                        handleResponse(response);
                    }

                    public void handleResponse(BaseJson response) {
                        mRootView.hideLoading();
                        if (response != null) {
                            mRootView.showMessage(response.getMessage());
                            // Local removal happens only on success, so the list keeps the items
                            // the server did not delete.
                            if (response.isSuccess()) {
                                // 如果删除整个消息条目的时候，逐个移除并刷新
                                removeMessages(ids);
                                adapter.notifyDataSetChanged();
                                callback.onMessagesLoaded(mRootView.getPageType(), messages);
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
     * 删除显示删除的等待框
     */
    private void showDeleteLoading(Disposable disposable) throws Exception {
        // Unlike page loading, a delete always shows the loading view, whether or not the list is
        // empty.
        mRootView.showLoading();
    }

    /**
     * 清空所有消息
     */
    public void clearMessages(MessageListCallback callback) {
        // Clears every message of the view's current page type in one request.
        mModel.fetchMessageDetail(mRootView.getPageType())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showClearLoading(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson response) {
                        handleResponse(response);
                    }

                    public void handleResponse(BaseJson response) {
                        mRootView.hideLoading();
                        if (response != null) {
                            mRootView.showMessage(response.getMessage());
                            if (response.isSuccess()) {
                                // 清空消息时直接清空消息条目，整个之后刷新
                                messages.clear();
                                // Resets the page counter so that the next refresh starts again
                                // from page 0.
                                pageIndex = 0;
                                adapter.notifyDataSetChanged();
                                callback.onMessagesLoaded(mRootView.getPageType(), messages);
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
     * 清空消息显示删除的等待框
     */
    private void showClearLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * 根据id删除数据
     */
    private void removeMessageById(int id) {
        // Iterator.remove removes the item without a ConcurrentModificationException. The break
        // stops at the first match, so only one item per id is removed.
        for (Iterator<MessageListData.MessageData> iterator = messages.iterator(); iterator.hasNext(); ) {
            MessageListData.MessageData item = iterator.next();
            if (item != null && item.id == id) {
                iterator.remove();
                break;
            }
        }
    }

    /**
     * 批量删除数据
     */
    public void removeMessages(List<Integer> ids) {
        if (ids != null && ids.size() > 0) {
            for (Integer id : ids) {
                removeMessageById(id);
            }
        }
        // The empty state is updated even when ids is null or empty.
        mRootView.getEmptyLayout().showEmptyState(messages.size() == 0, false, false);
    }

    /**
     * 切换选中状态
     */
    public void toggleSelection(int position, MessageListCallback callback) {
        // Positions at or beyond the list size are ignored, but the callback still runs with the
        // unchanged list.
        if (position < messages.size()) {
            MessageListData.MessageData item = messages.get(position);
            item.isSelected = !item.isSelected;
            adapter.notifyDataSetChanged();
        }
        callback.onMessagesLoaded(mRootView.getPageType(), messages);
    }

    /**
     * 所有数据设置成未选中
     */
    public void clearSelection(){
        // Unlike toggleSelection, this only refreshes the adapter and calls no callback.
        for (MessageListData.MessageData item : messages) {
            item.isSelected = false;
        }
        adapter.notifyDataSetChanged();
    }

}
