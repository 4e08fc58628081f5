/*
 * Detail screen for one detector under a gateway. It reads the detector from "extra.DATA" and
 * optional gateway info from "gateway", then fills in the name, serial, a type icon, the online
 * status and a defence hint. When a gateway is present, it asks the presenter for the bound
 * camera, whose answer comes back through showDeviceInfo. Two rows open DefenceSettingActivity and
 * EzBindDeviceActivity with the detector and the gateway serial, and the bind screen also gets the
 * icon and the current camera info. An event bus subscriber swaps in updated detector info and
 * refreshes the hint, and onResume asks for the camera again each time the screen returns to the
 * foreground.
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
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.AppEvents;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.component.DaggerDetectorSettingComponent;
import com.zenrinex.whome.di.module.DetectorSettingModule;
import com.zenrinex.whome.mvp.contract.DetectorSettingContract;
import com.zenrinex.whome.mvp.model.entity.OblatixDeviceInfoData;
import com.zenrinex.whome.mvp.presenter.DetectorSettingPresenter;
import com.videogo.openapi.bean.EZDetectorInfo;
import com.videogo.openapi.bean.EZDeviceInfo;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class DetectorSettingActivity extends BaseActivity<DetectorSettingPresenter>
        implements DetectorSettingContract.View {

    @BindView(R.id.iv_device_icon)
    ImageView mIvIcon;

    @BindView(R.id.tv_device_name)
    TextView mTvName;

    @BindView(R.id.tv_device_sn)
    TextView mTvSn;

    @BindView(R.id.tv_security_defence)
    TextView mTvDefence;

    @BindView(R.id.tv_bind_gateway)
    TextView mTvBindGateway;

    @BindView(R.id.tv_detector_status)
    TextView mTvStatus;

    @BindView(R.id.tv_bind_camera)
    TextView mTvBindCamera;

    /**
     * Optional, and null when the launching intent had no "gateway" extra; it gates both the
     * gateway label and every camera lookup.
     */
    private EZDeviceInfo gatewayInfo;
    /**
     * Replaced whenever a detector status update event arrives, so screens opened later receive
     * the latest flags.
     */
    private EZDetectorInfo detectorInfo;
    /**
     * Null until the presenter reports a binding; it is forwarded as "bind_info" to the bind
     * screen.
     */
    private OblatixDeviceInfoData.OblatixDeviceInfo cameraInfo;

    /**
     * Chosen once in initData and reused when launching the bind screen, so both screens show the
     * same icon.
     */
    private int iconRes;

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerDetectorSettingComponent
                .builder()
                .appComponent(appComponent)
                .detectorSettingModule(new DetectorSettingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        detectorInfo = getIntent().getParcelableExtra("extra.DATA");
        gatewayInfo = getIntent().getParcelableExtra("gateway");
        if (detectorInfo == null) {
            com.jess.arms.utils.ArmsUtils.makeText(getApplicationContext(), R.string.device_info_empty);
            finish();
            return;
        }

        mTvName.setText(detectorInfo.getDetectorTypeName());
        mTvSn.setText(detectorInfo.getDetectorSerial());

        refreshDefenceVisibility();

        // Default icon, kept when the type is null or matches no case below.
        iconRes = R.drawable.ic_oblatix_detector_type_alertor;
        if (detectorInfo.getDetectorType() != null) {
            // Upper-casing makes the match case-insensitive: "Gas" becomes "GAS" and selects the
            // gas icon, while an unlisted type such as "SMOKE" keeps the default.
            switch (detectorInfo.getDetectorType().toUpperCase()) {
                case "PIR":
                    iconRes = R.drawable.ic_oblatix_detector_type_pir;
                    break;
                case "MAGNETOMETER":
                    iconRes = R.drawable.ic_oblatix_detector_type_magnetometer;
                    break;
                case "GAS":
                    iconRes = R.drawable.ic_oblatix_detector_type_gas;
                    break;
                case "WATERLOGGING":
                    iconRes = R.drawable.ic_oblatix_detector_type_water_logging;
                    break;
                case "CALLHELP":
                    iconRes = R.drawable.ic_oblatix_detector_type_callhelp;
                    break;
                case "TELECONTROL":
                    iconRes = R.drawable.ic_oblatix_detector_type_tele_control;
                    break;
                case "ALERTOR":
                    iconRes = R.drawable.ic_oblatix_detector_type_alertor;
                    break;
                case "CURTAIN":
                    iconRes = R.drawable.ic_oblatix_detector_type_curtain;
                    break;
                case "MOVE_MAGNETOMETER":
                    iconRes = R.drawable.ic_oblatix_detector_type_move_magnetometer;
                    break;
            }
        }

        mIvIcon.setImageResource(iconRes);
        // Only the value 1 shows the red offline text; every other value shows the green online
        // text.
        if (detectorInfo.getOfflineStatus() == 1) {
            mTvStatus.setText(R.string.oblatix_detector_offline_status);
            mTvStatus.setTextColor(getResources().getColor(R.color.red_dark));
        } else {
            mTvStatus.setText(R.string.oblatix_detector_online_status);
            mTvStatus.setTextColor(getResources().getColor(R.color.green));
        }

        // Without a gateway the gateway label keeps its layout text and no camera lookup is made.
        if (gatewayInfo != null) {
            // Category "Gateway" and name "Hall" display as "Gateway(Hall)".
            mTvBindGateway.setText(gatewayInfo.getCategory() + "(" + gatewayInfo.getDeviceName() + ")");
            mPresenter.getBindCamera(gatewayInfo.getDeviceSerial(), detectorInfo.getDetectorSerial());
        }
    }

    // The hint is shown only while no defence mode is enabled
    private void refreshDefenceVisibility() {
        // The three enable flags are summed: 0+0+0 gives 0, so the hint is visible, while 1+0+0
        // gives 1, so it is hidden.
        boolean isDefence = detectorInfo.getSleepEnable() + detectorInfo.getAtHomeEnable() + detectorInfo.getOuterEnable() <= 0;
        mTvDefence.setVisibility(isDefence ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.layout_security_defence_setting)
    void onDefenceClick() {
        Intent intent = new Intent(this, DefenceSettingActivity.class);
        intent.putExtra("extra.DATA", detectorInfo);
        // A missing gateway passes a null serial, which DefenceSettingActivity then sends to its
        // presenter.
        intent.putExtra("extra.ID", gatewayInfo == null ? null : gatewayInfo.getDeviceSerial());
        startActivity(intent);
    }

    @OnClick(R.id.layout_bind_camera)
    void onBindCameraClick() {
        Intent intent = new Intent(this, EzBindDeviceActivity.class);
        intent.putExtra("extra.DATA", detectorInfo);
        intent.putExtra("extra.ID", gatewayInfo == null ? null : gatewayInfo.getDeviceSerial());
        intent.putExtra("extra.RES_ID", iconRes);
        // This may still be null if the camera lookup has not answered yet or found no binding.
        intent.putExtra("bind_info", cameraInfo);
        startActivity(intent);
    }

    @Override
    public void showDeviceInfo(OblatixDeviceInfoData.OblatixDeviceInfo info) {
        // The result is stored even when null, so a removed binding also clears what the bind
        // screen receives.
        cameraInfo = info;
        // A null result or an empty device name falls back to the default prompt text.
        mTvBindCamera.setText(cameraInfo == null || TextUtils.isEmpty(info.getDeviceName()) ?
                getResources().getString(R.string.security_bind_camera_default) : info.getDeviceName());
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

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_detector_setting;
    }

    /**
     * Receives every object posted to the bus on the main thread, and only a status update message
     * is acted on.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(Object o) {
        if (o instanceof AppEvents.EventMessage) {
            AppEvents.EventMessage event = ((AppEvents.EventMessage) o);
            if (event.event == AppEvents.Event.OBLATIX_DETECTOR_STATUS_UPDATE) {
                // The cast assumes such events carry an EZDetectorInfo; only the defence hint is
                // redrawn, while the name, icon and status text stay as first set.
                detectorInfo = (EZDetectorInfo) event.data;
                refreshDefenceVisibility();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks again on every resume, so a binding changed on the bind screen appears on return;
        // on the first start this repeats the request made in initData.
        if (gatewayInfo != null) {
            mPresenter.getBindCamera(gatewayInfo.getDeviceSerial(), detectorInfo.getDetectorSerial());
        }
    }

}
