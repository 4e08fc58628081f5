/*
 * Lists the child devices under one security unit and opens another screen when a child is tapped.
 * initData reads the unit id, product key and title from the intent, wires the list, the empty
 * view and pull-down refresh, and loads the devices through the presenter. Pulling down, tapping
 * the empty view and a SECURITY_CHILD_SYNC event on the event bus all repeat that same load, and
 * load-more does nothing. A tap opens RtmpPlayerActivity for an rtmpHost unit and
 * SecurityModifyNameActivity for any other unit, but only when the extra.ENABLE flag read by
 * isRefreshing is true.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zenrinex.whome.R;
import com.zenrinex.whome.component.DaggerSecurityChildrenComponent;
import com.zenrinex.whome.di.SecurityChildrenModule;
import com.zenrinex.whome.app.AppEvents;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.app.utils.RefreshLayoutUtils;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.app.utils.b.DividerItemDecoration;
import com.zenrinex.whome.base.BaseActivity;
import com.zenrinex.whome.mvp.contract.SecurityContract;
import com.zenrinex.whome.mvp.model.entity.SecurityDeviceData;
import com.zenrinex.whome.mvp.presenter.SecurityChildrenPresenter;
import com.zenrinex.whome.mvp.ui.adapter.SecurityChildAdapter;
import com.zenrinex.whome.mvp.ui.widget.EmptyLayout;
import com.zenrinex.whome.mvp.ui.widget.EmptyRecyclerView;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import javax.inject.Inject;

/**
 * 安防单元子设备清单
 */
public class SecurityChildrenActivity extends BaseActivity<SecurityChildrenPresenter>
        implements BGARefreshLayout.BGARefreshLayoutDelegate,
        com.jess.arms.base.DefaultAdapter.OnRecyclerViewItemClickListener, SecurityContract.View2, EmptyLayout.OnEmptyClickListener {

    @Inject
    SecurityChildAdapter mAdapter;
    @Inject
    DividerItemDecoration mItemDecoration;
    @BindView(R.id.rv_device_list)
    EmptyRecyclerView mRecycleView;
    @BindView(R.id.rl_device_refresh)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.empty_view)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.toolbar_title)
    TextView mTvTitle;

    /**
     * Unit id taken from extra.ID. It is 0 when the extra is absent and is sent with every load.
     */
    private int mDeviceId;
    /**
     * True only when extra.PRODUCTKEY equals rtmpHost exactly. A missing key, or one with
     * different letter case, gives false.
     */
    private boolean mIsRtmpHost;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_security_children;
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerSecurityChildrenComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new SecurityChildrenModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mDeviceId = getIntent().getIntExtra("extra.ID", 0);
        mIsRtmpHost = "rtmpHost".equals(getIntent().getStringExtra("extra.PRODUCTKEY"));
        String title = getIntent().getStringExtra("extra.TITLE");
        // title is captured by the Runnable, so it has to stay effectively final. Posting applies
        // the text after the current setup has finished.
        mTvTitle.post(new Runnable() {
            @Override
            public void run() {
                mTvTitle.setText(title);
            }
        });

        com.jess.arms.utils.ArmsUtils.configRecyclerView(mRecycleView, new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecycleView.addItemDecoration(mItemDecoration);
        mRecycleView.setAdapter(mAdapter);

        mEmptyLayout.setEventListener(this);
        mRecycleView.setEmptyView(mEmptyLayout);

        mAdapter.setOnItemClickListener(this);
        // Unlike the repairs list, this passes false. The load-more callback below also returns
        // false.
        RefreshLayoutUtils.setupRefreshLayout(mRefreshLayout, this, false);

        mPresenter.loadDevices(mDeviceId, true);
    }

    /**
     * Returns the extra.ENABLE flag, false when absent, rather than any refresh state. onItemClick
     * uses it to decide whether a tap opens anything.
     */
    @Override
    public boolean isRefreshing() {
        return getIntent().getBooleanExtra("extra.ENABLE", false);
    }

    @Override
    public void setEmptyLayout(EmptyLayout emptyLayout) {
        mPresenter.loadDevices(mDeviceId, true);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        mPresenter.loadDevices(mDeviceId, true);
    }

    /**
     * Returning false tells BGARefreshLayout that no load-more was started, so the footer is not
     * left showing.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onItemClick(View view, int position, Object data, int viewType) {
        // Taps do nothing unless the item is a ChildDevice and the extra.ENABLE flag is set.
        if (data instanceof SecurityDeviceData.DeviceInfo.ChildDevice && isRefreshing()) {
            SecurityDeviceData.DeviceInfo.ChildDevice childDevice = (SecurityDeviceData.DeviceInfo.ChildDevice) data;
            if (mIsRtmpHost) {
                Intent gotoIntent = new Intent(this, RtmpPlayerActivity.class);
                // Both target screens read the device back with getParcelableExtra under this same
                // key.
                gotoIntent.putExtra("extra.DATA", childDevice);
                startActivity(gotoIntent);
            } else {
                Intent gotoIntent = new Intent(this, SecurityModifyNameActivity.class);
                gotoIntent.putExtra("extra.DATA", childDevice);
                startActivity(gotoIntent);
                // Slide-in animation pair. SecurityModifyNameActivity plays the reverse pair when
                // it closes.
                overridePendingTransition(R.anim.in_from_down, R.anim.out_to_up);
            }
        }
    }

    @Override
    public EmptyLayout getEmptyLayout() {
        return mEmptyLayout;
    }

    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    public void showLoading() {
        LoadingDialogUtils.showLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtils.dismissLoadingDialog();
        // Only the pull-down indicator is ended, because load-more never starts on this screen.
        mRefreshLayout.endRefreshing();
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

    /**
     * Receives every event posted on the bus, on the main thread. Only the SECURITY_CHILD_SYNC
     * constant, matched by identity, triggers a reload of the current unit.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        if (AppEvents.Event.SECURITY_CHILD_SYNC == event) {
            mPresenter.loadDevices(mDeviceId, true);
        }
    }
}
