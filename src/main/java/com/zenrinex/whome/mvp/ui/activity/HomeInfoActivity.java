/*
 * Shows one home's details: its member list, the current member's nickname and avatar, and toolbar
 * actions that appear only when the home is owned by the user. The home item arrives as a
 * parcelable intent extra in initData, and its id then drives every presenter call (loading info,
 * switching the current home, deleting a member) as well as the add-member and device-manage
 * navigation. The presenter reports back through showMember, disableSetCurrent and the loading and
 * message callbacks, and the recycler view shows the empty layout when the adapter has no rows.
 * Each row's swipe menu comes from create() and holds one delete entry, which asks for
 * confirmation before the presenter removes the member at that position. The info is reloaded on
 * retry from the empty layout and on a family-sync event from the event bus.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrinex.whome.R;
import com.zenrinex.whome.app.AppEvents;
import com.zenrinex.whome.app.utils.ScreenUtils;
import com.zenrinex.whome.app.utils.ImageLoader;
import com.zenrinex.whome.app.utils.IntentUtils;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.base.BaseActivity;
import com.zenrinex.whome.component.DaggerHomeInfoComponent;
import com.zenrinex.whome.di.HomeInfoModule;
import com.zenrinex.whome.mvp.contract.HomeInfoContract;
import com.zenrinex.whome.mvp.model.entity.HomeInfoData;
import com.zenrinex.whome.mvp.model.entity.HomeListData;
import com.zenrinex.whome.mvp.presenter.HomeInfoPresenter;
import com.zenrinex.whome.mvp.ui.adapter.HomeMemberAdapter;
import com.zenrinex.whome.mvp.ui.widget.EmptyLayout;
import com.zenrinex.whome.mvp.ui.widget.EmptySwapRecyclerView;
import com.zenrinex.whome.mvp.ui.widget.MaskImageView;
import com.zenrinex.whome.mvp.ui.widget.dialog.RichDialog;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Besides the view contract, the activity receives row clicks, empty-layout retry clicks and
 * requests for swipe menu views, so one object handles every callback from the list area.
 */
