/*
 * Serves the home-list screen through the repository manager. fetchHomeList passes the Retrofit
 * response through an RxCache provider under one key that every caller shares. fetchHomeDetail
 * returns the Retrofit stream unchanged, with no cache step. Both return Observables that the
 * caller subscribes to.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.whome.mvp.contract.HomeListContract;
import com.zenrinex.whome.mvp.model.endpoints.cache.HomeCacheProviders;
import com.zenrinex.whome.mvp.model.endpoints.api.HomeApi;
import com.zenrinex.whome.mvp.model.entity.BaseJson;
import com.zenrinex.whome.mvp.model.entity.HomeListData;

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
public class MyHomeModel extends BaseModel implements HomeListContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public MyHomeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Runs the base teardown first, then drops the Gson and Application references so this
     * activity-scoped model keeps neither after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * getHomeList is called as soon as this method runs, because it is an argument to just.
     * flatMap then receives that one Observable and feeds it to the cache provider, so the result
     * emits whatever the cache layer emits. The fixed key "homelist" gives all callers a single
     * entry, and forceRefresh chooses between evicting it and letting the stored copy answer.
     * getData strips the Reply, so callers cannot tell whether the data came from the cache or the
     * network.
     */
    @Override
    public Observable<HomeListData> fetchHomeList(final boolean forceRefresh) {
        Observable<HomeListData> mObservable = Observable
                .just(mRepositoryManager.obtainRetrofitService(HomeApi.class).getHomeList())
                .flatMap(new Function<Observable<HomeListData>, ObservableSource<HomeListData>>() {
                    @Override
                    public ObservableSource<HomeListData> apply(@NonNull Observable<HomeListData> jsonHomeListDataObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(HomeCacheProviders.class)
                                .getHomeList(jsonHomeListDataObservable,
                                        new DynamicKey("homelist"),
                                        new EvictDynamicKey(forceRefresh))
                                .map(new Function<Reply<HomeListData>,HomeListData>() {
                                    @Override
                                    public HomeListData apply(Reply<HomeListData> data) throws Exception {
                                        return data.getData();
                                    }
                                });
                    }
                });
        return mObservable;
    }

    /**
     * Issues the service's deleteHome request for id and returns that stream with no cache step.
     * The flatMap only hands back the single inner Observable, so results and errors arrive as the
     * service emits them.
     */
    @Override
    public Observable<BaseJson> fetchHomeDetail(int id) {
        Observable<BaseJson> observable = Observable
                .just(mRepositoryManager.obtainRetrofitService(HomeApi.class).deleteHome(id))
                .flatMap(new Function<Observable<BaseJson>, ObservableSource<BaseJson>>() {
                    @Override
                    public ObservableSource<BaseJson> apply(@NonNull Observable<BaseJson> jsonObjectObservable) throws Exception {
                        return jsonObjectObservable;
                    }
                });
        return observable;
    }
}
