/*
 * Sends one remote request for the defence-setting screen: setting a detector's status under a
 * gateway, through the API service from the injected repository manager. The reply is the
 * service's own Observable, wrapped by Observable.just and unwrapped again by flatMap, so nothing
 * is added or filtered. onDestroy clears the injected Gson and Application after the base cleanup.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.whome.mvp.contract.DefenceSettingContract;
import com.zenrinex.whome.mvp.model.endpoints.api.OblatixApi;
import com.zenrinex.whome.mvp.model.entity.OblatixBaseJson;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

@com.jess.arms.di.scope.ActivityScope
public class DefenceSettingModel extends BaseModel implements DefenceSettingContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public DefenceSettingModel(com.jess.arms.integration.IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<OblatixBaseJson> setDetectorStatus(String token, String gatewaySerial, String detectorSerial, int type, int status) {
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(OblatixApi.class)
                .setDetectorSafeMode("https://open.ys7.com/api/lapp/detector/status/set", token, gatewaySerial, detectorSerial, type, status))
                .flatMap(new Function<Observable<OblatixBaseJson>, ObservableSource<OblatixBaseJson>>() {
                    @Override
                    public ObservableSource<OblatixBaseJson> apply(@NonNull Observable<OblatixBaseJson> oblatixDeviceListDataObservable) throws Exception {
                        return oblatixDeviceListDataObservable;
                    }
                });
    }
    
}
