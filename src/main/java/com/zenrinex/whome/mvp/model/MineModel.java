/*
 * Fetches an unread count from MainApi for one string argument and returns it as an uncached
 * StringData Observable. The Gson and Application references are held only until onDestroy clears
 * them.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.whome.mvp.contract.StringContract;
import com.zenrinex.whome.mvp.model.endpoints.api.MainApi;
import com.zenrinex.whome.mvp.model.entity.StringData;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

@ActivityScope
public class MineModel extends BaseModel implements StringContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public MineModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<StringData> fetchString(String string) {
        // The caller's string goes straight to getUnreadCount, so a null or empty value is sent as
        // given. flatMap subscribes to the prebuilt request only when the caller subscribes.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainApi.class).getUnreadCount(string))
                .flatMap(new Function<Observable<StringData>, ObservableSource<StringData>>() {
                    @Override
                    public ObservableSource<StringData> apply(@NonNull Observable<StringData> data) throws Exception {
                        return data;
                    }
                });
    }
}
