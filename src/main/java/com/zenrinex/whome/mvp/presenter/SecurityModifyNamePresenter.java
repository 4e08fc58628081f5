/*
 * Sends an id and a new name through the model's fetchMessages call and reports the outcome to the
 * view. The server's message is shown for any non-null result. On success, SECURITY_CHILD_SYNC is
 * posted on the default EventBus and the screen closes. The request runs on the IO scheduler, the
 * result is handled on the main thread, and the subscription is bound to the view's lifecycle.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zenrinex.whome.app.AppEvents;
import com.zenrinex.whome.mvp.contract.MessageContract;
import com.zenrinex.whome.mvp.model.entity.BaseJson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class SecurityModifyNamePresenter extends BasePresenter<MessageContract.Model, MessageContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public SecurityModifyNamePresenter(MessageContract.Model model, MessageContract.View2 rootView
            , RxErrorHandler errorHandler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
    /**
     * The id and name pass to the model unchanged; nothing is checked here, including an empty
     * name.
     */
    public void modifyName(int id, String name) {
        mModel.fetchMessages(id, name)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object result) {
                        handleResult((BaseJson) result);
                    }

                    void handleResult(BaseJson result) {
                        mRootView.hideLoading();

                        if (null != result) {
                            // The text comes from the response itself, so it is shown on failure
                            // as well as on success.
                            mRootView.showMessage(result.getMessage());

                            if (result.isSuccess()) {
                                // The event is posted only on success, and it is posted before the
                                // screen closes.
                                EventBus.getDefault().post(AppEvents.Event.SECURITY_CHILD_SYNC);
                                mRootView.killMyself();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // super.onError routes the throwable to RxErrorHandler. The screen stays
                        // open after an error.
                        mRootView.hideLoading();
                    }
                });

    }

    /**
     * Unlike the list presenters, this always shows the indicator when the request is subscribed.
     */
    private void showLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }
}
