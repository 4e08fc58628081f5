/*
 * Gives the detector-setting screen two read requests through the repository manager's API
 * service. One returns the cameras bound to a detector under a gateway, and the other returns a
 * gateway device's information record. Both build the service Observable right away from the
 * endpoint URL, token and serials. Both then pass it through Observable.just and an identity
 * flatMap, so subscribers get the service's reply and errors unchanged. The injected Gson and
 * Application are cleared in onDestroy after the base cleanup.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.whome.mvp.contract.DetectorSettingContract;
import com.zenrinex.whome.mvp.model.endpoints.api.OblatixApi;
import com.zenrinex.whome.mvp.model.entity.OblatixDeviceInfoData;
import com.zenrinex.whome.mvp.model.entity.OblatixIpcBindListData;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

@com.jess.arms.di.scope.ActivityScope
public class DetectorSettingModel extends BaseModel implements DetectorSettingContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public DetectorSettingModel(com.jess.arms.integration.IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<OblatixIpcBindListData> getIpcBindList(String token, String gatewaySerial, String detectorSerial) {
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(OblatixApi.class)
                .getIpcBindList("https://open.ys7.com/api/lapp/detector/ipc/list/bind", token, gatewaySerial, detectorSerial))
                .flatMap(new Function<Observable<OblatixIpcBindListData>, ObservableSource<OblatixIpcBindListData>>() {
                    @Override
                    public ObservableSource<OblatixIpcBindListData> apply(@NonNull Observable<OblatixIpcBindListData> oblatixDeviceListDataObservable) throws Exception {
                        return oblatixDeviceListDataObservable;
                    }
                });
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
}
