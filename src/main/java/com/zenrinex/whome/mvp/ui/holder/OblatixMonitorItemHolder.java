/*
 * Shows one monitor row from the device's first camera. The camera name goes into the text view,
 * and its cover is loaded into the picture view with a default drawable passed to the loader.
 */
package com.zenrinex.whome.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.utils.ImageLoader;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;

public class OblatixMonitorItemHolder extends BaseHolder<EZDeviceInfo> {

  @BindView(R.id.iv_monitor)
  ImageView mIvMonitor;
  @BindView(R.id.tv_monitor_name)
  TextView mTvName;

  public OblatixMonitorItemHolder(View itemView) {
    super(itemView);
  }

  @Override
  public void setData(EZDeviceInfo data, int position) {

    // Only the first camera is used. With an empty list or a null first entry, neither view is
    // changed.
    if (data.getCameraInfoList().size() > 0) {
      EZCameraInfo cameraInfo = data.getCameraInfoList().get(0);
      if (cameraInfo != null) {
        mTvName.setText(cameraInfo.getCameraName());

        ImageLoader.loadImage(mIvMonitor, cameraInfo.getCameraCover(), R.drawable.ic_device_default_321x184);
      }
    }
  }
}
