/*
 * Lets the user edit a nickname. initData fills the text box from the incoming extra and wires a
 * save button. onSaveClick trims the text, returns it as the result and closes the page. finish is
 * overridden so that every close plays the reversing animation.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrinex.whome.R;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.base.BaseActivity;
import com.zenrinex.whome.component.DaggerUserNameEditComponent;
import com.zenrinex.whome.di.UserNameEditModule;
import com.zenrinex.whome.mvp.contract.ChartContract;
import com.zenrinex.whome.mvp.presenter.UserNameEditPresenter;

/**
 * 编辑昵称: shows the name given in extra.NAME and returns the edited one under the same key.
 */
public class UserNameEditActivity extends BaseActivity<UserNameEditPresenter>
        implements ChartContract.View2 {

    /**
     * Looked up in initData and read by onSaveClick, so saving cannot work before initData has
     * run.
     */
    private EditText mEtName;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_user_name_edit;
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerUserNameEditComponent.builder()
                .appComponent(appComponent)
                .userNameEditModule(new UserNameEditModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((ImageView) findViewById(R.id.iv_toolbar_left_btn)).setImageResource(R.drawable.btn_toolbar_close_selector);
        // The toolbar's right button is relabelled as save and wired by a lambda instead of a
        // binding.
        TextView save = findViewById(R.id.tv_toolbar_right_btn);
        save.setText(R.string.save);
        save.setOnClickListener(v -> onSaveClick());
        mEtName = findViewById(R.id.et_name);
        // A missing extra gives null, which shows as an empty box.
        mEtName.setText(getIntent().getStringExtra("extra.NAME"));
    }

    void onSaveClick() {
        // Trimmed first, so "  abc " becomes "abc" and a name of only spaces counts as empty.
        String name = mEtName.getText().toString().trim();
        // An empty name is refused and the page stays open.
        if (TextUtils.isEmpty(name)) {
            showMessage(getString(R.string.please_input_nickname));
            return;
        }
        Intent data = new Intent();
        // Uses the same key as the input extra, so the caller reads the result the same way it
        // wrote the request.
        data.putExtra("extra.NAME", name);
        // RESULT_OK is set only on this path; closing any other way leaves the default result.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void finish() {
        super.finish();
        // Reverses the slide PersonInformationActivity plays when it opens this page.
        overridePendingTransition(R.anim.revert_in_from_down, R.anim.revert_out_to_up);
    }
}
