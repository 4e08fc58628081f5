package com.zenrinex.whome.mvp.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrinex.whome.R;
import com.zenrinex.whome.component.DaggerMineComponent;
import com.zenrinex.whome.di.MineModule;
import com.zenrinex.whome.app.AppEvents;
import com.zenrinex.whome.app.WHomeApplication;
import com.zenrinex.whome.app.utils.ImageLoader;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.app.utils.PhoneUtils;
import com.zenrinex.whome.app.utils.StringUtils;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.app.utils.UriUtils;
import com.zenrinex.whome.db.AccountDao;
import com.zenrinex.whome.db.bean.AccountBean;
import com.zenrinex.whome.mvp.contract.StringContract;
import com.zenrinex.whome.mvp.presenter.MinePresenter;
import com.zenrinex.whome.mvp.ui.activity.GalleryViewerActivity;
import com.zenrinex.whome.mvp.ui.activity.MessageCategoryActivity;
import com.zenrinex.whome.mvp.ui.activity.MyHomeActivity;
import com.zenrinex.whome.mvp.ui.activity.MyQrCodeActivity;
import com.zenrinex.whome.mvp.ui.activity.PersonInformationActivity;
import com.zenrinex.whome.mvp.ui.activity.SettingsActivity;
import com.zenrinex.whome.mvp.ui.activity.WebActivity;
import com.zenrinex.whome.mvp.ui.widget.MaskImageView;
import com.zenrinex.whome.mvp.ui.widget.dialog.RichDialog;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 个人主页 = 我的
 */

public class MineFragment extends com.jess.arms.base.BaseFragment<MinePresenter> implements StringContract.View2 {

    @BindView(R.id.tv_nickname)
    TextView mTvNickName;
    @BindView(R.id.tv_housename)
    TextView mTvHouseName;
    @BindView(R.id.iv_avatar)
    MaskImageView mIvAvatar;
    @BindView(R.id.tv_msg_num)
    TextView mTvMsgNum;
    @BindView(R.id.tv_repairs_num)
    TextView mTvRepairsMsgNum;

