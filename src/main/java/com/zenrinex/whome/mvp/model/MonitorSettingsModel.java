/*
 * Backs a camera's settings screen with seven remote requests through the API service from the
 * injected repository manager. Two read values (device info and detection-sensitivity config).
 * Four change settings (defence mode, sensitivity, notification switch and mirror mode), and one
 * deletes the device. Every request sends the absolute endpoint URL and token first, then the
 * device serial, then any setting values. Six wrap the service Observable with Observable.just and
 * unwrap it with flatMap, while setSensitivity returns it directly; either way subscribers get the
 * reply or error unchanged.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.whome.mvp.contract.MonitorSettingsContract;
import com.zenrinex.whome.mvp.model.endpoints.api.OblatixApi;
import com.zenrinex.whome.mvp.model.entity.OblatixBaseJson;
import com.zenrinex.whome.mvp.model.entity.OblatixDeviceInfoData;
import com.zenrinex.whome.mvp.model.entity.OblatixSecuritySensitivityData;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

@com.jess.arms.di.scope.ActivityScope
public class MonitorSettingsModel extends BaseModel implements MonitorSettingsContract.MonitorSettingsView {

    private Gson gson;
    private Application application;

    /**
     * Injected like the other models. The repository manager goes to BaseModel and is used below
     * as mRepositoryManager.
     */
    @Inject
    public MonitorSettingsModel(com.jess.arms.integration.IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Base cleanup runs first, and then the injected references are cleared so this
     * activity-scoped model holds neither afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<OblatixDeviceInfoData> getDeviceInfo(String token, String deviceSerial) {
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(OblatixApi.class)
                .getDeviceInfo("https://open.ys7.com/api/lapp/device/info", token, deviceSerial))
                .flatMap(new Function<Observable<OblatixDeviceInfoData>, ObservableSource<OblatixDeviceInfoData>>() {
                    @Override
                    public ObservableSource<OblatixDeviceInfoData> apply(@NonNull Observable<OblatixDeviceInfoData> oblatixDeviceListDataObservable) throws Exception {
                        return oblatixDeviceListDataObservable;
                    }
                });
    }

    @Override
    public Observable<OblatixBaseJson> setDefence(String token, String deviceSerial, int status) {
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(OblatixApi.class)
                .setDefence("https://open.ys7.com/api/lapp/device/defence/set", token, deviceSerial, status))
                .flatMap(new Function<Observable<OblatixBaseJson>, ObservableSource<OblatixBaseJson>>() {
                    @Override
                    public ObservableSource<OblatixBaseJson> apply(@NonNull Observable<OblatixBaseJson> oblatixDeviceListDataObservable) throws Exception {
                        return oblatixDeviceListDataObservable;
                    }
                });
    }

    /**
     * The request behind this is the algorithm-config call. Its reply type is
     * OblatixSecuritySensitivityData, so a different reply shape would fail to match this declared
     * type.
     */
    @Override
    public Observable<OblatixSecuritySensitivityData> getSecuritySensitivity(String token, String deviceSerial) {
        // The read goes to the get path of the algorithm-config endpoint, whose set path
        // setSensitivity calls. The identity flatMap passes the typed reply through unchanged.
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(OblatixApi.class)
                .getSecuritySensitivity("https://open.ys7.com/api/lapp/device/algorithm/config/get", token, deviceSerial))
                .flatMap(new Function<Observable<OblatixSecuritySensitivityData>, ObservableSource<OblatixSecuritySensitivityData>>() {
                    @Override
                    public ObservableSource<OblatixSecuritySensitivityData> apply(@NonNull Observable<OblatixSecuritySensitivityData> oblatixDeviceListDataObservable) throws Exception {
                        return oblatixDeviceListDataObservable;
                    }
                });
    }

    /**
     * Motion-detection sensitivity (algorithm type 0) of the camera's channel 1.
     */
    @Override
    public Observable<OblatixBaseJson> setSensitivity(String token, String deviceSerial, int value) {
        // For example, setSensitivity(token, "X", 4) becomes setChannelParam(url, token, "X", 1,
        // 0, 4). Only value varies per call. Unlike the other requests here, the service
        // Observable is returned directly, and subscribers see the same emissions either way.
        return mRepositoryManager.obtainRetrofitService(OblatixApi.class)
                .setChannelParam("https://open.ys7.com/api/lapp/device/algorithm/config/set", token, deviceSerial, 1, 0, value);
    }

    @Override
    public Observable<OblatixBaseJson> deleteDevice(String token, String deviceSerial) {
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(OblatixApi.class)
                .removeDevice("https://open.ys7.com/api/lapp/device/delete", token, deviceSerial))
                .flatMap(new Function<Observable<OblatixBaseJson>, ObservableSource<OblatixBaseJson>>() {
                    @Override
                    public ObservableSource<OblatixBaseJson> apply(@NonNull Observable<OblatixBaseJson> oblatixDeviceListDataObservable) throws Exception {
                        return oblatixDeviceListDataObservable;
                    }
                });
    }

    @Override
    public Observable<OblatixBaseJson> setNotifySwitch(String token, String deviceSerial, int status) {
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(OblatixApi.class)
                .setDeviceEnable("https://open.ys7.com/api/lapp/device/notify/switch", token, deviceSerial, status))
                .flatMap(new Function<Observable<OblatixBaseJson>, ObservableSource<OblatixBaseJson>>() {
                    @Override
                    public ObservableSource<OblatixBaseJson> apply(@NonNull Observable<OblatixBaseJson> oblatixBaseJsonObservable) throws Exception {
                        return oblatixBaseJsonObservable;
                    }
                });
    }

    @Override
    public Observable<OblatixBaseJson> setPtzMirror(String token, String deviceSerial, int mode, int status) {
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(OblatixApi.class)
                .setChannelCommand("https://open.ys7.com/api/lapp/device/ptz/mirror", token, deviceSerial, mode, status))
                .flatMap(new Function<Observable<OblatixBaseJson>, ObservableSource<OblatixBaseJson>>() {
                    @Override
                    public ObservableSource<OblatixBaseJson> apply(@NonNull Observable<OblatixBaseJson> oblatixBaseJsonObservable) throws Exception {
                        return oblatixBaseJsonObservable;
                    }
                });
    }
}
