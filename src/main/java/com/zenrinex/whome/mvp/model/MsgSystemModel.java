/*
 * Serves a cached, paged message list per category and two uncached bulk actions, clearing a
 * category and deleting listed messages, all through MainApi. Each list page goes through
 * MainCacheProviders and is unwrapped from its Reply. It shares provider, key format and code with
 * MsgSecurityModel, so an equal category, size and page read one entry whichever model asks.
 * Clearing or deleting does not evict any cached page, so callers reload with refresh set to true
 * to see the result.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.whome.mvp.contract.MessageListContract2;
import com.zenrinex.whome.mvp.model.endpoints.cache.MainCacheProviders;
import com.zenrinex.whome.mvp.model.endpoints.api.MainApi;
import com.zenrinex.whome.mvp.model.entity.BaseJson;
import com.zenrinex.whome.mvp.model.entity.MessageListData;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;

@ActivityScope
public class MsgSystemModel extends BaseModel implements MessageListContract2.Model {

    private Gson gson;
    private Application application;

    @Inject
    public MsgSystemModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<MessageListData> fetchMessageList(int page, int pageSize, int category, boolean refresh) {
        // Observable.just takes the request that getMessages has already built for these
        // arguments. No range checks are made, so a page of 0 becomes part of a key such as
        // 5_10_0.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainApi.class).getMessages(page, pageSize, category))
                .flatMap(new Function<Observable<MessageListData>, ObservableSource<MessageListData>>() {
                    @Override
                    public ObservableSource<MessageListData> apply(@NonNull Observable<MessageListData> listObservable) throws Exception {
                        // The key is category, pageSize and page joined by underscores, so category 5
                        // with pageSize 10 on page 1 gives "5_10_1". MsgSecurityModel uses the same
                        // provider and key form, so equal values share one cached entry. When
                        // refresh is true, the entry is evicted first.
                        return mRepositoryManager.obtainCacheService(MainCacheProviders.class)
                                .getMessageList(listObservable, new DynamicKey(category + "_" + pageSize + "_" + page), new EvictDynamicKey(refresh))
                                .map(messageListDataReply -> messageListDataReply.getData());
                    }
                });
    }

    @Override
    public Observable<BaseJson> fetchMessageDetail(int categoryId) {
        // Sends clearMessages for the category id and hands back the raw BaseJson reply. Cached
        // pages for that category remain until a refresh evicts them.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainApi.class).clearMessages(categoryId))
                .flatMap(new Function<Observable<BaseJson>, ObservableSource<BaseJson>>() {
                    @Override
                    public ObservableSource<BaseJson> apply(@NonNull Observable<BaseJson> data) throws Exception {
                        return data;
                    }
                });
    }

    @Override
    public Observable<BaseJson> fetchMessageStatus(String ids) {
        // Forwards the ids string to deleteMessages unchanged. The method neither joins, splits
        // nor validates ids, and it evicts no cached page.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainApi.class).deleteMessages(ids))
                .flatMap(new Function<Observable<BaseJson>, ObservableSource<BaseJson>>() {
                    @Override
                    public ObservableSource<BaseJson> apply(@NonNull Observable<BaseJson> data) throws Exception {
                        return data;
                    }
                });
    }
}
