/*
 * Lists device warning messages, one list_item_msg_device_warn row each, held by
 * MsgDeviceWarnItemHolder. A checkable flag set through setCheckable decides whether each row
 * shows its checkbox, and it is applied on every bind before the base class fills the row.
 */
package com.zenrinex.whome.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.model.entity.MessageListData;
import com.zenrinex.whome.mvp.ui.holder.MsgDeviceWarnItemHolder;

import java.util.List;

public class MsgDeviceWarnListAdapter extends DefaultAdapter {

    /**
     * 是否可以选中
     */
    private boolean checkable;
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_msg_device_warn;
    }

    public MsgDeviceWarnListAdapter(List list) {
        super(list);
    }

    @Override
    public BaseHolder<MessageListData.MessageData> getHolder(View view, int viewType) {
        return new MsgDeviceWarnItemHolder(view);
    }

    /**
     * The cast holds because getHolder only creates MsgDeviceWarnItemHolder; the checkbox is set
     * before super binds the row's data.
     */
    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        MsgDeviceWarnItemHolder deviceItemHolder = (MsgDeviceWarnItemHolder) holder;
        deviceItemHolder.setCheckBoxVisible(checkable);
        super.onBindViewHolder(holder, position);
    }

    /**
     * 设置是否可以选中
     */
    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
        notifyDataSetChanged();
    }

    /**
     * 获取是否可以选中
     */
    public boolean getCheckable() {
        return checkable;
    }
}
