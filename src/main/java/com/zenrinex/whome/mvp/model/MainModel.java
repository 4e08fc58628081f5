/*
 * Provides the profile screen's data calls. fetchUserInfo reads the user through MainApi, and
 * updateProfile sends a new name through HomeApi; both are returned uncached as Retrofit
 * Observables. Unlike the other models here, it takes only the repository manager, so it has no
 * fields to clear. Its one lifecycle hook only logs.
 */
package com.zenrinex.whome.mvp.model;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.whome.mvp.contract.ProfileContract;
import com.zenrinex.whome.mvp.model.endpoints.api.MainApi;
import com.zenrinex.whome.mvp.model.endpoints.api.HomeApi;
import com.zenrinex.whome.mvp.model.entity.BaseJson;
import com.zenrinex.whome.mvp.model.entity.UserInfo;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import timber.log.Timber;

@ActivityScope
public class MainModel extends BaseModel implements ProfileContract.Model {

    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Called on the pause event only if this model is registered with a lifecycle as an observer.
     * It frees nothing and just writes a debug log.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause(){
        //释放资源
        Timber.d("Release Resource");
    }

    @Override
    public Observable<UserInfo> fetchUserInfo() {
        // Returns the Retrofit Observable unchanged. The request runs on subscription, and any
        // failure is delivered to the subscriber.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainApi.class).getUserInfo())
                .flatMap(new Function<Observable<UserInfo>, ObservableSource<UserInfo>>() {
                    @Override
                    public ObservableSource<UserInfo> apply(@NonNull Observable<UserInfo> data) throws Exception {
                        return data;
                    }
                });
    }

    @Override
    public Observable<BaseJson> updateProfile(String name) {
        // Sends the new name through HomeApi, not MainApi. The raw reply is returned.
        return Observable.just(mRepositoryManager.obtainRetrofitService(HomeApi.class).updateProfile(name))
                .flatMap(new Function<Observable<BaseJson>, ObservableSource<BaseJson>>() {
                    @Override
                    public ObservableSource<BaseJson> apply(@NonNull Observable<BaseJson> data) throws Exception {
                        return data;
                    }
                });
    }
}
