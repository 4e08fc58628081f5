/*
 * Backs a verification-code login with three uncached MainApi calls. fetchCode asks the server to
 * send a code to a phone number, with the purpose fixed to login. requestToken exchanges the
 * credentials for a TokenInfo, and fetchUserInfo loads the profile. Each method passes the
 * Retrofit Observable through unchanged, so the caller controls when, and whether, each request is
 * sent.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.whome.mvp.contract.TokenContract;
import com.zenrinex.whome.mvp.model.endpoints.api.MainApi;
import com.zenrinex.whome.mvp.model.entity.BaseJson;
import com.zenrinex.whome.mvp.model.entity.TokenInfo;
import com.zenrinex.whome.mvp.model.entity.UserInfo;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

@ActivityScope
public class LoginVerifyCodeModel extends BaseModel implements TokenContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public LoginVerifyCodeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<TokenInfo> requestToken(String username, String password, String scope) {
        // The grant type is fixed to password. The scope parameter goes in the fourth position,
        // where LoginModel passes an openId instead.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainApi.class).login(
                        username
                        , password
                        , "password"
                        , scope
                ))
                .flatMap(new Function<Observable<TokenInfo>, ObservableSource<TokenInfo>>() {
                    @Override
                    public ObservableSource<TokenInfo> apply(@NonNull Observable<TokenInfo> data) throws Exception {
                        return data;
                    }
                });
    }

    @Override
    public Observable<UserInfo> fetchUserInfo() {
        // Same getUserInfo request as in LoginModel and MainModel. It is returned without caching,
        // so every subscription asks the server again.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainApi.class).getUserInfo())
                .flatMap(new Function<Observable<UserInfo>, ObservableSource<UserInfo>>() {
                    @Override
                    public ObservableSource<UserInfo> apply(@NonNull Observable<UserInfo> data) throws Exception {
                        return data;
                    }
                });
    }

    @Override
    public Observable<BaseJson> fetchCode(String phone) {
        // The second argument is the fixed purpose string login, so this model can only request
        // login codes. Any phone value is forwarded unchecked.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainApi.class).sendSms(phone, "login"))
                .flatMap(new Function<Observable<BaseJson>, ObservableSource<BaseJson>>() {
                    @Override
                    public ObservableSource<BaseJson> apply(@NonNull Observable<BaseJson> data) throws Exception {
                        return data;
                    }
                });
    }
}
