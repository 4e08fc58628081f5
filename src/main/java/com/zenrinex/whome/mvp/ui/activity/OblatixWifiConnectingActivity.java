/*
 * Drives camera Wi-Fi setup from the extras it is started with. The SSID, password and serial go
 * to the camera SDK's Wi-Fi configuration manager, while a 60-second countdown runs on screen
 * alongside it. The SDK reports progress to onConfigStatus, which ticks the Wi-Fi and registration
 * steps. Once the camera is registered, onConfigStatus asks the presenter to add it, using the
 * serial and the verification code. showStatus ends the flow for both outcomes by stopping the
 * countdown and the animation and revealing the finish button. onDestroy stops the timer and the
 * SDK configuration so that neither outlives the screen.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZWifiConfigManager;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.AppEvents;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.base.BaseActivity;
import com.zenrinex.whome.component.OblatixWifiConnectingComponent;
import com.zenrinex.whome.di.module.OblatixWifiConnectingModule;
import com.zenrinex.whome.mvp.contract.OblatixWifiConnectingContract;
import com.zenrinex.whome.mvp.presenter.OblatixWifiConnectingPresenter;

import org.simple.eventbus.EventBus;

/**
 * Hands the chosen Wi-Fi to the camera and counts down while it joins; once the camera has
 * registered with the cloud it is added to the home (and the camera-cloud account). Each step that
 * is done shows selected.
 */
public class OblatixWifiConnectingActivity extends BaseActivity<OblatixWifiConnectingPresenter>
        implements OblatixWifiConnectingContract.OblatixWifiConnectingView {
    /**
     * Shared by the countdown and the SDK timeout so both expire together; 60 s becomes 60000 ms
     * for the timer.
     */
    private static final int TIMEOUT_SECONDS = 60;

    @BindView(R.id.img_animation)
    ImageView imgAnimation;
    @BindView(R.id.tv_count_down)
    TextView mTvCountDown;
    @BindView(R.id.tv_wifi)
    TextView mTvWifi;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.tv_bind)
    TextView mTvBind;
    @BindView(R.id.btn_next)
    Button mBtnFinish;

    /**
     * Read from the SerialNo extra and passed both to the SDK and to the presenter; it is null if
     * the extra is missing.
     */
    private String serialNo;
    /**
     * Read from the very_code extra and used only when the presenter is asked to add the camera.
     */
    private String verifyCode;
    /**
     * Created and started in initData and cancelled from showStatus and onDestroy, so initData
     * must run before either of them.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        OblatixWifiConnectingComponent
                .builder()
                .appComponent(appComponent)
                .activityModule(new OblatixWifiConnectingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_oblatix_wifi_connecting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        serialNo = getIntent().getStringExtra("SerialNo");
        verifyCode = getIntent().getStringExtra("very_code");
        countDownTimer = new CountDownTimer(TIMEOUT_SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left, truncated: 59400 ms shows 59.
                mTvCountDown.setText(getString(R.string.wifi_config_count_down, (int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                // The last onTick may come before zero, so the finish callback writes 0
                // explicitly.
                mTvCountDown.setText(getString(R.string.wifi_config_count_down, 0));
            }
        }.start();

        // Set before starting so the SDK gives up after the same 60 s the countdown shows.
        EZWifiConfigManager.setTimeOut(TIMEOUT_SECONDS);
        // The SDK calls back onConfigStatus with each status; the SSID and password come straight
        // from the extras.
        EZWifiConfigManager.startConfigWifi(getIntent().getStringExtra("wifi_ssid"),
                getIntent().getStringExtra("wifi_password"), serialNo, this::onConfigStatus);
    }

    private void onConfigStatus(String deviceSerial, EZConstants.EZWifiConfigStatus status) {
        switch (status) {
            case DEVICE_WIFI_CONNECTED:
                // Marks the first step done; nothing else happens until registration.
                mTvWifi.setSelected(true);
                break;
            case DEVICE_PLATFORM_REGISTED:
                mTvRegister.setSelected(true);
                // Registration is the trigger for adding the camera, and the step is marked before
                // the request so it shows even if adding fails.
                mPresenter.connectWifi(serialNo, verifyCode);
                break;
            case TIME_OUT:
                // A timeout is reported as a failed add, which stops the countdown and shows the
                // finish button.
                showMessage(getString(R.string.wifi_config_timeout));
                showStatus(OblatixDeviceAddActivity.MSG_ADD_FAIL);
                break;
            // All other statuses are ignored.
            default:
                break;
        }
    }

    /**
     * 10: the camera is in the home and the account; 12: it is not. Either way the countdown stops
     * and the screen can be closed.
     */
    @Override
    public void showStatus(int status) {
        countDownTimer.cancel();
        // INVISIBLE keeps the animation's space, so the layout does not shift when it stops.
        imgAnimation.setVisibility(View.INVISIBLE);
        if (status == OblatixDeviceAddActivity.MSG_ADD_SUCCESS) {
            mTvBind.setSelected(true);
            // Only success posts DEVICE_UPDATE on the default event bus, for subscribers to react
            // to the new device.
            EventBus.getDefault().post(AppEvents.Event.DEVICE_UPDATE);
        }
        mBtnFinish.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_next)
    void onFinishClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled here too, so a screen closed mid-countdown leaves no timer updating its views.
        countDownTimer.cancel();
        // Ends SDK configuration whether or not it has finished.
        EZWifiConfigManager.stopConfigWiFi();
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
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
