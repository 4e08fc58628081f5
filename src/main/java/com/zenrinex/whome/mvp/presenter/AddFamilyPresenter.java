/*
 * Sends one add-family request for a NotifyContract view and reacts to the result. addFamily
 * passes classify, userName and qrCode to the model and runs the request on the IO scheduler. It
 * shows loading at subscription and delivers the reply on the main thread, bound to the view
 * lifecycle. On success it shows a toast, posts FAMILY_SYNC on the default EventBus and closes the
 * view.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.AppEvents;
import com.zenrinex.whome.app.WHomeApplication;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.mvp.contract.NotifyContract;
import com.zenrinex.whome.mvp.model.entity.BaseJson;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class AddFamilyPresenter extends BasePresenter<NotifyContract.Model, NotifyContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public AddFamilyPresenter(NotifyContract.Model model, NotifyContract.View2 rootView, RxErrorHandler errorHandler,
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
        // The injected references are dropped after the base teardown; addFamily relies on
        // errorHandler, so it must not be called after this.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void addFamily(int classify, String userName, String qrCode) {
        mModel.fetchNotify(classify, userName, qrCode)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object t) {
                        onResult((BaseJson)t);
                    }

                    // Loading is hidden first on every reply. A null reply ends here with no
                    // toast, while a failure shows the server's message and leaves the view open
                    // for another try.
                    public void onResult(BaseJson result) {
                        mRootView.hideLoading();
                        if (result != null) {
                            if(result.isSuccess()) {
                                ToastUtils.showToast(WHomeApplication.instance.getString(R.string.tip_add_family_success));
                                EventBus.getDefault().post(AppEvents.Event.FAMILY_SYNC);
                                mRootView.killMyself();
                            } else {
                                ToastUtils.showToast(result.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber hands the error to the injected RxErrorHandler;
                        // loading is still hidden here because onResult never runs.
                        super.onError(e);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * The signature matches the doOnSubscribe consumer; the disposable is unused.
     */
    private void showLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }
}
