/*
 * Serves the gateway-information screen with two requests through the API service from the
 * injected repository manager. One lists the detectors under a gateway, and the other cancels the
 * gateway's alarm. Each builds the service Observable from the endpoint URL, token and gateway
 * serial. Each passes it through Observable.just and an identity flatMap, so the reply or error
 * reaches subscribers as emitted. The class implements GatewayInfoContract.GatewayInfoModel, and
 * onDestroy clears the injected Gson and Application after the base cleanup.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.whome.mvp.contract.GatewayInfoContract;
import com.zenrinex.whome.mvp.model.endpoints.api.OblatixApi;
import com.zenrinex.whome.mvp.model.entity.OblatixBaseJson;
import com.zenrinex.whome.mvp.model.entity.OblatixDetectorData;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

@com.jess.arms.di.scope.ActivityScope
public class GatewayInfoModel extends BaseModel implements GatewayInfoContract.GatewayInfoModel {

    private Gson gson;
    private Application application;

    @Inject
    public GatewayInfoModel(com.jess.arms.integration.IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<OblatixDetectorData> getDetectorList(String token, String gatewaySerial) {
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(OblatixApi.class)
                .getDetectorList("https://open.ys7.com/api/lapp/detector/list", token, gatewaySerial))
                .flatMap(new Function<Observable<OblatixDetectorData>, ObservableSource<OblatixDetectorData>>() {
                    @Override
                    public ObservableSource<OblatixDetectorData> apply(@NonNull Observable<OblatixDetectorData> oblatixDeviceListDataObservable) throws Exception {
                        return oblatixDeviceListDataObservable;
                    }
                });
    }

    @Override
    public Observable<OblatixBaseJson> cancelAlarm(String token, String gatewaySerial) {
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(OblatixApi.class)
                .cancelAlarm("https://open.ys7.com/api/lapp/detector/cancelAlarm", token, gatewaySerial))
                .flatMap(new Function<Observable<OblatixBaseJson>, ObservableSource<OblatixBaseJson>>() {
                    @Override
                    public ObservableSource<OblatixBaseJson> apply(@NonNull Observable<OblatixBaseJson> oblatixDeviceListDataObservable) throws Exception {
                        return oblatixDeviceListDataObservable;
                    }
                });
    }
}
