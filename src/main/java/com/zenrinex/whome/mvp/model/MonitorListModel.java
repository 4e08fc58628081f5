/*
 * Loads one page of the camera list for the monitor-list screen. It combines a network request
 * from the repository manager's API service with the repository manager's cache service. The
 * request Observable is handed to the cache inside flatMap, and the cache either replays a stored
 * reply or lets the request run, keyed by token and paging values. A refresh flag forces eviction,
 * and the cached reply wrapper is unwrapped to its data. onDestroy clears the injected Gson and
 * Application after the base cleanup.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.whome.mvp.contract.MonitorListContract;
import com.zenrinex.whome.mvp.model.endpoints.cache.HomeCacheProviders;
import com.zenrinex.whome.mvp.model.endpoints.api.HomeApi;
import com.zenrinex.whome.mvp.model.entity.MonitorListData;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

@com.jess.arms.di.scope.ActivityScope
public class MonitorListModel extends BaseModel implements MonitorListContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public MonitorListModel(com.jess.arms.integration.IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<MonitorListData> getCameraList(String token, int pageStart, int pageSize, boolean isRefresh) {
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(HomeApi.class)
                .getMonitorList("https://open.ys7.com/api/lapp/camera/list", token, pageStart, pageSize))
                .flatMap(new Function<Observable<MonitorListData>, ObservableSource<MonitorListData>>() {
                    // The dynamic key is plain string concatenation. For example, token "t",
                    // pageStart 0 and pageSize 10 give the key "t010". With isRefresh true, the
                    // entry under that key is evicted and the request runs again. The final map
                    // step strips the cache Reply down to its MonitorListData.
                    @Override
                    public ObservableSource<MonitorListData> apply(@NonNull Observable<MonitorListData> observable) throws Exception {
                        // cached per token and page, evicted when refreshing
                        return mRepositoryManager.obtainCacheService(HomeCacheProviders.class)
                                .getMonitorList(observable, new io.rx_cache2.DynamicKey(token + pageStart + pageSize), new io.rx_cache2.EvictDynamicKey(isRefresh))
                                .map(listReply -> listReply.getData());
                    }
                });
    }
}
