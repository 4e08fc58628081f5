/*
 * Shows one category of system messages in a refreshable list and routes list actions to the
 * presenter. newInstance puts the category into the arguments, and Dagger injects the adapter and
 * divider. onCreateView binds the views and sets up the refresh layout. initData reads the
 * category, wires the recycler and requests the first page. Refresh gestures, item clicks and
 * PageView calls each go to the presenter together with the loader stored by setListener.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import javax.inject.Inject;

import com.zenrinex.whome.R;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.app.utils.RefreshLayoutUtils;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.app.utils.b.DividerItemDecoration;
import com.zenrinex.whome.component.DaggerMsgFragmentsComponent;
import com.zenrinex.whome.di.MsgSystemModule;
import com.zenrinex.whome.mvp.contract.MessageListContract2;
import com.zenrinex.whome.mvp.model.entity.MsgClassifyListData;
import com.zenrinex.whome.mvp.presenter.MsgSystemPresenter;
import com.zenrinex.whome.mvp.ui.adapter.MsgDeviceWarnAdapter;
import com.zenrinex.whome.mvp.ui.widget.EmptyLayout;
import com.zenrinex.whome.mvp.ui.widget.EmptyRecyclerView;

/**
 * <p>Description: 系统消息 </p>
 */
public class MsgSystemFragment extends com.jess.arms.base.BaseFragment<MsgSystemPresenter>
    implements BGARefreshLayout.BGARefreshLayoutDelegate, com.jess.arms.base.DefaultAdapter.OnRecyclerViewItemClickListener, MessageListContract2.View2,
    com.zenrinex.whome.mvp.ui.fragment.PageView, EmptyLayout.OnEmptyClickListener {

  @BindView(R.id.empty_view)
  EmptyLayout mEmptyLayout;
  @BindView(R.id.rv_msg)
  EmptyRecyclerView mRecycleView;
  @BindView(R.id.rl_msg_refresh)
  BGARefreshLayout mRefreshLayout;
  @Inject
  MsgDeviceWarnAdapter msgAdapter;
  @Inject
  DividerItemDecoration itemDecoration;

  private MsgClassifyListData.MsgClassify msgClassify;
  private MessageListCallback pageLoader;

  /**
   * The category travels in the arguments Bundle under "extra.DATA", so it is kept when the
   * fragment is recreated; initData reads it back with the same key.
   */
  public static MsgSystemFragment newInstance(MsgClassifyListData.MsgClassify msgClassify) {
    MsgSystemFragment fragment = new MsgSystemFragment();
    Bundle args = new Bundle();
    args.putParcelable("extra.DATA", msgClassify);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getPageType() {
    // Until initData reads the arguments, msgClassify is null and this returns 0; for a category
    // whose id is 3 it returns 3.
    return msgClassify != null ? msgClassify.id : 0;
  }

  @Override
  public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
    // Fills msgAdapter and itemDecoration, which initData dereferences, so injection has to happen
    // before initData.
    DaggerMsgFragmentsComponent
        .newBuilder()
        .appComponent(appComponent)
        .msgModule(new MsgSystemModule(this))
        .build()
        .inject(this);
  }

  @Override
  public View initView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_msg, container, false);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // The base class inflates through initView; ButterKnife binds mRefreshLayout before
    // setupRefreshLayout receives it.
    View view = super.onCreateView(inflater, container, savedInstanceState);
    if (null != view) ButterKnife.bind(this, view);
    RefreshLayoutUtils.setupRefreshLayout(mRefreshLayout, this, true);
    return view;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    mEmptyLayout.setEmptyTextId(R.string.tip_msg_empty);
    // Requires arguments set by newInstance; getArguments must not be null here.
    msgClassify = getArguments().getParcelable("extra.DATA");
    com.jess.arms.utils.ArmsUtils.configRecyclerView(mRecycleView, new LinearLayoutManager(
        getActivity().getApplicationContext(),
        LinearLayoutManager.VERTICAL,
        false));
    mRecycleView.addItemDecoration(itemDecoration);
    mEmptyLayout.setEventListener(this);
    mRecycleView.setEmptyView(mEmptyLayout);
    mRecycleView.setAdapter(msgAdapter);

    msgAdapter.setOnItemClickListener(this);
    // Requests from index 0 with true, the same call made on pull-down refresh and in
    // setEmptyLayout.
    mPresenter.loadMessages(0, true, pageLoader);
  }

  @Override
  public void onItemClick(View view, int viewType, Object data, int position) {
    // Clicks do nothing outside edit mode; in edit mode the position's selection is toggled in the
    // presenter.
    if (msgAdapter.getEditMode()) {
      mPresenter.toggleSelection(position, pageLoader);
    }
  }

  @Override
  public void setRefreshing(boolean isEditMode) {
    // Only switches the adapter's edit mode, which onItemClick checks before toggling selections.
    msgAdapter.setEditMode(isEditMode);
  }

  @Override
  public void setData(Object data) {

  }

  @Override
  public void killMyself() {

  }

  @Override
  public void setListener(MessageListCallback loader) {
    // Every presenter call passes this loader on; it stays null until this runs.
    this.pageLoader = loader;
  }

  @Override
  public void showEmptyView() {
    // These PageView callbacks check mPresenter for null first; this one asks it to delete the
    // selected messages.
    if (null != mPresenter) mPresenter.deleteSelected(pageLoader);
  }

  @Override
  public void hideEmptyView() {
    // Asks the presenter to clear all messages.
    if (null != mPresenter) mPresenter.clearMessages(pageLoader);
  }

  @Override
  public void onRefresh() {
    // Asks the presenter to clear the current selection.
    if (null != mPresenter) mPresenter.clearSelection();
  }

  @Override
  public void setEmptyLayout(EmptyLayout emptyLayout) {
    mPresenter.loadMessages(0,true, pageLoader);
  }

  @Override
  public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    mPresenter.loadMessages(0, true, pageLoader);
  }

  @Override
  public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
    // The load-more gesture calls refresh; returning true tells BGARefreshLayout that loading more
    // has started, and hideLoading ends it.
    mPresenter.refresh(pageLoader);
    return true;
  }

  @Override
  public EmptyLayout getEmptyLayout() {
    return mEmptyLayout;
  }

  @Override
  public void showLoading() {
    LoadingDialogUtils.showLoadingDialog(getActivity());
  }

  @Override
  public void hideLoading() {
    // Ends both the refresh and the load-more animation, whichever one started the load, then
    // closes the dialog opened by showLoading.
    mRefreshLayout.endRefreshing();
    mRefreshLayout.endLoadingMore();
    LoadingDialogUtils.dismissLoadingDialog();
  }

  @Override
  public void showMessage(String messages) {
    ToastUtils.showToast(messages);
  }

  @Override
  public void launchActivity(@NonNull Intent intent) {
    // Rejects a null intent before starting the activity.
    com.jess.arms.utils.Preconditions.checkNotNull(intent);
    com.jess.arms.utils.ArmsUtils.startActivity(intent);
  }
}
