/*
 * Lists device warning messages and keeps an edit-mode flag that decides, on each bind, whether
 * the row's checkbox is shown.
 */
package com.zenrinex.whome.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.model.entity.MessageListData;
import com.zenrinex.whome.mvp.ui.holder.MsgDeviceWarnItemHolder;

import java.util.List;

public class MsgDeviceWarnAdapter extends DefaultAdapter<MessageListData.MessageData> {

    /**
     * One value for all rows, false until setEditMode changes it.
     */
    private boolean editMode;

    public MsgDeviceWarnAdapter(List<MessageListData.MessageData> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<MessageListData.MessageData> getHolder(View view, int viewType) {
        return new MsgDeviceWarnItemHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        ((MsgDeviceWarnItemHolder) holder).setCheckBoxVisible(editMode);

        // Checkbox visibility is set before the base bind runs for the same holder.
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_msg_device_warn;
    }

    public boolean getEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        // notifyDataSetChanged makes the visible rows rebind, which is how a changed flag reaches
        // holders already on screen.
        this.editMode = editMode;
        notifyDataSetChanged();
    }
}
