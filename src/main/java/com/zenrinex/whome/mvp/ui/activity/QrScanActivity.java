/*
 * Runs a QR scanning screen on top of CaptureActivity. A code arrives either from the live camera
 * through onScanResult, or from a gallery image that is decoded on a worker thread and handed back
 * to the main thread as message 1 on mDecodeHandler. Either way the text goes through
 * handleScanResult and then dispatchScanContent. That method sorts it into a device key, a user
 * key or a carriage-return-separated field list, and reports an error for anything else. Device
 * and user keys trigger network requests: success finishes the activity, while failure calls
 * scheduleResumeScanning to restart the scan line and preview after a delay.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.widget.autolayout.AutoToolbar;
import com.skyline.qrcode.CaptureActivity;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.AppEvents;
import android.support.v4.content.ContextCompat;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.app.utils.ToastUtils;
import android.net.Uri;
import com.zenrinex.whome.app.utils.log.LogUtils;
import com.zenrinex.whome.mvp.model.endpoints.api.HomeApi;
import com.zenrinex.whome.mvp.model.entity.BaseJson;
import com.zenrinex.whome.mvp.model.entity.FamilyScanData;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * 二维码扫描
 *
 */

public class QrScanActivity extends CaptureActivity implements Handler.Callback {

    /**
     * Request code for the manual-bind screen; a RESULT_OK from it closes this scanner too.
     */
    public static final int REQUEST_MANUAL_BIND = 214;

    /**
     * Request code for the gallery picker, whose result carries the chosen image path.
     */
    private static final int REQUEST_GALLERY = 1;

    /**
     * Used by scheduleScanRestart both for the scan-line restart and, when requested, for the
     * preview restart.
     */
    private static final int RESTART_DELAY_MS = 500;

    private static final int ANIMATION_DURATION_MS = 1500;

    /**
     * Vibration length in milliseconds for each call to playBeepAndVibrate.
     */
    private static final int VIBRATE_MS = 200;

    /**
     * Wait in milliseconds before scanning resumes after a rejected code or a failed request.
     */
    private static final int RETRY_DELAY_MS = 2000;

    /**
     * The fields below are filled by QrScanActivity_ViewBinding during ButterKnife.bind in
     * onCreate, and nulled again when unbind runs in onDestroy.
     */
    @BindView(R.id.toolbar)
    AutoToolbar mAutoToolbar;

    @BindView(R.id.scan_image_bar)
    ImageView mImageBar = null;

    @BindView(R.id.scan_layout_box)
    RelativeLayout mLayoutBox = null;

    @BindView(R.id.scan_text_hint)
    TextView mTextHint = null;

    @BindView(R.id.scan_check_flashlight)
    ImageButton mIvFlashlight = null;

    @BindView(R.id.scan_button_gallery)
    ImageButton mIvGallery = null;

    @BindView(R.id.scan_button_manual)
    ImageButton mIvManual = null;

    private Unbinder mUnbinder;

    /**
     * Created on the main thread in onCreate with this activity as its callback. Decode results
     * from worker threads and all delayed restarts therefore run on the main thread.
     */
    private Handler mDecodeHandler = null;

    private Vibrator mVibrator = null;

    /**
     * Built on first use by animateScanLine and then reused; it moves mImageBar up and down inside
     * mLayoutBox.
     */
    private ObjectAnimator mScanAnimator = null;
    /**
     * Posted by scheduleScanRestart and removed by onScanStopped, so stopping the scan cancels a
     * pending scan-line restart.
     */
    private Runnable mRestartScanRunnable = new Runnable() {
        @Override
        public void run() {
            animateScanLine(true);
        }
    };
    /**
     * The home a scanned member would be added to. It is -1 when the launching intent lacks
     * extra.ID, and then user codes get a tip instead of a request.
     */
    private int mHomeId;

    /**
     * Subscription of the family-member request, disposed in onDestroy so that a late response is
     * no longer delivered.
     */
    private Disposable mFamilyScanDisposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        StatusBarUtil.setTranslucentForImageView(this, (View) null);
        mUnbinder = ButterKnife.bind(this);
        mHomeId = getIntent().getIntExtra("extra.ID", -1);

