/*
 * Sets the alarm sound of a gateway for the sound-selection screen through the API service
 * obtained from the injected repository manager. The request's Observable passes through
 * Observable.just and an identity flatMap, so subscribers see the base JSON reply or error exactly
 * as the service emits it. onDestroy clears the injected Gson and Application after the base
 * cleanup.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.whome.mvp.contract.DeviceSoundSelectContract;
import com.zenrinex.whome.mvp.model.endpoints.api.OblatixApi;
import com.zenrinex.whome.mvp.model.entity.OblatixBaseJson;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

@com.jess.arms.di.scope.ActivityScope
public class DeviceSoundSelectModel extends BaseModel implements DeviceSoundSelectContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public DeviceSoundSelectModel(com.jess.arms.integration.IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<OblatixBaseJson> setAlarmSound(String token, String gatewaySerial, int soundId) {
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(OblatixApi.class)
                .setAlarmType("https://open.ys7.com/api/lapp/device/alarm/sound/set", token, gatewaySerial, soundId))
                .flatMap(new Function<Observable<OblatixBaseJson>, ObservableSource<OblatixBaseJson>>() {
                    @Override
                    public ObservableSource<OblatixBaseJson> apply(@NonNull Observable<OblatixBaseJson> oblatixDeviceListDataObservable) throws Exception {
                        return oblatixDeviceListDataObservable;
                    }
                });
    }
}
