/*
 * Drives sign-in by phone verification code and the later binding of a stored open id for an
 * AccountContract view. sendVerifyCode checks the number locally and asks the model for a code;
 * loginWithCode trades the account and code for a token and saves it in the AccountDao bean. When
 * WHomeApplication.currentProcessName is "wx" or "qq", the chain goes on through bindThirdOpenId
 * and refreshUserInfo. One loading indicator stays up from login to the end, when the user info is
 * stored, LoginActivity is reopened and ACCOUNT_UPDATE_DONE is posted. Every request runs on the
 * IO scheduler, replies on the main thread and is bound to the view lifecycle.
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
import com.zenrinex.whome.app.WHomeApplication;
import com.zenrinex.whome.app.utils.PhoneUtils;
import com.zenrinex.whome.db.AccountDao;
import com.zenrinex.whome.db.bean.AccountBean;
import com.zenrinex.whome.mvp.contract.AccountContract;
import com.zenrinex.whome.mvp.model.entity.BaseJson;
import com.zenrinex.whome.mvp.model.entity.TokenInfo;
import com.zenrinex.whome.mvp.model.entity.UserInfo;
import com.zenrinex.whome.mvp.ui.activity.LoginActivity;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class BindThirdPresenter extends BasePresenter<AccountContract.Model, AccountContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public BindThirdPresenter(AccountContract.Model model, AccountContract.View2 rootView, RxErrorHandler errorHandler,
                           Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These are cleared after the base teardown; every request method reads errorHandler, so
        // none may run after this.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void sendVerifyCode(String account) {
        // The number is checked locally first, so an empty or badly formatted account never
        // reaches the model and only gets the format-error message.
        if(!TextUtils.isEmpty(account) && PhoneUtils.isPhoneNumber(account)) {
            mModel.login(account)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> showCodeLoading(disposable))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber(errorHandler) {
                        @Override
                        public void onNext(Object t) {
                            onResult((BaseJson)t);
                        }

                        // The server's message is shown whether or not the request succeeded;
                        // onLoginSuccess fires only on success, and a null reply only hides
                        // loading.
                        public void onResult(BaseJson result) {
                            mRootView.hideLoading();
                            if (result != null) {
                                mRootView.showMessage(result.getMessage());
                                if(result.isSuccess())
                                    mRootView.onLoginSuccess();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // RxErrorHandler reports the error, and hiding loading here keeps the
                            // indicator from staying up when onResult never runs.
                            super.onError(e);
                            mRootView.hideLoading();
                        }
                    });
        } else {
            mRootView.showMessage(application.getString(R.string.account_phone_format_error));
        }
    }
    /**
     * Called from doOnSubscribe before the verification-code request is sent; the disposable is
     * not used.
     */
    private void showCodeLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    public void loginWithCode(final String account, String code) {
        mModel.requestToken(account, code, "code")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoginLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())   //切换回主线程
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object t) {
                        onTokenResult((TokenInfo)t);
                    }
                    // Loading stays visible on the "wx" and "qq" paths because they hand it on to
                    // bindThirdOpenId; each other exit from this method hides it itself.
                    public void onTokenResult(TokenInfo result) {
                        if(result != null) {
                            mRootView.showMessage(result.getMessage());
                            if (!result.isSuccess()) {
                                mRootView.hideLoading();
                                return;
                            }
                            // The stored bean is updated in place: the login flag is set, the
                            // account becomes the user name, the password is cleared, and the
                            // three token fields are copied from the reply before the bean is
                            // written back.
                            AccountDao accountDao = new AccountDao(application);
                            AccountBean bean = accountDao.getBean();
                            bean.setLogin(true);
                            bean.setUserName(account);
                            bean.setPassWord(null);
                            bean.setToken(result.getAccess_token());
                            bean.setRefreshToken(result.getRefresh_token());
                            bean.setTokenType(result.getToken_type());
                            accountDao.createOrUpdateBean(bean);
                            // The open id to bind is read from the bean just saved and chosen by
                            // process name; any other name ends the flow here.
                            if("wx".equals(WHomeApplication.currentProcessName)) {
                                bindThirdOpenId(bean.getWxOpenId());
                            } else if("qq".equals(WHomeApplication.currentProcessName)) {
                                bindThirdOpenId(bean.getQqOpenId());
                            } else {
                                mRootView.hideLoading();
                            }
                        } else {
                            mRootView.hideLoading();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.hideLoading();
                    }
                });
    }
    private void showLoginLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    public void bindThirdOpenId(String openId) {
        // The process name goes with the open id, so the model receives the same "wx" or "qq" key
        // that picked the id.
        mModel.register(WHomeApplication.currentProcessName, openId)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object t) {
                        onResult((BaseJson)t);
                    }

                    // Loading is not hidden on success, because refreshUserInfo takes over and
                    // hides it when its reply arrives.
                    public void onResult(BaseJson result) {
                        if(result != null) {
                            mRootView.showMessage(result.getMessage());
                            if(result.isSuccess()) {
                                refreshUserInfo();
                            } else {
                                mRootView.hideLoading();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.hideLoading();
                    }
                });
    }

    public void refreshUserInfo() {
        mModel.fetchUserInfo()
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object t) {
                        onUserInfo((UserInfo)t);
                    }

                    public void onUserInfo(UserInfo result) {
                        // It is hidden first so that every reply, including a null one, ends the
                        // loading that began in loginWithCode.
                        mRootView.hideLoading();
                        if(result != null) {
                            mRootView.showMessage(result.getMessage());
                            if(result.isSuccess()) {
                                // The user info is added to the same stored bean that
                                // loginWithCode filled, so it sits alongside the saved token.
                                AccountDao accountDao = new AccountDao(application);
                                AccountBean bean = accountDao.getBean();
                                bean.setUserInfo(result);
                                accountDao.createOrUpdateBean(bean);
                                // With FLAG_ACTIVITY_CLEAR_TOP, a LoginActivity already in the
                                // task comes to the top and the activities above it are finished;
                                // the start goes through the app manager with "extra.TYPE" set to
                                // "home".
                                Intent intent = new Intent(application, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("extra.TYPE", "home");
                                appManager.startActivity(intent);
                                // This is posted after the activity start so that listeners on the
                                // default EventBus learn the stored account has changed.
                                EventBus.getDefault().post(AppEvents.Event.ACCOUNT_UPDATE_DONE);
                            } else {
                                mRootView.hideLoading();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This is the same error path as the other requests: the handler reports
                        // the error, then loading is hidden.
                        super.onError(e);
                        mRootView.hideLoading();
                    }
                });
    }
}
