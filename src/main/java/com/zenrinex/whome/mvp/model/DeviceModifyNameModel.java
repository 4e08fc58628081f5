/*
 * Renames a device for the name-edit screen by sending the token, gateway serial and new name to
 * the rename service method from the injected repository manager. The service Observable is
 * wrapped by Observable.just and unwrapped by flatMap, so the caller receives the base JSON reply
 * or error untouched. onDestroy runs the base cleanup, then drops the injected Gson and
 * Application.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.whome.mvp.contract.DeviceModifyNameContract;
import com.zenrinex.whome.mvp.model.endpoints.api.OblatixApi;
import com.zenrinex.whome.mvp.model.entity.OblatixBaseJson;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

@com.jess.arms.di.scope.ActivityScope
public class DeviceModifyNameModel extends BaseModel implements DeviceModifyNameContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public DeviceModifyNameModel(com.jess.arms.integration.IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<OblatixBaseJson> updateDeviceName(String token, String gatewaySerial, String deviceName) {
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(OblatixApi.class)
                .renameDevice("https://open.ys7.com/api/lapp/device/name/update", token, gatewaySerial, deviceName))
                .flatMap(new Function<Observable<OblatixBaseJson>, ObservableSource<OblatixBaseJson>>() {
                    @Override
                    public ObservableSource<OblatixBaseJson> apply(@NonNull Observable<OblatixBaseJson> oblatixDeviceListDataObservable) throws Exception {
                        return oblatixDeviceListDataObservable;
                    }
                });
    }
}