        // mSurfaceView is not declared in this class, so it is inherited from CaptureActivity;
        // here it is given the preview view from the layout.
        mSurfaceView = findViewById(R.id.scan_surface_preview);
        mAutoToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));

        mDecodeHandler = new Handler(this);
        mIvManual.setVisibility(View.VISIBLE);
        mIvGallery.setVisibility(View.VISIBLE);
        mTextHint.setText(R.string.scan_hint_qrcode);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels the infinite scan-line animator while the screen is not in the foreground.
        stopScanAnimation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinder.EMPTY is ButterKnife's no-op unbinder and is skipped. The field is then nulled
        // because a second unbind would throw.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) mUnbinder.unbind();
        mUnbinder = null;
        if (mFamilyScanDisposable != null) mFamilyScanDisposable.dispose();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored.
        switch (requestCode) {
            case REQUEST_GALLERY:
                if (resultCode == RESULT_OK && data != null) {
                    // The picker returns the file path under extra.PATH, and decodeImageFile
                    // decodes it off the main thread.
                    String path = data.getStringExtra("extra.PATH");
                    decodeImageFile(path);
                }
                break;
            case REQUEST_MANUAL_BIND:
                // A successful manual bind closes the scanner as well; cancelling the manual
                // screen leaves scanning in place.
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message 1 is sent only by decodeImageFile. Its obj holds the decoded text, or null when
        // the image had no readable code.
        switch (msg.what) {
            case 1:
                String text = (String) msg.obj;
                if (!TextUtils.isEmpty(text)) {
                    playBeepAndVibrate();
                    handleScanResult(text);
                } else {
                    // A gallery image without a code only shows a toast; no scan resume is
                    // scheduled on this path.
                    ToastUtils.showToast(getApplicationContext(), R.string.scan_decode_failed);
                }
                return true;
        }
        // Returning false lets the Handler fall back to its own handleMessage for other message
        // codes.
        return false;
    }

    @Override
    protected boolean onScanStopped() {
        // Removing the pending runnable first stops a queued restart from starting the line again
        // after the stop.
        mDecodeHandler.removeCallbacks(mRestartScanRunnable);
        animateScanLine(false);
        return true;
    }

    @Override
    protected boolean isBeepEnabled() {
        // Sound for a result is played by playBeepAndVibrate in this class.
        return false;
    }

    @Override
    protected boolean onScanResult(String result) {
        // The line stops before handling; scheduleResumeScanning restarts it later if the code is
        // rejected or the request fails.
        stopScanAnimation();
        playBeepAndVibrate();
        handleScanResult(result);
        return true;
    }

    @OnClick(R.id.scan_check_flashlight)
    void onFlashLightClick() {
        // The button's selected state doubles as the torch state: each click flips it and passes
        // the new value to setTorch.
        mIvFlashlight.setSelected(!mIvFlashlight.isSelected());
        setTorch(mIvFlashlight.isSelected());
    }

    @OnClick(R.id.scan_button_manual)
    void onManualClick() {
        startActivityForResult(new Intent(this, EzDeviceBindManualActivity.class), REQUEST_MANUAL_BIND);
    }

    @OnClick(R.id.scan_button_gallery)
    void onGalleryClick() {
        startActivityForResult(new Intent(this, GallerySelectorActivity.class), REQUEST_GALLERY);
    }

    private void decodeImageFile(final String path) {
        // A new thread per image keeps loading and decoding off the main thread. The result goes
        // back through mDecodeHandler, so no view is touched from this thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = com.skyline.qrcode.QrBitmapLoader.loadScaledBitmap(path);
                Result result = new com.skyline.qrcode.QrCodeDecoder(getApplicationContext()).decode(bitmap);
                String text = null;
                // A null decode result leaves text null, which handleMessage reports as a failed
                // decode.
                if (result != null) {
                    // ResultParser turns the raw ZXing result into a parsed result, and its string
                    // form is used as the scanned text.
                    text = ResultParser.parseResult(result).toString();
                }
                LogUtils.logDebug("Decode qrcode image result: " + text);
                Message msg = mDecodeHandler.obtainMessage();
                msg.what = 1;
                msg.obj = text;
                mDecodeHandler.sendMessage(msg);
            }
        }).start();
    }

    protected void scheduleScanRestart(boolean delay) {
        // Removing before posting keeps at most one pending restart, so repeated calls push the
        // restart back to 500 ms from the latest call.
        mDecodeHandler.removeCallbacks(mRestartScanRunnable);
        mDecodeHandler.postDelayed(mRestartScanRunnable, RESTART_DELAY_MS);
        // The camera preview restarts only when delay is true; the scan line restarts either way.
        if (delay) {
            restartPreviewAfterDelay(RESTART_DELAY_MS);
        }
    }

    protected void resumeScanning() {
        animateScanLine(true);
        // A delay of 0 restarts the preview immediately, together with the line.
        restartPreviewAfterDelay(0L);
    }

    protected void scheduleResumeScanning() {
        // Posts a fresh runnable after RETRY_DELAY_MS. It is separate from mRestartScanRunnable,
        // so onScanStopped does not remove it.
        mDecodeHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                resumeScanning();
            }
        }, RETRY_DELAY_MS);
    }

    protected void stopScanAnimation() {
        animateScanLine(false);
    }

    private void animateScanLine(boolean animate) {
        // Configured once: animates translationY of mImageBar for 1.5 s per sweep and reverses
        // forever, so the bar moves down and back.
        if (mScanAnimator == null) {
            mScanAnimator = new ObjectAnimator();
            mScanAnimator.setTarget(mImageBar);
            mScanAnimator.setPropertyName("translationY");
            mScanAnimator.setDuration(ANIMATION_DURATION_MS);
            mScanAnimator.setRepeatMode(ObjectAnimator.REVERSE);
            mScanAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        }

        if (animate) {
            // The views are null after unbind, and then the start is skipped. The travel is
            // recomputed on each start from the current sizes. For example, a 600 px box and a 20
            // px bar give 0 to 580 px, which keeps the bar inside the box. Before layout both
            // heights are 0, so the line does not move.
            if (mLayoutBox != null && mImageBar != null) {
                // 开始扫描线动画
                mScanAnimator.setFloatValues(0, mLayoutBox.getHeight() - mImageBar.getHeight());
                mScanAnimator.start();
            }
        } else {
            // cancel has no effect when the animator is not running.
            mScanAnimator.cancel();
        }
    }

    private void playBeepAndVibrate() {
        // 播放哔声
        MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.scan);
        // MediaPlayer.create returns null when the sound cannot be prepared; in that case only the
        // vibration happens.
        if (mediaPlayer != null) {
            // Each call creates its own player and releases it once playback completes.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            mediaPlayer.start();
        }

        // The Vibrator service is looked up once and cached in mVibrator.
        if (mVibrator == null) mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        mVibrator.vibrate(VIBRATE_MS);
    }

    private void handleScanResult(String result) {
        // Any exception during dispatch, including one from parsing the URL, becomes the
        // scan-error toast plus a delayed resume.
        try {
            LogUtils.logDebugWithTag("QR", result);
            // Camera results are not checked for emptiness before this point, so an empty string
            // is rejected here.
            if (!TextUtils.isEmpty(result)) {
                dispatchScanContent(result);
            } else {
                showScanError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            showScanError();
        }
    }

    private void dispatchScanContent(String content) {
        // Texts with the app's own URL prefix carry a key query parameter, and its prefix chooses
        // device or user handling. Texts starting with ys go to handleOblatixCode; anything else
        // is an error.
        if (content.startsWith("https://app.vendor.example")) { // 本应用二维码
            String key = Uri.parse(content).getQueryParameter("key");
            if (!TextUtils.isEmpty(key)) {
                if (key.startsWith("dev_")) { // 设备
                    handleDeviceCode(key);
                } else if (key.startsWith("user_")) { // 用户
                    handleUserCode(key);
                } else {
                    showScanError();
                }
            } else {
                showScanError();
            }
        } else if (content.startsWith("ys")) { // 萤石设备
            handleOblatixCode(content);
        } else {
            showScanError();
        }
    }

    private void handleDeviceCode(String content) {
        try {
            // Drops the 4-character dev_ prefix and splits the rest on literal dots, so
            // dev_ABC.123 gives serial ABC and code 123. Without a dot, codeArr has one element,
            // codeArr[1] throws, and the catch reports a scan error. Any parts after the second
            // are ignored.
            String[] codeArr = content.substring(4, content.length()).split("\\.");
            bindDevice(codeArr[0], codeArr[1]);
        } catch (Exception e) {
            e.printStackTrace();
            showScanError();
        }
    }

    private void handleUserCode(String content) {
        try {
            // Drops the 5-character user_ prefix, so user_ alone leaves an empty token and reports
            // an error.
            final String token = content.substring(5, content.length());
            if (TextUtils.isEmpty(token)) {
                showScanError();
            } else {
                // When mHomeId is -1, no request is made: a tip is shown and scanning resumes.
                if (mHomeId == -1) {
                    ToastUtils.showToast(getApplicationContext(), R.string.tip_no_home);
                    scheduleResumeScanning();
                } else {
                    bindFamilyMember(token);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            showScanError();
        }
    }

    private void handleOblatixCode(String content) {
        // Fields are split on carriage returns, and indices 1 to 3 are passed on, so at least four
        // parts are required. For example, ys\rA\rB\rC passes A, B and C; the first part is never
        // read.
        String[] splits = content.split("\r");
        if (splits == null || splits.length <= 3) {
            showScanError();
        } else {
            openDeviceAddActivity(splits[1], splits[2], splits[3]);
        }
    }

    /**
     * Shared rejection path: shows the scan-error toast, then resumes scanning after
     * RETRY_DELAY_MS.
     */
    private void showScanError() {
        ToastUtils.showToast(getApplicationContext(), R.string.scan_error_qrcode);
        scheduleResumeScanning();
    }

    /**
     * Puts serial, verification code and device type into the start intent's extras, then finishes
     * the scanner.
     */
    private void openDeviceAddActivity(String serialNo, String verifyCode, String deviceType) {
        Bundle bundle = new Bundle();
        bundle.putString("SerialNo", serialNo);
        bundle.putString("very_code", verifyCode);
        bundle.putString("deviceType", deviceType);
        Intent startIntent = new Intent(this, OblatixDeviceAddActivity.class);
        startIntent.putExtras(bundle);
        startActivity(startIntent);
        finish();
    }

    private void bindFamilyMember(final String memberCode) {
        // The loading dialog is dismissed in both onNext and onError.
        LoadingDialogUtils.showLoadingDialog(this);
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(getApplicationContext());
        // The Retrofit call already returns an Observable. Wrapping it in just and flattening it
        // with an identity function yields that same request stream. The stream is subscribed on
        // the io scheduler, and results are delivered on the main thread.
        Observable.just(appComponent.repositoryManager().obtainRetrofitService(HomeApi.class).scanFamilyMember(memberCode))
                .flatMap(new Function<Observable<FamilyScanData>, ObservableSource<FamilyScanData>>() {
                    @Override
                    public ObservableSource<FamilyScanData> apply(@NonNull Observable<FamilyScanData> observable) throws Exception {
                        return observable;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<FamilyScanData>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Keeping the Disposable lets onDestroy dispose this request.
                        mFamilyScanDisposable = d;
                    }

                    @Override
                    public void onNext(FamilyScanData data) {
                        LoadingDialogUtils.dismissLoadingDialog();
                        // The server message is shown whenever a body arrives. Only success with
                        // non-null data moves on; every other case resumes scanning.
                        if (data != null) {
                            // 显示扫码结果
                            ToastUtils.showToast(data.getMessage());
                            if (data.isSuccess() && data.data != null) {
                                // AddFamilyActivity receives the home id, the scanned member token
                                // and the returned data, and then the scanner finishes.
                                Intent intent = new Intent(QrScanActivity.this, AddFamilyActivity.class);
                                intent.putExtra("extra.ID", mHomeId);
                                intent.putExtra("extra.ID2", memberCode);
                                intent.putExtra("extra.DATA", data.data);
                                startActivity(intent);
                                QrScanActivity.this.finish();
                            } else {
                                scheduleResumeScanning();
                            }
                        } else {
                            scheduleResumeScanning();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super passes the error to the app's rxErrorHandler; afterwards the
                        // dialog closes and scanning resumes.
                        super.onError(e);
                        LoadingDialogUtils.dismissLoadingDialog();
                        scheduleResumeScanning();
                    }
                });
    }

    private void bindDevice(String sn, final String code) {
        LoadingDialogUtils.showLoadingDialog(this);
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(getApplicationContext());
        // Same request pattern as bindFamilyMember; this subscription is not kept in a field.
        Observable.just(appComponent.repositoryManager().obtainRetrofitService(HomeApi.class).addDevice(sn, code))
                .flatMap(new Function<Observable<BaseJson>, ObservableSource<BaseJson>>() {
                    @Override
                    public ObservableSource<BaseJson> apply(@NonNull Observable<BaseJson> observable) throws Exception {
                        return observable;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        LoadingDialogUtils.dismissLoadingDialog();
                        if (baseJson != null) {
                            if (baseJson.isSuccess()) {
                                ToastUtils.showToast(getString(R.string.tip_bind_success));
                                // ACCOUNT_UPDATE is posted on the default EventBus, notifying any
                                // subscriber to that event that a device was added.
                                EventBus.getDefault().post(AppEvents.Event.ACCOUNT_UPDATE);
                                QrScanActivity.this.finish();
                            } else {
                                // On a rejection, the server's message is shown and scanning
                                // resumes after the delay.
                                ToastUtils.showToast(baseJson.getMessage());
                                scheduleResumeScanning();
                            }
                        } else {
                            scheduleResumeScanning();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        LoadingDialogUtils.dismissLoadingDialog();
                        scheduleResumeScanning();
                    }
                });
    }
}
