/*
 * Adds a device by serial number and validation code for the manual-bind screen, using the API
 * service from the injected repository manager. The service Observable is wrapped by
 * Observable.just and unwrapped by flatMap, so the caller gets the base JSON reply or error
 * unchanged. onDestroy runs the base cleanup and then clears Gson and Application.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.whome.mvp.contract.EzDeviceBindManualContract;
import com.zenrinex.whome.mvp.model.endpoints.api.OblatixApi;
import com.zenrinex.whome.mvp.model.entity.OblatixBaseJson;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

@com.jess.arms.di.scope.ActivityScope
public class EzDeviceBindManualModel extends BaseModel implements EzDeviceBindManualContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public EzDeviceBindManualModel(com.jess.arms.integration.IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<OblatixBaseJson> addDevice(String token, String serialNo, String validateCode) {
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(OblatixApi.class)
                .validateDeviceCode("https://open.ys7.com/api/lapp/device/add", token, serialNo, validateCode))
                .flatMap(new Function<Observable<OblatixBaseJson>, ObservableSource<OblatixBaseJson>>() {
                    @Override
                    public ObservableSource<OblatixBaseJson> apply(@NonNull Observable<OblatixBaseJson> deviceListDataObservable) throws Exception {
                        return deviceListDataObservable;
                    }
                });
    }
}
