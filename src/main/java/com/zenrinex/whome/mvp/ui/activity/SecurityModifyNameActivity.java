/*
 * Edits the name of one security child device that arrives as a Parcelable and sends the new name
 * to the presenter. initData closes the screen with a toast when no device came in. Otherwise it
 * turns the toolbar into a close button plus Save and fills the field with the current name. Save
 * is enabled by the text listener, and a click checks the trimmed text again before calling
 * modifyName with the device id and the untrimmed text. Closing through finish or back plays the
 * reverse of the opening slide.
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

import com.zenrinex.whome.R;
import com.zenrinex.whome.component.DaggerSecurityModifyNameComponent;
import com.zenrinex.whome.di.SecurityModifyNameModule;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.base.BaseActivity;
import com.zenrinex.whome.mvp.contract.MessageContract;
import com.zenrinex.whome.mvp.model.entity.SecurityDeviceData;
import com.zenrinex.whome.mvp.presenter.SecurityModifyNamePresenter;
import com.zenrinex.whome.mvp.ui.widget.ClearEditText;

/**
 * 安防单元子设备，名称修改
 */
public class SecurityModifyNameActivity extends BaseActivity<SecurityModifyNamePresenter>
        implements MessageContract.View2 {

    @BindView(R.id.iv_toolbar_left_btn)
    ImageView mBtnBack;
    @BindView(R.id.tv_toolbar_right_btn)
    TextView mTvSave;
    @BindView(R.id.et_name)
    ClearEditText mEtName;

    private SecurityDeviceData.DeviceInfo.ChildDevice mChildDevice;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_security_modify_name;
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerSecurityModifyNameComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new SecurityModifyNameModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 传递数据
        mChildDevice = getIntent().getParcelableExtra("extra.DATA");
        // With no device there is nothing to rename. The early return leaves the views below
        // unfilled.
        if (mChildDevice == null) {
            ToastUtils.showToast(getApplicationContext(), R.string.data_error);
            // 直接关闭页面
            finish();
            return;
        }

        // Toolbar 处理
        mBtnBack.setImageResource(R.drawable.btn_toolbar_close_selector);
        mTvSave.setText(R.string.save);
        mTvSave.setVisibility(View.VISIBLE);

        mEtName.setText(mChildDevice.name);
        // An empty current name starts with Save disabled; the text listener keeps the button in
        // step after that.
        if (TextUtils.isEmpty(mEtName.getText().toString())) {
            mTvSave.setEnabled(false);
        }
    }

    @OnTextChanged(value = R.id.et_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable editable) {
        // Recomputed after every edit, so Save follows the field as the user types.
        mTvSave.setEnabled(!org.feezu.liuli.timeselector.Utils.TextUtil.isEmpty(editable.toString()));
    }

    @OnClick(R.id.tv_toolbar_right_btn)
    void onSaveClick() {
        // Checks the trimmed text, so an all-space name is refused with a prompt. A valid name is
        // still sent as typed, with any surrounding spaces.
        if (TextUtils.isEmpty(mEtName.getText().toString().trim())) {
            ToastUtils.showToast(getApplicationContext(), R.string.please_input_device_name);
            return;
        }

        mPresenter.modifyName(mChildDevice.id, mEtName.getText().toString());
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

    /**
     * super.onBackPressed finishes the activity through the finish override below, so the reverse
     * transition is set there and again here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.revert_in_from_down, R.anim.revert_out_to_up);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.revert_in_from_down, R.anim.revert_out_to_up);
    }
}
