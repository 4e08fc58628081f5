/*
 * Shows one device with its detectors. setData writes the name and a mode label. It also fills a
 * nested two-column grid with a detector adapter built from the device's detector list and defence
 * value. A tap on a detector reaches the listener set through setOnDeviceItemClickListener,
 * together with the device that owns it.
 */
package com.zenrinex.whome.mvp.ui.holder;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.utils.decoration.DividerDecoration;
import com.zenrinex.whome.mvp.ui.adapter.DetectorListAdapter;
import com.zenrinex.whome.mvp.ui.adapter.OblatixDeviceListAdapter.DeviceItemClickListener;
import com.zenrinex.whome.mvp.ui.widget.EmptyRecyclerView;
import com.videogo.openapi.bean.EZDetectorInfo;
import com.videogo.openapi.bean.EZDeviceInfo;

public class OblatixDeviceItemHolder extends BaseHolder<EZDeviceInfo> {

  @BindView(R.id.rv_detectors)
  EmptyRecyclerView mRecyclerView;
  @BindView(R.id.tv_device_name)
  TextView mTvName;
  @BindView(R.id.tv_device_mode)
  TextView mTvMode;

  private DividerDecoration itemDecoration;
  private DeviceItemClickListener listener;

  public OblatixDeviceItemHolder(View itemView) {
    super(itemView);
    // Built once per holder, so the same 0.5 dp divider object can be removed and re-added on each
    // bind.
    itemDecoration = new DividerDecoration(
        com.jess.arms.utils.ArmsUtils.dip2px(itemView.getContext(), 0.5f),
        itemView.getContext().getResources().getColor(R.color.divider_line));
  }

  @Override
  public void setData(EZDeviceInfo data, int position) {
    // The layout manager and adapter are replaced on every bind, since a reused holder may be
    // showing another device's detectors.
    com.jess.arms.utils.ArmsUtils.configRecycleView(mRecyclerView, new GridLayoutManager(itemView.getContext(), 2));
    // Removing before adding keeps a reused holder from stacking another copy of the divider on
    // each bind.
    mRecyclerView.removeItemDecoration(itemDecoration);
    mRecyclerView.addItemDecoration(itemDecoration);
    DetectorListAdapter adapter = new DetectorListAdapter(data.getDetectorInfoList(), data.getDefence());
    adapter.setOnItemClickListener(new DetectorClickListener(data));
    mRecyclerView.setAdapter(adapter);

    mTvName.setText(data.getDeviceName());


    // An unlisted defence value clears the label rather than leaving the previous item's text.
    switch (data.getDefence()) {
      case 16:
        mTvMode.setText(R.string.security_mode_out_side);
        break;
      case 8:
        mTvMode.setText(R.string.security_mode_at_home);
        break;
      case 0:
        mTvMode.setText(R.string.security_mode_sleep);
        break;
      case 1:
        mTvMode.setText(R.string.security_mode_security);
        break;
      default:
        mTvMode.setText(null);
        break;
    }
  }

  public void setOnDeviceItemClickListener(DeviceItemClickListener listener) {
    this.listener = listener;
  }

  /**
   * Captures the device at bind time but reads the holder's listener only when a tap arrives. A
   * listener set after binding therefore still gets clicks, and with no listener the tap is
   * dropped.
   */
  class DetectorClickListener implements DefaultAdapter.OnRecyclerViewItemClickListener {
    private EZDeviceInfo deviceInfo;

    public DetectorClickListener(EZDeviceInfo deviceInfo) {
      this.deviceInfo = deviceInfo;
    }

    @Override
    public void onItemClick(View view, int viewType, Object data, int position) {
      if (listener != null) {
        listener.onDetectorItemClick((EZDetectorInfo) data, position, deviceInfo);
      }
    }
  }
}
