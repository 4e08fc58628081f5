/*
 * Shows one after-sales message category as a pull-to-refresh list with an empty placeholder.
 * newInstance stores the category in arguments, and initData reads it back, wires the
 * RecyclerView, adapter and empty layout, and loads the first page. The host supplies a
 * MessageListCallback through setListener, and every presenter call receives it. The PageView
 * methods let the host read the category id, switch the adapter's edit mode and run selection
 * actions on the presenter. In edit mode, item taps toggle selection. hideLoading ends both
 * refresh and load-more states, whichever started the request.
 */
package com.zenrinex.whome.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zenrinex.whome.R;
import com.zenrinex.whome.component.DaggerMsgFragmentsComponent;
import com.zenrinex.whome.di.MsgSystemModule;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.app.utils.RefreshLayoutUtils;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.app.utils.b.DividerItemDecoration;
import com.zenrinex.whome.mvp.contract.MessageListContract2;
import com.zenrinex.whome.mvp.model.entity.MsgClassifyListData;
import com.zenrinex.whome.mvp.presenter.MsgAfterSalesPresenter;
import com.zenrinex.whome.mvp.ui.adapter.MsgAfterSalesAdapter;
import com.zenrinex.whome.mvp.ui.widget.EmptyLayout;
import com.zenrinex.whome.mvp.ui.widget.EmptyRecyclerView;

/**
 * [保修信息]的Fragment
 */

public class MsgAfterSalesFragment extends com.jess.arms.base.BaseFragment<MsgAfterSalesPresenter> implements
        BGARefreshLayout.BGARefreshLayoutDelegate, com.jess.arms.base.DefaultAdapter.OnRecyclerViewItemClickListener, MessageListContract2.View2,
        PageView, EmptyLayout.OnEmptyClickListener {
    /**
     * Bound in onCreateView below, before the refresh layout is configured.
     */
    @BindView(R.id.rv_msg)
    EmptyRecyclerView mRecycleView;
    @BindView(R.id.empty_view)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.rl_msg_refresh)
    BGARefreshLayout mRefreshLayout;

    /**
     * Adapter and divider come from the Dagger component built in setupFragmentComponent.
     */
    @Inject
    MsgAfterSalesAdapter mAdapter;
    @Inject
    DividerItemDecoration mItemDecoration;

    /**
     * Set only by the host through setListener; it stays null until then and is passed as is to
     * every presenter call.
     */
    private MessageListCallback mLoader;
    private MsgClassifyListData.MsgClassify mClassify;

    /**
     * The category is stored under "extra.DATA"; initData reads it back from the arguments.
     */
    public static MsgAfterSalesFragment newInstance(MsgClassifyListData.MsgClassify classify) {
        MsgAfterSalesFragment fragment = new MsgAfterSalesFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra.DATA", classify);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getPageType() {
        // Returns 0 until initData has read the category from the arguments.
        return mClassify != null ? mClassify.id : 0;
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // MsgSystemModule receives this fragment as the view; the build injects the presenter,
        // adapter and divider decoration.
        DaggerMsgFragmentsComponent.newBuilder()
                .appComponent(appComponent)
                .msgModule(new MsgSystemModule(this))
                .build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_msg, container, false);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // ButterKnife binding must happen before setupRefreshLayout, because mRefreshLayout is a
        // bound field and would otherwise be null there.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            ButterKnife.bind(this, view);
        }
        RefreshLayoutUtils.setupRefreshLayout(mRefreshLayout, this, true);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reads the category here, so getPageType reflects it from this point on.
        mEmptyLayout.setEmptyTextId(R.string.tip_msg_empty);
        mClassify = getArguments().getParcelable("extra.DATA");
        // Vertical, non-reversed linear list built on the application context.
        com.jess.arms.utils.ArmsUtils.configRecyclerView(mRecycleView, new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        mRecycleView.addItemDecoration(mItemDecoration);
        mEmptyLayout.setEventListener(this);
        mRecycleView.setEmptyView(mEmptyLayout);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        //加载消息数据
        mPresenter.loadMessages(0, true, mLoader);
    }

    @Override
    public void onItemClick(View view, int position, Object data, int tag) {
        // Taps act only in edit mode, where the tag identifies the item whose selection is
        // toggled; outside edit mode they are ignored.
        if (mAdapter.getEditMode()) {
            //切换勾选状态
            mPresenter.toggleSelection(tag, mLoader);
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // The host's refreshing flag is forwarded directly as the adapter's edit mode.
        mAdapter.setEditMode(refreshing);
    }

    @Override
    public void setListener(MessageListCallback loader) {
        this.mLoader = loader;
    }

    @Override
    public void showLoading() {
        LoadingDialogUtils.showLoadingDialog(getActivity());
    }

    @Override
    public void hideLoading() {
        // Ends both the pull-down and load-more indicators, because the same hide call follows
        // either kind of request.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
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

    @Override
    public void showEmptyView() {
        // Does nothing if injection has not supplied a presenter.
        if (mPresenter != null) {
            mPresenter.deleteSelected(mLoader);
        }
    }

    @Override
    public void hideEmptyView() {
        if (mPresenter != null) {
            mPresenter.clearAll(mLoader);
        }
    }

    @Override
    public void onRefresh() {
        if (mPresenter != null) {
            mPresenter.clearSelection();
        }
    }

    @Override
    public void setEmptyLayout(EmptyLayout emptyLayout) {
        // Triggers the same first-page load as the initial call and pull-down refresh.
        mPresenter.loadMessages(0, true, mLoader);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mPresenter.loadMessages(0, true, mLoader);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Load-more calls presenter.refresh at once; returning true leaves the indicator running
        // until hideLoading ends it.
        mPresenter.refresh(mLoader);
        return true;
    }

    @Override
    public EmptyLayout getEmptyLayout() {
        return mEmptyLayout;
    }

}
