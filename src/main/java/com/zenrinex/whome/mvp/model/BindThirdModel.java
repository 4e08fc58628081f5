/*
 * Activity-scoped model whose four calls each get the MainApi Retrofit service from the repository
 * manager and return one of its Observables: a TokenInfo login, the user info, an SMS send and an
 * account bind. Every method wraps the service Observable in Observable.just and flattens it with
 * an identity flatMap. As a result the items and errors that reach subscribers are those of the
 * service call itself. Gson and Application are kept only until onDestroy clears them.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.whome.mvp.contract.AccountContract;
import com.zenrinex.whome.mvp.model.endpoints.api.MainApi;
import com.zenrinex.whome.mvp.model.entity.BaseJson;
import com.zenrinex.whome.mvp.model.entity.TokenInfo;
import com.zenrinex.whome.mvp.model.entity.UserInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class BindThirdModel extends BaseModel implements AccountContract.Model {

	private Gson gson;
    private Application application;

    @Inject
    public BindThirdModel(IRepositoryManager repositoryManager, Gson gson,
                           Application application) {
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
	public Observable<TokenInfo> requestToken(String clientId, String secretId, String password) {
		// The fixed string "password" goes in as the third login argument, between secretId and
		// the caller's password.
		return Observable.just(mRepositoryManager.obtainRetrofitService(MainApi.class).login(clientId, secretId, "password", password))
				.flatMap(new Function<Observable<TokenInfo>, ObservableSource<TokenInfo>>() {
					@Override
					public ObservableSource<TokenInfo> apply(@NonNull Observable<TokenInfo> upstream) throws Exception {
						return upstream;
					}
				});
	}

	@Override
	public Observable<UserInfo> fetchUserInfo() {
		return Observable.just(mRepositoryManager.obtainRetrofitService(MainApi.class).getUserInfo())
				.flatMap(new Function<Observable<UserInfo>, ObservableSource<UserInfo>>() {
					@Override
					public ObservableSource<UserInfo> apply(@NonNull Observable<UserInfo> upstream) throws Exception {
						return upstream;
					}
				});
	}

	@Override
	public Observable<BaseJson> login(String phone) {
		// Calls sendSms with the phone and the constant "login" and emits the BaseJson reply; no
		// token is requested by this method.
		return Observable.just(mRepositoryManager.obtainRetrofitService(MainApi.class).sendSms(phone,"login"))
				.flatMap(new Function<Observable<BaseJson>, ObservableSource<BaseJson>>() {
					@Override
					public ObservableSource<BaseJson> apply(@NonNull Observable<BaseJson> upstream) throws Exception {
						return upstream;
					}
				});
	}

	@Override
	public Observable<BaseJson> register(String phone, String code) {
		// phone and code are forwarded to bindAccount in that order, and nothing else is sent.
		return Observable.just(mRepositoryManager.obtainRetrofitService(MainApi.class).bindAccount(phone,code))
				.flatMap(new Function<Observable<BaseJson>, ObservableSource<BaseJson>>() {
					@Override
					public ObservableSource<BaseJson> apply(@NonNull Observable<BaseJson> upstream) throws Exception {
						return upstream;
					}
				});
	}
}
