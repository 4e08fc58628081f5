/*
 * Sends a repair request: the text and each non-null picture URI become multipart request bodies
 * in one map, which goes through the model's uploadFiles, and the view is told the outcome. The
 * upload runs on the IO scheduler, its result is handled on the main thread, and the subscription
 * is bound to the view's lifecycle. A loading indicator appears when the request is subscribed and
 * is hidden on both the result path and the error path. On success, REPAIRS_ADD_SUCCESS is posted
 * on the default EventBus and the screen closes.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;
import android.net.Uri;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.AppEvents;
import com.zenrinex.whome.mvp.contract.UploadContract;
import com.zenrinex.whome.mvp.model.entity.BaseJson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

@ActivityScope
public class RepairsPresenter extends BasePresenter<UploadContract.Model, UploadContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public RepairsPresenter(UploadContract.Model model, UploadContract.View2 rootView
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
     * Map keys become part names. "content" holds the text, and picture parts are numbered in list
     * order. Nulls are skipped without using up a number, so URIs [a, null, b] give file0 and
     * file1. For i = 0 and a file named a.jpg, the key is file0"; filename="a.jpg.
     */
    public void submitRepairs(String content, List<Uri> uris) {
        Map<String, RequestBody> map = new HashMap<>();
        try {
            RequestBody body = RequestBody.create(null, content);
            map.put ("content", body);
            int i = 0;
            for (Uri uri: uris) {
                if (null != uri) {
                    // Only the URI's path is used, so each URI must name a local file path.
                    File file = new File(uri.getPath());
                    // the part name also carries the file name of the multipart header
                    map.put(String.format("file%d\"; filename=\"%s", i++, file.getName()),
                            RequestBody.create(MediaType.parse("multipart/form-data"), file));
                }
            }
        } catch (Exception e) {
            // An exception while building the parts is only printed. The upload still goes out
            // with whatever parts were added before it.
            e.printStackTrace();
        }

        // doOnSubscribe comes after subscribeOn, so showLoading runs on the thread that calls
        // submitRepairs. That thread must therefore be the main thread, since showLoading touches
        // the view.
        mModel.uploadFiles(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object baseJson) {
                        handleSubmitResult((BaseJson) baseJson);
                    }

                    void handleSubmitResult(BaseJson result) {
                        mRootView.hideLoading();
                        // A null result only hides the indicator and shows no message.
                        if (null != result) {
                            if (result.isSuccess()) {
                                mRootView.showMessage(application.getString(R.string.tip_submit_reapirs_success));
                                EventBus.getDefault().post(AppEvents.Event.REPAIRS_ADD_SUCCESS);
                                // The screen closes only on success. On failure it stays open with
                                // the failure message.
                                mRootView.killMyself();
                            } else {
                                mRootView.showMessage(application.getString(R.string.tip_submit_repairs_fail));
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // super.onError hands the throwable to the injected RxErrorHandler.
                        // hideLoading follows so the indicator does not stay up after a failed
                        // upload.
                        super.onError(e);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * The disposable parameter and the throws clause match the Consumer signature that
     * doOnSubscribe takes.
     */
    private void showLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

}
