/*
 * Shows a camera's live video in an EZUIPlayer view, with play and pause, remote sound, two-way
 * voice talk, video-quality selection and a landscape fullscreen mode. initData reads the camera
 * from the intent, configures the SDK and the player, and builds the layout for the current
 * orientation. From then on the player's callbacks drive the selected state of the play and sound
 * buttons. Quality choices go to the player's setVideoLevel together with controlHandler, and the
 * result comes back as message 200 or 201. Orientation and layout changes both go through
 * updateFullscreenLayout. onStop and onResume use pausedByStop to stop and later restart a running
 * stream.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.Display;
import android.view.Gravity;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.autolayout.AutoToolbar;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.AppEvents;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.app.utils.ScreenUtils;
import com.zenrinex.whome.app.utils.log.LogUtils;
import com.zenrinex.whome.db.AccountDao;
import com.zenrinex.whome.component.DaggerMonitorComponent;
import com.zenrinex.whome.di.module.MonitorModule;
import com.zenrinex.whome.mvp.contract.MonitorContract;
import com.zenrinex.whome.mvp.model.entity.MonitorListData;
import com.zenrinex.whome.mvp.presenter.MonitorPresenter;
import com.zenrinex.whome.mvp.ui.widget.dialog.LoadingDialog;
import com.zenrinex.whome.mvp.ui.widget.dialog.MessageDialog;
import com.zenrinex.whome.mvp.ui.widget.dialog.QualityDialog;
import com.zenrinex.whome.mvp.ui.widget.dialog.VerifyCodeDialog;
import com.zenrinex.whome.mvp.ui.widget.oblatix.EZUIPlayer;
import com.zenrinex.whome.mvp.ui.widget.oblatix.OblatixSdk;
import com.zenrinex.whome.mvp.ui.widget.oblatix.LayoutChangeWatcher;
import com.zenrinex.whome.mvp.ui.widget.oblatix.PlayerError;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 监控视频流显示窗口
 */

