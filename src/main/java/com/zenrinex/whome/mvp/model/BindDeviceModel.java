/*
 * Supplies the device-binding screen with two remote calls through the API service taken from the
 * injected repository manager. One lists the cameras that can be bound to a detector, and the
 * other sets a camera–detector relation. Each call builds the service Observable with an absolute
 * endpoint URL and the token as its first arguments. It then returns that Observable through a
 * just/flatMap pair, so callers see exactly the service's emissions and errors.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.whome.mvp.contract.BindDeviceContract;
import com.zenrinex.whome.mvp.model.endpoints.api.OblatixApi;
import com.zenrinex.whome.mvp.model.entity.OblatixBaseJson;
import com.zenrinex.whome.mvp.model.entity.OblatixIpcCanBindListData;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

@com.jess.arms.di.scope.ActivityScope
public class BindDeviceModel extends BaseModel implements BindDeviceContract.Model {

    private Gson gson;
    private Application application;

    /**
     * Built by dependency injection. The repository manager goes to BaseModel, which is why
     * subclasses can use it as mRepositoryManager.
     */
    @Inject
    public BindDeviceModel(com.jess.arms.integration.IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Runs the base cleanup first, then clears the two injected references so the activity-scoped
     * model does not keep them past its screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<OblatixIpcCanBindListData> getBindableIpcList(String token, String detectorSerial) {
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(OblatixApi.class)
                .getCanBindIpcList("https://open.ys7.com/api/lapp/detector/ipc/list/bindable", token, detectorSerial))
                .flatMap(new Function<Observable<OblatixIpcCanBindListData>, ObservableSource<OblatixIpcCanBindListData>>() {
                    @Override
                    public ObservableSource<OblatixIpcCanBindListData> apply(@NonNull Observable<OblatixIpcCanBindListData> oblatixDeviceListDataObservable) throws Exception {
                        return oblatixDeviceListDataObservable;
                    }
                });
    }

    @Override
    public Observable<OblatixBaseJson> setIpcRelation(String token, String ipcSerial, String detectorSerial, String ipcName, int type) {
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(OblatixApi.class)
                .operateDetectorIpc("https://open.ys7.com/api/lapp/detector/ipc/relation/set", token, ipcSerial, detectorSerial, ipcName, type))
                .flatMap(new Function<Observable<OblatixBaseJson>, ObservableSource<OblatixBaseJson>>() {
                    @Override
                    public ObservableSource<OblatixBaseJson> apply(@NonNull Observable<OblatixBaseJson> oblatixDeviceListDataObservable) throws Exception {
                        return oblatixDeviceListDataObservable;
                    }
                });
    }
}
