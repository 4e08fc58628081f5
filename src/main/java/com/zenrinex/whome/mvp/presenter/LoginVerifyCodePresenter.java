/*
 * Handles phone-number login with a one-time code: sendVerifyCode checks the number and asks for a
 * code, and loginWithVerifyCode exchanges phone and code for tokens, stores them in the account
 * record, then calls fetchUserInfo. fetchUserInfo saves the user info, reopens LoginActivity with
 * type "home" and posts ACCOUNT_UPDATE_DONE. The loading indicator raised by loginWithVerifyCode
 * stays visible until fetchUserInfo gets a response or a step fails. Every request is subscribed
 * on IO, observed on the main thread and bound to the view lifecycle.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.AppEvents;
import com.zenrinex.whome.app.utils.PhoneUtils;
import com.zenrinex.whome.db.AccountDao;
import com.zenrinex.whome.db.bean.AccountBean;
import com.zenrinex.whome.mvp.contract.TokenContract;
import com.zenrinex.whome.mvp.model.entity.BaseJson;
import com.zenrinex.whome.mvp.model.entity.TokenInfo;
import com.zenrinex.whome.mvp.model.entity.UserInfo;
import com.zenrinex.whome.mvp.ui.activity.LoginActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class LoginVerifyCodePresenter extends BasePresenter<TokenContract.Model, TokenContract.View2> {
    private RxErrorHandler rxErrorHandler;

    private Application application;

    private ImageLoader imageLoader;

    private AppManager appManager;

    @Inject
    public LoginVerifyCodePresenter(TokenContract.Model model, TokenContract.View2 rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.rxErrorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void loginWithVerifyCode(String phone, String code) {
        // The second subscribeOn places showLoading on the main thread, because subscription
        // travels upstream, while the request itself is subscribed on IO.
        mModel.requestToken(phone, code, "code").subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<TokenInfo>(rxErrorHandler) {
                    @Override
                    public void onNext(TokenInfo value) {
                        onSuccess(value);
                    }

                    public void onSuccess(TokenInfo tokenInfo){
                        // A failed token response hides loading and shows the server message; on
                        // success no message is shown and loading stays up for fetchUserInfo.
                        if (!tokenInfo.isSuccess()) {
                            mRootView.hideLoading();
                            mRootView.showMessage(tokenInfo.getMessage());
                            return;
                        }
                        AccountDao accountDao = new AccountDao(application);
                        AccountBean bean = accountDao.getBean();
                        bean.setLogin(true);
                        // The phone number becomes the stored user name and any saved password is
                        // cleared.
                        bean.setUserName(phone);
                        bean.setPassWord(null);
                        bean.setToken(tokenInfo.getAccess_token());
                        bean.setRefreshToken(tokenInfo.getRefresh_token());
                        bean.setTokenType(tokenInfo.getToken_type());
                        // The record is written before fetchUserInfo runs, and fetchUserInfo later
                        // adds the user info to the same record.
                        accountDao.createOrUpdateBean(bean);
                        fetchUserInfo();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    private void showLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }


    public void fetchUserInfo() {
        // No loading is raised here; the indicator left by loginWithVerifyCode is hidden as soon
        // as any response arrives.
        mModel.fetchUserInfo().subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserInfo>(rxErrorHandler) {
                    @Override
                    public void onNext(UserInfo value) {
                        onSuccess(value);
                    }
                    // Every successful response is stored and leads to LoginActivity with type
                    // "home" and ACCOUNT_UPDATE_DONE.
                    public void onSuccess(UserInfo userInfo) {
                        mRootView.hideLoading();
                        if (!userInfo.isSuccess()) {
                            mRootView.showMessage(userInfo.getMessage());
                            return;
                        }
                        AccountDao accountDao = new AccountDao(application);
                        AccountBean bean = accountDao.getBean();
                        bean.setUserInfo(userInfo);
                        accountDao.createOrUpdateBean(bean);
                        Intent intent = new Intent(application, LoginActivity.class);
                        // CLEAR_TOP closes any activities above an existing LoginActivity in the
                        // task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("extra.TYPE", "home");
                        appManager.startActivity(intent);
                        EventBus.getDefault().post(AppEvents.Event.ACCOUNT_UPDATE_DONE);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    public void sendVerifyCode(String phone) {
        // Both checks must pass before any request; an empty or malformed number only shows
        // account_phone_format_error.
        if (!TextUtils.isEmpty(phone) && PhoneUtils.isPhoneNumber(phone)) {
            mModel.fetchCode(phone).subscribeOn(Schedulers.io())
            .doOnSubscribe(disposable -> showSendCodeLoading(disposable))
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new ErrorHandleSubscriber<BaseJson > (rxErrorHandler) {
                @Override
                public void onNext(BaseJson value) {
                    onSuccess(value);
                }

                public void onSuccess(BaseJson json){
                    mRootView.hideLoading();
                    if (json != null){
                        // The server message is shown whatever the outcome; only a successful send
                        // calls onLoginSuccess on the view.
                        mRootView.showMessage(json.getMessage());
                        if (json.isSuccess()) {
                            mRootView.onLoginSuccess();
                        }
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    mRootView.hideLoading();
                }
            });
        } else {
            mRootView.showMessage(application.getString(R.string.account_phone_format_error));
        }
    }

    private void showSendCodeLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }
}
