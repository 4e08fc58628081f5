/*
 * Loads the child devices of one device from the home service and stores the result with RxCache,
 * with one entry per device id. fetchSecurityData is the only request. On each call the caller
 * decides whether the stored entry may answer or must be evicted and refetched.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.whome.mvp.contract.SecurityContract;
import com.zenrinex.whome.mvp.model.endpoints.cache.HomeCacheProviders;
import com.zenrinex.whome.mvp.model.endpoints.api.HomeApi;
import com.zenrinex.whome.mvp.model.entity.SecurityDeviceData;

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
public class SecurityChildrenModel extends BaseModel implements SecurityContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public SecurityChildrenModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Runs the base teardown, then drops the Gson and Application references so they do not
     * outlive this model.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * getChildDevices(deviceId) is called as soon as this method runs, as the argument to just.
     * flatMap then hands that single Observable to the cache provider's getSecurityDevices, so the
     * caller receives what the cache layer emits.
     */
    @Override
    public Observable<SecurityDeviceData> fetchSecurityData(int deviceId,final boolean forceRefresh) {
        Observable<SecurityDeviceData> mObservable = Observable
                .just(mRepositoryManager.obtainRetrofitService(HomeApi.class).getChildDevices(deviceId))
                .flatMap(new Function<Observable<SecurityDeviceData>, ObservableSource<SecurityDeviceData>>() {
                    @Override
                    public ObservableSource<SecurityDeviceData> apply(@NonNull Observable<SecurityDeviceData> securityDeviceDataObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(HomeCacheProviders.class)
                                .getSecurityDevices(securityDeviceDataObservable,
                                        new DynamicKey("child_device_" + deviceId),
                                        new EvictDynamicKey(forceRefresh))
                                .map(new Function<Reply<SecurityDeviceData>, SecurityDeviceData>() {
                                    // Removes the Reply wrapper, so the caller sees only the
                                    // SecurityDeviceData and not its source.
                                    @Override
                                    public SecurityDeviceData apply(Reply<SecurityDeviceData> data) throws Exception {
                                        return data.getData();
                                    }
                                });
                    }
                });
        return mObservable;
    }

}
