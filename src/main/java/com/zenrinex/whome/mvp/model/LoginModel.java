/*
 * Supplies three uncached network calls for login, all through MainApi. fetchWxLoginInfo exchanges
 * an OAuth authorization code for an access token. requestToken sends phone, code and openId to
 * the login endpoint with the grant type fixed to password. fetchUserInfo loads the user's
 * profile. Each method returns the Retrofit Observable unchanged, so request errors reach the
 * subscriber as they are.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.whome.mvp.contract.LoginContract;
import com.zenrinex.whome.mvp.model.endpoints.api.MainApi;
import com.zenrinex.whome.mvp.model.entity.TokenInfo;
import com.zenrinex.whome.mvp.model.entity.UserInfo;
import com.zenrinex.whome.mvp.model.entity.WXLoginInfo;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<WXLoginInfo> fetchWxLoginInfo(String code) {
        // The first argument is a complete endpoint address. It is followed by the app's id and
        // secret, the caller's one-time code and the fixed grant type authorization_code.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainApi.class)
                .getWeixinAccessToken("https://api.weixin.qq.com/sns/oauth2/access_token", "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET", code, "authorization_code"))
                .flatMap(new Function<Observable<WXLoginInfo>, ObservableSource<WXLoginInfo>>() {
                    @Override
                    public ObservableSource<WXLoginInfo> apply(@NonNull Observable<WXLoginInfo> data) throws Exception {
                        return data;
                    }
                });
    }

    @Override
    public Observable<UserInfo> fetchUserInfo() {
        // Retrofit builds the request when this method runs, but nothing is sent until the
        // returned Observable is subscribed.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainApi.class).getUserInfo())
                .flatMap(new Function<Observable<UserInfo>, ObservableSource<UserInfo>>() {
                    @Override
                    public ObservableSource<UserInfo> apply(@NonNull Observable<UserInfo> data) throws Exception {
                        return data;
                    }
                });
    }

    @Override
    public Observable<TokenInfo> requestToken(String phone, String code, String openId) {
        // The verification code goes in the password position and the grant type is always
        // password. openId fills the fourth position, the same slot that LoginVerifyCodeModel
        // fills with scope.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainApi.class)
                .login(phone, code, "password", openId))
                .flatMap(new Function<Observable<TokenInfo>, ObservableSource<TokenInfo>>() {
                    @Override
                    public ObservableSource<TokenInfo> apply(@NonNull Observable<TokenInfo> data) throws Exception {
                        return data;
                    }
                });
    }
}