public class HomeInfoActivity extends BaseActivity<HomeInfoPresenter> implements HomeInfoContract.View2,
        com.jess.arms.base.DefaultAdapter.OnRecyclerViewItemClickListener, EmptyLayout.OnEmptyClickListener, com.gxz.library.SwipeMenuBuilder {

    @BindView(R.id.toolbar_title)
    TextView mTvTitle;
    @BindView(R.id.iv_toolbar_right_btn)
    ImageView mIvAdd;
    @BindView(R.id.iv_toolbar_right_btn2)
    ImageView mIvDeviceManage;
    @BindView(R.id.iv_avatar)
    MaskImageView mIvAvatar;
    @BindView(R.id.tv_nickname)
    TextView mTvNickName;
    @BindView(R.id.rv_list)
    EmptySwapRecyclerView mRecycleView;
    @BindView(R.id.empty_view)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.btn_set_current)
    Button mBtnSetCurrent;
    /**
     * Injected by the component built in setupActivityComponent and attached to the recycler view
     * in initData.
     */
    @Inject
    HomeMemberAdapter memberAdapter;

    /**
     * The home being shown. It is set in initData, which finishes the activity when it is missing,
     * and every click handler and reload reads its id without a null check.
     */
    private HomeListData.HomeItem homeItem;

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Passes this activity into HomeInfoModule so the injected graph can reach it, then fills
        // the @Inject fields.
        DaggerHomeInfoComponent.builder().setAppComponent(appComponent).setHomeInfoModule(new HomeInfoModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_home_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The key "extra.DATA" must match the one used by whoever starts this screen.
        homeItem = getIntent().getParcelableExtra("extra.DATA");
        // Without a home item nothing else on the screen can work. The method shows a toast and
        // finishes, and the return keeps the rest of setup from dereferencing null.
        if(homeItem == null){
            ToastUtils.showToast(getApplicationContext(), R.string.home_item_empty);
            finish();
            return;
        }
        // The title is set through post, so it runs on the UI thread after the current setup pass
        // instead of immediately.
        mTvTitle.post(new Runnable() {
            @Override
            public void run() {
                mTvTitle.setText(homeItem.name);
            }
        });

        // Only owners get the add-member and device-manage icons; for other users these views keep
        // whatever visibility the layout gives them.
        if(homeItem.isOwner()){
            mIvAdd.setVisibility(View.VISIBLE);
            mIvAdd.setImageResource(R.drawable.btn_home_add_member);
            mIvDeviceManage.setVisibility(View.VISIBLE);
            mIvDeviceManage.setImageResource(R.drawable.btn_device_manage);
        }
        mEmptyLayout.setEmptyTextId(R.string.tip_family_empty);
        // Uses a vertical, non-reversed list. The empty layout set below takes over whenever the
        // adapter has no rows and shows the empty-family text.
        com.jess.arms.utils.ArmsUtils.configRecyclerView(mRecycleView, new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecycleView.setAdapter(memberAdapter);
        mEmptyLayout.setEventListener(this);
        mRecycleView.setEmptyView(mEmptyLayout);
        memberAdapter.setOnItemClickListener(this);
        // First load of the members. The same call, with the same true flag, is repeated on retry
        // and on a sync event.
        mPresenter.loadHomeInfo(homeItem.id, true); // 加载数据
        // The set-current button starts disabled when this home is already the default, e.g.
        // isDefault true gives enabled false.
        mBtnSetCurrent.setEnabled(!homeItem.isDefault);
        // Swiping, and so the delete menu, is turned on only for owners, which keeps non-owners
        // from reaching deleteMember.
        mRecycleView.setSwapEnable(homeItem.isOwner());
    }

    @Override
    public void disableSetCurrent() {
        mBtnSetCurrent.setEnabled(false);
    }

    @Override
    public void setEmptyLayout(final EmptyLayout emptyLayout) {
        mPresenter.loadHomeInfo(homeItem.id, true);
    }

    @Override
    public EmptyLayout getEmptyLayout() {
        return mEmptyLayout;
    }

    /**添加家庭成员**/
    @OnClick(R.id.iv_toolbar_right_btn)
    void onAddClick(){
        // Opens the add-member flow for this home's id.
        IntentUtils.gotoAddMember(this, homeItem.id);
    }

    /**设备管理**/
    @OnClick(R.id.iv_toolbar_right_btn2)
    void onDeviceManageClick(){
        Intent intent = new Intent(this, DeviceManageActivity.class);
        // The device screen receives the home id under "extra.ID", a different key from the one
        // read in initData.
        intent.putExtra("extra.ID", homeItem.id);
        startActivity(intent);
    }

    /**设置默认**/
    @OnClick(R.id.btn_set_current)
    void onSetCurrentClick() {
        // The presenter performs the switch; button state changes come back through
        // disableSetCurrent.
        mPresenter.changeHome(homeItem.id);
    }

    @Override
    public void showMember(HomeInfoData.HomeMember member) {
        // A null member resets both the avatar and the nickname to defaults. A member with an
        // empty name still gets its avatar, but the placeholder text replaces the name.
        if(member != null){
            mTvNickName.setText(TextUtils.isEmpty(member.name) ? getString(R.string.empty_data) : member.name);
            // The default avatar drawable is passed to the loader along with the URL; the two
            // flags are passed as they are.
            ImageLoader.loadImage(mIvAvatar, member.avatar, R.drawable.ic_default_avatar, true, false);
        }else{
            mIvAvatar.setImageResource(R.drawable.ic_default_avatar);
            mTvNickName.setText(R.string.empty_data);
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
        // checkNotNull throws on a null intent before any start is tried.
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(Object data){
        if(data == AppEvents.Event.FAMILY_SYNC){
            mPresenter.loadHomeInfo(homeItem.id, true);
        }
    }

    @Override
    public void onItemClick(View view, int position, Object data, int viewType) {
    }

    /**
     * One listener instance is shared by every swipe menu view that create() builds.
     */
    private final com.gxz.library.view.SwipeMenuView.OnMenuItemClickListener swipeMenuListener = new com.gxz.library.view.SwipeMenuView.OnMenuItemClickListener() {
        @Override
        public void onMenuItemClick(final int position, com.gxz.library.bean.SwipeMenu menu, int index) {
            // Closes the swiped row first, so it doesn't stay open behind the dialog.
            mRecycleView.closeMenu(position);
            // Index 0 is the delete item, the only item create() adds to the menu.
            if (index == 0) {
                // 删除操作
                RichDialog dialog = RichDialog.showAlert(HomeInfoActivity.this,
                        getString(R.string.warn_title), getString(R.string.family_delete_warn), true);
                dialog.setPositiveListener(new RichDialog.PositiveListener() {
                    @Override
                    public boolean onPositiveEvent(RichDialog dialog) {
                        // Deletion uses the home id and the row position captured when the menu
                        // was clicked, and runs only if the user confirms.
                        mPresenter.deleteMember(homeItem.id, position);
                        return false;
                    }
                });
                dialog.setNegativeButton(getString(R.string.cancel), new RichDialog.NegativeListener() {
                    @Override
                    public boolean onNegativeEvent(RichDialog dialog) {
                        return false;
                    }
                });
            }
        }
    };

    @Override
    public com.gxz.library.view.SwipeMenuView create() {
        // Builds one menu per call: a single delete item with a white title at size 12 on the red
        // swap colour, 50 dp wide converted to pixels, wired to swipeMenuListener.
        com.gxz.library.bean.SwipeMenu menu = new com.gxz.library.bean.SwipeMenu(this);
        new com.gxz.library.bean.SwipeMenuItem(getContext());
        com.gxz.library.bean.SwipeMenuItem deleteItem = new com.gxz.library.bean.SwipeMenuItem(getContext());
        deleteItem.setTitle(getResources().getString(R.string.delete)).setTitleColor(Color.WHITE)
                .setBackground(new ColorDrawable(getResources().getColor(R.color.swap_menu_red)))
                .setWidth(ScreenUtils.dpToPx(getApplicationContext(), 50.0F)).setTitleSize(12);
        menu.addMenuItem(deleteItem);
        com.gxz.library.view.SwipeMenuView adapter = new com.gxz.library.view.SwipeMenuView(menu);
        adapter.setOnMenuItemClickListener(swipeMenuListener);
        return adapter;
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the context for the contract and for building the menu
        // items.
        return this;
    }
}
