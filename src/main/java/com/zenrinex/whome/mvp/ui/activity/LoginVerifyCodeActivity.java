/*
 * Signs a user in with an SMS code. initData reads the phone number, wires the resend and login
 * buttons and at once asks the presenter to send a first code. onLoginSuccess starts a 60-second
 * countdown on the resend button, and onDestroy cancels it. login() checks the typed code before
 * passing it, with the phone, to the presenter.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.utils.CountDownButtonTimer;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.base.BaseActivity;
import com.zenrinex.whome.component.DaggerLoginVerifyCodeComponent;
import com.zenrinex.whome.di.LoginVerifyCodeModule;
import com.zenrinex.whome.mvp.contract.TokenContract;
import com.zenrinex.whome.mvp.presenter.LoginVerifyCodePresenter;

/**
 * Second sign-in step: sends an SMS code to the phone from extra.DATA (again on request after the
 * countdown) and signs in with the code entered.
 */
public class LoginVerifyCodeActivity extends BaseActivity<LoginVerifyCodePresenter> implements TokenContract.View2 {
    /**
     * Set once in initData from the launching intent and reused for every send and for the login
     * request.
     */
    private String mPhone;
    private EditText mEtVerifyCode;
    private Button mBtnGetVerifyCode;
    private CountDownButtonTimer countDownTimer;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLoginVerifyCodeComponent.builder()
                .appComponent(appComponent)
                .loginVerifyCodeModule(new LoginVerifyCodeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_login_verify_code;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPhone = getIntent().getStringExtra("extra.DATA");
        ((TextView) findViewById(R.id.tv_phone)).setText(getString(R.string.signin_code_sent_to, mPhone));
        mEtVerifyCode = findViewById(R.id.et_verify_code);
        mBtnGetVerifyCode = findViewById(R.id.btn_get_verify_code);
        mBtnGetVerifyCode.setOnClickListener(v -> mPresenter.sendVerifyCode(mPhone));
        findViewById(R.id.btn_login).setOnClickListener(v -> login());
        // The first code is requested as soon as the screen opens, without a tap.
        mPresenter.sendVerifyCode(mPhone);
    }

    private void login() {
        // The input is trimmed first, so text made only of spaces counts as empty and shows the
        // prompt instead of sending a request.
        String verifyCode = mEtVerifyCode.getText().toString().trim();
        if (TextUtils.isEmpty(verifyCode)) {
            showMessage(getString(R.string.please_input_verify_code));
            return;
        }
        mPresenter.loginWithVerifyCode(mPhone, verifyCode);
    }

    /**
     * The code was sent: the resend button counts down 60 seconds.
     */
    @Override
    public void onLoginSuccess() {
        // 60000 ms in 1000 ms steps gives 60 one-second ticks on the button.
        countDownTimer = new CountDownButtonTimer(mBtnGetVerifyCode, 60000L, 1000L);
        countDownTimer.start();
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
        // Fails fast on a null intent before anything is started.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The timer is null until a code has been sent; cancelling it stops ticks from updating
        // the button after the activity is gone.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }
}
