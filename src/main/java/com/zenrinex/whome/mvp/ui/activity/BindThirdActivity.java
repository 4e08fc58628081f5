/*
 * Screen where the user enters a phone number and a verification code to bind an account, with
 * each action delegated to a BindThirdPresenter injected through BindThirdComponentImpl. Spaces in
 * the phone field, which PhoneNumberTextWatcher may insert, are removed before the number is used.
 * The bind button is enabled only while both fields are non-empty. Tapping it calls loginWithCode,
 * and tapping the code button calls sendVerifyCode. When the presenter calls onLoginSuccess, the
 * code button runs a 60-second countdown, which onDestroy cancels.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.zenrinex.whome.R;
import com.zenrinex.whome.app.utils.CountDownButtonTimer;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.app.utils.PhoneNumberTextWatcher;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.base.BaseActivity;
import com.zenrinex.whome.component.BindThirdComponentImpl;
import com.zenrinex.whome.di.BindThirdModule;
import com.zenrinex.whome.mvp.contract.AccountContract;
import com.zenrinex.whome.mvp.contract.TokenContract;
import com.zenrinex.whome.mvp.presenter.BindThirdPresenter;

public class BindThirdActivity extends BaseActivity<BindThirdPresenter> implements AccountContract.View2,TokenContract.View2 {

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_verify_code)
    EditText mEtVerifyCode;
    @BindView(R.id.btn_get_verify_code)
    Button mBtnGetVerifyCode;
    @BindView(R.id.btn_bind)
    Button mBtnBind;

    private CountDownButtonTimer countDownTimer;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_bind_third;
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Building the component injects mPresenter into this activity; the click handlers below
        // depend on it.
        BindThirdComponentImpl.builder()
                .appComponent(appComponent)
                .bindThirdModule(new BindThirdModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Attaches the phone formatter, which is separate from the binding-generated watcher that
        // drives afterTextChanged.
        mEtPhone.addTextChangedListener(new PhoneNumberTextWatcher(mEtPhone));
    }


    @OnTextChanged(value = {
            R.id.et_phone,
            R.id.et_verify_code
    }, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable editable) {
        // Spaces are stripped, so "12 34" counts as "1234".
        String phone = mEtPhone.getText().toString().replace(" ","");
        String verifyCode = mEtVerifyCode.getText().toString();
        // Runs after edits in either field, so the button reflects both after every keystroke; for
        // example, phone "12 34" with an empty code leaves it disabled.
        mBtnBind.setEnabled(!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(verifyCode));
    }

    @Override
    public void onLoginSuccess() {
        // Total 60000 ms with a tick every 1000 ms gives 60 ticks on the code button.
        countDownTimer = new CountDownButtonTimer(mBtnGetVerifyCode, 60000L, 1000L);
        countDownTimer.start();
    }

    @OnClick(R.id.btn_get_verify_code)
    void getVerifyCode() {
        String phone = mEtPhone.getText().toString().replace(" ","");
        // The stripped number is passed on even when it is empty; this handler does no validation.
        mPresenter.sendVerifyCode(phone);
    }


    @OnClick(R.id.btn_bind)
    void getBind() {
        String phone = mEtPhone.getText().toString().replace(" ","");
        // Each empty field shows its own prompt and returns before the presenter is called.
        if (TextUtils.isEmpty(phone)) {
            showMessage(getResources().getString(R.string.please_input_phone_num));
            return;
        }
        String verifyCode = mEtVerifyCode.getText().toString();
        if (TextUtils.isEmpty(verifyCode)) {
            showMessage(getResources().getString(R.string.please_input_verify_code));
            return;
        }
        mPresenter.loginWithCode(phone, verifyCode);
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
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from touching the button once the activity is gone; the
        // timer is null if onLoginSuccess never ran.
        if (null != countDownTimer) countDownTimer.cancel();
        super.onDestroy();
    }
}
