/*
 * Lists security messages in list_item_msg_security rows bound by MsgSecurityItemHolder. On each
 * bind it sets checkbox visibility from the checkable flag and decides whether the row shows its
 * time, comparing it with the previous item's minute-level time, before the base class binds the
 * data.
 */
package com.zenrinex.whome.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.model.entity.MessageListData;
import com.zenrinex.whome.mvp.ui.holder.MsgSecurityItemHolder;

import java.util.List;

/**
 * @Description: 消息-安防
 */
public class MsgSecurityListAdapter extends DefaultAdapter {

    /**
     * 是否可以选中
     */
    private boolean checkable;
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_msg_security;
    }

    public MsgSecurityListAdapter(List list) {
        super(list);
    }

    @Override
    public BaseHolder<MessageListData.MessageData> getHolder(View view, int viewType) {
        return new MsgSecurityItemHolder(view);
    }

    /**
     * The cast holds because getHolder only creates MsgSecurityItemHolder.
     */
    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        MsgSecurityItemHolder securityItemHolder = (MsgSecurityItemHolder) holder;
        securityItemHolder.setCheckBoxVisible(checkable);
        // 判断时间显示
        if (position == 0) {
            // 第一个显示时间
            securityItemHolder.setTimeVisible(true);
        } else {
            // 上一个的时间和本次时间一致则不显示时间
            MessageListData.MessageData prevData = (MessageListData.MessageData) getItem(position - 1);
            MessageListData.MessageData mData = (MessageListData.MessageData) getItem(position);
            // Example: items at 10:05, 10:05, 10:07 show time on rows 0 and 2 and hide it on row
            // 1. A null neighbour or a null previous time falls to the else branch and shows the
            // time.
            if (prevData != null && prevData.getTimeWithoutSecond() != null && mData != null &&
                    prevData.getTimeWithoutSecond().equals(mData.getTimeWithoutSecond())) {
                securityItemHolder.setTimeVisible(false);
            } else {
                securityItemHolder.setTimeVisible(true);
            }
        }
        // Visibility is set first so the base bind runs with the row's final layout state.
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
