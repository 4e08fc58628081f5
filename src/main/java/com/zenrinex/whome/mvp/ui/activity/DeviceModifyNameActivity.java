/*
 * Rename screen for a device. It prefills an editor with the current name from "extra.NAME" and
 * sends the entered name with the serial from "extra.ID" to the presenter. The toolbar's right
 * button becomes a Save button that is enabled only while the editor holds text. A tap on it is
 * rejected with a toast when the text is blank after trimming. The left button shows a close icon,
 * and both finish and back press end with a custom transition. The presenter comes from a
 * hand-built component rather than a Dagger-generated one.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.jess.arms.base.BaseActivity;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.component.DeviceModifyNameComponentImpl;
import com.zenrinex.whome.di.module.DeviceModifyNameModule;
import com.zenrinex.whome.mvp.contract.DeviceModifyNameContract;
import com.zenrinex.whome.mvp.presenter.DeviceModifyNamePresenter;
import com.zenrinex.whome.mvp.ui.widget.ClearEditText;

import org.feezu.liuli.timeselector.Utils.TextUtil;

public class DeviceModifyNameActivity extends BaseActivity<DeviceModifyNamePresenter>
        implements DeviceModifyNameContract.View {

    @BindView(R.id.tv_toolbar_right_btn)
    TextView mTvSave;

    @BindView(R.id.et_name)
    ClearEditText mEtName;

    @BindView(R.id.iv_toolbar_left_btn)
    ImageView mBtnBack;

    /**
     * Used only to prefill the editor; it is not compared with the new name before saving.
     */
    private String originalName;
    private String deviceSerial;

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // The builder takes the app component and a module wrapping this view, and inject fills
        // mPresenter before any save tap.
        DeviceModifyNameComponentImpl
                .newBuilder()
                .setAppComponent(appComponent)
                .setModule(new DeviceModifyNameModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        originalName = getIntent().getStringExtra("extra.NAME");
        deviceSerial = getIntent().getStringExtra("extra.ID");

        mBtnBack.setImageResource(R.drawable.btn_toolbar_close_selector);
        mTvSave.setText(R.string.save);
        mTvSave.setVisibility(View.VISIBLE);

        mEtName.setText(originalName);
        // With no original name, Save starts disabled until something is typed.
        if (TextUtils.isEmpty(mEtName.getText().toString())) {
            mTvSave.setEnabled(false);
        }
    }

    @OnTextChanged(value = R.id.et_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable etName) {
        // The check uses untrimmed text, so "  " enables Save, and onSaveClick then rejects it
        // with a toast.
        mTvSave.setEnabled(!TextUtil.isEmpty(etName.toString()));
    }

    @OnClick(R.id.tv_toolbar_right_btn)
    void onSaveClick() {
        // Trimming here catches whitespace-only input that the enable check lets through.
        if (TextUtils.isEmpty(mEtName.getText().toString().trim())) {
            com.jess.arms.utils.ArmsUtils.makeText(getApplicationContext(), R.string.please_input_device_name);
            return;
        }

        // The editor text is sent untrimmed, so leading and trailing spaces reach the presenter as
        // typed.
        mPresenter.renameDevice(deviceSerial, mEtName.getText().toString());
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
    public void onBackPressed() {
        super.onBackPressed();
        // The slide transition is applied after the default back handling closes the screen.
        overridePendingTransition(R.anim.revert_in_from_down, R.anim.revert_out_to_up);
    }

    @Override
    public void finish() {
        super.finish();
        // Because finish applies the transition too, killMyself and every other close path also
        // use it.
        overridePendingTransition(R.anim.revert_in_from_down, R.anim.revert_out_to_up);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_device_modify_name;
    }

}
