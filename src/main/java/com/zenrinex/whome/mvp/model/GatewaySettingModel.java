/*
 * Backs the gateway-settings screen with three requests through the API service from the injected
 * repository manager: reading device info, deleting the device, and setting the notification
 * switch. Every request sends the absolute endpoint URL and token first, then the gateway serial
 * and any setting value. The service Observable passes through Observable.just and an identity
 * flatMap, so replies and errors reach subscribers unchanged. The class implements
 * GatewaySettingContract.GatewaySettingModel, and onDestroy clears Gson and Application after the
 * base cleanup.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.whome.mvp.contract.GatewaySettingContract;
import com.zenrinex.whome.mvp.model.endpoints.api.OblatixApi;
import com.zenrinex.whome.mvp.model.entity.OblatixBaseJson;
import com.zenrinex.whome.mvp.model.entity.OblatixDeviceInfoData;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

@com.jess.arms.di.scope.ActivityScope
public class GatewaySettingModel extends BaseModel implements GatewaySettingContract.GatewaySettingModel {

    private Gson gson;
    private Application application;

    @Inject
    public GatewaySettingModel(com.jess.arms.integration.IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<OblatixDeviceInfoData> getDeviceInfo(String token, String gatewaySerial) {
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(OblatixApi.class)
                .getDeviceInfo("https://open.ys7.com/api/lapp/device/info", token, gatewaySerial))
                .flatMap(new Function<Observable<OblatixDeviceInfoData>, ObservableSource<OblatixDeviceInfoData>>() {
                    @Override
                    public ObservableSource<OblatixDeviceInfoData> apply(@NonNull Observable<OblatixDeviceInfoData> oblatixDeviceListDataObservable) throws Exception {
                        return oblatixDeviceListDataObservable;
                    }
                });
    }

    @Override
    public Observable<OblatixBaseJson> deleteDevice(String token, String gatewaySerial) {
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(OblatixApi.class)
                .removeDevice("https://open.ys7.com/api/lapp/device/delete", token, gatewaySerial))
                .flatMap(new Function<Observable<OblatixBaseJson>, ObservableSource<OblatixBaseJson>>() {
                    @Override
                    public ObservableSource<OblatixBaseJson> apply(@NonNull Observable<OblatixBaseJson> oblatixDeviceListDataObservable) throws Exception {
                        return oblatixDeviceListDataObservable;
                    }
                });
    }

    @Override
    public Observable<OblatixBaseJson> setNotifySwitch(String token, String gatewaySerial, int type) {
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(OblatixApi.class)
                .setDeviceEnable("https://open.ys7.com/api/lapp/device/notify/switch", token, gatewaySerial, type))
                .flatMap(new Function<Observable<OblatixBaseJson>, ObservableSource<OblatixBaseJson>>() {
                    @Override
                    public ObservableSource<OblatixBaseJson> apply(@NonNull Observable<OblatixBaseJson> oblatixDeviceListDataObservable) throws Exception {
                        return oblatixDeviceListDataObservable;
                    }
                });
    }
}
