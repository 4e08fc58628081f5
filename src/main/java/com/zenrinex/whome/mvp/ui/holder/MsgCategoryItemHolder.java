/*
 * Shows one message category row by putting the category name into its single text view; the
 * position argument is not used.
 */
package com.zenrinex.whome.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.model.entity.MsgClassifyListData;

/**
 * 消息分类列表的holder
 */

public class MsgCategoryItemHolder extends BaseHolder<MsgClassifyListData.MsgClassify> {

  @BindView(R.id.tv_msg_name)
  TextView mTvName;

  public MsgCategoryItemHolder(View itemView) {
    super(itemView);
  }

  @Override
  public void setData(MsgClassifyListData.MsgClassify msgClassify, int position) {
    mTvName.setText(msgClassify.name);
  }
}
