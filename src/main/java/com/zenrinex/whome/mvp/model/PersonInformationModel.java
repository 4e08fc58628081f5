/*
 * Sends account requests through the main service: a member update, an account bind, and a token
 * exchange for a login code. Each method calls the Retrofit service once, wraps the returned
 * Observable with just, and flattens it straight back. Results and errors therefore reach the
 * subscriber exactly as the service emits them, and nothing is cached.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.whome.mvp.contract.WxLoginContract;
import com.zenrinex.whome.mvp.model.endpoints.api.MainApi;
import com.zenrinex.whome.mvp.model.entity.BaseJson;
import com.zenrinex.whome.mvp.model.entity.WXLoginInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class PersonInformationModel extends BaseModel implements WxLoginContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public PersonInformationModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Runs the base teardown, then clears the Gson and Application references so they are not kept
     * past this model's lifetime.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Forwards memberId, type and content to the service's updateMember without checking or
     * changing them. The meaning of type is defined by the service, not here.
     */
    @Override
    public Observable<BaseJson> bindWx(String memberId, int type, String content) {
        Observable<BaseJson> observable = Observable
                .just(mRepositoryManager.obtainRetrofitService(MainApi.class).updateMember(memberId,type,content))
                .flatMap(new Function<Observable<BaseJson>, ObservableSource<BaseJson>>() {
                    @Override
                    public ObservableSource<BaseJson> apply(@NonNull Observable<BaseJson> baseJsonObservable) throws Exception {
                        return baseJsonObservable;
                    }
                });
        return observable;
    }

    /**
     * Passes memberId and name to the service's bindAccount and returns its BaseJson stream
     * unchanged.
     */
    @Override
    public Observable<BaseJson> bindAccount(String memberId, String name) {
        Observable<BaseJson> observable = Observable
                .just(mRepositoryManager.obtainRetrofitService(MainApi.class).bindAccount(memberId,name))
                .flatMap(new Function<Observable<BaseJson>, ObservableSource<BaseJson>>() {
                    @Override
                    public ObservableSource<BaseJson> apply(@NonNull Observable<BaseJson> baseJsonObservable) throws Exception {
                        return baseJsonObservable;
                    }
                });
        return observable;
    }

    /**
     * Exchanges the login code for a token by calling getWeixinAccessToken. The call passes a
     * fixed endpoint address, fixed app credentials, the code, and the grant type
     * "authorization_code", the value that the OAuth 2.0 authorization-code grant uses for this
     * exchange. code is forwarded as given, and the response is returned uncached.
     */
    @Override
    public Observable<WXLoginInfo> wxLogin(String code) {
        Observable<WXLoginInfo> observable = Observable
                .just(mRepositoryManager.obtainRetrofitService(MainApi.class).getWeixinAccessToken(
                        "https://api.weixin.qq.com/sns/oauth2/access_token","YOUR_WX_APP_ID","YOUR_WX_APP_SECRET",code,"authorization_code"))
                .flatMap(new Function<Observable<WXLoginInfo>, ObservableSource<WXLoginInfo>>() {
                    @Override
                    public ObservableSource<WXLoginInfo> apply(@NonNull Observable<WXLoginInfo> wxLoginInfoObservable) throws Exception {
                        return wxLoginInfoObservable;
                    }
                });
        return observable;
    }

}
