/*
 * Lets the user pick one of three alarm sound modes for a device and sends the choice to the
 * presenter. initData reads the device from the "extra.DATA" intent extra and closes the screen if
 * the device or its serial is missing. It then seeds soundMode from the device's current mode.
 * Each row click overwrites soundMode and redraws the check marks through showSoundMode. Nothing
 * is sent until the toolbar OK button passes the serial and the current soundMode to updateSound.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.component.DeviceSoundSelectComponentImpl;
import com.zenrinex.whome.di.module.DeviceSoundSelectModule;
import com.zenrinex.whome.mvp.contract.DeviceSoundSelectContract;
import com.zenrinex.whome.mvp.model.entity.OblatixDeviceInfoData;
import com.zenrinex.whome.mvp.presenter.DeviceSoundSelectPresenter;

public class DeviceSoundSelectActivity extends BaseActivity<DeviceSoundSelectPresenter> implements DeviceSoundSelectContract.View{


    @BindView(R.id.tv_toolbar_right_btn)
    TextView mTvOk;

    @BindView(R.id.iv_sound_long_check)
    ImageView mIvSoundLong;

    @BindView(R.id.iv_sound_short_check)
    ImageView mIvSoundShort;

    @BindView(R.id.iv_sound_none_check)
    ImageView mIvSoundNone;

    /**
     * Non-null with a non-empty serial whenever initData returns without finishing, which
     * onOkClick relies on when it reads the serial.
     */
    private OblatixDeviceInfoData.OblatixDeviceInfo deviceInfo;
    /**
     * Mode currently checked and later sent: 1 from the long row, 0 from the short row, 2 from the
     * none row, or the device's own value until a row is tapped.
     */
    private int soundMode;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DeviceSoundSelectComponentImpl.newBuilder()
                .setAppComponent(appComponent)
                .setModule(new DeviceSoundSelectModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        deviceInfo = getIntent().getParcelableExtra("extra.DATA");
        // Without a serial, updateSound would have nothing to address, so the screen shows a toast
        // and finishes. The return keeps the view setup below from running on a closing activity.
        if (deviceInfo == null || TextUtils.isEmpty(deviceInfo.getDeviceSerial())) {
            ArmsUtils.makeText(getApplicationContext(), R.string.device_serial_empty);
            finish();
            return;
        }
        mTvOk.setText(R.string.ok);
        mTvOk.setVisibility(View.VISIBLE);

        // The starting value comes from the device unchecked, so a value such as 5 shows the none
        // mark yet is sent back as 5 if OK is pressed without tapping a row.
        soundMode = deviceInfo.getAlarmSoundMode();
        showSoundMode(soundMode);
    }

    @OnClick(R.id.tv_toolbar_right_btn)
    void onOkClick() {
        // Sends whatever was last selected; e.g. tapping the long row and then OK passes soundMode
        // 1 with the device serial.
        mPresenter.updateSound(deviceInfo.getDeviceSerial(), soundMode);
    }

    @OnClick(R.id.layout_sound_long)
    void onSoundLongClick() {
        soundMode = 1;
        showSoundMode(soundMode);
    }

    @OnClick(R.id.layout_sound_short)
    void onSoundShortClick() {
        soundMode = 0;
        showSoundMode(soundMode);
    }

    @OnClick(R.id.layout_sound_none)
    void onSoundNoneClick() {
        soundMode = 2;
        showSoundMode(soundMode);
    }

    // 0 = short, 1 = long, anything else = none
    @Override
    public void showSoundMode(int mode) {
        // Hiding all three marks first lets the switch reveal just one; without it a previous
        // choice would stay checked beside the new one.
        mIvSoundLong.setVisibility(View.GONE);
        mIvSoundShort.setVisibility(View.GONE);
        mIvSoundNone.setVisibility(View.GONE);
        switch (mode) {
            case 0:
                mIvSoundShort.setVisibility(View.VISIBLE);
                break;
            case 1:
                mIvSoundLong.setVisibility(View.VISIBLE);
                break;
            default:
                mIvSoundNone.setVisibility(View.VISIBLE);
                break;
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
        ArmsUtils.snackbarText(message);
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

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_device_sound_select;
    }

}
