/*
 * Shows a vertical, pull-to-refresh list of monitor devices and opens a device screen when an item
 * is tapped. The adapter and item decoration are injected in setupActivityComponent, and initData
 * then wires them into the recycler view together with an empty view that also reloads the list
 * when its event fires. The initial load, a pull-down, the empty-view event and two app events all
 * call requestMonitorList(true) on the presenter. The presenter reports back through the
 * view-contract methods for loading, messages and the empty layout.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.zenrinex.whome.R;
import com.zenrinex.whome.di.component.MonitorListComponent;
import com.zenrinex.whome.di.module.MonitorListModule;
import com.zenrinex.whome.app.AppEvents;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.app.utils.RefreshLayoutUtils;
import com.zenrinex.whome.app.utils.decoration.SpaceItemDecoration;
import com.zenrinex.whome.mvp.contract.MonitorListContract;
import com.zenrinex.whome.mvp.model.entity.MonitorListData;
import com.zenrinex.whome.mvp.presenter.MonitorListPresenter;
import com.zenrinex.whome.mvp.ui.adapter.MonitorListAdapter;
import com.zenrinex.whome.mvp.ui.widget.EmptyLayout;
import com.zenrinex.whome.mvp.ui.widget.EmptyRecyclerView;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import javax.inject.Inject;

/**
 * 萤石设备列表
 */

@Deprecated
public class MonitorListActivity extends BaseActivity<MonitorListPresenter> implements BGARefreshLayout.BGARefreshLayoutDelegate, DefaultAdapter.OnRecyclerViewItemClickListener, MonitorListContract.MonitorListView, EmptyLayout.OnEmptyClickListener {
    @BindView(R.id.rv_monitor_list)
    EmptyRecyclerView mRecycleView;
    @BindView(R.id.rl_monitor_refresh)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.empty_view)
    EmptyLayout mEmptyLayout;

    @Inject
    MonitorListAdapter adapter;
    @Inject
    SpaceItemDecoration itemDecoration;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with a module that holds this activity as its view, then fills the
        // @Inject fields.
        MonitorListComponent
                .builder()
                .appComponent(appComponent)
                .monitorListModule(new MonitorListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_monitor_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The layout manager uses the application context returned by getContext, not the
        // activity.
        com.jess.arms.utils.ArmsUtils.configRecycleView(mRecycleView, new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecycleView.addItemDecoration(itemDecoration);
        mRecycleView.setAdapter(adapter);
        mEmptyLayout.setEventListener(this);
        // The empty layout is handed to the recycler view, and this activity listens for its
        // event, so that event ends up in setEmptyLayout below.
        mRecycleView.setEmptyView(mEmptyLayout);

        adapter.setOnItemClickListener(this);

        RefreshLayoutUtils.setupRefreshLayout(mRefreshLayout, this, false);

        mPresenter.requestMonitorList(true);
    }

    @Override
    public void onItemClick(View view, int viewType, Object data, int position) {
        // Only items whose data is a Monitor open the next screen; any other data is ignored.
        if (data != null && data instanceof MonitorListData.Monitor) {
            MonitorListData.Monitor monitor = (MonitorListData.Monitor) data;

            Intent intent = new Intent(this, MonitorActivity.class);
            // The monitor travels under the key extra.DATA, the same key MonitorSettingsActivity
            // reads a Monitor from.
            intent.putExtra("extra.DATA", monitor);
            startActivity(intent);
        }
    }

    @Override
    public void setEmptyLayout(EmptyLayout emptyLayout) {
        // Called through the empty layout's event listener; it reloads the list and does not store
        // the given layout.
        mPresenter.requestMonitorList(true);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout there is nothing more to load, so the list has
        // no paging.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down reloads the whole list; hideLoading later ends the refresh animation.
        mPresenter.requestMonitorList(true);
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
        // Stops both the pull-down indicator and the loading dialog, since either may be showing
        // depending on how the load started.
        mRefreshLayout.endRefreshing();
        LoadingDialogUtils.dismissLoadingDialog();
    }

    @Override
    public void showMessage(String message) {
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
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

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(Object msg) {
        // Two event shapes arrive here: a name change comes wrapped in EventMessage, while a
        // device deletion is posted as the bare enum value and matched by identity. Both reload
        // the list on the main thread.
        if (msg instanceof AppEvents.EventMessage) {
            AppEvents.EventMessage eventMessage = (AppEvents.EventMessage) msg;
            if (eventMessage.event == AppEvents.Event.OBLATIX_NAME_UPDATE) {
                mPresenter.requestMonitorList(true);
            }
        } else if (msg == AppEvents.Event.OBLATIX_DEVICE_DELETE) {
            mPresenter.requestMonitorList(true);
        }
    }
}