    /**
     * Takes no arguments, so nothing needs restoring from a Bundle when the system recreates it.
     */
    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerMineComponent.builder()
                .initialize(appComponent)
                .mineModule(new MineModule(this))
                .build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        refreshUserInfo();
    }

    @Override
    public void showIndex(int size) {
        if (size > 0) {
            mTvMsgNum.setVisibility(View.VISIBLE);
            if (size < 100) {
                mTvMsgNum.setText(String.valueOf(size));
            } else {
                mTvMsgNum.setText("99+");
            }
        } else {
            mTvMsgNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDetail(int size) {
        if (size > 0) {
            mTvRepairsMsgNum.setVisibility(View.VISIBLE);
            if (size < 100) {
                mTvRepairsMsgNum.setText(String.valueOf(size));
            } else {
                mTvRepairsMsgNum.setText("99+");
            }
        } else {
            mTvRepairsMsgNum.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.iv_avatar)
    void onAvatarClick() {
        //先查询自己的信息

        AccountBean bean = new AccountDao(getContext()).getBean();

        //打开照片流
        Intent preview = new Intent(getContext(), GalleryViewerActivity.class);
        //不允许下载图片
        preview.putExtra("extra.SAVE_IMG_ENABLE", false);
        // Gives the viewer a fallback drawable alongside the image data set below.
        preview.putExtra("extra.DEFAULT_IMG", R.drawable.ic_default_avatar);
        //设置图片路径或者资源ID
        if (StringUtils.isNotEmpty(bean.getAvatar())) {
            preview.setData(Uri.parse(bean.getAvatar()));
        } else {
            //处理默认头像id
            preview.setData(UriUtils.getResourceUri(getContext(), R.drawable.ic_default_avatar));
        }
        //不显示页脚
        preview.putExtra("extra.SHOW_PAGE", false);
        //开始预览
        startActivity(preview);
    }

    /**
     * 进入个人信息页面
     */
    @OnClick(R.id.layout_mine_person_information)
    void onPersonInformationClick() {
        getActivity().startActivity(new Intent(getActivity(), PersonInformationActivity.class));
    }

    /**
     * 帮助和反馈页面
     */
    @OnClick(R.id.layout_mine_help)
    void onHelpAngFeedBackClick() {
        Intent intent = new Intent(getContext(), WebActivity.class);
        intent.putExtra("extra.PAGE_URL", "https://help.example/static/help.html");
        intent.putExtra("extra.TITLE", getContext().getString(R.string.help));
        startActivity(intent);
    }

    /**
     * 点击进入设置界面
     */
    @OnClick(R.id.iv_settings)
    void onSettingsClick() {
        com.jess.arms.utils.ArmsUtils.startActivity(SettingsActivity.class);
    }

    /**
     * 点击进入二维码界面
     */
    @OnClick(R.id.iv_qr_code)
    void onQrCodeClick() {
        com.jess.arms.utils.ArmsUtils.startActivity(MyQrCodeActivity.class);
    }

    /**
     * 点击进入消息界面
     */
    @OnClick(R.id.layout_msg)
    void onMsgClick() {
        com.jess.arms.utils.ArmsUtils.startActivity(MessageCategoryActivity.class);
    }

    /**
     * 点击维修：功能开发中，仅提示
     */
    @OnClick(R.id.layout_repairs)
    void onRepairsClick() {
        showMessage(getString(R.string.in_developing));
    }

    /**
     * 点击进入我的小家界面
     */
    @OnClick(R.id.layout_mine_home)
    void onHomeClick() {
        //可以进入我的小家界面
        com.jess.arms.utils.ArmsUtils.startActivity(MyHomeActivity.class);
    }

    @OnClick(R.id.layout_mine_customer_server)
    void onCustomerServerClick() {
        // The number comes from a string resource, so it differs by locale. The same value is
        // shown in the dialog and dialled.
        String phone = getString(R.string.customer_server_phone);
        RichDialog.showConfirm(getActivity(),
                getString(R.string.warn_title), phone, true)
                .setPositiveButton(getString(R.string.make_call),
                        dialog -> {
                            PhoneUtils.callPhone(getActivity(), phone);
                            return false;
                        }
                );
    }

    /**
     * Called from onEvent as well as on view creation, so the views may not be bound yet or may
     * already be unbound. unbind sets them to null, and this check skips the text and avatar
     * update in that case.
     */
    public void refreshUserInfo() {
        //刷新房屋信息、用户昵称、头像
        if (mTvNickName != null && mTvHouseName != null && mIvAvatar != null) {
            // Uses the static application context rather than getContext(), so the read does not
            // depend on the fragment being attached.
            AccountBean bean = new AccountDao(WHomeApplication.sContext).getBean();
            mTvNickName.setText(bean.getName());
            // An empty house name shows the empty_data placeholder instead of a blank line.
            mTvHouseName.setText(TextUtils.isEmpty(bean.getHouseName()) ?
                    WHomeApplication.sContext.getString(R.string.empty_data)
                    : bean.getHouseName());
            ImageLoader.loadImage(mIvAvatar, bean.getAvatar(), R.drawable.ic_default_avatar, true, false);
        }

        // The room count is reloaded even when the views are unbound, but only once c has been
        // set.
        if (mPresenter != null) {
            mPresenter.loadRoomCount();
        }
    }

    @Override
    public void showLoading() {
        LoadingDialogUtils.showLoadingDialog(getActivity());
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtils.dismissLoadingDialog();
    }

    @Override
    public void showMessage(String s) {
        ToastUtils.showToast(s);
    }

    @Override
    public void setData(Object event) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    /**
     * Runs on the main thread because refreshUserInfo touches views.
     */
    @Subscriber(mode = ThreadMode.MAIN) //订阅事件的执行不可阻塞主线程
    public void onEvent(Object event) {
        // Compared by reference, so only that exact constant triggers a refresh. All other events
        // are ignored.
        if (event == AppEvents.Event.ACCOUNT_UPDATE_DONE) {
            //刷新用户信息
            refreshUserInfo();
        }
    }
}
