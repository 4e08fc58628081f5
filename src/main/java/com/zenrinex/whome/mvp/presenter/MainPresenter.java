/*
 * Loads the signed-in user's profile and sends a mobile-number update for the screen behind
 * ProfileContract.View2. Both requests come from mModel, run on the io scheduler, deliver on the
 * Android main thread and are bound to mRootView's lifecycle, and stream errors go to the injected
 * RxErrorHandler. A loaded profile is written into the stored AccountBean and then announced
 * through EventBus and a JPushReceiver broadcast. A successful update posts ACCOUNT_UPDATE for
 * other listeners. onDestroy clears the injected references, so a request started afterwards would
 * hand ErrorHandleSubscriber a null handler.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;
import com.zenrinex.whome.app.AppEvents;
import com.zenrinex.whome.db.AccountDao;
import com.zenrinex.whome.db.bean.AccountBean;
import com.zenrinex.whome.mvp.contract.ProfileContract;
import com.zenrinex.whome.mvp.model.entity.BaseJson;
import com.zenrinex.whome.mvp.model.entity.UserInfo;
import com.zenrinex.whome.receiver.JPushReceiver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@com.jess.arms.di.scope.ActivityScope
public class MainPresenter extends BasePresenter<ProfileContract.Model, ProfileContract.View2> {
    private int counter;
    private final int initialCount;
    private final boolean enabled;
    private RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.integration.AppManager appManager;

    @Inject
    public MainPresenter(ProfileContract.Model model, ProfileContract.View2 rootView
            , RxErrorHandler errorHandler
            , com.jess.arms.integration.AppManager appManager
            , Application application) {
        super(model, rootView);
        this.initialCount = 1;
        this.enabled = true;
        this.application = application;
        this.errorHandler = errorHandler;
        this.appManager = appManager;
    }

    /**
     * check2house affects only the house check at the end of handleUserInfo; the profile is stored
     * and both notifications are sent either way.
     */
    public void loadUserInfo(boolean check2house) {
        mModel.fetchUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleUserInfo((UserInfo) o);
                    }

                    public void handleUserInfo(UserInfo userInfo) {
                        // The stored bean is read, given the new UserInfo and written back, so its
                        // other fields are saved as they were read.
                        AccountDao accountDao = new AccountDao(application);
                        AccountBean accountBean = accountDao.getBean();
                        accountBean.setUserInfo(userInfo);
                        accountDao.createOrUpdateBean(accountBean);
                        // Both notifications follow the write, so listeners are told only after
                        // the new UserInfo has been handed to the DAO.
                        EventBus.getDefault().post(AppEvents.Event.ACCOUNT_UPDATE_DONE);
                        JPushReceiver.sendAccountUpdatedBroadcast();

                        // 检查用户是否添加房屋
                        if (check2house && userInfo != null && userInfo.data != null) {
                            if (userInfo.data.house == null) {
                                mRootView.showPermissionRationale();
                            }
                        }
                    }

                });
    }

    public void updateAccount(String mobile) {
        mModel.updateProfile(mobile)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingOnSubscribe(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseJson) o);
                    }

                    public void handleResult(BaseJson baseJson) {
                        mRootView.hideLoading();
                        if (baseJson != null) {
                            // The reply's message is shown whether or not the update succeeded.
                            // Only success posts ACCOUNT_UPDATE and calls onPermissionDenied, and
                            // a null reply just hides the loading indicator.
                            mRootView.showMessage(baseJson.getMessage());
                            if (baseJson.isSuccess()) {
                                EventBus.getDefault().post(AppEvents.Event.ACCOUNT_UPDATE);
                                mRootView.onPermissionDenied();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes t to RxErrorHandler. hideLoading is needed here
                        // because handleResult never runs when the request fails.
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    private void showLoadingOnSubscribe(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    @Override
    public void onDestroy() {
        // References are cleared after the base cleanup, so nothing in this presenter may use them
        // once the view is destroyed.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }
}
