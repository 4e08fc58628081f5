/*
 * Acts as a pass-through step in device setup and keeps no state of its own. At startup it only
 * underlines the link text. On either tap it starts the next screen with everything the caller put
 * in its intent. OblatixDeviceAddActivity opens it from Next when network setup is needed,
 * forwarding that activity's own extras.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.base.BaseActivity;
import com.zenrinex.whome.component.OblatixNetConfigPrepareComponent;
import com.zenrinex.whome.di.module.OblatixNetConfigPrepareModule;
import com.zenrinex.whome.mvp.contract.OblatixNetConfigPrepareContract;
import com.zenrinex.whome.mvp.presenter.OblatixNetConfigPreparePresenter;

/**
 * @desc 添加设备过程中配网准备页
 */
public class OblatixNetConfigPrepareActivity extends BaseActivity<OblatixNetConfigPreparePresenter>
        implements OblatixNetConfigPrepareContract.OblatixNetConfigPrepareView {

    /**
     * Opens one of two next screens: OblatixWifiResetActivity from the underlined text or
     * OblatixWifiConfigActivity from Next. Both receive the incoming extras.
     */
    @BindView(R.id.tv_already_config)
    TextView mTvAlreadConfig;

    @Override
    public int getLayoutId(Bundle bundle) {
        // Layout inflated for this screen; it must contain tv_already_config and btn_next for the
        // bindings to succeed.
        return R.layout.activity_oblatix_net_config_prepare;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the module's view and injects this activity's
        // dependencies.
        OblatixNetConfigPrepareComponent
                .builder()
                .appComponent(appComponent)
                .activityModule(new OblatixNetConfigPrepareModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The span runs from 0 to the full text length, so the whole label is underlined.
        // mTvAlreadConfig is bound by the time initData runs.
        SpannableString ss = new SpannableString(mTvAlreadConfig.getText());
        ss.setSpan(new UnderlineSpan(), 0, mTvAlreadConfig.getText().length(), 0);
        mTvAlreadConfig.setText(ss);
    }

    @OnClick(R.id.tv_already_config)
    void onAlreadyConfigClick() {
        Intent intent = new Intent(this, OblatixWifiResetActivity.class);
        // putExtras copies the whole incoming bundle, so the serial number and other extras
        // forwarded from OblatixDeviceAddActivity reach the next screen.
        intent.putExtras(getIntent());
        // Set after putExtras so it overrides any isInitToolbar in the copied extras.
        intent.putExtra("isInitToolbar", false);
        startActivity(intent);
    }

    @OnClick(R.id.btn_next)
    void onNextClick() {
        // Same forwarding and isInitToolbar override as onAlreadyConfigClick; only the target
        // screen differs.
        Intent intent = new Intent(this, OblatixWifiConfigActivity.class);
        intent.putExtras(getIntent());
        intent.putExtra("isInitToolbar", false);
        startActivity(intent);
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
        // Throws on a null intent before ArmsUtils starts it.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
