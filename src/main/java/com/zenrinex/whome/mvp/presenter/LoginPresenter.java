/*
 * Runs the third-party login chain for a login screen: a WeChat code is exchanged for an open id,
 * the open id for tokens, and the tokens for user info, each step starting the next from its
 * onSuccess. Results are written to the account record through AccountDao as the chain advances,
 * and the last step reopens LoginActivity with type "home" and posts ACCOUNT_UPDATE_DONE. The
 * static WHomeApplication.currentProcessName is shared state: it is set to "wx" before the token
 * request, which passes it as its first argument and also uses it to decide whether to show
 * loading. On create it also requests external-storage permission.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Intent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zenrinex.whome.app.AppEvents;
import com.zenrinex.whome.app.WHomeApplication;
import com.zenrinex.whome.db.AccountDao;
import com.zenrinex.whome.db.bean.AccountBean;
import com.zenrinex.whome.mvp.contract.LoginContract;
import com.zenrinex.whome.mvp.model.entity.TokenInfo;
import com.zenrinex.whome.mvp.model.entity.UserInfo;
import com.zenrinex.whome.mvp.model.entity.WXLoginInfo;
import com.zenrinex.whome.mvp.ui.activity.LoginActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View2> {
    private RxErrorHandler rxErrorHandler;

    private Application application;

    private AppManager appManager;

    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View2 rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.rxErrorHandler = handler;
        this.application = application;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.application = null;
    }

    /**
     * The lifecycle calls this on ON_CREATE; a granted permission does nothing, and each failure
     * callback only shows a message.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
            }

            @Override
            public void onRequestPermissionFailure(List<String> list) {
                mRootView.showMessage("获取存储权限失败");

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> list) {
                mRootView.showMessage("获取存储权限失败,请打开应用存储权限");
            }
        }, mRootView.getRxPermissions(), rxErrorHandler);
    }

    /**
     * The loading indicator shown here stays up through the token and user-info steps and is
     * hidden where the chain stops: a null result, an error, a failed token, or the user-info
     * response.
     */
    public void loginWithWechat(String wxCode) {
        mModel.fetchWxLoginInfo(wxCode)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<WXLoginInfo>(rxErrorHandler) {
                    @Override
                    public void onNext(WXLoginInfo value) {
                        onSuccess(value);
                    }

                    public void onSuccess(WXLoginInfo wxLoginInfo) {
                        if (wxLoginInfo != null) {
                            // The open id is saved first; the token request then reads it back
                            // from the bean as its user name.
                            AccountDao accountDao = new AccountDao(WHomeApplication.instance);
                            AccountBean bean = accountDao.getBean();
                            bean.setWxOpenId(wxLoginInfo.getOpenid());
                            accountDao.createOrUpdateBean(bean);
                            // This must be set before requestThirdPartyToken, which sends it as
                            // the first argument of requestToken and checks it in
                            // showLoadingForQq.
                            WHomeApplication.currentProcessName = "wx";
                            requestThirdPartyToken(bean.getWxOpenId());
                        } else {
                            mRootView.hideLoading();
                        }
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

    public void requestThirdPartyToken(String userName) {
        mModel.requestToken(WHomeApplication.currentProcessName, userName, "thirdparty")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForQq(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<TokenInfo>(rxErrorHandler) {
                    @Override
                    public void onNext(TokenInfo value) {
                        onSuccess(value);
                    }

                    public void onSuccess(TokenInfo tokenInfo) {
                        if (tokenInfo != null) {
                            // The server message is shown whether or not the token request
                            // succeeded.
                            mRootView.showMessage(tokenInfo.getMessage());
                            if (!tokenInfo.isSuccess()) {
                                mRootView.hideLoading();
                                return;
                            }
                            // On success the bean is marked logged in, its password cleared and
                            // the three token fields stored before fetchUserInfo starts.
                            AccountDao accountDao = new AccountDao(application);
                            AccountBean bean = accountDao.getBean();
                            bean.setLogin(true);
                            bean.setPassWord(null);
                            bean.setToken(tokenInfo.getAccess_token());
                            bean.setRefreshToken(tokenInfo.getRefresh_token());
                            bean.setTokenType(tokenInfo.getToken_type());
                            accountDao.updateBean(bean);
                            fetchUserInfo();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    private void showLoadingForQq(Disposable disposable) throws Exception {
        // With "wx" no spinner is added here, since loginWithWechat already shows one; only "qq"
        // shows it at this step.
        if ("qq".equals(WHomeApplication.currentProcessName)) {
            mRootView.showLoading();
        }
    }


    public void fetchUserInfo() {
        // This step shows no loading of its own and ends the indicator left by the token step once
        // a response arrives.
        mModel.fetchUserInfo().subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserInfo>(rxErrorHandler) {
                    @Override
                    public void onNext(UserInfo value) {
                        onSuccess(value);
                    }

                    public void onSuccess(UserInfo userInfo) {
                        mRootView.hideLoading();
                        if (userInfo != null) {
                            // The message is shown for both outcomes; only a successful response
                            // is stored and leads on.
                            mRootView.showMessage(userInfo.getMessage());
                            if (userInfo.isSuccess()) {
                                AccountDao accountDao = new AccountDao(application);
                                AccountBean bean = accountDao.getBean();
                                bean.setUserInfo(userInfo);
                                accountDao.createOrUpdateBean(bean);
                                // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing
                                // LoginActivity in the task; ACCOUNT_UPDATE_DONE is posted after
                                // the record holds the user info.
                                Intent intent = new Intent(application, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("extra.TYPE", "home");
                                appManager.startActivity(intent);
                                EventBus.getDefault().post(AppEvents.Event.ACCOUNT_UPDATE_DONE);
                            } else  {
                                mRootView.hideLoading();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

}
