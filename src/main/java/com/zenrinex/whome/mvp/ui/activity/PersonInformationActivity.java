package com.zenrinex.whome.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.widget.autolayout.AutoToolbar;
import com.zenrinex.whome.R;
import com.zenrinex.whome.component.PersonInformationComponent;
import com.zenrinex.whome.di.PersonInfoModule;
import com.zenrinex.whome.app.AppEvents;
import com.zenrinex.whome.app.WHomeApplication;
import com.zenrinex.whome.app.utils.DateUtils;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.app.utils.WeChatUtils;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.app.utils.ImageLoader;
import com.zenrinex.whome.base.BaseActivity;
import com.zenrinex.whome.db.AccountDao;
import com.zenrinex.whome.db.bean.AccountBean;
import com.zenrinex.whome.mvp.contract.WxLoginContract;
import com.zenrinex.whome.mvp.presenter.PersonInformationPresenter;
import com.zenrinex.whome.mvp.ui.widget.MaskImageView;
import com.zenrinex.whome.mvp.ui.widget.dialog.ActionDialog2;

import org.feezu.liuli.timeselector.TimeSelector;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 个人信息
 */
public class PersonInformationActivity extends BaseActivity<PersonInformationPresenter>
        implements WxLoginContract.View2{

    /**
     * The avatar image is filled from the stored account by showUserInfo() and is never set
     * anywhere else here.
     */
    @BindView(R.id.iv_person_info_avatar)
    MaskImageView mIvAvatar;

    @BindView(R.id.tv_person_info_nickname)
    TextView mTvNickName;

    @BindView(R.id.tv_person_info_sex)
    TextView mTvSex;

    @BindView(R.id.tv_person_info_birthday)
    TextView mTvBirthday;

    // 手机号码
    @BindView(R.id.tv_person_info_phone)
    TextView mTvPhone;

    @BindView(R.id.tv_person_info_weixin)
    TextView mTvWeiXin;

    @BindView(R.id.tv_person_info_qq)
    TextView mTvQQ;

    // 微信
    @BindView(R.id.layout_person_info_weixin)
    RelativeLayout mlayoutWeixin;

    // QQ
    @BindView(R.id.layout_person_info_qq)
    RelativeLayout mlayoutQq;

    @BindView(R.id.toolbar)
    AutoToolbar mAutoToolbar;

    @BindView(R.id.tv_toolbar_right_btn)
    TextView mBtnDone;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_person_information;
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        PersonInformationComponent.builder().appComponent(appComponent)
                .personInfoModule(new PersonInfoModule(this)).build().inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The stored account is shown at once below. When ACCOUNT_UPDATE_DONE arrives later,
        // onEvent() redraws the screen from storage.
        EventBus.getDefault().post(AppEvents.Event.ACCOUNT_UPDATE);
        // The stored birthday string is never parsed, so the picker opens at the current time
        // until a date has been chosen.
        mBirthdayMillis = System.currentTimeMillis();
        mBtnDone.setText(R.string.save);
        mBtnDone.setVisibility(View.VISIBLE);
        showUserInfo();
    }

    /**
     * Redraws every field from the stored account, so any unsaved edits to nickname, sex or
     * birthday are overwritten. It runs again on each ACCOUNT_UPDATE_DONE.
     */
    private void showUserInfo() {
        AccountDao accountDao = new AccountDao(getApplicationContext());
        AccountBean accountBean = accountDao.getBean();

        ImageLoader.loadImage(mIvAvatar, accountBean.getAvatar(),
                R.drawable.ic_default_avatar,true,false);
        mTvNickName.setText(accountBean.getName());
        String gender = getResources().getString(R.string.sex_secret);
        // Gender 1 is male and 2 is female. Any other value, including 0, is shown as the secret
        // label.
        if (1 == accountBean.getGender()) {
            gender = getResources().getString(R.string.sex_male);
        } else if (2 == accountBean.getGender()) {
            gender = getResources().getString(R.string.sex_female);
        }
        mTvSex.setText(gender);
        mTvBirthday.setText(accountBean.getBirthday());
        mTvPhone.setText(accountBean.getUserName());
        mTvWeiXin.setText(accountBean.isWxBind()? R.string.already_bind: R.string.unbind);
        mTvQQ.setText(accountBean.isQqBind()?R.string.already_bind: R.string.unbind);
        // setOnClickListener() marks a view clickable, so this must run after the click listeners
        // are bound or it is undone. A bound account row then ignores taps, so it cannot be bound
        // twice.
        mlayoutWeixin.setClickable(accountBean.isWxBind()?false: true);
        mlayoutQq.setClickable(accountBean.isQqBind()?false: true);
    }

    @OnClick(R.id.layout_person_info_avatar)
    void onAvatarLayoutClick() {
        Intent intent = new Intent(this, GalleryActionActivity.class);
        // The target activity is passed by its canonical class name under "extra.CLASS".
        intent.putExtra("extra.CLASS",
                AvatarUpdateActivity.class.getCanonicalName());
        startActivity(intent);
    }

    @OnClick(R.id.layout_person_info_nickname)
    void onNickNameClick() {
        Intent intent = new Intent(this, UserNameEditActivity.class);
        intent.putExtra("extra.NAME", mTvNickName.getText().toString());
        // The edited name comes back in onActivityResult() under REQUEST_CODE_NICKNAME and the
        // same "extra.NAME" key.
        startActivityForResult(intent, REQUEST_CODE_NICKNAME);
        overridePendingTransition(R.anim.in_from_down, R.anim.out_to_up);
    }

    @OnClick(R.id.tv_toolbar_right_btn)
    void onDoneClick() {
        // Reverses the mapping in showUserInfo() by comparing label text: male gives 1, female 2,
        // and anything else 0. The labels in the sex dialog must match these string resources.
        int gender = 0;
        if (getResources().getString(R.string.sex_male).equals(mTvSex.getText().toString())) {
            gender = 1;
        } else if (getResources().getString(R.string.sex_female).equals(mTvSex.getText().toString())) {
            gender = 2;
        }
        AccountDao accountDao = new AccountDao(getApplicationContext());
        AccountBean accountBean = accountDao.getBean();

        // Nothing is sent when nickname, gender and birthday all equal the stored values. The
        // birthday is a string compare, so the stored format must match the picker's "yyyy-MM-dd".
        if (mTvNickName.getText().toString().equals(accountBean.getName())
                && accountBean.getGender() == gender
                && mTvBirthday.getText().toString().equals(accountBean.getBirthday())) {
            showMessage(getString(R.string.tip_unmodify));
            return;
        }
        mPresenter.updateInfo(mTvNickName.getText().toString(),
                gender, mTvBirthday.getText().toString());
    }

    @OnClick(R.id.layout_person_info_sex)
    void onSexClick() {
        showSexDialog();
    }

    @OnClick(R.id.layout_person_info_birthday)
    void onBirthdayClick() {
        TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(TimeSelector t, long timeMillis) {
                mBirthdayMillis = timeMillis;
                // Example: a chosen date of 1 May 1990 is shown as "1990-05-01".
                mTvBirthday.setText(DateUtils.formatTimestamp("yyyy-MM-dd", mBirthdayMillis));
            }
        });
        timeSelector.setCurrentTime(mBirthdayMillis);
        timeSelector.setMode(TimeSelector.MODE.YMD);
        timeSelector.show();
    }

    @OnClick(R.id.layout_person_info_weixin)
    void onWeixinClick() {
        WeChatUtils.login(getApplicationContext());
    }

    @OnClick(R.id.layout_person_info_qq)
    void onQqClick() {
        if (mTencent == null) {
            // Created on the first QQ tap and reused afterwards.
            mTencent = com.tencent.tauth.Tencent.createInstance("YOUR_QQ_APP_ID", PersonInformationActivity.this);
        }
        mTencent.login(this, "all", mQqLoginListener);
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
    public void finishSelf() {
        this.finish();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        // Events are matched by identity, so only the exact AppEvents constants are recognised.
        if (null == event) {
            return;
        }

        if (event == AppEvents.Event.ACCOUNT_UPDATE_DONE) {
            // 更新数据
            showUserInfo();
        } else if (event instanceof AppEvents.EventPayload){
            final AppEvents.EventPayload pd = (AppEvents.EventPayload)event;

            if (AppEvents.Event.WXLOGIN == pd.event ) {
                // The WXLOGIN payload data must be a String code, otherwise this cast throws.
                String code = (String)pd.data;
                mPresenter.getWeChatInfo(code);
            }
        }
    }

    /**
     * qq登录回调
     */
    private final com.tencent.tauth.IUiListener mQqLoginListener = new com.tencent.tauth.IUiListener() {

        @Override
        public void onComplete(Object o) {
            // A null result and an empty JSON object are both reported as a failed login.
            if (o == null) {
                ToastUtils.showToast(getApplicationContext(), "登录失败");
                return;
            }
            // Any result that is not a JSONObject throws here, outside the try block.
            JSONObject response = (JSONObject) o;
            if (null != response && response.length() == 0) {
                ToastUtils.showToast(getApplicationContext(), "登录失败");
                return;
            }
            try {
                // A missing "openid" key throws a JSONException. The catch below only logs it, and
                // no toast is shown.
                final String openid = response.getString("openid");
                // An empty openid ends the callback silently, with no bind request and no message.
                if (!TextUtils.isEmpty(openid)) {
                    mTencent.setOpenId(openid);
                    // Set before the bind request is issued.
                    WHomeApplication.currentProcessName = "qq";
                    mPresenter.bindAccount("qq", openid);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(com.tencent.tauth.UiError uiError) {
            ToastUtils.showToast(getApplicationContext(), "登录失败: " +uiError.errorDetail);
        }

        @Override
        public void onCancel() {
            ToastUtils.showToast(getApplicationContext(), "登录取消");
        }
    };

    // 性别选择
    private ActionDialog2 mSexDialog;

    private void showSexDialog() {
        // The dialog is built once and reused, so its items are not added again on later opens.
        if (mSexDialog == null) {
            mSexDialog = new ActionDialog2(this);
            mSexDialog.setListener(mSexSelectListener);
            mSexDialog.addItem(getString(R.string.sex_male));
            mSexDialog.addItem(getString(R.string.sex_female));
            mSexDialog.addItem(getString(R.string.sex_secret));
        }
        mSexDialog.show();
    }

    private final ActionDialog2.ActionListener mSexSelectListener = new ActionDialog2.ActionListener() {
        @Override
        public void onCancel(ActionDialog2 dialog) {
        }

        /**
         * 选择性别
         */
        @Override
        public void onItemSelected(ActionDialog2 dialog, ActionDialog2.ActionItem item, int position) {
            // Only the label changes here. The gender is saved when Done is tapped.
            mTvSex.setText(item.label);
        }
    };

    // ------------登录授权--------------------
    private com.tencent.tauth.Tencent mTencent;

    // 出生年月
    private long mBirthdayMillis;

    /**
     * 修改昵称
     */
    private static final int REQUEST_CODE_NICKNAME = 101;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ login results go to the QQ SDK only
        if (requestCode == 11101
                || requestCode == 10102) {
            com.tencent.tauth.Tencent.onActivityResultData(requestCode, resultCode, data, mQqLoginListener);
        } else {
            // A cancelled result, or one with no data, leaves the nickname as it was.
            if (resultCode == RESULT_OK && null != data) {
                // 修改昵称
                if (requestCode == REQUEST_CODE_NICKNAME) {
                    // 结果处理
                    String name = data.getStringExtra("extra.NAME");
                    mTvNickName.setText(name);
                }
            }
            // super is called only for results that are not routed to the QQ handler above.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