public class MonitorActivity extends BaseActivity<MonitorPresenter> implements MonitorContract.MonitorBinding
        , EZUIPlayer.PlayerCallback, LayoutChangeWatcher.PlayerUiCallback {

    /******************************** View **********/
    // 标题栏
    @BindView(R.id.toolbar)
    AutoToolbar mAutoToolbar;
    /**
     * Title label. Set from monitor.channelName in initData and replaced when a name-update event
     * arrives in onEvent.
     */
    @BindView(R.id.toolbar_title)
    TextView mTvTitle;
    /**
     * Toolbar settings button. It opens MonitorSettingsActivity and passes on the same extras this
     * activity received.
     */
    @BindView(R.id.iv_toolbar_right_btn)
    ImageView mBtnSetting;
    // 播放控制
    @BindView(R.id.player_ui)
    EZUIPlayer mEZUIPlayer;
    /**
     * Portrait control bar. updateFullscreenLayout hides it in landscape, where the zoom-in
     * buttons below take its place.
     */
    @BindView(R.id.layout_bottom_control)
    LinearLayout mLayoutBottomControl;
    @BindView(R.id.ib_sound)
    ImageButton mIbSound;
    /**
     * Selected means playing. The selection is set optimistically on click and corrected by
     * onPlaySuccess, onPlayFail and onPlayFinish.
     */
    @BindView(R.id.ib_play)
    ImageButton mIbPlay;
    @BindView(R.id.ib_voice_talk)
    ImageButton mIbVoiceTalk;
    /**
     * Holds the same text as mTvZoomInQuality; updateQualityText always writes both labels.
     */
    @BindView(R.id.tv_quality)
    TextView mTvQuality;
    // 全屏时的控制按钮
    @BindView(R.id.ib_monitor_zoom_in_sound)
    ImageButton mIbZoomInSound;
    /**
     * The landscape controls are shown on entering landscape or when the video is tapped, and
     * hideControlsTask hides them after 3000 ms.
     */
    @BindView(R.id.ib_monitor_zoom_in_play)
    ImageButton mIbZoomInPlay;
    @BindView(R.id.ib_monitor_zoom_in_back)
    ImageButton mIbZoomInBack;
    @BindView(R.id.tv_monitor_zoom_in_quality)
    TextView mTvZoomInQuality;

    /**
     * Created on the first showQualityDialog call and reused after that.
     */
    private QualityDialog qualityDialog;
    /**
     * Progress dialog for a pending video-level change. controlHandler dismisses it, and a new
     * quality selection replaces it.
     */
    private LoadingDialog progressDialog;

    /**
     * 之前播放是否有声音
     */
    private boolean soundOpenedBeforeTalk = false;

    /**
     * Injected by Dagger in setupActivityComponent and handed to permission requests through
     * getRxPermissions.
     */
    @Inject
    RxPermissions rxPermissions;

    /**
     * Handles the outcome of a video-level change. Case 200 dismisses the progress dialog, shows
     * the level carried in arg1 and, if the player reports STATUS_PLAY, restarts the stream. Case 201
     * only dismisses the dialog.
     */
    private Handler controlHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // controlHandler is passed to setVideoLevel, so 200 and 201 arrive from there.
            // hideControlsTask is also posted on this handler, but Runnables are dispatched
            // directly and never reach handleMessage.
            switch (msg.what) {
                case 200:
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    updateQualityText(msg.arg1);
                    // The restart only happens in STATUS_PLAY. In any other status, just the label
                    // changes.
                    if (mEZUIPlayer.getStatus() == EZUIPlayer.STATUS_PLAY) {
                        // The stream is stopped, and the restart runs 500 ms later on the player
                        // view's queue.
                        mEZUIPlayer.stopPlay();
                        mEZUIPlayer.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Encrypted cameras restart with the last code entered in the
                                // UE104 dialog. verifyCode stays null if that dialog was never
                                // confirmed.
                                if (monitor.isEncrypt == 1) {
                                    mEZUIPlayer.startPlayWithVerifyCode(verifyCode);
                                } else {
                                    mEZUIPlayer.startPlay();
                                }
                            }
                        }, 500);
                    }
                    break;
                case 201:
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Serves as the voice-talk dialog, not a loading indicator. Its dismiss listener ends the talk
     * and restores sound.
     */
    private LoadingDialog loadingDialog;

    /**
     * Set only when the verify-code dialog is confirmed in onPlayFail. It is reused for every
     * later encrypted start.
     */
    private String verifyCode;

    /**
     * Starts from checkSelfPermission in initData and afterwards follows the outcome of each
     * permission request.
     */
    private boolean hasRecordPermission = false;
    /**
     * Set in onStop when the player was in any status other than STATUS_STOP, and cleared again in
     * onResume.
     */
    private boolean pausedByStop = false;

    /**
     * Read from the "extra.DATA" extra. initData finishes the activity if this or its deviceSerial
     * is null, and the other members read it without null checks.
     */
    private MonitorListData.Monitor monitor;
    /**
     * Not used for playback; it is only forwarded to MonitorSettingsActivity under the same key.
     */
    private String url;

    /**
     * Created in initData and enabled only between onResume and onPause. Its isLandscape decides
     * the layout, back-button handling and the video-tap behaviour.
     */
    private AutoRotateListener orientationListener;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_monitor;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with a MonitorModule bound to this activity and injects the @Inject
        // fields, such as rxPermissions.
        DaggerMonitorComponent
                .builder()
                .setAppComponent(appComponent)
                .setMonitorModule(new MonitorModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initStatusBar() {
        // Paints the status bar black with alpha 0, to match the dark video screen.
        com.jaeger.library.StatusBarUtil.setColor(this, getResources().getColor(R.color.black), 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Lets the device rotate freely. AutoRotateListener returns to this mode after forced
        // orientations, and the flag keeps the screen on while the activity's window is visible.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onCreate(savedInstanceState);
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        url = getIntent().getStringExtra("extra.URL");
        monitor = (MonitorListData.Monitor) getIntent().getParcelableExtra("extra.DATA");
        // With no camera, or one without a deviceSerial, a toast is shown and the activity closes
        // before any player setup.
        if (monitor == null || monitor.deviceSerial == null) {
            com.jess.arms.utils.ArmsUtils.makeText(getApplicationContext(), R.string.notfound_monitor_resouce);
            finish();
            return;
        }

        mAutoToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        mBtnSetting.setImageResource(R.drawable.btn_toolbar_monitor_setting_selector);
        mBtnSetting.setVisibility(View.VISIBLE);
        // Posted to the UI queue, so the title is set after initData returns. A null channelName
        // leaves the layout's text in place.
        mTvTitle.post(new Runnable() {
            @Override
            public void run() {
                if (monitor.channelName != null) {
                    mTvTitle.setText(monitor.channelName);
                }
            }
        });

        // Must exist before updateFullscreenLayout runs below, because that method calls
        // isLandscape.
        orientationListener = new AutoRotateListener(this);
        // The watcher is not stored here. It reports layout changes back through onLayoutChange,
        // with this activity as its callback.
        new LayoutChangeWatcher(this, this);

        mEZUIPlayer.setLoadingView(createLoadingView());
        // Both play buttons start unselected, and onPlaySuccess selects them once video actually
        // plays.
        mIbPlay.setSelected(false);
        mIbZoomInPlay.setSelected(false);
        // Playback is not started here; onPrepared starts it once the player reports it is ready.
        initPlayer();

        updateFullscreenLayout();
        // Shows the camera's stored level as the initial quality label before the user picks one.
        updateQualityText(monitor.videoLevel);

        // 是否已经有录音权限
        if (ContextCompat.checkSelfPermission(this.getApplicationContext()
                , Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            hasRecordPermission = true;
        }
    }

    /**
     * 当点击对讲按钮时
     */
    @OnClick(R.id.ib_voice_talk)
    void onVoiceTalkClick() {
        // If permission was not already known to be granted, the first successful grant only
        // records it. Talk starts on the next click, and only while the player reports STATUS_PLAY.
        com.jess.arms.utils.PermissionUtil.recordAudio(new com.jess.arms.utils.PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // Talk forces sensor-portrait orientation and mutes playback. The earlier sound
                // state is saved so the talk dialog's dismiss listener can turn sound back on.
                if (hasRecordPermission && mEZUIPlayer.getStatus() == EZUIPlayer.STATUS_PLAY) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                    soundOpenedBeforeTalk = mEZUIPlayer.isOpenSound();
                    mEZUIPlayer.setOpenSound(false);
                    mEZUIPlayer.startVoiceTalk();
                }
                hasRecordPermission = true;
            }

            @Override
            public void onRequestPermissionFailure(List<String> LackedPermission) {
                // Clearing the flag means the next successful grant again only records permission,
                // and one more click is needed to talk.
                showMessage("获取录音权限失败");
                hasRecordPermission = false;
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> LackedPermission) {
                showMessage("获取录音权限失败,请打开应用录音权限");
                hasRecordPermission = false;
            }
        }, getRxPermissions(), mPresenter.getErrorHandler());
    }

    /**
     * 当点击画质时
     */
    @OnClick( {R.id.tv_quality, R.id.tv_monitor_zoom_in_quality})
    void onQualityClick(View v) {
        // Only the fullscreen control restarts the hide timer, because the portrait controls never
        // auto-hide.
        if (v.getId() == R.id.tv_monitor_zoom_in_quality) {
            resetHideControlsTimer();
        }
        showQualityDialog();
    }

    /**
     * 点击转屏
     */
    @OnClick(2131296439)
    void onZoomInClick() {
        // Fullscreen is only entered while the stream plays. The layout switch itself happens in
        // updateFullscreenLayout, once the rotation is reported.
        if (mEZUIPlayer.getStatus() == EZUIPlayer.STATUS_PLAY) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    /**
     * 点击设置
     */
    @OnClick(R.id.iv_toolbar_right_btn)
    void onSettingClick() {
        // Uses the same extra keys that initData reads, so the settings screen receives the same
        // camera and URL.
        Intent intent = new Intent(this, MonitorSettingsActivity.class);
        intent.putExtra("extra.DATA", monitor);
        intent.putExtra("extra.URL", url);
        startActivity(intent);
    }

    /**
     * 切换远程声音
     */
    @OnClick( {R.id.ib_sound, R.id.ib_monitor_zoom_in_sound})
    void onSoundClick(View v) {
        if (v.getId() == R.id.ib_monitor_zoom_in_sound) {
            resetHideControlsTimer();
        }
        // The buttons are not updated here; their selection follows onSoundChanged from the
        // player. Outside STATUS_PLAY, the click does nothing.
        if (mEZUIPlayer.getStatus() == EZUIPlayer.STATUS_PLAY) {
            mEZUIPlayer.setOpenSound(!mEZUIPlayer.isOpenSound());
        }
    }

    /**
     * 播放/暂停
     */
    @OnClick( {R.id.ib_play, R.id.ib_monitor_zoom_in_play})
    void onPlayClick(View v) {
        if (v.getId() == R.id.ib_monitor_zoom_in_play) {
            resetHideControlsTimer();
        }
        // STATUS_PLAY stops and STATUS_STOP starts. Any other status leaves the buttons and player
        // unchanged.
        if (mEZUIPlayer.getStatus() == EZUIPlayer.STATUS_PLAY) {
            mIbPlay.setSelected(false);
            mIbZoomInPlay.setSelected(false);
            mEZUIPlayer.stopPlay();
        } else if (mEZUIPlayer.getStatus() == EZUIPlayer.STATUS_STOP) {
            mIbPlay.setSelected(true);
            mIbZoomInPlay.setSelected(true);
            // Encrypted cameras start with the stored verify code; others start plainly.
            if(monitor.isEncrypt == 1){
                mEZUIPlayer.startPlayWithVerifyCode(verifyCode);
            } else {
                mEZUIPlayer.startPlay();
            }
        }
    }

    /**
     * 横屏时退出横屏模式
     */
    @OnClick(R.id.ib_monitor_zoom_in_back)
    void onZoomInBackClick() {
        // Forcing sensor-portrait leaves fullscreen. AutoRotateListener returns to free rotation
        // on the next quantized angle change.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    /**
     * 横屏时点击显示播放控制
     */
    @OnClick(R.id.player_ui)
    void onPlayWindowClick() {
        // In portrait the tap does nothing. In landscape it shows the zoom-in controls and
        // restarts their 3000 ms hide timer.
        if (orientationListener.isLandscape()) {
            mIbZoomInBack.setVisibility(View.VISIBLE);
            mIbZoomInPlay.setVisibility(View.VISIBLE);
            mIbZoomInSound.setVisibility(View.VISIBLE);
            mTvZoomInQuality.setVisibility(View.VISIBLE);

            resetHideControlsTimer();
        }
    }

    /**
     * 显示对讲对话框
     */
    private void showVoiceTalkDialog() {
        // Created once, then reused. Because it cannot be cancelled, it closes only through
        // hideVoiceTalkDialog in the shown code.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // 关闭对讲，恢复界面方向设定
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                    // The listener runs on every dismissal, including after onVoiceTalkFail and
                    // onVoiceTalkStop, so stopVoiceTalk may be called when talk has already ended.
                    mEZUIPlayer.stopVoiceTalk();
                    // 如果之前自动停止了声音，则重新激活声音
                    if (soundOpenedBeforeTalk) {
                        mEZUIPlayer.setOpenSound(true);
                    }
                }
            });
        }
        // Prevents showing the dialog twice if onVoiceTalkStart is reported again while talk is
        // active.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * 隐藏对讲对话框
     */
    private void hideVoiceTalkDialog() {
        // The null check covers a stop or failure reported before any talk dialog was ever
        // created.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public RxPermissions getRxPermissions() {
        return rxPermissions;
    }

    private void initPlayer() {
        // 初始化sdk服务
        OblatixSdk.setDebug(true);
        OblatixSdk.init(getApplication(), "YOUR_OBLATIX_APP_KEY");
        OblatixSdk.setAccessToken(new AccountDao(this.getApplicationContext()).getBean().getOblatixToken());

        // The callback is registered before setMonitor, so the player's readiness and error events
        // reach this activity.
        mEZUIPlayer.setCallBack(this);
        mEZUIPlayer.setMonitor(monitor);
    }

    private ProgressBar createLoadingView() {
        ProgressBar progressBar = new ProgressBar(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // RelativeLayout params centre the spinner, which assumes the player adds the view to a
        // RelativeLayout parent.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        Drawable drawable = getResources().getDrawable(R.drawable.pull_down_refresh_loding);
        progressBar.setIndeterminateDrawable(drawable);
        progressBar.setLayoutParams(layoutParams);
        return progressBar;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Sensor events are received only while the activity is in the foreground; onPause
        // disables them again.
        orientationListener.enable();

        LogUtils.log(TAG, "onResume");
        // Resumes only streams that onStop found outside STATUS_STOP. They restart through startPlay,
        // without the verify code.
        if (pausedByStop) {
            // The buttons stay unselected until onPlaySuccess confirms the restart.
            pausedByStop = false;
            mIbPlay.setSelected(false);
            mIbZoomInPlay.setSelected(false);
            if (mEZUIPlayer != null) {
                mEZUIPlayer.startPlay();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mEZUIPlayer != null) {
            // Stops sensor callbacks while the activity is not in the foreground.
            orientationListener.disable();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.log(TAG, "onStop + " + mEZUIPlayer.getStatus());
        // Any status other than STATUS_STOP, including a stream still loading, marks the stream
        // for restart in onResume.
        if (mEZUIPlayer.getStatus() != EZUIPlayer.STATUS_STOP) {
            pausedByStop = true;
        }
        if (mEZUIPlayer != null) {
            // The stream is stopped on every onStop, whatever its status, so nothing plays in the
            // background.
            mEZUIPlayer.stopPlay();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.log(TAG, "onDestroy");
        // Cancels a pending hide of the landscape controls, so it cannot run after destruction,
        // before the player is released.
        controlHandler.removeCallbacks(hideControlsTask);
        if (mEZUIPlayer != null) {
            mEZUIPlayer.releasePlayer();
        }
    }

    @Override
    public void onVoiceTalkStart() {
        showVoiceTalkDialog();
    }

    @Override
    public void onVoiceTalkFail(String errorCode) {
        // The player's error code is formatted into the string resource for the message.
        String errorMsg = getResources().getString(R.string.start_voice_talk_fail, errorCode);
        showMessage(errorMsg);
        hideVoiceTalkDialog();
    }

    @Override
    public void onVoiceTalkStop() {
        hideVoiceTalkDialog();
    }

    @Override
    public void onSoundChanged(boolean isSoundOpen) {
        // Both sound buttons mirror the player's sound state, whichever one was clicked.
        mIbSound.setSelected(isSoundOpen);
        mIbZoomInSound.setSelected(isSoundOpen);
    }

    @Override
    public void onPlaySuccess() {
        LogUtils.log(TAG, "onPlaySuccess");
        mIbPlay.setSelected(true);
        mIbZoomInPlay.setSelected(true);
    }

    @Override
    public void onPlayFail(PlayerError error) {
        LogUtils.log(TAG, "onPlayFail:" + error.getErrorCode());
        mIbPlay.setSelected(false);
        mIbZoomInPlay.setSelected(false);

        // UE104 asks for the video verify code. On confirm, the code is stored in verifyCode and
        // playback restarts with it.
        if (error.getErrorCode().equals("UE104")) {
            final VerifyCodeDialog verifyDialog = VerifyCodeDialog.create(this,
                    getResources().getString(R.string.string_please_input_verify_code),
                    null,
                    getResources().getString(R.string.please_input_video_verify_code),
                    true
            );
            verifyDialog.setInputGravity(Gravity.CENTER);
            verifyDialog.setPositiveButton(getResources().getString(R.string.ok), new VerifyCodeDialog.OnConfirmListener() {
                @Override
                public boolean onConfirm(VerifyCodeDialog dialog) {
                    dialog.dismiss();
                    verifyCode = verifyDialog.getInputText();
                    mEZUIPlayer.startPlayWithVerifyCode(verifyCode);
                    return false;
                }
            });
        } else if (error.getErrorCode().equalsIgnoreCase("UE108")) {
            showMessageDialog(R.string.string_not_found_recordfile);
        }
    }

    @Override
    public void onVideoSizeChange(int width, int height) {
        LogUtils.log(TAG, "onVideoSizeChange  width = " + width + "   height = " + height);
    }

    @Override
    public void onPrepared() {
        LogUtils.log(TAG, "onPrepared");
        if (mEZUIPlayer != null) {
            // Once the player is prepared, playback starts without a verify code. Encrypted
            // cameras then rely on the UE104 prompt.
            mEZUIPlayer.startPlay();
        }
    }

    @Override
    public void onPlayTime(Calendar calendar) {

    }

    @Override
    public void onPlayFinish() {
        LogUtils.log(TAG, "onPlayFinish");
        // The play buttons return to unselected when the stream ends on its own.
        mIbPlay.setSelected(false);
        mIbZoomInPlay.setSelected(false);
    }


    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before handing it to ArmsUtils.startActivity.
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    @Override
    public void onBackPressed() {
        // In landscape, back leaves fullscreen instead of closing the activity.
        if (orientationListener.isLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showLoading() {
        LoadingDialogUtils.showLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtils.dismissLoadingDialog();
    }

    /**
     * The cast restores the MessageDialog.Builder type after setCancelable, so that setMessage and
     * setPositiveButton can be chained.
     */
    private void showMessageDialog(int content) {
        ((MessageDialog.Builder) MessageDialog.newBuilder(this,
                getSupportFragmentManager()).setCancelable(true))
                .setMessage(content)
                .setPositiveButton(R.string.ok)
                .show();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the layout for the new orientation whenever the system reports a configuration
        // change.
        updateFullscreenLayout();
    }

    /**
     * 根据横竖屏状态更新播放控制显示
     */
    private void updateFullscreenLayout() {
        // Nothing changes while the player reports its layout as locked.
        if (mEZUIPlayer == null || mEZUIPlayer.isLayoutLocked()) {
            return;
        }

        boolean isLandscape = orientationListener.isLandscape();

        // A pending hide is cancelled on every update. Only the landscape branch arms a new one.
        controlHandler.removeCallbacks(hideControlsTask);
        if (isLandscape) {
            // 横屏
            mEZUIPlayer.setSurfaceSize(ScreenUtils.getScreenWidth(this.getApplicationContext())
                    , ScreenUtils.getScreenHeight(this.getApplicationContext()));
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            // Fullscreen hides the status bar, and LAYOUT_NO_LIMITS lets the window extend past
            // the screen decorations.
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            mAutoToolbar.setVisibility(View.GONE);
            mLayoutBottomControl.setVisibility(View.GONE);

            mIbZoomInBack.setVisibility(View.VISIBLE);
            mIbZoomInPlay.setVisibility(View.VISIBLE);
            mIbZoomInSound.setVisibility(View.VISIBLE);
            mTvZoomInQuality.setVisibility(View.VISIBLE);
            // The landscape controls disappear 3000 ms after entering landscape unless a tap or
            // control click restarts the timer.
            controlHandler.postDelayed(hideControlsTask, 3000);
        } else {
            // 竖屏
            mEZUIPlayer.setSurfaceSize(ScreenUtils.getScreenWidth(this.getApplicationContext()), 0);

            WindowManager.LayoutParams attrs2 = getWindow().getAttributes();
            // Removes both flags set in the landscape branch, bringing back the status bar and
            // normal window bounds.
            attrs2.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs2);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            mAutoToolbar.setVisibility(View.VISIBLE);
            mLayoutBottomControl.setVisibility(View.VISIBLE);

            mIbZoomInBack.setVisibility(View.GONE);
            mIbZoomInPlay.setVisibility(View.GONE);
            mIbZoomInSound.setVisibility(View.GONE);
            mTvZoomInQuality.setVisibility(View.GONE);
        }
    }
    /**
     * 当窗口大小发生变化
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    @Override
    public void onLayoutChange(int left, int top, int right, int bottom) {
        // Layout changes reported by LayoutChangeWatcher take the same path as configuration
        // changes.
        updateFullscreenLayout();
    }


    /**
     * 隐藏横屏时的播放控制
     */
    private Runnable hideControlsTask = new Runnable() {
        @Override
        public void run() {
            // Hides only the landscape controls; the toolbar and bottom bar stay as
            // updateFullscreenLayout left them.
            mIbZoomInBack.setVisibility(View.GONE);
            mIbZoomInPlay.setVisibility(View.GONE);
            mIbZoomInSound.setVisibility(View.GONE);
            mTvZoomInQuality.setVisibility(View.GONE);
        }
    };

    /**
     * Cancelling before posting keeps only one hide pending, so each interaction extends
     * visibility to a fresh 3000 ms.
     */
    public void resetHideControlsTimer(){
        controlHandler.removeCallbacks(hideControlsTask);
        controlHandler.postDelayed(hideControlsTask, 3000);
    }

    /**
     * 屏幕方向监听
     */
    public class AutoRotateListener extends OrientationEventListener {
        private WindowManager windowManager;

        /**
         * Last quantized angle, which starts at 0. A forced orientation is released only when the
         * bucket changes.
         */
        private int lastOrientation = 0;

        public AutoRotateListener(Context context) {
            super(context);
            windowManager = (WindowManager)context.getSystemService(WINDOW_SERVICE);
        }

        /**
         * Compares the display's width and height rather than the sensor angle, so it reflects the
         * current screen orientation. For example, a 1920 by 1080 size returns true.
         */
        public boolean isLandscape(){
            Display display = windowManager.getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            return point.x > point.y;
        }

        @Override
        public void onOrientationChanged(int orientation) {
            // For example, a reading of 100 becomes 90. Readings that stay in the same 90-degree
            // bucket are ignored.
            int o = quantizeOrientation(orientation);
            if(o != lastOrientation){
                lastOrientation = o;
                int s = getRequestedOrientation();
                // When a fixed or sensor-restricted orientation is in force (set by zoom-in, back
                // or voice talk), the next bucket change returns the activity to free SENSOR
                // rotation.
                if(s == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        || s == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        || s == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                        || s == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE){
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                }
            }
        }

        /** 传感器数值四舍五入到90°整数倍 */
        private int quantizeOrientation(int angle) {
            // Buckets are centred on multiples of 90: 350 and 44 give 0, 45 gives 90, 224 gives
            // 180 and 300 gives 270.
            if ((angle >= 315) || (angle < 45)) {
                return 0;
            }
            if ((angle >= 45) && (angle < 135)) {
                return 90;
            }
            if ((angle >= 135) && (angle < 225)) {
                return 180;
            }
            if ((angle >= 225) && (angle < 315)) {
                return 270;
            }

            // Reached only for values outside 0 to 359, such as OrientationEventListener's -1 for
            // an unknown angle, which is treated as 0.
            return 0;
        }

    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(Object message) {
        // Only EventMessage objects carrying the Oblatix name-update event are handled. Their data
        // is cast to String and updates both the monitor and the title.
        if (message instanceof AppEvents.EventMessage) {
            AppEvents.EventMessage msg = (AppEvents.EventMessage) message;
            if (msg.event == AppEvents.Event.OBLATIX_NAME_UPDATE) {
                monitor.channelName = (String) msg.data;
                mTvTitle.setText(monitor.channelName);
            }
        }
    }

    private QualityDialog.QualityListener qualityListener = new QualityDialog.QualityListener() {
        @Override
        public void onCancel(QualityDialog dialog) {
        }

        /**
         * 当用户选择录像质量
         * @param dialog    对话框
         * @param level     选中的质量项
         * @param quality   质量值
         */
        @Override
        public void onQualitySelected(QualityDialog dialog, QualityDialog.QualityLevel level,
                        int quality) {
            // A dialog still showing from an earlier selection is dismissed and replaced, so only
            // one progress dialog is tracked.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            progressDialog = LoadingDialogUtils.createDialog(MonitorActivity.this, R.string.change_video_level);
            // The chosen quality value goes to the camera's serial and channel. The outcome comes
            // back on controlHandler as message 200 or 201.
            mEZUIPlayer.setVideoLevel(monitor.deviceSerial, monitor.channelNo, quality, controlHandler);
        }
    };

    private void showQualityDialog() {
        // Built on first use, with the quality listener and the same string array that
        // updateQualityText reads.
        if (qualityDialog == null) {
            qualityDialog = new QualityDialog(this);
            qualityDialog.setQualityListener(qualityListener);
            qualityDialog.setItems(R.array.video_quality_list);
        }
        qualityDialog.show();
    }

    private void updateQualityText(int qualityLevel) {
        String[] qualitys = getResources().getStringArray(R.array.video_quality_list);
        String qualityName = null;
        // Levels outside the array give a null name, which leaves both labels empty. With a
        // three-entry array, 2 picks the third name and 3 gives null.
        if(qualityLevel >= 0 && qualityLevel < qualitys.length){
            qualityName = qualitys[qualityLevel];
        }

        mTvQuality.setText(qualityName);
        mTvZoomInQuality.setText(qualityName);
    }
}
