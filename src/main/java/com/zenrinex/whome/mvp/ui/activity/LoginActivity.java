/*
 * Login entry screen: phone-number entry that leads to a verification-code screen, WeChat and QQ
 * third-party logins, and links to the agreement and privacy pages. When the stored account is
 * already logged in, initData goes straight to the main screen. For QQ, loginQQ creates the
 * Tencent instance on first use and starts login; the result comes back through onActivityResult
 * into qqLoginListener, which saves the openid in the local account record and asks the presenter
 * for a token. For WeChat, the result arrives later as a WXLOGIN payload on the event bus and is
 * passed to the presenter. A new intent whose type is "home" also leads to the main screen.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.zenrinex.whome.R;
import com.zenrinex.whome.app.AppEvents;
import com.zenrinex.whome.app.WHomeApplication;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.app.utils.PhoneNumberTextWatcher;
import com.zenrinex.whome.app.utils.PhoneUtils;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.app.utils.WeChatUtils;
import com.zenrinex.whome.base.BaseActivity;
import com.zenrinex.whome.db.AccountDao;
import com.zenrinex.whome.db.bean.AccountBean;
import com.zenrinex.whome.component.DaggerLoginComponent;
import com.zenrinex.whome.di.LoginModule;
import com.zenrinex.whome.mvp.contract.LoginContract;
import com.zenrinex.whome.mvp.presenter.LoginPresenter;
import com.zenrinex.whome.mvp.ui.widget.ClearEditText;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Inject;

import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View2 {

    @BindView(R.id.et_username)
    ClearEditText mEtUserName;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @Inject
    RxPermissions rxPermissions;

    /**
     * Created on the first QQ click and reused afterwards; receives the openid once login
     * completes.
     */
    private com.tencent.tauth.Tencent tencentAuth;
    /**
     * This same listener is passed to both login() and onActivityResultData, so both stages of the
     * QQ flow report to one place.
     */
    private final com.tencent.tauth.IUiListener qqLoginListener = new com.tencent.tauth.IUiListener() {
        @Override
        public void onComplete(Object o) {
            // A null result or an empty JSON object counts as a failed login and shows a toast.
            if(o == null){
                ToastUtils.showToast(getApplicationContext(), "登录失败");
                return;
            }
            JSONObject jsonObject = ((JSONObject)o);
            if(jsonObject == null || jsonObject.length() == 0){
                ToastUtils.showToast(getApplicationContext(), "登录失败");
                return;
            }
            try {
                // getString throws when "openid" is absent. The catch below only prints the stack,
                // so the user sees no message in that case.
                String qqId = jsonObject.getString("openid");
                // An empty openid ends the flow silently.
                if(!TextUtils.isEmpty(qqId)){
                    tencentAuth.setOpenId(qqId);
                    // Loads the local account record, stores the openid in it and saves it before
                    // the token request, so the request uses the value that was saved.
                    AccountDao accountDao = new AccountDao(WHomeApplication.instance);
                    AccountBean account = accountDao.getBean();
                    account.setQqOpenId(qqId);
                    accountDao.createOrUpdateBean(account);
                    // Records on the application that the QQ path started this request.
                    WHomeApplication.currentProcessName = "qq";
                    mPresenter.requestThirdPartyToken(account.getQqOpenId());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(com.tencent.tauth.UiError dFailure) {
            // The failure toast carries the SDK's error detail.
            ToastUtils.showToast(getApplicationContext(), "登录失败: "+dFailure.errorDetail);
        }

        @Override
        public void onCancel() {
            ToastUtils.showToast(getApplicationContext(), "登录取消");
        }
    };

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerLoginComponent.builder().appComponent(appComponent).loginModule(new LoginModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    protected void initStatusBar() {
        // A white status bar in light mode, so the status icons stay visible on white.
        com.jaeger.library.StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        com.jaeger.library.StatusBarUtil.setLightMode(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The watcher formats the typed number. Spaces are stripped again wherever the value is
        // read.
        mEtUserName.addTextChangedListener(new PhoneNumberTextWatcher(mEtUserName));
        //noinspection ConstantConditions
        AccountBean account = new AccountDao(getApplicationContext()).getBean();
        // Skips the login form when the stored account is already logged in.
        if (account.isLogin()) {
            gotoMain();
        }
    }

    @OnClick(R.id.btn_next)
    void nextStep(){
        // Spaces are removed before validation, e.g. "123 4567 8901" becomes "12345678901".
        String userName = mEtUserName.getText().toString().replace(" ", "");
        if(TextUtils.isEmpty(userName)){
            showMessage(getResources().getString(R.string.please_input_phone_num));
            return;
        }
        // Only a valid phone number moves on; it goes to the verify-code screen as "extra.DATA"
        // with no spaces.
        if(PhoneUtils.isPhoneNumber(userName)){
            Intent it = new Intent(this, LoginVerifyCodeActivity.class);
            it.putExtra("extra.DATA", userName);
            startActivity(it);
        }else{
            showMessage(getResources().getString(R.string.account_phone_format_error));
        }
    }

    @OnClick(R.id.ib_login_weixin)
    void loginWeiXin(){
        WeChatUtils.login(getApplicationContext());
    }

    @OnClick(R.id.ib_login_qq)
    void loginQQ(){
        if(tencentAuth == null){
            // The instance is built from the app id string and this activity.
            tencentAuth = com.tencent.tauth.Tencent.createInstance("YOUR_QQ_APP_ID", this);
        }
        // Requests the "all" scope; the result reaches qqLoginListener by way of onActivityResult.
        tencentAuth.login(this, "all", qqLoginListener);
    }

    @OnClick(R.id.tv_login_agreement)
    void gotoAgreement(){
        Intent it = new Intent(this, WebActivity.class);
        it.putExtra("extra.PAGE_URL", "https://app.vendor.example/app/static/agreement.html");
        it.putExtra("extra.TITLE", getResources().getString(R.string.agreement));
        startActivity(it);
    }

    @OnClick(R.id.tv_login_privacy)
    void gotoPrivacy(){
        Intent it = new Intent(this, WebActivity.class);
        it.putExtra("extra.PAGE_URL", "https://app.vendor.example/app/static/privacyAgreement.html");
        it.putExtra("extra.TITLE", getResources().getString(R.string.privacy));
        startActivity(it);
    }

    @OnTextChanged(value = R.id.et_username, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s){
        String userName = mEtUserName.getText().toString().replace(" ", "");
        mBtnNext.setEnabled(!TextUtils.isEmpty(userName));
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
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String type = intent.getStringExtra("extra.TYPE");
        if("home".equals(type)){
            gotoMain();
        }
    }

    /**
     * Finishing removes the login screen, so back from the main screen does not return here.
     */
    private void gotoMain(){
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ 登录结果回调
        if(requestCode == 11101 ||
                requestCode == 10102){
            com.tencent.tauth.Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginListener);
        }
    }

    /**
     * 接收处理Event
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(Object data){
        if(data != null && data instanceof AppEvents.EventPayload){
            AppEvents.EventPayload payload = (AppEvents.EventPayload)data;
            if(AppEvents.Event.WXLOGIN == payload.event){
                // 登录微信
                String thirdPartId = (String)payload.data;
                mPresenter.loginWithWechat(thirdPartId);
            }
        }
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    protected void onStop() {
        super.onStop();
        hideLoading();
    }
}
