/*
 * Form for entering a home name, used to create a home or, when an item arrives in extra.DATA, to
 * edit that item with its name prefilled. The toolbar save button is enabled only while the field
 * has text. Saving calls the presenter's addHome or joinHome. Both back and finish use the same
 * reverse slide transition.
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

import com.jess.arms.di.component.AppComponent;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.base.BaseActivity;
import com.zenrinex.whome.component.DaggerHomeAddComponent;
import com.zenrinex.whome.di.HomeAddModule;
import com.zenrinex.whome.mvp.contract.CategoryContract;
import com.zenrinex.whome.mvp.model.entity.HomeListData;
import com.zenrinex.whome.mvp.presenter.HomeAddPresenter;
import com.zenrinex.whome.mvp.ui.widget.ClearEditText;

public class HomeAddActivity extends BaseActivity<HomeAddPresenter>
	implements CategoryContract.View2 {

	@BindView(R.id.iv_toolbar_left_btn)
	ImageView mBtnBack;
	@BindView(R.id.tv_toolbar_right_btn)
	TextView mTvSave;
	@BindView(R.id.toolbar_title)
	TextView mTvTitle;
	@BindView(R.id.et_name)
	ClearEditText mEtName;

	/**
	 * Null in create mode; in edit mode it is set from extra.DATA and supplies the id for the
	 * presenter call.
	 */
	private HomeListData.HomeItem editingItem = null;

	@Override
	public int getLayoutId(Bundle savedInstanceState) {
		return R.layout.activity_home_add;
	}

	@Override
	public void setupActivityComponent(AppComponent appComponent) {
		DaggerHomeAddComponent.builder()
			.setAppComponent(appComponent)
			.setHomeAddModule(new HomeAddModule(this))
			.build()
			.inject(this);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		editingItem = getIntent().getParcelableExtra("extra.DATA");
		if (editingItem != null) {
			mTvTitle.setText(R.string.edit);
			mEtName.setText(editingItem.name);
		}
		mBtnBack.setImageResource(R.drawable.btn_toolbar_close_selector);
		mTvSave.setText(R.string.save);
		mTvSave.setVisibility(View.VISIBLE);
		// In create mode the empty field starts the button disabled, and afterTextChanged enables
		// it once text is typed.
		if (TextUtils.isEmpty(mEtName.getText().toString())) {
			mTvSave.setEnabled(false);
		}
	}

	@OnTextChanged(value = R.id.et_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
	void afterTextChanged(Editable editable) {
		// Checks the untrimmed text, so spaces alone enable the button; onSaveClick then rejects
		// them with a toast.
		mTvSave.setEnabled(!org.feezu.liuli.timeselector.Utils.TextUtil.isEmpty(editable.toString()));
	}

	@OnClick(R.id.tv_toolbar_right_btn)
	void onSaveClick() {
		// The trimmed value is used only for this empty check; the presenter receives the text as
		// typed.
		String name = mEtName.getText().toString().trim();
		if (TextUtils.isEmpty(name)) {
			ToastUtils.showToast(getApplicationContext(), R.string.please_input_home_name);
			return;
		}
		if (editingItem != null) {
			// Edit mode passes the existing home's id together with the new name.
			mPresenter.joinHome(editingItem.id, mEtName.getText().toString());
		} else {
			mPresenter.addHome(mEtName.getText().toString());
		}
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
	public void onBackPressed() {
		super.onBackPressed();
		// Back and finish apply the same exit animation pair, so closing by either path looks the
		// same.
		overridePendingTransition(R.anim.revert_in_from_down, R.anim.revert_out_to_up);
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.revert_in_from_down, R.anim.revert_out_to_up);
	}
}
