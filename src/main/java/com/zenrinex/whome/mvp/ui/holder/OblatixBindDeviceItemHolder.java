/*
 * Shows one camera in the bind-device list: setData sets the checkbox image's selected state from
 * the item's selected flag and writes the camera name.
 */
package com.zenrinex.whome.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.model.entity.OblatixIpcCanBindListData;

public class OblatixBindDeviceItemHolder extends BaseHolder<OblatixIpcCanBindListData.OblatixIpcCanBindInfo> {

  @BindView(R.id.iv_device_checkbox)
  ImageView mIvCheckBox;
  @BindView(R.id.iv_device_icon)
  ImageView mIvIcon;
  @BindView(R.id.tv_device_name)
  TextView mTvName;

  public OblatixBindDeviceItemHolder(View itemView) {
    super(itemView);
  }

  @Override
  public void setData(OblatixIpcCanBindListData.OblatixIpcCanBindInfo data, int position) {

    // setSelected only flips the view's selected state. The image shown for each state comes from
    // the view's own drawable.
    mIvCheckBox.setSelected(data.isSelected());

    mTvName.setText(data.getCameraName());
  }
}
