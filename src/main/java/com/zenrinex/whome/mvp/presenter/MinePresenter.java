/*
 * Fetches a single string value from StringContract.Model and shows it as a number through the
 * view's showIndex. The request runs on the io scheduler, delivers on the main thread, is bound to
 * the view's lifecycle and sends stream errors to the injected RxErrorHandler. No loading
 * indicator is involved. onDestroy clears the injected references after the base cleanup.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;
import com.zenrinex.whome.mvp.contract.StringContract;
import com.zenrinex.whome.mvp.model.entity.StringData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@com.jess.arms.di.scope.ActivityScope
public class MinePresenter extends BasePresenter<StringContract.Model, StringContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.http.imageloader.ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    @Inject
    public MinePresenter(StringContract.Model model, StringContract.View2 rootView
            , RxErrorHandler errorHandler
            , Application application
            , com.jess.arms.http.imageloader.ImageLoader imageLoader
            , com.jess.arms.integration.AppManager appManager) {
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

    public void loadRoomCount() {
        // fetchString is called with null as its only argument.
        mModel.fetchString(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object stringData) {
                        handleData((StringData) stringData);
                    }

                    public void handleData(StringData stringData) {
                        // Integer.parseInt turns "3" into showIndex(3). A null stringData, a null
                        // data field or text such as "3.5" throws inside the try, is swallowed and
                        // leaves the view unchanged.
                        try {
                            mRootView.showIndex(Integer.parseInt(stringData.data));
                        } catch (Exception e) {
                            // missing or non-numeric data is ignored
                        }
                    }
                });
    }
}
