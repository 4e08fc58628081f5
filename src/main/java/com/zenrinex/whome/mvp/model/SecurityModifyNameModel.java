/*
 * Renames a device through the home service. fetchMessages forwards an id and a new name to
 * renameDeviceInfo and returns the server's BaseJson reply without caching.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.whome.mvp.contract.MessageContract;
import com.zenrinex.whome.mvp.model.endpoints.api.HomeApi;
import com.zenrinex.whome.mvp.model.entity.BaseJson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class SecurityModifyNameModel extends BaseModel implements MessageContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public SecurityModifyNameModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * The base teardown runs before both injected references are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * The flatMap passes the one wrapped Observable straight through. The result, and any network
     * or parse error, reaches the subscriber as the service emits it. id and name are not checked
     * here.
     */
    @Override
    public Observable<BaseJson> fetchMessages(int id,String name) {
        Observable<BaseJson> observable = Observable
                .just(mRepositoryManager.obtainRetrofitService(HomeApi.class).renameDeviceInfo(id,name))
                .flatMap(new Function<Observable<BaseJson>, ObservableSource<BaseJson>>() {
                    @Override
                    public ObservableSource<BaseJson> apply(@NonNull Observable<BaseJson> messageBeanObservable) throws Exception {
                        return messageBeanObservable;
                    }
                });
        return observable;
    }

}
