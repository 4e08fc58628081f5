/*
 * Shows the repair records in a pull-to-refresh list, with an empty view that also works as a
 * retry button. setupActivityComponent injects the adapter, the divider and the presenter.
 * initData then wires the list, the empty view and the refresh layout, and asks the presenter for
 * the first page with loadRecords(0, true). The first load, pulling down and tapping the empty
 * view all make that same call, while pulling up for more calls the presenter's refresh instead.
 * Both refresh indicators stay active until hideLoading runs.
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

import com.zenrinex.whome.R;
import com.zenrinex.whome.component.RepairsRecordComponent;
import com.zenrinex.whome.di.RepairsRecordModule;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.app.utils.RefreshLayoutUtils;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.app.utils.b.DividerItemDecoration;
import com.zenrinex.whome.base.BaseActivity;
import com.zenrinex.whome.mvp.contract.RepairsListContract;
import com.zenrinex.whome.mvp.presenter.RepairsRecordPresenter;
import com.zenrinex.whome.mvp.ui.adapter.RepairsAdapter;
import com.zenrinex.whome.mvp.ui.widget.EmptyLayout;
import com.zenrinex.whome.mvp.ui.widget.EmptyRecyclerView;

import javax.inject.Inject;

public class RepairsRecordActivity extends BaseActivity<RepairsRecordPresenter>
        implements BGARefreshLayout.BGARefreshLayoutDelegate,
        com.jess.arms.base.DefaultAdapter.OnRecyclerViewItemClickListener, RepairsListContract.View2, EmptyLayout.OnEmptyClickListener {

    @Inject
    RepairsAdapter mRecordAdapter;
    @Inject
    DividerItemDecoration mItemDecoration;
    @BindView(R.id.rv_list)
    EmptyRecyclerView mRecycleView;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.empty_view)
    EmptyLayout mEmptyLayout;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_repairs_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Text the empty layout shows when there are no records.
        mEmptyLayout.setEmptyTextId(R.string.tip_repairs_record_empty);

        com.jess.arms.utils.ArmsUtils.configRecyclerView(mRecycleView, new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecycleView.addItemDecoration(mItemDecoration);
        mRecycleView.setAdapter(mRecordAdapter);

        mEmptyLayout.setEventListener(this);
        // The empty layout is handed to the list so it can stand in for the rows. Taps on it reach
        // setEmptyLayout through the listener registered just above.
        mRecycleView.setEmptyView(mEmptyLayout);

        mRecordAdapter.setOnItemClickListener(this);
        // This activity is the delegate for both the pull-down callback and the load-more callback
        // below. The third argument is true here, while the device list screen passes false.
        RefreshLayoutUtils.setupRefreshLayout(mRefreshLayout, this, true);

        // The initial load uses the arguments 0 and true, the same pair used by every reload on
        // this screen.
        mPresenter.loadRecords(0, true);
    }

    @Override
    public void onItemClick(View v, int position, Object data, int viewType) {

    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        RepairsRecordComponent.builder()
                .appComponent(appComponent)
                .repairsRecordModule(new RepairsRecordModule(this))
                .build()
                .inject(this);
    }

    /**
     * Called through the empty layout's click listener. Despite its name it changes no layout; it
     * reloads the records from the start.
     */
    @Override
    public void setEmptyLayout(EmptyLayout emptyLayout) {
        mPresenter.loadRecords(0, true);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        mPresenter.loadRecords(0, true);
    }

    /**
     * Returning true tells BGARefreshLayout that a load-more is under way, so its footer keeps
     * showing until hideLoading calls endLoadingMore.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        mPresenter.refresh();
        return true;
    }

    @Override
    public EmptyLayout getEmptyLayout() {
        return mEmptyLayout;
    }

    /**
     * Returns the application context rather than the activity. The list's LinearLayoutManager in
     * initData is built with this context too.
     */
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
        // Both indicators are ended whichever one was started, so one hideLoading covers the first
        // load, a pull-down and a load-more.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
        LoadingDialogUtils.dismissLoadingDialog();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Fails at once on a null intent before ArmsUtils is asked to start it.
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
