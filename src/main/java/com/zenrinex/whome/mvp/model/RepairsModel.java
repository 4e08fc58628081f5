/*
 * Submits a repair request by handing a map of request bodies to the main service's submitRepairs
 * call. It returns the server's BaseJson reply, with nothing cached or transformed on the way.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.whome.mvp.contract.UploadContract;
import com.zenrinex.whome.mvp.model.endpoints.api.MainApi;
import com.zenrinex.whome.mvp.model.entity.BaseJson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class RepairsModel extends BaseModel implements UploadContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public RepairsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Base teardown runs first, then both injected references are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * params goes to submitRepairs without copying or checks, so its keys and bodies must already
     * be in the form the service expects. The flatMap returns the single inner stream, which
     * leaves the service's result and errors unchanged.
     */
    @Override
    public Observable<BaseJson> uploadFiles(Map<String, RequestBody> params) {
        Observable<BaseJson> observable = Observable
                .just(mRepositoryManager.obtainRetrofitService(MainApi.class).submitRepairs(params))
                .flatMap(new Function<Observable<BaseJson>, ObservableSource<BaseJson>>() {
                    @Override
                    public ObservableSource<BaseJson> apply(@NonNull Observable<BaseJson> jsonEmptyBeanObservable) throws Exception {
                        return jsonEmptyBeanObservable;
                    }
                });
        return observable;
    }
}
