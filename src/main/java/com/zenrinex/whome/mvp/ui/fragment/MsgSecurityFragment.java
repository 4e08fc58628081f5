/*
 * Shows the security message category as a pull-to-refresh list with an empty placeholder. Its
 * setup and PageView handling match the after-sales list. The refresh layout is found by id in
 * onCreateView rather than bound by annotation. Outside edit mode, tapping a message opens its
 * images in the gallery viewer, or shows a toast when it has none. Load-more waits one second
 * before calling the presenter. The host's MessageListCallback from setListener is passed to every
 * presenter call.
 */
package com.zenrinex.whome.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zenrinex.whome.R;
import com.zenrinex.whome.component.DaggerMsgSecurityComponent;
import com.zenrinex.whome.di.MsgSecurityModule;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.app.utils.RefreshLayoutUtils;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.mvp.contract.MessageListContract2;
import com.zenrinex.whome.mvp.model.entity.MessageListData;
import com.zenrinex.whome.mvp.model.entity.MsgClassifyListData;
import com.zenrinex.whome.mvp.presenter.MsgSecurityPresenter;
import com.zenrinex.whome.mvp.ui.activity.GalleryViewerActivity;
import com.zenrinex.whome.mvp.ui.adapter.MsgSecurityAdapter;
import com.zenrinex.whome.mvp.ui.widget.EmptyLayout;
import com.zenrinex.whome.mvp.ui.widget.EmptyRecyclerView;

public class MsgSecurityFragment extends com.jess.arms.base.BaseFragment<MsgSecurityPresenter> implements
        BGARefreshLayout.BGARefreshLayoutDelegate, com.jess.arms.base.DefaultAdapter.OnRecyclerViewItemClickListener, MessageListContract2.View2,
        PageView, EmptyLayout.OnEmptyClickListener {

    @BindView(R.id.rv_msg_security)
    EmptyRecyclerView mRecycleView;
    @BindView(R.id.empty_view)
    EmptyLayout mEmptyLayout;

    private BGARefreshLayout mRefreshLayout;
    /**
     * Injected by the component built in setupFragmentComponent; setRefreshing still checks it for
     * null.
     */
    @Inject
    MsgSecurityAdapter mAdapter;

    private MessageListCallback mLoader;
    private MsgClassifyListData.MsgClassify mClassify;

    /**
     * The category travels under "extra.DATA" and is read back in initData.
     */
    public static MsgSecurityFragment newInstance(MsgClassifyListData.MsgClassify classify) {
        MsgSecurityFragment fragment = new MsgSecurityFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra.DATA", classify);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getPageType() {
        // Returns 0 until initData has read the category.
        return mClassify != null ? mClassify.id : 0;
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // MsgSecurityModule receives this fragment as the view; the build injects the presenter
        // and adapter.
        DaggerMsgSecurityComponent.newBuilder()
                .appComponent(appComponent)
                .msgSecurityModule(new MsgSecurityModule(this))
                .build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_msg_security, container, false);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Lookup runs on the view returned by the base class, before the refresh layout is
        // configured with this delegate.
        mRefreshLayout = view.findViewById(R.id.rl_msg_security_refresh);
        RefreshLayoutUtils.setupRefreshLayout(mRefreshLayout, this, true);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mEmptyLayout.setEmptyTextId(R.string.tip_msg_empty);
        // getPageType reports this category's id from here on.
        mClassify = getArguments().getParcelable("extra.DATA");
        com.jess.arms.utils.ArmsUtils.configRecyclerView(mRecycleView, new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        // Unlike the after-sales list, no divider decoration is added here.
        mRecycleView.setAdapter(mAdapter);
        mEmptyLayout.setEventListener(this);
        mRecycleView.setEmptyView(mEmptyLayout);
        mAdapter.setOnItemClickListener(this);
        //加载消息数据
        mPresenter.loadMessages(0, true, mLoader);
    }

    @Override
    public void onItemClick(View view, int position, Object data, int tag) {
        // In edit mode the tag picks the item to toggle; otherwise the tap previews photos.
        if (mAdapter.getEditMode()) {
            //切换勾选状态
            mPresenter.toggleSelection(tag, mLoader);
        } else {
            // Item data is cast to a message. A null message, null list or empty list falls to the
            // toast branch.
            MessageListData.MessageData msg = (MessageListData.MessageData) data;
            if (msg != null && msg.images != null && msg.images.size() > 0) {
                //预览照片
                Intent preview = new Intent(getContext(), GalleryViewerActivity.class);
                // The viewer opens at the first image with saving turned off, and the whole image
                // list is passed as an extra.
                preview.putExtra("extra.ID", 0);
                preview.putExtra("extra.SAVE_IMG_ENABLE", false);
                preview.putExtra("extra.LIST", msg.images);
                getContext().startActivity(preview);
            } else {
                showMessage(getString(R.string.tip_no_security_photo));
            }
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Guarded because the host may switch edit mode before injection has set the adapter.
        if (mAdapter != null) {
            mAdapter.setEditMode(refreshing);
        }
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
        // Ends both refresh indicators, because this hide follows either pull-down or load-more
        // requests.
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
        // Same first-page load as the initial call and pull-down refresh.
        mPresenter.loadMessages(0, true, mLoader);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mPresenter.loadMessages(0, true, mLoader);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Posts presenter.refresh to run 1000 ms later on the calling thread's looper; returning
        // true at once keeps the load-more indicator running until hideLoading ends it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.refresh(mLoader);
            }
        }, 1000L);
        return true;
    }

    @Override
    public EmptyLayout getEmptyLayout() {
        // Exposes the placeholder bound by annotation, so the host can reach it.
        return mEmptyLayout;
    }

}
