/*
 * Serves scene and device data for one home through the home service. Two reads, fetchSceneList
 * and fetchHomePage, go through RxCache with keys built from homeId. Each home therefore has its
 * own entries, and a force flag chooses between evicting an entry and serving the stored copy. The
 * other three calls, fetchSceneInfo, updateScene and fetchSceneDetail, pass the service stream
 * straight through with no cache step.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.whome.mvp.contract.SceneContract;
import com.zenrinex.whome.mvp.model.endpoints.cache.HomeCacheProviders;
import com.zenrinex.whome.mvp.model.endpoints.api.HomeApi;
import com.zenrinex.whome.mvp.model.entity.BaseJson;
import com.zenrinex.whome.mvp.model.entity.HomePageData;
import com.zenrinex.whome.mvp.model.entity.SceneData;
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
public class WModel extends BaseModel implements SceneContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public WModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Runs the base teardown, then clears the Gson and Application references so they are not held
     * after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * getScenes(homeId) is called as soon as this method runs, inside just. flatMap hands that
     * stream to the cache provider's getSceneList, and forceRefresh decides whether the stored
     * entry for this home is evicted first.
     */
    @Override
    public Observable<SceneData> fetchSceneList(final String homeId, final boolean forceRefresh) {
        Observable<SceneData> observable = Observable.just(mRepositoryManager.obtainRetrofitService(HomeApi.class).getScenes(homeId))
                .flatMap(new Function<Observable<SceneData>, ObservableSource<SceneData>>() {
                    @Override
                    public ObservableSource<SceneData> apply(@NonNull Observable<SceneData> listObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(HomeCacheProviders.class)
                                .getSceneList(listObservable, new DynamicKey("sceneList" + homeId), new EvictDynamicKey(forceRefresh))
                                .map(new Function<Reply<SceneData>, SceneData>() {
                                    // getData drops the Reply wrapper, so the caller cannot tell
                                    // whether the list came from the cache or the network.
                                    @Override
                                    public SceneData apply(Reply<SceneData> stringBeanReply) throws Exception {
                                        return stringBeanReply.getData();
                                    }
                                });
                    }
                });
        return observable;
    }

    /**
     * Sends executeScene with sceneId and returns the BaseJson reply unchanged. Nothing is cached,
     * so each call builds a new service request.
     */
    @Override
    public Observable<BaseJson> fetchSceneInfo(String sceneId) {
        Observable<BaseJson> messageBeanObservable = Observable
                .just(mRepositoryManager.obtainRetrofitService(HomeApi.class).executeScene(sceneId))
                .flatMap(new Function<Observable<BaseJson>, ObservableSource<BaseJson>>() {
                    @Override
                    public ObservableSource<BaseJson> apply(@NonNull Observable<BaseJson> baseJsonObservable) throws Exception {
                        return baseJsonObservable;
                    }
                });
        return messageBeanObservable;
    }

    /**
     * getDeviceProps(homeId) is called here. Its stream becomes the network source for the cache
     * provider's getHomePage, and the unwrapped HomePageData is what the caller receives.
     */
    @Override
    public Observable<HomePageData> fetchHomePage(String homeId, final boolean forceRefresh) {
        Observable<HomePageData> observable = Observable
                .just(mRepositoryManager.obtainRetrofitService(HomeApi.class).getDeviceProps(homeId))
                .flatMap(new Function<Observable<HomePageData>, ObservableSource<HomePageData>>() {
                    @Override
                    public ObservableSource<HomePageData> apply(@NonNull final Observable<HomePageData> homePageDataObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(HomeCacheProviders.class)
                                .getHomePage(homePageDataObservable,
                                        new DynamicKey("home_page_" + homeId),
                                        new EvictDynamicKey(forceRefresh))
                                .map(new Function<Reply<HomePageData>, HomePageData>() {
                                    @Override
                                    public HomePageData apply(Reply<HomePageData> homePageDataReply) throws Exception {
                                        // Unwraps the Reply so that only the HomePageData reaches
                                        // the subscriber.
                                        return homePageDataReply.getData();
                                    }
                                });
                    }
                });

        return observable;
    }

    /**
     * Forwards content and deviceId, in that order, to setDeviceProps. content is sent as given,
     * with no encoding or validation in this method.
     */
    @Override
    public Observable<BaseJson> updateScene(String content,String deviceId) {
        Observable<BaseJson> jsonEmptyBeanObservable = Observable
                .just(mRepositoryManager.obtainRetrofitService(HomeApi.class).setDeviceProps(content,deviceId))
                .flatMap(new Function<Observable<BaseJson>, ObservableSource<BaseJson>>() {
                    @Override
                    public ObservableSource<BaseJson> apply(@NonNull Observable<BaseJson> baseJsonObservable) throws Exception {
                        return baseJsonObservable;
                    }
                });
        return jsonEmptyBeanObservable;
    }

    /**
     * Calls getDeviceStatus with id and returns its StringData stream unchanged. The result is not
     * cached, so each call goes to the service.
     */
    @Override
    public Observable<StringData> fetchSceneDetail(String id) {
        Observable<StringData> observable = Observable
                .just(mRepositoryManager.obtainRetrofitService(HomeApi.class).getDeviceStatus(id))
                .flatMap(new Function<Observable<StringData>, ObservableSource<StringData>>() {
                    @Override
                    public ObservableSource<StringData> apply(@NonNull Observable<StringData> stringDataObservable) throws Exception {
                        return stringDataObservable;
                    }
                });
        return observable;
    }

}
