/*
 * Shows one security message: its time without seconds, its title, its first attached image or a
 * default picture, and a selection checkbox. Checkbox visibility comes from a holder flag that is
 * read during setData. setTimeVisible changes the time view at once.
 */
package com.zenrinex.whome.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.utils.ImageLoader;
import com.zenrinex.whome.mvp.model.entity.MessageListData;
import com.zenrinex.whome.mvp.ui.widget.OvalImageView;

/**
 * 安防消息item holder
 */

public class MsgSecurityItemHolder extends BaseHolder<MessageListData.MessageData> {

  @BindView(R.id.iv_msg_photo)
  OvalImageView mIvPhoto;

  @BindView(R.id.tv_msg_time)
  TextView mTvTime;

  @BindView(R.id.iv_msg_item_checkbox)
  ImageView mIvCheckBox;

  @BindView(R.id.tv_msg_title)
  TextView mTvTitle;

  @BindView(R.id.layout_msg_item)
  LinearLayout mMsgItem;

  /**
   * Takes effect only at the next setData, because only that method reads it.
   */
  private boolean checkBoxVisible;

  public MsgSecurityItemHolder(View itemView) {
    super(itemView);
  }

  @Override
  public void setData(MessageListData.MessageData messageData, int position) {
    mTvTime.setText(messageData.getTimeWithoutSecond());
    mTvTitle.setText(messageData.title);
    // Only the first image is loaded. A null or empty list sets the default drawable directly, so
    // a recycled row does not keep the previous message's photo.
    if (messageData.images != null && messageData.images.size() > 0) {
      ImageLoader.loadImage(mIvPhoto, messageData.images.get(0), R.drawable.ic_device_default_321x184);
    } else {
      mIvPhoto.setImageResource(R.drawable.ic_device_default_321x184);
    }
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

  /**
   * Acts on the view immediately, unlike setCheckBoxVisible, and setData never touches the time
   * view's visibility, so the choice survives rebinding.
   */
  public void setTimeVisible(boolean checked) {
    mTvTime.setVisibility(checked ? View.VISIBLE : View.GONE);
  }
}
