/*
 * Loads environment chart data for one home id string through HomeApi.getEnvChart and routes it
 * through the RxCache HomeCacheProviders store. The entry is keyed by that id, and the refresh
 * flag evicts it so the request runs again. The Reply wrapper is unwrapped to EnvChartListData
 * before the caller sees it.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.whome.mvp.contract.EnvChartContract;
import com.zenrinex.whome.mvp.model.endpoints.cache.HomeCacheProviders;
import com.zenrinex.whome.mvp.model.endpoints.api.HomeApi;
import com.zenrinex.whome.mvp.model.entity.EnvChartListData;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;

@ActivityScope
public class LineChartBarModel extends BaseModel implements EnvChartContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public LineChartBarModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<EnvChartListData> fetchEnvChart(String hid, boolean refresh) {
        // The hid string is both the request argument and the DynamicKey, so two homes never share
        // a cached chart. A refresh value of true drops the stored chart for that hid, and the
        // fresh reply is then cached in its place.
        return Observable.just(mRepositoryManager.obtainRetrofitService(HomeApi.class).getEnvChart(hid))
                .flatMap(new Function<Observable<EnvChartListData>, ObservableSource<EnvChartListData>>() {
                    @Override
                    public ObservableSource<EnvChartListData> apply(@NonNull Observable<EnvChartListData> listObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(HomeCacheProviders.class)
                                .getEnvChartList(listObservable, new DynamicKey(hid), new EvictDynamicKey(refresh))
                                .map(envChartListDataReply -> envChartListDataReply.getData());
                    }
                });
    }
}
