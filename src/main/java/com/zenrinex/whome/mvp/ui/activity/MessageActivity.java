package com.zenrinex.whome.mvp.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.base.BaseActivity;
import com.zenrinex.whome.component.DaggerMessageComponent;
import com.zenrinex.whome.di.MessageModule;
import com.zenrinex.whome.mvp.contract.DetailContract;
import com.zenrinex.whome.mvp.model.entity.MessageListData;
import com.zenrinex.whome.mvp.model.entity.MsgClassifyListData;
import com.zenrinex.whome.mvp.presenter.MessagePresenter;
import com.zenrinex.whome.mvp.ui.fragment.MessageListCallback;
import com.zenrinex.whome.mvp.ui.fragment.MsgAfterSalesFragment;
import com.zenrinex.whome.mvp.ui.fragment.MsgSecurityFragment;
import com.zenrinex.whome.mvp.ui.fragment.MsgSystemFragment;
import com.zenrinex.whome.mvp.ui.fragment.PageView;

import java.util.List;

/**
 * The messages of one category ("extra.DATA"): the category's page (security alarms, after-sales
 * or system messages, by its code), an edit mode that selects and deletes messages, and clearing
 * the whole category.
 */
public class MessageActivity extends BaseActivity<MessagePresenter> implements DetailContract.View2, MessageListCallback {

    private TextView mBtnEdit;
    private View mLayoutEdit;
    private PageView mPageView;
    private boolean mEditMode;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMessageComponent.builder().appComponent(appComponent)
                .messageModule(new MessageModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_message;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        MsgClassifyListData.MsgClassify classify = getIntent().getParcelableExtra("extra.DATA");
        ((TextView) findViewById(R.id.toolbar_title)).setText(classify.name);
        mBtnEdit = findViewById(R.id.tv_toolbar_right_btn);
        mLayoutEdit = findViewById(R.id.layout_msg_edit);
        mBtnEdit.setOnClickListener(v -> setEditMode(!mEditMode));
        // On a message page, showEmptyView deletes the selected messages and hideEmptyView clears
        // the category.
        findViewById(R.id.tv_msg_delete).setOnClickListener(v -> mPageView.showEmptyView());
        findViewById(R.id.tv_msg_clear).setOnClickListener(v -> mPageView.hideEmptyView());

        Fragment fragment;
        if ("security".equals(classify.code)) {
            fragment = MsgSecurityFragment.newInstance(classify);
        } else if ("after_sales".equals(classify.code)) {
            fragment = MsgAfterSalesFragment.newInstance(classify);
        } else {
            fragment = MsgSystemFragment.newInstance(classify);
        }
        mPageView = (PageView) fragment;
        mPageView.setListener(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_msg_container, fragment).commit();
    }

    /**
     * Edit mode shows the check boxes and the delete/clear bar; leaving it drops the selection.
     */
    private void setEditMode(boolean editMode) {
        mEditMode = editMode;
        // setRefreshing shows or hides the check boxes; onRefresh drops the selection.
        mPageView.setRefreshing(editMode);
        if (!editMode) {
            mPageView.onRefresh();
        }
        mBtnEdit.setText(editMode ? R.string.cancel : R.string.edit);
        mLayoutEdit.setVisibility(editMode ? View.VISIBLE : View.GONE);
    }

    /**
     * The edit button shows only while the page has messages.
     */
    @Override
    public void onMessagesLoaded(int page, List<MessageListData.MessageData> list) {
        if (list.isEmpty() && mEditMode) {
            setEditMode(false);
        }
        mBtnEdit.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
