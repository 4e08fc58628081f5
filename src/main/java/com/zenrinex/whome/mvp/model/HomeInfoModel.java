/*
 * Wraps three HomeApi requests as RxJava Observables. fetchHomeMembers passes the getFamilies
 * request through the RxCache HomeCacheProviders store, keyed by home id, and unwraps the cached
 * Reply to its HomeInfoData. fetchHomeInfo sends setDefaultHome and updateMember sends
 * deleteFamily; both hand back their BaseJson replies with no caching. The repository manager
 * passed to the constructor supplies both the Retrofit service and the cache service.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.whome.mvp.contract.HomeInfoContract;
import com.zenrinex.whome.mvp.model.endpoints.cache.HomeCacheProviders;
import com.zenrinex.whome.mvp.model.endpoints.api.HomeApi;
import com.zenrinex.whome.mvp.model.entity.BaseJson;
import com.zenrinex.whome.mvp.model.entity.HomeInfoData;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;

@ActivityScope
public class HomeInfoModel extends BaseModel implements HomeInfoContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public HomeInfoModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown, so the model stops holding the injected Gson and
        // Application once it is destroyed.
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<HomeInfoData> fetchHomeMembers(int homeId, boolean refresh) {
        // Observable.just receives the Retrofit Observable that getFamilies has already built.
        // flatMap subscribes to it only when the caller subscribes, and it does so through the
        // cache.
        return Observable.just(mRepositoryManager.obtainRetrofitService(HomeApi.class).getFamilies(homeId))
                .flatMap(new Function<Observable<HomeInfoData>, ObservableSource<HomeInfoData>>() {
                    @Override
                    public ObservableSource<HomeInfoData> apply(@NonNull Observable<HomeInfoData> listObservable) throws Exception {
                        // The entry is keyed by homeId, so home 7 and home 8 are cached apart. A
                        // refresh value of true evicts that home's entry before loading, and map
                        // reduces the Reply wrapper to its payload.
                        return mRepositoryManager.obtainCacheService(HomeCacheProviders.class)
                                .getHomeInfo(listObservable, new DynamicKey(homeId), new EvictDynamicKey(refresh))
                                .map(messageListDataReply -> messageListDataReply.getData());
                    }
                });
    }

    @Override
    public Observable<BaseJson> fetchHomeInfo(int id) {
        // Sends setDefaultHome with the given id. flatMap returns the request unchanged, so the
        // caller gets the raw BaseJson reply and nothing is cached.
        return Observable.just(mRepositoryManager.obtainRetrofitService(HomeApi.class).setDefaultHome(id))
                .flatMap(new Function<Observable<BaseJson>, ObservableSource<BaseJson>>() {
                    @Override
                    public ObservableSource<BaseJson> apply(@NonNull Observable<BaseJson> data) throws Exception {
                        return data;
                    }
                });
    }

    @Override
    public Observable<BaseJson> updateMember(int familyId, int userId) {
        // Sends deleteFamily with both ids and returns its reply as is. Nothing is evicted here,
        // so a cached fetchHomeMembers result for that home stays until it is fetched again with
        // refresh set to true.
        return Observable.just(mRepositoryManager.obtainRetrofitService(HomeApi.class).deleteFamily(familyId, userId))
                .flatMap(new Function<Observable<BaseJson>, ObservableSource<BaseJson>>() {
                    @Override
                    public ObservableSource<BaseJson> apply(@NonNull Observable<BaseJson> data) throws Exception {
                        return data;
                    }
                });
    }
}
