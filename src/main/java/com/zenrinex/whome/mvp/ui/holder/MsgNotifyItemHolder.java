/*
 * Shows one notification setting row: the category name as text, and the notify flag as the switch
 * image's selected state.
 */
package com.zenrinex.whome.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.model.entity.MsgClassifyListData;

/**
 * 消息通知设置列表holder
 */

public class MsgNotifyItemHolder extends BaseHolder<MsgClassifyListData.MsgClassify> {

  @BindView(R.id.tv_msg_name)
  TextView mTvName;

  @BindView(R.id.iv_msg_switch)
  ImageView mIvSwitch;

  public MsgNotifyItemHolder(View itemView) {
    super(itemView);
  }

  @Override
  public void setData(MsgClassifyListData.MsgClassify msgClassify, int position) {
    mTvName.setText(msgClassify.name);
    // The state is set on every bind, whether true or false, so a recycled row never keeps the
    // previous item's switch state.
    mIvSwitch.setSelected(msgClassify.notify);
  }
}
