/*
 * Renders one after-sales message row with time, title and body, a selection checkbox shown only
 * in edit mode, and a call button when the message extras carry a phone number. editMode is set
 * from outside through setEditMode and only takes effect on the next setData, since setData is the
 * only reader of it.
 */
package com.zenrinex.whome.mvp.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.utils.PhoneUtils;
import com.zenrinex.whome.mvp.model.entity.MessageListData;

/**
 * 售后服务类型消息项
 */
public class MsgAfterSalesItemHolder extends BaseHolder<MessageListData.MessageData> {

    @BindView(R.id.tv_msg_time)
    TextView mTvTime;
    @BindView(R.id.tv_msg_title)
    TextView mTvTitle;
    @BindView(R.id.tv_msg)
    TextView mTvMsg;
    @BindView(R.id.iv_msg_item_checkbox)
    ImageView mIvCheckBox;
    @BindView(R.id.btn_phone_call)
    ImageButton mBtnPhoneCall;

    private boolean editMode;

    public MsgAfterSalesItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(MessageListData.MessageData itemBean, int pos) {
        mTvTime.setText(itemBean.getTime());
        mTvTitle.setText(itemBean.title);
        mTvMsg.setText(itemBean.content);
        mIvCheckBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        mIvCheckBox.setSelected(itemBean.isSelected);
        // hasMobile guards both null extras and an empty number, so callMobile can read
        // extras.getMobile() without its own null check.
        if (hasMobile(itemBean.extras)) {
            mBtnPhoneCall.setVisibility(View.VISIBLE);
            // The listener is replaced on each bind, so a recycled row dials the number of the
            // item it shows now.
            mBtnPhoneCall.setOnClickListener(view -> {
                callMobile(itemBean, view);
            });
        } else {
            mBtnPhoneCall.setVisibility(View.GONE);
        }
    }

    private static void callMobile(MessageListData.MessageData itemBean, View view) {
        PhoneUtils.dialPhone(view.getContext(), itemBean.extras.getMobile());
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean hasMobile(MessageListData.MessageData.ExtrasData extras) {
        return extras != null && !TextUtils.isEmpty(extras.getMobile());
    }
}
