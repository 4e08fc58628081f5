/*
 * Plays one child device's stream in an IjkPlayerView and switches between a portrait layout with
 * a toolbar and a fullscreen landscape layout. initData reads the device from the intent, sets the
 * title, creates the orientation listener and starts playing the device's url. If the device or
 * its props are missing, it only shows a toast, and the listener stays null. The player and the
 * listener follow the lifecycle: they start on resume, pause on pause, and the player is released
 * on destroy. The zoom-back button and the back key lock the screen to sensor portrait, and
 * ScreenOrientationListener hands rotation back to the sensor once the phone physically turns.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl7.player.media.IjkPlayerView;
import com.jess.arms.widget.autolayout.AutoToolbar;
import com.zenrinex.whome.R;
import com.zenrinex.whome.component.RtmpPlayerComponent;
import com.zenrinex.whome.di.RtmpPlayerModule;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.app.utils.ResourceUtils;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.base.BaseActivity;
import com.zenrinex.whome.mvp.contract.PanelContract;
import com.zenrinex.whome.mvp.model.entity.SecurityDeviceData;
import com.zenrinex.whome.mvp.presenter.RtmpPlayerPresenter;

public class RtmpPlayerActivity extends BaseActivity<RtmpPlayerPresenter>
        implements PanelContract.View2 {

    @BindView(R.id.player_view)
    IjkPlayerView mPlayerView;
    @BindView(R.id.toolbar)
    AutoToolbar mAutoToolbar;
    @BindView(R.id.toolbar_title)
    TextView mTvTitle;
    @BindView(R.id.ib_monitor_zoom_in_back)
    ImageView mIbZoomInBack;

    private SecurityDeviceData.DeviceInfo.ChildDevice mChildDevice;
    private ScreenOrientationListener mOrientationListener;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_rtmp_player;
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        RtmpPlayerComponent.builder()
                .appComponent(appComponent)
                .rtmpPlayerModule(new RtmpPlayerModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initStatusBar() {
        // Tints the status bar black for the player screen.
        com.jaeger.library.StatusBarUtil.setColor(this, getResources().getColor(R.color.black), 0);
    }

    /**
     * The requested orientation and the keep-screen-on flag are set before the base class's
     * onCreate runs, so the window is configured before any content is created.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 屏幕方向跟随传感器
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        // 保持屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        // The orientation listener exists only after initData has found valid device data, hence
        // the null check. It is enabled only while the activity is in the foreground.
        mPlayerView.start();
        if (mOrientationListener != null) {
            mOrientationListener.enable();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Stops playback and sensor callbacks while the screen is hidden; onResume turns both back
        // on.
        mPlayerView.pause();
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the player before the base class tears the activity down.
        mPlayerView.onDestroy();
        super.onDestroy();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void initData(Bundle savedInstanceState) {
        // SecurityChildrenActivity puts the device here as a Parcelable under the same key.
        mChildDevice = getIntent().getParcelableExtra("extra.DATA");

        if (mChildDevice == null || mChildDevice.props == null) {
            ToastUtils.showToast(R.string.data_error);
        } else {
            mAutoToolbar.setBackgroundColor(ResourceUtils.getColor2(this, R.color.transparent));
            // Posted so the device name is set on a later pass of the main thread, after the
            // current setup code has finished.
            mTvTitle.post(new Runnable() {
                @Override
                public void run() {
                    mTvTitle.setText(mChildDevice.name);
                }
            });

            // 播放器处理
            mOrientationListener = new ScreenOrientationListener(this);

            mPlayerView.getVideoView().setAspectRatio(4);
            // All five source arguments get the same url, so whichever source the player picks, it
            // plays this one stream.
            mPlayerView.init()
                    .setVideoSource(
                            mChildDevice.props.url,
                            mChildDevice.props.url,
                            mChildDevice.props.url,
                            mChildDevice.props.url,
                            mChildDevice.props.url)
                    .setOnlyPlay(true)
                    .setLoadAnim(getResources().getDrawable(R.drawable.sky_loading_anim))
                    .start();
        }
    }

    /**
     * Leaves landscape by locking to sensor portrait. ScreenOrientationListener lifts that lock at
     * the next change of physical rotation.
     */
    @OnClick(R.id.ib_monitor_zoom_in_back)
    void onZoomInBackClick() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    @Override
    public void onBackPressed() {
        // In landscape, back first returns to portrait instead of leaving, and a second back in
        // portrait leaves. isLandscape compares the display's width and height, not the sensor
        // reading.
        if (mOrientationListener != null && mOrientationListener.isLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else {
            mPlayerView.onBackPressed();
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

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the layout from the display size after each configuration change, such as a
        // rotation.
        updateFullscreenLayout();
    }

    /**
     * In landscape, the fullscreen flag and the no-limits layout let the video cover the status
     * bar area, the toolbar is hidden and the zoom-back button is shown. In portrait, each of
     * these four changes is reversed. With no listener, which happens after bad intent data, the
     * portrait branch is taken.
     */
    private void updateFullscreenLayout() {
        if (mOrientationListener != null && mOrientationListener.isLandscape()) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(params);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            mAutoToolbar.setVisibility(View.GONE);
            mIbZoomInBack.setVisibility(View.VISIBLE);
        } else {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(params);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            mAutoToolbar.setVisibility(View.VISIBLE);
            mIbZoomInBack.setVisibility(View.GONE);
        }
    }

    /**
     * Buckets the phone's physical rotation into 90-degree steps. When the bucket changes while
     * the activity is locked to portrait or landscape, it restores free sensor rotation. It also
     * answers isLandscape from the current display size.
     */
    public class ScreenOrientationListener extends OrientationEventListener {
        private final WindowManager mWindowManager;

        /**
         * Last bucketed rotation. It starts at 0, so a first reading near upright counts as no
         * change.
         */
        private int mLastRotation = 0;

        public ScreenOrientationListener(Context context) {
            super(context);
            mWindowManager = (WindowManager) context.getSystemService(WINDOW_SERVICE);
        }

        public boolean isLandscape() {
            Display display = mWindowManager.getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            // A display wider than tall counts as landscape. For example, 1920x1080 gives true,
            // and a square display gives false.
            return point.x > point.y;
        }

        @Override
        public void onOrientationChanged(int orientation) {
            int rotation = getRotationFromOrientation(orientation);
            // Only a change of bucket does anything, so small tilts inside the same 90-degree
            // range are ignored.
            if (rotation != mLastRotation) {
                mLastRotation = rotation;

                int requestedOrientation = getRequestedOrientation();
                // Only fixed or sensor-restricted requests are released. A plain SENSOR request is
                // left alone, so the listener's own setRequestedOrientation does not retrigger
                // this branch. For example, after the zoom-back button sets SENSOR_PORTRAIT,
                // turning the phone from a reading of 10 to 100 moves the bucket from 0 to 90 and
                // unlocks rotation.
                if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                        || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                }
            }
        }

        /**
         * Maps a degree reading to the nearest multiple of 90, with the boundaries at 45, 135, 225
         * and 315. For example, 44 gives 0, 100 gives 90 and 320 gives 0. ORIENTATION_UNKNOWN
         * (-1), reported when the phone lies flat, falls into the first branch and also gives 0.
         */
        private int getRotationFromOrientation(int orientation) {
            if (orientation >= (360 - 45) || orientation < 45) {
                return 0;
            } else if (orientation >= 45 && orientation < (90 + 45)) {
                return 90;
            } else if (orientation >= (90 + 45) && orientation < (180 + 45)) {
                return 180;
            } else if (orientation >= (180 + 45) && orientation < (270 + 45)) {
                return 270;
            }
            return 0;
        }
    }
}
