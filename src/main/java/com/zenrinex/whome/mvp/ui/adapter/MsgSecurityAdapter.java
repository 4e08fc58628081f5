/*
 * Lists security messages. An edit-mode flag toggles each row's checkbox, and a row's time is
 * hidden when it equals the time without seconds of the row above. Both settings are applied to
 * the holder before the base bind.
 */
package com.zenrinex.whome.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.model.entity.MessageListData;
import com.zenrinex.whome.mvp.ui.holder.MsgSecurityItemHolder;

import java.util.List;

public class MsgSecurityAdapter extends DefaultAdapter<MessageListData.MessageData> {

    /**
     * Shared by all rows and false until setEditMode is called.
     */
    private boolean editMode;

    public MsgSecurityAdapter(List<MessageListData.MessageData> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<MessageListData.MessageData> getHolder(View view, int viewType) {
        return new MsgSecurityItemHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        ((MsgSecurityItemHolder) holder).setCheckBoxVisible(editMode);

        // The time is shown only when it differs from the previous message's time.
        if (position == 0) {
            ((MsgSecurityItemHolder) holder).setTimeVisible(true);
        }
        else {
            // Items timed 10:05, 10:05 and 10:06 give rows that show, hide and show the time.
            MessageListData.MessageData previous = getItem(position - 1);
            MessageListData.MessageData current = getItem(position);
            // If the previous item or its time is null, or the current item is null, no comparison
            // is made and the time stays visible.
            if (previous != null && previous.getTimeWithoutSecond() != null && current != null &&
                    previous.getTimeWithoutSecond().equals(current.getTimeWithoutSecond())) {
                ((MsgSecurityItemHolder) holder).setTimeVisible(false);
            } else {
                ((MsgSecurityItemHolder) holder).setTimeVisible(true);
            }
        }

        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_msg_security;
    }

    public boolean getEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Rebinding all rows applies the new flag and recomputes each row's time visibility.
        notifyDataSetChanged();
    }
}
