/*
 * Shows a refreshable list of devices that the presenter loads with loadDevices(0). That call runs
 * on every resume, on pull-to-refresh and from setEmptyLayout, and load-more stays off. The
 * adapter and item spacing are injected in setupActivityComponent and wired up in initData. Row
 * and detector taps then become intents that carry the tapped object as extra.DATA. hideLoading
 * closes both the refresh spinner and the loading dialog, so either way of starting a load ends
 * with nothing left spinning.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.app.utils.IntentUtils;
import com.zenrinex.whome.app.utils.RefreshLayoutUtils;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.app.utils.decoration.SpaceItemDecoration;
import com.zenrinex.whome.base.BaseActivity;
import com.zenrinex.whome.component.OblatixDeviceListComponent;
import com.zenrinex.whome.di.module.OblatixDeviceListModule;
import com.zenrinex.whome.mvp.contract.OblatixDeviceListContract;
import com.zenrinex.whome.mvp.model.entity.MonitorListData;
import com.zenrinex.whome.mvp.presenter.OblatixDeviceListPresenter;
import com.zenrinex.whome.mvp.ui.adapter.OblatixDeviceListAdapter;
import com.zenrinex.whome.mvp.ui.widget.EmptyLayout;
import com.zenrinex.whome.mvp.ui.widget.EmptyRecyclerView;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDetectorInfo;
import com.videogo.openapi.bean.EZDeviceInfo;

/**
 * Lists Oblatix devices. Gateway rows open GatewayInfoActivity, other rows open the first camera in
 * MonitorActivity, detector rows open DetectorSettingActivity, and the toolbar button starts a QR
 * scan.
 */
public class OblatixDeviceListActivity extends BaseActivity<OblatixDeviceListPresenter> implements BGARefreshLayout.BGARefreshLayoutDelegate,
        DefaultAdapter.OnRecyclerViewItemClickListener, OblatixDeviceListContract.View, OblatixDeviceListAdapter.DeviceItemClickListener,
        EmptyLayout.OnEmptyClickListener {
    @BindView(R.id.iv_toolbar_right_btn)
    ImageView mBtnAddDevice;
    @BindView(R.id.rv_device_list)
    EmptyRecyclerView mRecycleView;
    @BindView(R.id.rl_device_refresh)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.empty_view)
    EmptyLayout mEmptyLayout;

    /**
     * Injected by setupActivityComponent. initData dereferences both fields, so injection must
     * have run first.
     */
    @Inject
    OblatixDeviceListAdapter mAdapter;
    @Inject
    SpaceItemDecoration mItemDecoration;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        OblatixDeviceListComponent
                .builder()
                .appComponent(appComponent)
                .activityModule(new OblatixDeviceListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mBtnAddDevice.setImageResource(R.drawable.btn_device_qr_code_selector);
        mBtnAddDevice.setVisibility(View.VISIBLE);
        // A vertical, non-reversed list. getContext here returns the application context, not this
        // activity.
        ArmsUtils.configRecyclerView(mRecycleView, new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        mRecycleView.addItemDecoration(mItemDecoration);
        // Detector taps go to onDetectorItemClick and whole-row taps go to onItemClick.
        mAdapter.setOnDeviceItemClickListener(this);
        mRecycleView.setAdapter(mAdapter);
        mEmptyLayout.setEventListener(this);
        // mEmptyLayout becomes the list's empty view, and this activity receives its events.
        mRecycleView.setEmptyView(mEmptyLayout);
        mAdapter.setOnItemClickListener(this);
        RefreshLayoutUtils.setupRefreshLayout(mRefreshLayout, this, false);
    }

    @Override
    public void onItemClick(View view, int viewType, Object data, int position) {
        // The instanceof test already rejects null, and any row data that is not an EZDeviceInfo
        // is ignored.
        if (data == null || !(data instanceof EZDeviceInfo))
            return;
        EZDeviceInfo gateway = (EZDeviceInfo) data;
        if (gateway == null)
            return;
        // viewType 2 opens GatewayInfoActivity with the whole device object. Every other type is
        // handled as a camera device.
        if (viewType == 2) {
            Intent it = new Intent(this, GatewayInfoActivity.class);
            it.putExtra("extra.DATA", gateway);
            startActivity(it);
        } else {
            // A device with no camera list, or an empty one, does nothing. With several cameras,
            // only the first is opened.
            if (gateway.getCameraInfoList() == null || gateway.getCameraInfoList().size() == 0)
                return;
            EZCameraInfo camera = gateway.getCameraInfoList().get(0);
            if (camera == null)
                return;
            // Most fields come from the camera, but isEncrypt and status come from the device.
            // isShared is converted with String.valueOf.
            MonitorListData.Monitor monitor = new MonitorListData.Monitor();
            monitor.channelName = camera.getCameraName();
            monitor.deviceSerial = camera.getDeviceSerial();
            monitor.channelNo = camera.getCameraNo();
            monitor.isShared = String.valueOf(camera.getIsShared());
            monitor.isEncrypt = gateway.getIsEncrypt();
            monitor.picUrl = camera.getCameraCover();
            monitor.status = gateway.getStatus();
            monitor.videoLevel = camera.getVideoLevel().getVideoLevel();
            Intent it = new Intent(this, MonitorActivity.class);
            it.putExtra("extra.DATA", monitor);
            // The device cover travels separately from the camera cover stored in picUrl.
            it.putExtra("extra.URL", gateway.getDeviceCover());
            startActivity(it);
        }
    }

    @Override
    public void onDetectorItemClick(EZDetectorInfo bean, final int position, EZDeviceInfo gateway) {
        // Rejects a null detector. gateway is passed on as given, even when it is null.
        if (bean == null || !(bean instanceof EZDetectorInfo))
            return;
        EZDetectorInfo detector = bean;
        if (detector == null)
            return;

        Intent it = new Intent(this, DetectorSettingActivity.class);
        it.putExtra("extra.DATA", detector);
        it.putExtra("gateway", gateway);
        startActivity(it);
    }

    @OnClick(R.id.iv_toolbar_right_btn)
    void onAddDeviceClick() {
        IntentUtils.startQrScan(this);
    }

    @Override
    public void setEmptyLayout(EmptyLayout empty) {
        // Ignores the passed layout and reloads with loadDevices(0).
        mPresenter.loadDevices(0);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false starts no load-more, so loads only ever use loadDevices(0).
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mPresenter.loadDevices(0);
    }

    @Override
    public EmptyLayout getEmptyLayout() {
        return mEmptyLayout;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        // Returns the application context instead of this activity; initData builds the layout
        // manager with it.
        return getApplicationContext();
    }

    @Override
    public void showLoading() {
        LoadingDialogUtils.showLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        // Also stops the pull-to-refresh spinner, so a swipe-started refresh does not keep
        // spinning after the load ends.
        mRefreshLayout.endRefreshing();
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
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first, so the list is requested again after
        // returning from the scan, gateway, monitor or detector screens.
        mPresenter.loadDevices(0);
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_oblatix_device_list;
    }
}
