/*
 * Sends user-entered feedback text through the model's fetchWeather stream and reports the outcome
 * on the view. submitFeedback runs the request on the IO scheduler, handles the result on the main
 * thread, and binds the stream to the view's lifecycle. A success response shows a toast and
 * closes the view, while a failure response only shows a toast. The injected collaborators are
 * held until onDestroy drops them.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.WHomeApplication;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.mvp.contract.WeatherContract;
import com.zenrinex.whome.mvp.model.entity.BaseJson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@com.jess.arms.di.scope.ActivityScope
public class FeedbackPresenter extends BasePresenter<WeatherContract.Model, WeatherContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    @Inject
    public FeedbackPresenter(WeatherContract.Model model,
                             WeatherContract.View2 rootView,
                             RxErrorHandler handler,
                             Application application,
                             ImageLoader imageLoader,
                             com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    public void submitFeedback(String content) {
        // The request is built and subscribed at once; content is not checked here, so an empty or
        // null string goes to the model as given.
        mModel.fetchWeather(content)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // This sits after subscribeOn, so it runs on the thread that calls
                    // submitFeedback rather than on IO; the caller must be on the main thread
                    // because this touches the view.
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object data) {
                        // The model's stream must emit BaseJson here; the cast is what routes each
                        // value into handleResult.
                        handleResult((BaseJson) data);
                    }

                    public void handleResult(BaseJson result) {
                        // Loading is hidden first so that every emitted result, null included,
                        // clears the indicator; a null result stops here with no toast, and the
                        // view stays open.
                        mRootView.hideLoading();
                        if (result != null) {
                            if (result.isSuccess()) {
                                ToastUtils.showToast(WHomeApplication.instance, R.string.tip_submit_feedback_success);
                                // Only a success closes the view; the failure branch below shows
                                // its toast and leaves the view open.
                                mRootView.killMyself();
                            } else {
                                ToastUtils.showToast(WHomeApplication.instance, R.string.tip_submit_fail);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super reports the error through the injected RxErrorHandler; loading
                        // must then be hidden here because handleResult is not reached on error.
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this no new request can be made, since errorHandler would be null for a new
        // subscriber.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
