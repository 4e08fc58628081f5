/*
 * A screen where the user confirms the current Wi-Fi network and types its password before a
 * device connection starts. initData reads the serial number and verify code from the launching
 * intent and shows the current SSID. Every onResume checks the connection again. When the phone is
 * not on Wi-Fi, it shows a placeholder SSID and a dialog that cannot be cancelled; its buttons
 * open system settings or leave the screen. When it is on Wi-Fi, it shows the SSID and a 5 GHz tip
 * if needed. The next button checks the SSID and passes the network details and all incoming
 * extras to OblatixWifiConnectingActivity.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hikvision.wifi.configuration.BaseUtil;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.app.utils.NetworkUtils;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.base.BaseActivity;
import com.zenrinex.whome.component.DaggerActivityComponent;
import com.zenrinex.whome.di.module.WifiConfigModule;
import com.zenrinex.whome.mvp.contract.OblatixWifiConfigContract.OblatixWifiConfigView;
import com.zenrinex.whome.mvp.presenter.OblatixWifiConfigPresenter;
import com.zenrinex.whome.mvp.ui.widget.dialog.MessageDialog;
import com.videogo.util.ConnectionDetector;

public class OblatixWifiConfigActivity extends BaseActivity<OblatixWifiConfigPresenter>
        implements OblatixWifiConfigView, com.avast.android.dialogs.iface.INegativeButtonDialogListener, com.avast.android.dialogs.iface.IPositiveButtonDialogListener {

    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.tv_ssid)
    TextView mTvSSID;
    @BindView(R.id.et_wifi_pwd)
    EditText mEtPwd;
    @BindView(R.id.layout_5g_tip)
    RelativeLayout mLayoutTip;

    private String serialNo; // 设备序列号
    private String verifyCode;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_oblatix_wifi_config;
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // The module receives this activity as its view, and inject(this) fills the activity's
        // injected members.
        DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .wifiConfigModule(new WifiConfigModule(this))
                .build().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // connection type 3 is Wi-Fi
        if (ConnectionDetector.getConnectionType(this) != 3){
            // The placeholder also serves as a marker: onNextClick compares against the same
            // string and refuses to continue while it is shown.
            mTvSSID.setText(R.string.unknow_ssid);
            // This runs on every resume while the phone is off Wi-Fi, so coming back from settings
            // repeats the check and updates the screen.
            showWifiDialog();
        }else{
            mTvSSID.setText(BaseUtil.getWifiSSID(this));
            // The tip shows only on a 5 GHz network. Tapping it goes through onTipClick to the
            // settings screen.
            mLayoutTip.setVisibility(NetworkUtils.isWifi5GHz(getApplicationContext()) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        serialNo = getIntent().getStringExtra("SerialNo");
        verifyCode = getIntent().getStringExtra("very_code");
        // onResume sets this text again on each resume, replacing it with either the placeholder
        // or a freshly read SSID.
        mTvSSID.setText(BaseUtil.getWifiSSID(this));
    }

    @OnClick(R.id.btn_next)
    void onNextClick(){
        // Both an empty SSID and the placeholder are rejected. For example, off Wi-Fi the text
        // equals unknow_ssid, so a toast appears and nothing is launched.
        if (TextUtils.isEmpty(mTvSSID.getText().toString())
                || getString(R.string.unknow_ssid).equals(mTvSSID.getText().toString())){
            showMessage("请选择wifi");
            return;
        }

        Intent intent = new Intent(OblatixWifiConfigActivity.this, OblatixWifiConnectingActivity.class);
        intent.putExtra("wifi_ssid", mTvSSID.getText().toString());
        // An empty password field sends the fixed string "smile" instead of an empty value.
        intent.putExtra("wifi_password",
                TextUtils.isEmpty(mEtPwd.getText().toString()) ? "smile" : mEtPwd.getText().toString());
        // This copies every extra from the launching intent, including SerialNo and very_code. It
        // comes after the wifi keys, so incoming extras with the same keys would replace them.
        intent.putExtras(getIntent());
        // Set last, so it overrides any isInitToolbar value copied from the incoming intent.
        intent.putExtra("isInitToolbar", false);
        startActivity(intent);
    }

    @OnClick({R.id.layout_5g_tip, R.id.tv_change_wifi})
    void onTipClick(){
        // Reuses the dialog's positive callback to open settings. That method ignores the request
        // code, so 0 is arbitrary.
        onPositiveButtonClicked(0);
    }

    /**
     * The cast restores the MessageDialog.Builder type after setCancelable so the chain can
     * continue. Because the dialog cannot be cancelled, the user must pick one of the two buttons
     * handled below.
     */
    private void showWifiDialog() {
        ((MessageDialog.Builder) MessageDialog
                .newBuilder(this, getSupportFragmentManager())
                .setCancelable(false))
                .setTitle(R.string.auto_wifi_dialog_title_wifi_required)
                .setMessage(R.string.please_open_wifi_network)
                .setPositiveButton(R.string.auto_wifi_dialog_btn_wifi)
                .setNegativeButton(R.string.cancel)
                .show();
    }

    // Dialog callback: opens the system settings so a Wi-Fi network can be chosen
    @Override
    public void onPositiveButtonClicked(int requestCode) {
        // API levels above 10 open the general settings screen, and older ones open the wireless
        // settings screen.
        if (Build.VERSION.SDK_INT > 10) {
            startActivity(new Intent(Settings.ACTION_SETTINGS));
        } else {
            startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        }
    }

    // Dialog callback: leaves this screen
    @Override
    public void onNegativeButtonClicked(int requestCode) {
        // Leaves the screen the same way the back button does.
        onBackPressed();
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
        // A null intent throws here before anything is started.
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


}
