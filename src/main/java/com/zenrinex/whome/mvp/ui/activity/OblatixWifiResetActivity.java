/*
 * Activity for the Wi-Fi reset screen, which gets its presenter from a Dagger component built with
 * this activity as the view. Tapping next forwards the launching intent's extras to
 * OblatixWifiConfigActivity. The presenter's view callbacks map to a loading dialog, a toast,
 * activity launch and finish.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.base.BaseActivity;
import com.zenrinex.whome.di.component.DaggerOblatixWifiResetComponent;
import com.zenrinex.whome.di.module.OblatixWifiResetModule;
import com.zenrinex.whome.mvp.contract.OblatixWifiResetContract;
import com.zenrinex.whome.mvp.presenter.OblatixWifiResetPresenter;

public class OblatixWifiResetActivity extends BaseActivity<OblatixWifiResetPresenter> implements OblatixWifiResetContract.OblatixWifiResetView {

  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    // The module receives this activity as the contract view, so the injected presenter calls back
    // into the methods below.
    DaggerOblatixWifiResetComponent
        .builder()
        .appComponent(appComponent)
        .oblatixWifiResetModule(new OblatixWifiResetModule(this))
        .build()
        .inject(this);
  }

  @OnClick(R.id.btn_next)
  void onNextClick(){
    Intent intent = new Intent(this, OblatixWifiConfigActivity.class);
    // Every extra from the intent that started this screen is copied, so the data passed in here
    // reaches the config screen.
    intent.putExtras(getIntent());
    // Set after the copy, so it overrides any same-named extra carried over from the incoming
    // intent.
    intent.putExtra("isInitToolbar", false);
    startActivity(intent);
  }

  @Override
  public int getLayoutId(Bundle savedInstanceState) {
    return R.layout.activity_oblatix_wifi_reset;
  }

  @Override
  public void initData(Bundle savedInstanceState) {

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
    // Fails fast on a null intent before ArmsUtils tries to start it.
    com.jess.arms.utils.Preconditions.checkNotNull(intent);
    com.jess.arms.utils.ArmsUtils.startActivity(intent);
  }

  @Override
  public void killMyself() {
    finish();
  }
}
