/*
 * Form for typing a device serial number and verify code and handing both to the presenter's
 * goToAddDevice. initData disables submit, and afterTextChanged re-checks it on every edit of
 * either field. The presenter can call clearInput to empty the fields, setResultOk to set
 * RESULT_OK, or finishPage to set the result and close. A caller that started this screen for a
 * result therefore sees success only through those calls.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.di.component.DaggerEzDeviceBindManualComponent;
import com.zenrinex.whome.di.module.EzDeviceBindManualModule;
import com.zenrinex.whome.mvp.contract.EzDeviceBindManualContract;
import com.zenrinex.whome.mvp.presenter.EzDeviceBindManualPresenter;

import org.feezu.liuli.timeselector.Utils.TextUtil;

public class EzDeviceBindManualActivity extends BaseActivity<EzDeviceBindManualPresenter> implements EzDeviceBindManualContract.View{

    @BindView(R.id.et_ez_manual_sn)
    EditText mEtSn;

    @BindView(R.id.et_ez_manual_verify_code)
    EditText mEtVerifyCode;

    @BindView(R.id.btn_ez_manual_ok)
    TextView mBtSubmit;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerEzDeviceBindManualComponent .builder()
                .appComponent(appComponent)
                .ezDeviceBindManualModule(new EzDeviceBindManualModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both fields start empty and no text event has fired yet, so submit is disabled here to
        // match the rule in afterTextChanged.
        mBtSubmit.setEnabled(false);
    }

    // Submit is enabled only when both serial number and verify code are filled in
    @OnTextChanged(value = {R.id.et_ez_manual_sn,R.id.et_ez_manual_verify_code},callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable editable) {
        // The editable argument is ignored and both fields are re-read, because one callback
        // serves both; e.g. a typed serial with an empty code keeps submit disabled.
        mBtSubmit.setEnabled(
                !TextUtil.isEmpty(mEtSn.getText().toString())
                && !TextUtil.isEmpty(mEtVerifyCode.getText().toString()));
    }

    @OnClick(R.id.btn_ez_manual_ok)
    void onSubmitClick() {
        // Values are sent as typed; the only gate is the button's enabled state.
        mPresenter.goToAddDevice(mEtSn.getText().toString(),mEtVerifyCode.getText().toString());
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
    public Activity getActivity() {
        // Returns the activity itself, not an application context.
        return this;
    }

    @Override
    public void clearInput() {
        // setText fires each field's TextWatcher, so clearing both re-runs afterTextChanged and
        // disables submit again.
        mEtSn.setText(null);
        mEtVerifyCode.setText(null);
    }

    @Override
    public void setResultOk() {
        setResult(RESULT_OK);
    }

    @Override
    public void finishPage() {
        // The result is set before finishing so that it is in place when the activity closes.
        setResultOk();
        killMyself();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_ez_device_bind_manual;
    }

}
