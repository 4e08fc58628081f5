/*
 * Shows one device warning message with its time and title. A selection checkbox is shown or
 * hidden by a flag kept on the holder, and its selected state comes from the message's isSelected.
 */
package com.zenrinex.whome.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.model.entity.MessageListData;

/**
 * 设备预警的消息item
 */

public class MsgDeviceWarnItemHolder extends BaseHolder<MessageListData.MessageData> {

    @BindView(R.id.tv_msg_time)
    TextView mTvTime;

    @BindView(R.id.iv_msg_item_checkbox)
    ImageView mIvCheckBox;

    @BindView(R.id.tv_msg_title)
    TextView mTvTitle;

    /**
     * This flag is read only inside setData, so a change made through setCheckBoxVisible shows
     * only after the item is bound again.
     */
    private boolean checkBoxVisible;

    public MsgDeviceWarnItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(MessageListData.MessageData messageData, int position) {
        mTvTime.setText(messageData.getTime());
        mTvTitle.setText(messageData.title);
        // GONE takes the checkbox out of the layout, so the title and time can use its space.
        mIvCheckBox.setVisibility(checkBoxVisible ? View.VISIBLE : View.GONE);
        if (messageData.isSelected) {
            mIvCheckBox.setSelected(true);
        } else {
            mIvCheckBox.setSelected(false);
        }
    }

    public void setCheckBoxVisible(boolean visible) {
        this.checkBoxVisible = visible;
    }
}
