/*
 * Shows the devices for the id passed as extra.ID in a pull-to-refresh list, with EmptyLayout
 * registered as the list's empty view. The initial load, pull-to-refresh and setEmptyLayout each
 * call loadDevices(deviceId, true), and load-more is declined. Tapping a row opens
 * SecurityChildrenActivity only for devices with one fixed product key. Swiping a row reveals a
 * delete item that asks the presenter to delete after the user confirms in a dialog. hideLoading
 * ends both the refresh animation and the loading dialog, so one call to it covers a load started
 * either way.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zenrinex.whome.R;
import com.zenrinex.whome.app.utils.ScreenUtils;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.app.utils.RefreshLayoutUtils;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.base.BaseActivity;
import com.zenrinex.whome.component.DeviceManageComponentImpl;
import com.zenrinex.whome.di.DeviceManageModule;
import com.zenrinex.whome.mvp.contract.DeviceManageContract;
import com.zenrinex.whome.mvp.model.entity.DeviceManageData;
import com.zenrinex.whome.mvp.presenter.DeviceManagePresenter;
import com.zenrinex.whome.mvp.ui.adapter.DeviceManageAdapter;
import com.zenrinex.whome.mvp.ui.widget.EmptyLayout;
import com.zenrinex.whome.mvp.ui.widget.EmptySwapRecyclerView;
import com.zenrinex.whome.mvp.ui.widget.dialog.RichDialog;

import javax.inject.Inject;

public class DeviceManageActivity extends BaseActivity<DeviceManagePresenter> implements BGARefreshLayout.BGARefreshLayoutDelegate,
        com.gxz.library.SwipeMenuBuilder, com.jess.arms.base.DefaultAdapter.OnRecyclerViewItemClickListener, DeviceManageContract.View2, EmptyLayout.OnEmptyClickListener {

    @BindView(R.id.rv_list)
    EmptySwapRecyclerView mRecycleView;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.empty_view)
    EmptyLayout mEmptyLayout;

    @Inject
    DeviceManageAdapter adapter;

    /**
     * Read once from extra.ID, -1 when the extra is absent, and reused for every load and delete
     * request.
     */
    private int deviceId;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_device_manage;
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DeviceManageComponentImpl.newBuilder()
                .setAppComponent(appComponent)
                .setModule(new DeviceManageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        deviceId = getIntent().getIntExtra("extra.ID", -1);
        mEmptyLayout.setEmptyTextId(R.string.tip_device_empty);
        com.jess.arms.utils.ArmsUtils.configRecyclerView(mRecycleView, new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecycleView.setAdapter(adapter);
        // Registers this activity as the empty view's listener, whose callback reloads the list.
        mEmptyLayout.setEventListener(this);
        adapter.setOnItemClickListener(this);
        mRecycleView.setEmptyView(mEmptyLayout);
        RefreshLayoutUtils.setupRefreshLayout(mRefreshLayout, this, false);
        // The first load when the screen opens uses the same call as refresh.
        mPresenter.loadDevices(deviceId, true);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onItemClick(View view, int viewType, Object data, int position) {
        // Rows whose data is null or not a DeviceInfo do nothing.
        if (data != null && data instanceof DeviceManageData.DeviceInfo) {
            DeviceManageData.DeviceInfo device = (DeviceManageData.DeviceInfo)data;
            // Only a device with this exact product key opens a detail screen, passing its id and
            // name and an enable flag of true; taps on other devices have no effect.
            if ("a1oO5GKgcVN".equals(device.productKey)) {
                Intent intent = new Intent(getActivity(), SecurityChildrenActivity.class);
                intent.putExtra("extra.ID", device.id);
                intent.putExtra("extra.TITLE", device.name);
                intent.putExtra("extra.ENABLE", true);
                startActivity(intent);
            }
        }
    }

    @Override
    public void setEmptyLayout(EmptyLayout emptyLayout) {
        // Reloads the device list with the same arguments as the initial load.
        mPresenter.loadDevices(deviceId, true);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mPresenter.loadDevices(deviceId, true);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout there is nothing more to load, so paging never
        // starts.
        return false;
    }

    @Override
    public EmptyLayout getEmptyLayout() {
        return mEmptyLayout;
    }

    @Override
    public void showLoading() {
        LoadingDialogUtils.showLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        // Also ends pull-to-refresh, because the same loadDevices call serves both the
        // dialog-driven load and a refresh.
        mRefreshLayout.endRefreshing();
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
    public com.gxz.library.view.SwipeMenuView create() {
        // Builds a single delete item: white 12-size title on a red background, 50 dp wide. Being
        // the only item, it has index 0 in the click listener.
        com.gxz.library.bean.SwipeMenu creator = new com.gxz.library.bean.SwipeMenu(this);
        com.gxz.library.bean.SwipeMenuItem item = new com.gxz.library.bean.SwipeMenuItem(getContext());
        item.setTitle(getResources().getString(R.string.delete))
                .setTitleColor(Color.WHITE)
                .setBackground(new ColorDrawable(getResources().getColor(R.color.swap_menu_red)))
                .setWidth(ScreenUtils.dpToPx(getApplicationContext(), 50.0F))
                .setTitleSize(12);
        creator.addMenuItem(item);
        com.gxz.library.view.SwipeMenuView menuAdapter = new com.gxz.library.view.SwipeMenuView(creator);
        // Every swipe menu built here shares the one listener below.
        menuAdapter.setOnMenuItemClickListener(menuItemClickListener);
        return menuAdapter;
    }

    private final com.gxz.library.view.SwipeMenuView.OnMenuItemClickListener menuItemClickListener = new com.gxz.library.view.SwipeMenuView.OnMenuItemClickListener() {
        @Override
        public void onMenuItemClick(final int position, com.gxz.library.bean.SwipeMenu menu, int index) {
            // The menu is closed before the dialog appears, so the row is back in place whether
            // the user confirms or cancels.
            mRecycleView.closeMenu(position);
            // Index 0 is the delete item, the only one added in create.
            if (index == 0) {
                RichDialog dialog = RichDialog.showAlert(DeviceManageActivity.this,
                        getString(R.string.warn_title),
                        getString(R.string.device_unbind_prompt), true);
                dialog.setPositiveListener(new RichDialog.PositiveListener() {
                    @Override
                    public boolean onPositiveEvent(RichDialog dialog) {
                        // Sends the screen's deviceId and the swiped row's position to the
                        // presenter.
                        mPresenter.deleteDevice(deviceId, position);
                        return false;
                    }
                });
                dialog.setNegativeButton(getString(R.string.cancel), new RichDialog.NegativeListener() {
                    @Override
                    public boolean onNegativeEvent(RichDialog dialog) {
                        // Cancelling takes no action on the list.
                        return false;
                    }
                });
            }
        }
    };
}
