/*
 * Lists after-sales messages and keeps an edit-mode flag that is pushed into each
 * MsgAfterSalesItemHolder on every bind.
 */
package com.zenrinex.whome.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.model.entity.MessageListData;
import com.zenrinex.whome.mvp.ui.holder.MsgAfterSalesItemHolder;

import java.util.List;

public class MsgAfterSalesAdapter extends DefaultAdapter<MessageListData.MessageData> {

    /**
     * Starts false and stays so until setEditMode is called. One value is shared by all rows.
     */
    private boolean editMode;

    public MsgAfterSalesAdapter(List<MessageListData.MessageData> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<MessageListData.MessageData> getHolder(View view, int viewType) {
        return new MsgAfterSalesItemHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        ((MsgAfterSalesItemHolder) holder).setEditMode(editMode);

        // The flag is set on the holder before this base bind, so the holder already has it when
        // its data is applied.
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_msg_after_sales;
    }

    public boolean getEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        // Rebinding every row is what makes a new flag value show on rows already on screen.
        this.editMode = editMode;
        notifyDataSetChanged();
    }
}
