/*
 * Feedback screen: the toolbar's right-hand button is turned into a Submit button that starts
 * disabled and is enabled only while the feedback field has text. Tapping it sends the text to the
 * injected FeedbackPresenter's submitFeedback. The presenter reports back through the loading
 * dialog, toasts and killMyself, which closes the screen.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.zenrinex.whome.R;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.base.BaseActivity;
import com.zenrinex.whome.di.component.FeedbackComponentImpl;
import com.zenrinex.whome.di.FeedbackModule;
import com.zenrinex.whome.mvp.contract.WeatherContract;
import com.zenrinex.whome.mvp.presenter.FeedbackPresenter;

public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements WeatherContract.View2 {
    @BindView(R.id.tv_toolbar_right_btn)
    TextView mBtnDone;
    @BindView(R.id.et_feedback)
    EditText mEditText;


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        FeedbackComponentImpl.builder()
                .appComponent(appComponent)
                .feedbackModule(new FeedbackModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mBtnDone.setText(R.string.submit);
        mBtnDone.setVisibility(View.VISIBLE);
        // The button starts disabled because afterTextChanged only runs after the first edit.
        mBtnDone.setEnabled(false);
    }


    @OnTextChanged(value = {
            R.id.et_feedback
    }, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable editable) {
        // Re-evaluated on every edit, so deleting all typed text disables Submit again.
        mBtnDone.setEnabled(!org.feezu.liuli.timeselector.Utils.TextUtil.isEmpty(editable.toString()));
    }

    @OnClick(R.id.tv_toolbar_right_btn)
    void onDoneClick() {
        // The text is sent exactly as typed, with no trimming in this handler.
        mPresenter.submitFeedback(mEditText.getText().toString());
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
