/*
 * Shows three toggle images for a detector's at-home, outside and sleep defence modes and asks the
 * presenter to flip one mode when its row is tapped. The gateway serial and the detector info
 * arrive as the intent extras "extra.ID" and "extra.DATA". initData reads them and closes the
 * screen with a toast when the detector info is missing. Otherwise it sets each image's selected
 * state from the matching enable flag. Because updateSwitchStates belongs to the view contract, it
 * can also be called later to repaint the switches, and the other contract methods map to a
 * loading dialog, snackbar messages and finish.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.component.DaggerDefenceSettingComponent;
import com.zenrinex.whome.di.module.DefenceSettingModule;
import com.zenrinex.whome.mvp.contract.DefenceSettingContract;
import com.zenrinex.whome.mvp.presenter.DefenceSettingPresenter;
import com.videogo.openapi.bean.EZDetectorInfo;

public class DefenceSettingActivity extends BaseActivity<DefenceSettingPresenter>
        implements DefenceSettingContract.View {

    @BindView(R.id.iv_switch_defence_athome)
    ImageView mIvAtHome;

    @BindView(R.id.iv_switch_defence_out_side)
    ImageView mIvOutSide;

    @BindView(R.id.iv_switch_defence_sleep)
    ImageView mIvSleep;

    /**
     * Read from "extra.ID" and passed unchanged to every setDefence call; it is null when the
     * caller supplied no serial.
     */
    private String deviceSerial;
    /**
     * Snapshot read once in initData; each click handler derives the requested on/off value from
     * it, so it must be non-null before any row can be tapped.
     */
    private EZDetectorInfo detectorInfo;

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Dagger builds the component from the app component and a module wrapping this view, and
        // inject fills mPresenter, which the click handlers use.
        DaggerDefenceSettingComponent
                .builder()
                .appComponent(appComponent)
                .defenceSettingModule(new DefenceSettingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        deviceSerial = getIntent().getStringExtra("extra.ID");
        detectorInfo = getIntent().getParcelableExtra("extra.DATA");
        // Without detector info there is nothing to show or toggle, so the screen reports the
        // problem and closes; return skips updateSwitchStates, which would dereference null.
        if (detectorInfo == null) {
            com.jess.arms.utils.ArmsUtils.makeText(getApplicationContext(), R.string.device_info_empty);
            finish();
            return;
        }

        updateSwitchStates(detectorInfo);
    }

    @Override
    public void updateSwitchStates(EZDetectorInfo detectorInfo) {
        // Only the value 1 counts as enabled; 0 or any other value leaves the image unselected.
        mIvAtHome.setSelected(detectorInfo.getAtHomeEnable() == 1);
        mIvOutSide.setSelected(detectorInfo.getOuterEnable() == 1);
        mIvSleep.setSelected(detectorInfo.getSleepEnable() == 1);
    }

    // Defence modes: 0 at home, 1 outside, 2 sleep; the last value toggles the current state
    @OnClick(R.id.layout_defence_athome)
    void onAtHomeClick() {
        // The requested state is the inverse of the snapshot: with getAtHomeEnable() equal to 1
        // the call sends 0, with 0 it sends 1.
        mPresenter.setDefence(deviceSerial,
                detectorInfo.getDetectorSerial(),
                0,
                detectorInfo.getAtHomeEnable() == 1 ? 0 : 1,
                detectorInfo);
    }

    @OnClick(R.id.layout_defence_out_side)
    void onOutSideClick() {
        mPresenter.setDefence(deviceSerial,
                detectorInfo.getDetectorSerial(),
                1,
                detectorInfo.getOuterEnable() == 1 ? 0 : 1,
                detectorInfo);
    }

    @OnClick(R.id.layout_defence_sleep)
    void onSleepClick() {
        mPresenter.setDefence(deviceSerial,
                detectorInfo.getDetectorSerial(),
                2,
                detectorInfo.getSleepEnable() == 1 ? 0 : 1,
                detectorInfo);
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
        // Layout resource id handed back to the base activity for this screen's content.
        return R.layout.activity_defence_setting;
    }

}
