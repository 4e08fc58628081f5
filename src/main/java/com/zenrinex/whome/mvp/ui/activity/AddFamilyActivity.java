/*
 * Lets the user name a family member, either by typing or by picking one of six relation
 * shortcuts, and submits the name to the presenter with an id and token read from the launching
 * intent. initData reads the extras and fills in the avatar and name from optional scan data. The
 * name field's after-change listener keeps the toolbar save button enabled only while the text is
 * non-empty. onSaveClick checks the trimmed name again before calling addFamily.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.zenrinex.whome.R;
import com.zenrinex.whome.app.utils.ImageLoader;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.base.BaseActivity;
import com.zenrinex.whome.component.AddFamilyComponentImpl;
import com.zenrinex.whome.di.AddFamilyModule;
import com.zenrinex.whome.mvp.contract.NotifyContract;
import com.zenrinex.whome.mvp.model.entity.FamilyScanData;
import com.zenrinex.whome.mvp.presenter.AddFamilyPresenter;
import com.zenrinex.whome.mvp.ui.widget.ClearEditText;
import com.zenrinex.whome.mvp.ui.widget.MaskImageView;

/**
 * 添加/编辑成员页
 */
public class AddFamilyActivity extends BaseActivity<AddFamilyPresenter> implements NotifyContract.View2{

    @BindView(R.id.tv_toolbar_right_btn) TextView mTvSave;

    @BindView(R.id.et_name) ClearEditText mEtName;

    @BindView(R.id.iv_avatar) MaskImageView mIvAvatar;

    /**
     * Read from "extra.ID"; it is -1 when the intent carries none, and it is passed to addFamily
     * unchanged.
     */
    private int familyId;
    private String familyToken;
    /**
     * Optional parceled scan result; when present it supplies the avatar and the starting name.
     */
    private FamilyScanData.FamilyScanInfo scanInfo;

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        AddFamilyComponentImpl
                .builder()
                .appComponent(appComponent)
                .addFamilyModule(new AddFamilyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_add_family;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        familyId = getIntent().getIntExtra("extra.ID", -1);
        familyToken = getIntent().getStringExtra("extra.ID2");
        scanInfo = getIntent().getParcelableExtra("extra.DATA");

        if (scanInfo != null) {
            ImageLoader.loadImage(mIvAvatar, scanInfo.avatar, R.drawable.ic_default_avatar, true, false);
            mEtName.setText(scanInfo.name);
        }

        // The toolbar's right button serves as the save button, so it is labelled and made visible
        // here.
        mTvSave.setText(R.string.save);
        mTvSave.setVisibility(View.VISIBLE);

        // This only disables the button; enabling it later is left to afterTextChanged as the name
        // changes.
        if (TextUtils.isEmpty(mEtName.getText().toString())) {
            mTvSave.setEnabled(false);
        }
    }

    /**
     * 保存按扭
     */
    @OnClick(R.id.tv_toolbar_right_btn)
    void onSaveClick() {
        // This check trims, while afterTextChanged does not: a name of "  " enables the button,
        // but tapping it shows the toast and sends nothing.
        if (TextUtils.isEmpty(mEtName.getText().toString().trim())) {
            ToastUtils.showToast(getApplicationContext(), R.string.please_input_family_nickname);
            return;
        }

        // Sends the untrimmed text, so leading or trailing spaces reach the presenter as typed.
        mPresenter.addFamily(familyId, mEtName.getText().toString(), familyToken);
    }

    /**
     * 快捷选择成员关系
     */
    @OnClick({R.id.tv_family_relation_wife, R.id.tv_family_relation_husband, R.id.tv_family_relation_father,
        R.id.tv_family_relation_mother, R.id.tv_family_relation_daughter, R.id.tv_family_relation_son})
    void onRelationClick(View view) {
        // Each shortcut replaces the whole name with a fixed string resource; setText also fires
        // afterTextChanged, which enables save.
        switch (view.getId()) {
            case R.id.tv_family_relation_wife:
                mEtName.setText(R.string.family_relation_wife);
                break;

            case R.id.tv_family_relation_husband:
                mEtName.setText(R.string.family_relation_husband);
                break;

            case R.id.tv_family_relation_father:
                mEtName.setText(R.string.family_relation_father);
                break;

            case R.id.tv_family_relation_mother:
                mEtName.setText(R.string.family_relation_mother);
                break;

            case R.id.tv_family_relation_daughter:
                mEtName.setText(R.string.family_relation_daughter);
                break;

            case R.id.tv_family_relation_son:
                mEtName.setText(R.string.family_relation_son);
                break;
        }
    }

    /**
     * 名称变化监听
     */
    @OnTextChanged(value = R.id.et_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable editable) {
        String name = editable.toString();
        // Any non-empty text, including text of only spaces, enables saving.
        mTvSave.setEnabled(!org.feezu.liuli.timeselector.Utils.TextUtil.isEmpty(name));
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

}
