/*
 * Loads pages of repair records from the main service and keeps each page in an RxCache entry.
 * fetchRepairsList is the only request. It wraps the Retrofit stream, hands it to the cache
 * provider with a per-page key and an eviction flag from the caller, then unwraps the cache reply.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.whome.mvp.contract.RepairsListContract;
import com.zenrinex.whome.mvp.model.endpoints.cache.MainCacheProviders;
import com.zenrinex.whome.mvp.model.endpoints.api.MainApi;
import com.zenrinex.whome.mvp.model.entity.RepairsListData;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;

import javax.inject.Inject;

/**
 * 包含两个要素：通过网络或者本地加载数据; 将数据写入缓存，并对网络或者本地的数据格式统一
 */
@ActivityScope
public class RepairsRecordModel extends BaseModel implements RepairsListContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public RepairsRecordModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Calls the base teardown, then clears the Gson and Application references held by this
     * activity-scoped model.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Each page and pageSize pair has its own cache key. With forceRefresh true, that
     * entry is evicted and refetched. With false, the stored entry can be returned.
     */
    @Override
    public Observable<RepairsListData> fetchRepairsList(final int page, final int pageSize, final boolean forceRefresh) {
        // getRepairs is invoked here with page and pageSize. just wraps the returned stream so
        // that flatMap can pass it to the cache provider as the source for this page.
        Observable<RepairsListData> observable = Observable
                .just(mRepositoryManager.obtainRetrofitService(MainApi.class).getRepairs(page,pageSize))
                .flatMap(new Function<Observable<RepairsListData>, ObservableSource<RepairsListData>>() {
                    @Override
                    public ObservableSource<RepairsListData> apply(@NonNull Observable<RepairsListData> repairsListDataObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(MainCacheProviders.class)
                                .getRepairsList(repairsListDataObservable,
                                        new DynamicKey("repairs_" + page + "_" + pageSize),
                                        new EvictDynamicKey(forceRefresh))
                                .map(new Function<Reply<RepairsListData>, RepairsListData>() {
                                    // getData drops the Reply wrapper, so the caller gets the page
                                    // with no sign of whether it came from the cache or the
                                    // network.
                                    @Override
                                    public RepairsListData apply(Reply<RepairsListData> data) throws Exception {
                                        return data.getData();
                                    }
                                });
                    }
                });

        return observable;
    }

}
