/*
 * Launch screen that decides where the user goes next and can show a terms-agreement dialog.
 * showPermissionRationale and onPermissionDenied are the permission contract's callbacks. Agreeing
 * in the dialog records the review and calls navigateNext at once, while a denied permission calls
 * it after a delay. navigateNext opens the guide, main or login screen and then finishes this
 * activity shortly afterwards. All delayed work goes through one Handler, which onDestroy empties
 * so that queued navigation or finishing does not run after destruction.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.app.utils.ResourceUtils;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.base.BaseActivity;
import com.zenrinex.whome.component.DaggerSplashComponent;
import com.zenrinex.whome.db.AccountDao;
import com.zenrinex.whome.db.ConfigDao;
import com.zenrinex.whome.di.SplashModule;
import com.zenrinex.whome.mvp.contract.PermissionContract;
import com.zenrinex.whome.mvp.presenter.SplashPresenter;
import com.zenrinex.whome.mvp.ui.widget.dialog.RichDialog;
import com.zenrinex.whome.util.AgreementHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity<SplashPresenter> implements PermissionContract.View2 {
    /**
     * Created with the activity on the main thread, so the actions it posts run on that thread.
     */
    private final Handler handler = new Handler();

    @Inject
    RxPermissions rxPermissions;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSplashComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new SplashModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void showPermissionRationale() {
        String hint1 = getString(R.string.agreement_review);
        // The dialog text is five strings joined in this order, and the link ranges below are
        // derived from their lengths, so they must follow the same order.
        String hint = hint1 + getString(R.string.agreement_eula) + getString(R.string.agreement_and) + getString(R.string.agreement_privacy) + getString(R.string.agreement_clauses);
        SpannableString spannableString = new SpannableString(hint);

        int color = ResourceUtils.getColor2(this,R.color.green);

        // For example, if the intro is 10 characters, the agreement title 6, the joiner 3 and the
        // privacy title 8, the agreement link covers 10 to 16 and the privacy link 19 to 27, ends
        // exclusive.
        int eulaStart = hint1.length();
        int eulaEnd = hint1.length() + getString(R.string.agreement_eula).length();
        // Tapping the agreement part opens WebActivity with a page address and a title passed as
        // extras.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), WebActivity.class);
                intent.putExtra("extra.PAGE_URL", "https://app.vendor.example/static/agreement.html");
                intent.putExtra("extra.TITLE", getString(R.string.agreement));
                startActivity(intent);
            }
        }, eulaStart, eulaEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Over the same range, this span paints the text in the green resolved above and switches
        // underlining off.
        spannableString.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, eulaStart, eulaEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // The privacy range starts after the joiner that follows the agreement title.
        int privacyStart = eulaEnd + getString(R.string.agreement_and).length();
        int privacyEnd = privacyStart + getString(R.string.agreement_privacy).length();
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), WebActivity.class);
                intent.putExtra("extra.PAGE_URL", "https://app.vendor.example/static/privacyAgreement.html");
                intent.putExtra("extra.TITLE", getString(R.string.privacy));
                startActivity(intent);
            }
        }, privacyStart, privacyEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, privacyStart, privacyEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_agreement, null, false);
        TextView agreementContentTv = contentView.findViewById(R.id.agreement_dialog_text_content);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        agreementContentTv.setMovementMethod(LinkMovementMethod.getInstance());
        agreementContentTv.setText(spannableString);

        RichDialog dialog = RichDialog.showCustom(getFragmentActivity(), null, null, contentView, false);
        dialog.setPositiveButton(getString(R.string.agreement_agree), this::onAgreeClicked);
        dialog.setNegativeButton(getString(R.string.agreement_exit), this::onExitClicked);
        // Neither the back key nor a touch outside can close the dialog, so it ends only through
        // Agree or Exit.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private boolean onAgreeClicked(RichDialog dialog) {
        // The reviewed flag is recorded before navigating away.
        AgreementHelper.setAgreementReviewed(this, true);
        navigateNext();
        return false;
    }

    private boolean onExitClicked(RichDialog dialog) {
        finish();
        return false;
    }

    @Override
    public void onPermissionDenied() {
        // Waits 1.5 seconds before leaving; the callback is removed if the activity is destroyed
        // first.
        handler.postDelayed(this::navigateNext, 1500);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return rxPermissions;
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
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Clearing every pending callback stops a delayed navigateNext or finish from running
        // after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void navigateNext() {
        // The wizard check wins over the login state, and a user who is not logged in ends on the
        // login screen.
        if (ConfigDao.isWizardChanged(getApplicationContext())) {
            ArmsUtils.startActivity(this, GuideActivity.class);
        } else if(AccountDao.isLogin(getApplicationContext())) {
            ArmsUtils.startActivity(this, MainActivity.class);
        } else {
            ArmsUtils.startActivity(this, LoginActivity.class);
        }
        // The next screen is started first, and this activity finishes 500 ms later.
        handler.postDelayed(this::finish, 500);
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        return this;
    }

}
