/*
 * Creates or joins a home through the category model and tells the rest of the app when that
 * succeeds. addHome sends a name to fetchCategoryByName, and joinHome sends a type and code to
 * fetchCategory. Both run on the IO scheduler, handle their result on the main thread and are
 * bound to the view's lifecycle. Their result handlers are identical: each shows the server
 * message and, on success, posts HOME_SYNC and ACCOUNT_UPDATE on the default EventBus and finishes
 * the view.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.zenrinex.whome.app.AppEvents;
import com.zenrinex.whome.mvp.contract.CategoryContract;
import com.zenrinex.whome.mvp.model.entity.BaseJson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@com.jess.arms.di.scope.ActivityScope
public class HomeAddPresenter extends BasePresenter<CategoryContract.Model, CategoryContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    @Inject
    public HomeAddPresenter(CategoryContract.Model model,
                            CategoryContract.View2 rootView,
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void addHome(String home) {
        // The name is sent as given; no blank or null check is made here.
        mModel.fetchCategoryByName(home)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // This runs on the thread that calls addHome because it follows subscribeOn.
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object data) {
                        handleResult((BaseJson) data);
                    }

                    public void handleResult(BaseJson result) {
                        mRootView.hideLoading();
                        if (result != null) {
                            // The getMessage text is shown whether or not the call succeeded; a
                            // null result shows nothing and only clears loading.
                            mRootView.showMessage(result.getMessage());
                            if (result.isSuccess()) {
                                // Both events go out before finish, with HOME_SYNC first; a
                                // failure posts neither and leaves the view open.
                                EventBus.getDefault().post(AppEvents.Event.HOME_SYNC);
                                EventBus.getDefault().post(AppEvents.Event.ACCOUNT_UPDATE);
                                mRootView.finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // handleResult is skipped on error, so loading is cleared here after super
                        // reports the failure through RxErrorHandler.
                        mRootView.hideLoading();
                    }
                });
    }

    public void joinHome(int type, String code) {
        // type and code are passed through unchanged. The result handling below matches addHome
        // step for step, so a change to one should be weighed for the other.
        mModel.fetchCategory(type, code)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object data) {
                        handleResult((BaseJson) data);
                    }

                    public void handleResult(BaseJson result) {
                        mRootView.hideLoading();
                        if (result != null) {
                            mRootView.showMessage(result.getMessage());
                            if (result.isSuccess()) {
                                EventBus.getDefault().post(AppEvents.Event.HOME_SYNC);
                                EventBus.getDefault().post(AppEvents.Event.ACCOUNT_UPDATE);
                                mRootView.finish();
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
