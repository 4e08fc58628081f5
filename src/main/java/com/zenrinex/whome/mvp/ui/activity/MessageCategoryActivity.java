/*
 * Shows the message categories in a vertical list and opens the messages of a tapped category.
 * Dagger injection in setupActivityComponent supplies the adapter and the divider, and initData
 * wires both into the list before asking the presenter for the first load. The presenter answers
 * through the View2 callbacks such as getEmptyLayout, showLoading and showMessage. The empty
 * layout stands in for the list, and because this activity is its listener, it also triggers a
 * reload.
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
import com.zenrinex.whome.component.DaggerMessageCategoryComponent;
import com.zenrinex.whome.di.MessageCategoryModule;
import com.zenrinex.whome.mvp.contract.MsgClassifyContract;
import com.zenrinex.whome.mvp.model.entity.MsgClassifyListData;
import com.zenrinex.whome.mvp.presenter.MessageCategoryPresenter;
import com.zenrinex.whome.mvp.ui.adapter.MsgCategoryAdapter;
import com.zenrinex.whome.mvp.ui.widget.EmptyLayout;
import com.zenrinex.whome.mvp.ui.widget.EmptyRecyclerView;

import javax.inject.Inject;

public class MessageCategoryActivity extends BaseActivity<MessageCategoryPresenter>
        implements DefaultAdapter.OnRecyclerViewItemClickListener,
        MsgClassifyContract.View2, EmptyLayout.OnEmptyClickListener {

    /**
     * Filled in by MessageCategoryActivity_ViewBinding; these fields are null before binding and
     * again after unbind.
     */
    @BindView(R.id.rv_msg_category_list)
    EmptyRecyclerView mRecycleView;
    @BindView(R.id.empty_view)
    EmptyLayout mEmptyLayout;

    /**
     * Set by the component built in setupActivityComponent, so these fields are null until
     * injection has run.
     */
    @Inject
    MsgCategoryAdapter mAdapter;
    @Inject
    DividerItemDecoration mItemDecoration;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The module receives this activity; initData uses mAdapter, mItemDecoration and
        // mPresenter, so injection has to complete before it runs.
        DaggerMessageCategoryComponent.builder().appComponent(appComponent)
                .messageCategoryModule(new MessageCategoryModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_message_category;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The empty view gets its hint text and its listener before it is attached to the list, so
        // its first display is already complete.
        mEmptyLayout.setEmptyTextId(R.string.tip_msg_empty);
        ArmsUtils.configRecyclerView(mRecycleView, new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecycleView.addItemDecoration(mItemDecoration);
        mRecycleView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(this);
        mEmptyLayout.setEventListener(this);
        mRecycleView.setEmptyView(mEmptyLayout);

        // The same true flag is passed on every load this class starts.
        mPresenter.loadMessageCategories(true);
    }

    /**
     * Called back by the empty layout through the listener set in initData; it repeats the initial
     * load and ignores the layout argument.
     */
    @Override
    public void setEmptyLayout(EmptyLayout emptyLayout) {
        mPresenter.loadMessageCategories(true);
    }

    @Override
    public void onItemClick(View itemView, int position, Object obj, int viewType) {
        // A null item or one that is not a MsgClassify is ignored, so only category rows open a
        // screen.
        if (obj == null || !(obj instanceof MsgClassifyListData.MsgClassify)) {
            return;
        }
        MsgClassifyListData.MsgClassify data = (MsgClassifyListData.MsgClassify) obj;
        Intent intent = new Intent(this, MessageActivity.class);
        // MessageActivity has to read the category under this same "extra.DATA" key, and the
        // entity must be a type that an Intent extra accepts.
        intent.putExtra("extra.DATA", data);
        startActivity(intent);
    }

    @Override
    public EmptyLayout getEmptyLayout() {
        return mEmptyLayout;
    }

    @Override
    public Context getContext() {
        // Returns the application context rather than this activity, so it must not be used for
        // anything that needs an activity, such as a dialog.
        return getApplicationContext();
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
        // Fails fast on a null intent before handing it to ArmsUtils.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

}
