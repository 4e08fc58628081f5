/*
 * Fetches one StringData payload from the main service's getQrCode call and stores it through an
 * RxCache provider under a single fixed key. Eviction is always requested, so each call replaces
 * the stored entry with the network result rather than serving an older one.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.whome.mvp.contract.StringUpdateContract;
import com.zenrinex.whome.mvp.model.endpoints.cache.MainCacheProviders;
import com.zenrinex.whome.mvp.model.endpoints.api.MainApi;
import com.zenrinex.whome.mvp.model.entity.StringData;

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
public class MyQrCodeModel extends BaseModel implements StringUpdateContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public MyQrCodeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Calls the base teardown before clearing the Gson and Application references held by this
     * activity-scoped model.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * EvictDynamicKey(true) is a constant here. Unlike the other cached fetches, the caller has no
     * flag that allows a read from the cache, and the "myqrcode" entry is dropped and refilled on
     * each call. getData removes the Reply wrapper, so the caller only receives StringData.
     */
    @Override
    public Observable<StringData> fetchStringData() {
        Observable<StringData> observable = Observable
                .just(mRepositoryManager.obtainRetrofitService(MainApi.class).getQrCode())
                .flatMap(new Function<Observable<StringData>, ObservableSource<StringData>>() {
                    @Override
                    public ObservableSource<StringData> apply(@NonNull Observable<StringData> stringDataObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(MainCacheProviders.class)
                                .getStringData(stringDataObservable,
                                        new DynamicKey("myqrcode"),
                                        new EvictDynamicKey(true))
                                .map(new Function<Reply<StringData>, StringData>() {
                                    @Override
                                    public StringData apply(Reply<StringData> data) throws Exception {
                                        return data.getData();
                                    }
                                });
                    }
                });
        return observable;
    }
}
