/*
 * Shows and changes one monitor's settings. The device comes from the launching intent, and the
 * presenter is asked to load device info and detection sensitivity. It answers through the show
 * methods, which fill in the name, model, version, alarm sound and two switches. Click handlers
 * send changes to the presenter, using each switch's selected state as the current value, and
 * events from the rename and sound screens update the cached monitor and device info in place
 * instead of reloading.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.zenrinex.whome.R;
import com.zenrinex.whome.component.DaggerMonitorSettingsComponent;
import com.zenrinex.whome.di.module.MonitorSettingsModule;
import com.zenrinex.whome.app.AppEvents;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.app.utils.ImageLoader;
import com.zenrinex.whome.mvp.contract.MonitorSettingsContract;
import com.zenrinex.whome.mvp.model.entity.OblatixDeviceInfoData;
import com.zenrinex.whome.mvp.model.entity.MonitorListData;
import com.zenrinex.whome.mvp.presenter.MonitorSettingsPresenter;
import com.videogo.openapi.bean.EZDeviceVersion;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import com.jess.arms.di.component.AppComponent;

public class MonitorSettingsActivity extends BaseActivity<MonitorSettingsPresenter> implements MonitorSettingsContract.MonitorSettingsBinding {
    @BindView(R.id.iv_device_icon)
    ImageView mIvIcon;
    @BindView(R.id.iv_switch_security_detection_notify)
    ImageView mIvDetectionSwitch;
    @BindView(R.id.tv_security_detection_sensitivity_status)
    TextView mTvDetectionSensitivity;
    @BindView(R.id.iv_switch_offline_notify)
    ImageView mIvOfflineNotifySwitch;
    @BindView(R.id.tv_device_name)
    TextView mTvName;
    @BindView(R.id.tv_device_mode)
    TextView mTvMode;
    @BindView(R.id.tv_device_version)
    TextView mTvVersion;
    @BindView(R.id.tv_security_sound)
    TextView mTvSound;

    /**
     * Read from the intent in initData; every click handler dereferences it, so they rely on
     * initData having finished without the early return.
     */
    private MonitorListData.Monitor monitor;
    private String iconUrl;
    /**
     * Cached by showDeviceInfo, passed to the sound screen and updated when a sound event arrives;
     * null until info has been delivered.
     */
    private OblatixDeviceInfoData.OblatixDeviceInfo deviceInfo;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMonitorSettingsComponent
                .builder()
                .setAppComponent(appComponent)
                .setMonitorSettingsModule(new MonitorSettingsModule(this))
                .build()
                .inject(this);

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_monitor_settings;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        iconUrl = getIntent().getStringExtra("extra.URL");
        monitor = getIntent().getParcelableExtra("extra.DATA");
        // Without a serial no presenter call can address the device, so the screen shows a message
        // and closes before any loading starts.
        if (monitor == null || TextUtils.isEmpty(monitor.deviceSerial)){
            com.jess.arms.utils.ArmsUtils.makeText(getApplicationContext(), R.string.device_serial_empty);
            finish();
            return;
        }

        mPresenter.loadDeviceInfo(monitor.deviceSerial);
        mPresenter.loadSensitivity(monitor.deviceSerial, monitor.channelNo);

        ImageLoader.loadImage(mIvIcon, iconUrl, R.drawable.ic_device_default_144);
    }

    @Override
    public void showDeviceInfo(OblatixDeviceInfoData.OblatixDeviceInfo info) {
        if (info == null){
            return;
        }
        deviceInfo = info;
        // An empty device name falls back to the serial, so the name field is never left blank
        // once info loads.
        mTvName.setText(TextUtils.isEmpty(info.getDeviceName()) ? monitor.deviceSerial : info.getDeviceName());
        mTvMode.setText(info.getModel());
        mTvSound.setText(info.getAlarmSoundModeString(getApplicationContext()));
        showDetectionSwitch(info.getDefence());
        showOfflineNotifySwitch(info.getOfflineNotify());
    }

    @Override
    public void showDetectionSwitch(int isOpen) {
        // Any nonzero value counts as on, and the selected state is also what the click handler
        // reads as the current value.
        mIvDetectionSwitch.setSelected(isOpen != 0);
    }

    @Override
    public void showDetectionSensitivity(int level) {
        // Levels map to three labels, for example 5 or 4 give high, 3 or 2 give mid, and 1, 0 or a
        // negative value give low.
        if (level >= 4){
            mTvDetectionSensitivity.setText(R.string.security_sensitive_high);
        }else if (level >= 2){
            mTvDetectionSensitivity.setText(R.string.security_sensitive_mid);
        }else {
            mTvDetectionSensitivity.setText(R.string.security_sensitive_low);
        }
    }

    @Override
    public void showOfflineNotifySwitch(int isOpen) {
        mIvOfflineNotifySwitch.setSelected(isOpen != 0);
    }

    @Override
    public void showDeviceVersion(EZDeviceVersion version) {
        if (version != null){
            mTvVersion.setText(version.getCurrentVersion());
        }
    }

    @OnClick(R.id.layout_settings_device_name)
    void onDeviceNameClick(){
        Intent intent = new Intent(this, DeviceModifyNameActivity.class);
        intent.putExtra("extra.ID", monitor.deviceSerial);
        // The rename screen gets the channel name, which may differ from the device name shown by
        // showDeviceInfo.
        intent.putExtra("extra.NAME", monitor.channelName);
        startActivity(intent);
        overridePendingTransition(R.anim.in_from_down, R.anim.out_to_up);
    }

    @OnClick(R.id.layout_settings_device_sound)
    void onDeviceSoundClick(){
        Intent intent = new Intent(this, DeviceSoundSelectActivity.class);
        // The sound screen receives the cached device info, which is null if showDeviceInfo has
        // not delivered any yet.
        intent.putExtra("extra.DATA", deviceInfo);
        startActivity(intent);
    }

    @OnClick(R.id.layout_settings_security_detection_notify)
    void onDetectionNotifyClick(){
        // Sends the opposite of the shown state: selected sends 0, unselected sends 1. The switch
        // icon does not change here; it flips only when the presenter calls showDetectionSwitch.
        mPresenter.setDetectionNotify(monitor.deviceSerial, mIvDetectionSwitch.isSelected() ? 0 : 1);
    }

    @OnClick(R.id.layout_settings_security_detection_sensitivity)
    void onDetectionSensitivityClick(){
    }

    @OnClick(R.id.layout_settings_offline_notify)
    void onOfflineNotifyClick(){
        // Applies the same toggle rule to offline notifications; the icon updates only through
        // showOfflineNotifySwitch.
        mPresenter.setSwitchState(monitor.deviceSerial, mIvOfflineNotifySwitch.isSelected() ? 0 : 1);
    }

    @OnClick(R.id.layout_settings_device_turn_over)
    void onOverTurnClick(){
        mPresenter.updateDeviceSetting(monitor.deviceSerial, monitor.channelNo, 2);
    }

    @OnClick(R.id.tv_device_delete)
    void onDeleteDeviceClick(){
        mPresenter.deleteDevice(monitor.deviceSerial);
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
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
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

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        if (event instanceof AppEvents.EventMessage) {
            // The event data must be a String for a name change and an Integer for a sound change,
            // otherwise the casts below throw ClassCastException.
            AppEvents.EventMessage eventMessage = (AppEvents.EventMessage) event;
            if (eventMessage.event == AppEvents.Event.OBLATIX_NAME_UPDATE) {
                // The new name is kept in monitor, so a later rename screen opens with it.
                monitor.channelName = (String) eventMessage.data;
                mTvName.setText(monitor.channelName);
            }else if (eventMessage.event == AppEvents.Event.OBLATIX_SOUND_UPDATE){
                // A sound change that arrives before device info has loaded is ignored, since
                // there is no cached info to update.
                if (deviceInfo != null){
                    deviceInfo.setAlarmSoundMode((Integer) eventMessage.data);
                    mTvSound.setText(deviceInfo.getAlarmSoundModeString(getApplicationContext()));
                }
            }
        }
    }
}
