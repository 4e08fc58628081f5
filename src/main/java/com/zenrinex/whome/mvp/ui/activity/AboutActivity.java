/*
 * Shows the about screen from the activity_about layout and ties it into the presenter-driven view
 * contract. setupActivityComponent builds a component that injects the AboutPresenter. The
 * contract callbacks map loading to a shared dialog, messages to toasts, navigation to a utility
 * start call and closing to finish.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zenrinex.whome.R;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.base.BaseActivity;
import com.zenrinex.whome.component.AboutComponentImpl;
import com.zenrinex.whome.di.AboutModule;
import com.zenrinex.whome.mvp.contract.SettingsContract;
import com.zenrinex.whome.mvp.presenter.AboutPresenter;

public class AboutActivity extends BaseActivity<AboutPresenter> implements SettingsContract.View2 {

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Passing this activity into the module lets the injected presenter call back into it
        // through the View2 contract.
        AboutComponentImpl.builder()
                .appComponent(appComponent)
                .aboutModule(new AboutModule(this))
                .build()
                .inject(this);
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
    public void showMessage(@NonNull String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Fails fast on a null intent before handing it to the shared start helper.
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
