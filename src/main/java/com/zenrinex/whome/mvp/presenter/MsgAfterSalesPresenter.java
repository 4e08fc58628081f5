/*
 * Manages a paged message list for the view's page type. It fetches pages from the model, appends
 * them to an injected list, and after each change notifies the adapter, reports the list through a
 * MessageListCallback and updates the empty layout. Each server call runs on the io scheduler, is
 * observed on the main thread, is tied to the view's lifecycle, and sends failures to the injected
 * RxErrorHandler. The page counter is shared by loadMessages, refresh and clearAll: loading index
 * 0 or a successful clear resets it, and each later successful non-empty page advances it.
 * Selection flags on the items feed deleteSelected, which sends the chosen ids to the model and
 * drops them locally only after the server reports success.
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
import com.zenrinex.whome.mvp.ui.adapter.MsgAfterSalesAdapter;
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
 * 售后消息列表Presenter
 */
@ActivityScope
public class MsgAfterSalesPresenter extends BasePresenter<MessageListContract2.Model, MessageListContract2.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Injected list that every method reads and changes in place. It is cleared, appended to or
     * pruned but never replaced, until onDestroy sets it to null.
     */
    private List<MessageListData.MessageData> messages;
    private MsgAfterSalesAdapter adapter;
    /**
     * Counts pages that returned at least one item since the last load of page 0 or clear;
     * refresh requests this index next. Example: after pages 0 and 1 each return items, page is 2.
     */
    private int page;

    @Inject
    public MsgAfterSalesPresenter(MessageListContract2.Model model, MessageListContract2.View2 view,
                                  RxErrorHandler errorHandler, Application application,
                                  ImageLoader imageLoader, AppManager appManager,
                                  List<MessageListData.MessageData> messages,
                                  MsgAfterSalesAdapter adapter) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
        this.messages = messages;
        this.adapter = adapter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops references once the base teardown has run. The other methods assume these fields
        // are non-null, so none of them may be called after this.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;

        this.messages = null;
        this.adapter = null;
    }

    /**
     * 获取消息列表
     */
    public void loadMessages(int pageIndex, boolean showLoading, final MessageListCallback callback) {
        // Only index 0 resets the counter, and other indexes leave it alone. The success branch
        // below checks the counter, so the list is cleared before appending only when starting
        // over. Example: loadMessages(0, ...) sets page to 0, and a successful response then
        // clears the old items first.
        if (pageIndex == 0) {
            page = pageIndex;
        }

        // Requests pages of 20 items for the view's page type. doOnSubscribe sits below
        // subscribeOn, so the loading check runs on the subscribing thread rather than the io
        // scheduler. bindToLifecycle disposes the request when the view's lifecycle ends.
        mModel.fetchMessageList(pageIndex, 20, mRootView.getPageType(), showLoading)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingIfEmpty(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<MessageListData>(errorHandler) {
                    @Override
                    public void onNext(MessageListData data) {
                        handleListResult(data);
                    }

                    // Runs on the main thread. The counter advances only when items arrive, so
                    // after an empty page refresh asks for the same index again. A null or
                    // unsuccessful response leaves the list unchanged, but the adapter, the
                    // callback and the empty layout are still updated.
                    public void handleListResult(MessageListData data) {
                        mRootView.hideLoading();
                        if (data != null) {
                            if (data.isSuccess()) {
                                if (page == 0) {
                                    messages.clear();
                                }

                                if (data.data != null && data.data.list != null && data.data.list.size() > 0) {
                                    page++;
                                    messages.addAll(data.data.list);
                                }
                            }
                        }

                        adapter.notifyDataSetChanged();
                        callback.onMessagesLoaded(mRootView.getPageType(), messages);
                        mRootView.getEmptyLayout().showEmptyState(messages.size() == 0, false, false);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The RxErrorHandler handles the error first, then loading is hidden.
                        // Unlike the success path, the second argument to showEmptyState is true,
                        // and the callback is not invoked.
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.getEmptyLayout().showEmptyState(messages.size() == 0, true, false);
                    }
                });
    }

    /**
     * Shows the indicator only for an empty list, so it appears on a first load but not while
     * further pages are fetched onto existing items.
     */
    private void showLoadingIfEmpty(Disposable d) throws Exception {
        if (messages.size() == 0) {
            mRootView.showLoading();
        }
    }

    /**
     * 加载下一页
     */
    public void refresh(final MessageListCallback callback) {
        // Requests the index held in page, which counts the non-empty pages loaded so far, and
        // passes true as the model's showLoading argument. Example: with pages 0 and 1 loaded,
        // refresh fetches page 2.
        loadMessages(page, true, callback);
    }

    /**
     * 删除选择项
     */
    public void deleteSelected(final MessageListCallback callback) {
        // Skips null entries and collects ids in list order. If nothing is selected, only a tip is
        // shown and no request is made.
        List<Integer> deletedIds = new ArrayList<>();
        for (MessageListData.MessageData msg : messages) {
            if (msg != null && msg.isSelected) {
                deletedIds.add(msg.id);
            }
        }

        if (deletedIds.size() > 0) {
            deleteMessages(deletedIds, callback);
        } else {
            mRootView.showMessage(WHomeApplication.instance.getString(R.string.tip_unchoose_del_msg));
        }
    }

    /**
     * 删除消息
     */
    public void deleteMessages(final List<Integer> ids, final MessageListCallback callback) {
        // Joins the ids with commas for the model. Example: ids [3, 7, 12] become "3,7,12", and a
        // single id gives no comma.
        StringBuffer buffer = new StringBuffer();
        for (Integer id : ids) {
            if (buffer.length() > 0) {
                buffer.append(",");
            }
            buffer.append(id.toString());
        }

        mModel.fetchMessageStatus(buffer.toString())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingOnDelete(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson data) {
                        handleResult(data);
                    }

                    // The server message is shown whether or not the call succeeded. Local removal
                    // and the callback happen only on success, so a failed delete keeps the items
                    // and their selection.
                    public void handleResult(BaseJson data) {
                        mRootView.hideLoading();
                        if (data != null) {
                            mRootView.showMessage(data.getMessage());
                            if (data.isSuccess()) {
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

    private void showLoadingOnDelete(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * 清空消息
     */
    public void clearAll(final MessageListCallback callback) {
        // Asks the model to clear all messages of the view's page type. On success the local list
        // is emptied and the counter reset to 0, so the next refresh starts from the first page
        // and clears before appending.
        mModel.fetchMessageDetail(mRootView.getPageType())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingOnClear(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson data) {
                        handleResult(data);
                    }

                    public void handleResult(BaseJson data) {
                        mRootView.hideLoading();
                        if (data != null) {
                            mRootView.showMessage(data.getMessage());
                            if (data.isSuccess()) {
                                messages.clear();
                                page = 0;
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

    private void showLoadingOnClear(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * Removes only the first entry with a matching id and then stops, so a later entry with the
     * same id stays. Null entries are skipped.
     */
    private void removeMessageById(int id) {
        Iterator<MessageListData.MessageData> it = this.messages.iterator();
        while (it.hasNext()) {
            MessageListData.MessageData msg = it.next();
            if (msg != null && msg.id == id) {
                it.remove();
                break;
            }
        }
    }

    /**
     * 删除消息
     */
    public void removeMessages(List<Integer> ids) {
        // A null or empty id list removes nothing but still refreshes the empty layout. The
        // adapter is not notified here; deleteMessages does that after calling this.
        if (ids != null && ids.size() > 0) {
            for (Integer id : ids) {
                removeMessageById(id);
            }
        }

        mRootView.getEmptyLayout().showEmptyState(messages.size() == 0, false, false);
    }

    /**
     * 选择或取消选择消息
     */
    public void toggleSelection(int position, final MessageListCallback callback) {
        // Positions at or past the end are ignored. The callback still runs, so listeners always
        // get the current list.
        if (position < messages.size()) {
            messages.get(position).isSelected = !messages.get(position).isSelected;
            adapter.notifyDataSetChanged();
        }
        callback.onMessagesLoaded(mRootView.getPageType(), messages);
    }

    /**
     * 清除所有消息选择
     */
    public void clearSelection() {
        // Resets every flag in one pass and redraws once. Unlike toggleSelection, no callback is
        // invoked.
        for (MessageListData.MessageData msg : messages) {
            msg.isSelected = false;
        }
        adapter.notifyDataSetChanged();
    }
}
