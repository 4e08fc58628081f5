/*
 * Handles the profile screen: it saves nickname, sex and head image URL, and binds a third-party
 * account by type and openId. getWeChatInfo chains two requests: it trades a WeChat code for login
 * info through wxLogin, then calls bindAccount with type "wx" and the returned openid. A
 * successful profile update or bind posts ACCOUNT_UPDATE on the EventBus so other screens can
 * refresh. Only the profile update also calls the view's onInfoUpdated. Each request shows a
 * loading view when subscribed, and its handler or onError hides it.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zenrinex.whome.app.AppEvents;
import com.zenrinex.whome.mvp.contract.WxLoginContract;
import com.zenrinex.whome.mvp.model.entity.BaseJson;
import com.zenrinex.whome.mvp.model.entity.WXLoginInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * Description: 个人资料页
 */
@ActivityScope
public class PersonInformationPresenter extends BasePresenter<WxLoginContract.Model, WxLoginContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public PersonInformationPresenter(WxLoginContract.Model model, WxLoginContract.View2 rootView,
            RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Runs the base teardown first, then drops the injected references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 修改个人信息
     */
    public void updateInfo(String nickName, int sex, String headImgUrl) {
        // The three profile values are sent together through the model's bindWx call.
        mModel.bindWx(nickName, sex, headImgUrl)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showUpdateLoading(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson response) {
                        handleResponse(response);
                    }

                    public void handleResponse(BaseJson response) {
                        mRootView.hideLoading();
                        if (response != null) {
                            mRootView.showMessage(response.getMessage());
                            // The event is posted before onInfoUpdated, so listeners are told of
                            // the change before the view reacts.
                            if (response.isSuccess()) {
                                EventBus.getDefault().post(AppEvents.Event.ACCOUNT_UPDATE);
                                mRootView.onInfoUpdated();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base subscriber passes the error to the injected RxErrorHandler; the
                        // override then hides the loading view.
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * 修改信息时显示等待框
     */
    private void showUpdateLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * 绑定 微信
     */
    public void bindAccount(String type, String openId){
        mModel.bindAccount(type, openId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // A second subscribeOn on the main thread comes after this doOnSubscribe, so
                    // this loading call runs on the main thread, while the subscribeOn nearest the
                    // source keeps the request itself on io.
                    showBindLoading(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        handleResponse(baseJson);
                    }

                    // Here the loading view is hidden for every response. Success posts
                    // ACCOUNT_UPDATE.
                    public void handleResponse(BaseJson data){
                        mRootView.hideLoading();
                        if (data != null){
                            mRootView.showMessage(data.getMessage());
                            // Unlike updateInfo, a successful bind posts the event but does not
                            // call onInfoUpdated.
                            if (data.isSuccess()){
                                EventBus.getDefault().post(AppEvents.Event.ACCOUNT_UPDATE);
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

    /**
     * 绑定微信显示等待框
     */
    private void showBindLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * 通过 code 获取微信信息并绑定
     */
    public void getWeChatInfo(String code) {
        mModel.wxLogin(code)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showWeChatLoading(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<WXLoginInfo>(errorHandler) {
                    @Override
                    public void onNext(WXLoginInfo response) {
                        handleWxLogin(response);
                    }

                    public void handleWxLogin(WXLoginInfo data) {
                        // On success the loading view is hidden here; bindAccount follows and
                        // shows its own.
                        if (data != null) {
                            mRootView.hideLoading();
                            // The account type is fixed as "wx", and the openid comes from the
                            // login reply.
                            bindAccount("wx", data.getOpenid());
                        } else {
                            // A null reply ends the chain here, so no bind request is sent.
                            mRootView.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On error the bind step never runs; the error goes to RxErrorHandler and
                        // the loading view is hidden.
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * 显示微信等待框
     */
    private void showWeChatLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

}
