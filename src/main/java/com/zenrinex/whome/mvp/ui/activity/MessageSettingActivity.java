/*
 * Lists message categories and hands a tapped category to the presenter's switchClassify instead
 * of opening a new screen. The wiring is the same as on the category screen: initData attaches the
 * injected adapter and divider, the presenter loads the classifies and reports back through the
 * View2 callbacks, and the empty layout both stands in for an empty list and reloads when it calls
 * back.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.app.utils.b.DividerItemDecoration;
import com.zenrinex.whome.base.BaseActivity;
import com.zenrinex.whome.component.DaggerMessageSettingComponent;
import com.zenrinex.whome.di.MessageSettingModule;
import com.zenrinex.whome.mvp.contract.MessageListContract;
import com.zenrinex.whome.mvp.model.entity.MsgClassifyListData;
import com.zenrinex.whome.mvp.presenter.MessageSettingPresenter;
import com.zenrinex.whome.mvp.ui.adapter.MsgNotifyAdapter;
import com.zenrinex.whome.mvp.ui.widget.EmptyLayout;
import com.zenrinex.whome.mvp.ui.widget.EmptyRecyclerView;

import javax.inject.Inject;

public class MessageSettingActivity extends BaseActivity<MessageSettingPresenter>
        implements DefaultAdapter.OnRecyclerViewItemClickListener,
        MessageListContract.View2, EmptyLayout.OnEmptyClickListener {

    /**
     * Filled in by MessageSettingActivity_ViewBinding; these fields are null before binding and
     * after unbind.
     */
    @BindView(R.id.rv_msg_notify_list)
    EmptyRecyclerView mRecycleView;
    @BindView(R.id.empty_view)
    EmptyLayout mEmptyLayout;
	
	
    /**
     * Provided by the component in setupActivityComponent, so these fields are usable only after
     * injection.
     */
    @Inject
    MsgNotifyAdapter mAdapter;
    @Inject
    DividerItemDecoration mItemDecoration;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // This builder uses setAppComponent and setMessageSettingModule. Injection fills mAdapter,
        // mItemDecoration and mPresenter, all of which initData dereferences.
        DaggerMessageSettingComponent
                .builder()
                .setAppComponent(appComponent)
                .setMessageSettingModule(new MessageSettingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_message_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The empty view's text and listener are set before the view is attached as the list's
        // empty view.
        mEmptyLayout.setEmptyTextId(R.string.tip_msg_set_empty);
        ArmsUtils.configRecyclerView(mRecycleView, new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecycleView.addItemDecoration(mItemDecoration);
        mRecycleView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(this);
        mEmptyLayout.setEventListener(this);
        mRecycleView.setEmptyView(mEmptyLayout);

        // The first load passes true, and so does every reload in this class.
        mPresenter.loadClassifies(true);
    }

    /**
     * Called back by the empty layout through the listener registered in initData; it reloads and
     * ignores the argument.
     */
    @Override
    public void setEmptyLayout(EmptyLayout emptyLayout) {
        mPresenter.loadClassifies(true);
    }

    @Override
    public void onItemClick(View itemView, int position, Object obj, int viewType) {
        // A null item or one that is not a MsgClassify is ignored.
        if (obj == null || !(obj instanceof MsgClassifyListData.MsgClassify)) {
            return;
        }
        MsgClassifyListData.MsgClassify data = (MsgClassifyListData.MsgClassify) obj;
        // No view changes here; any change to the row or to the list has to come from the
        // presenter.
        mPresenter.switchClassify(data);
    }

    @Override
    public EmptyLayout getEmptyLayout() {
        return mEmptyLayout;
    }

    @Override
    public Context getContext() {
        // The application context is returned here, not the activity.
        return getApplicationContext();
    }

    @Override
    public void showLoading() {
        LoadingDialogUtils.showLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        // Only dismisses the dialog; this screen has no refresh header to stop.
        LoadingDialogUtils.dismissLoadingDialog();

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent fails here before it reaches ArmsUtils.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


}
