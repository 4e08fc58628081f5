/*
 * Runs the avatar change as a short flow. It takes an image path from the launching intent and
 * starts AvatarCropActivity with a cache file as the crop output. If the crop succeeds, it uploads
 * that cache file. The reply is shown as a toast, an account-update event is posted on the event
 * bus, and the activity finishes. It also finishes when the path is missing, the crop is
 * cancelled, the result has no data or the request fails.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.zenrinex.whome.app.AppEvents;
import com.zenrinex.whome.app.utils.AppCaches;
import com.zenrinex.whome.app.utils.FileUtils;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.mvp.model.endpoints.api.MainApi;
import com.zenrinex.whome.mvp.model.entity.BaseJson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

public class AvatarUpdateActivity extends TransparentActivity {
    /**
     * Identifies the crop request when its result comes back in onActivityResult.
     */
    private static final int REQUEST_CODE = 1;

    private String path = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null or empty path finishes at once, since there is nothing to crop.
        path = getIntent().getStringExtra("extra.PATH");
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            File dst = AppCaches.getFile(AppCaches.Type.AVATAR_IMAGE);
            FileUtils.ensureDirectory(dst, false);
            Intent intent = new Intent(this, AvatarCropActivity.class);
            // The source image travels as the intent data and the output location as the extra.URI
            // extra.
            intent.setData(Uri.fromFile(file));
            intent.putExtra("extra.URI", Uri.fromFile(dst));
            startActivityForResult(intent, REQUEST_CODE);
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (null != data) {
                    // The cropped image is read back from the same cache file given as the crop
                    // output, not from the returned intent, which only has to be non-null.
                    File file = AppCaches.getFile(AppCaches.Type.AVATAR_IMAGE);
                    uploadAvatar(file);
                } else {
                    finish();
                }
            } else {
                finish();
            }
        }
    }

    private void uploadAvatar(File file) {
        showLoading();
        com.jess.arms.di.component.AppComponent component = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(getApplicationContext());
        // The body is the raw file sent with a multipart/form-data media type. The service call
        // object is built on the calling thread, but subscribeOn puts the subscription, and so the
        // network request, on the io scheduler, while results are delivered on the main thread.
        Observable.just(component.repositoryManager().obtainRetrofitService(MainApi.class).uploadAvatar(
                RequestBody.create(MediaType.parse("multipart/form-data"), file))
        ).flatMap(new Function<Observable<BaseJson>, ObservableSource<BaseJson>>() {
            @Override
            public ObservableSource<BaseJson> apply(@NonNull Observable<BaseJson> observable) throws
                    Exception {
                return observable;
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ErrorHandleSubscriber<BaseJson>(component.rxErrorHandler()) {

            @Override
            public void onNext(BaseJson json) {
                // A null body skips the toast but still posts the event, hides the dialog and
                // finishes.
                if (null != json)
                    ToastUtils.showToast(getApplicationContext(), json.getMessage());
                // Broadcasts ACCOUNT_UPDATE on the default event bus so that subscribers can
                // reload account data after the new avatar is uploaded.
                EventBus.getDefault().post(AppEvents.Event.ACCOUNT_UPDATE);
                hideLoading();
                finish();
            }

            @Override
            public void onError(Throwable t) {
                // The superclass hands the error to the shared error handler before the dialog is
                // hidden and the screen closes.
                super.onError(t);
                hideLoading();
                finish();
            }
        });
    }

    public void showLoading() {
        LoadingDialogUtils.showLoadingDialog(this);
    }

    public void hideLoading() {
        LoadingDialogUtils.dismissLoadingDialog();
    }
}
