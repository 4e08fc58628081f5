/*
 * Fills one detector row. The name comes from the detector's type name. The status line depends on
 * whether the detector is offline and on the defence mode passed in at construction. The icon is
 * picked from the detector type. Every setData call on one holder uses that same mode.
 */
package com.zenrinex.whome.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.zenrinex.whome.R;
import com.videogo.openapi.bean.EZDetectorInfo;

public class OblatixDetectorItemHolder extends BaseHolder<EZDetectorInfo> {

  @BindView(R.id.iv_detector)
  ImageView mIvDetector;
  @BindView(R.id.tv_detector_name)
  TextView mTvName;
  @BindView(R.id.tv_detector_status)
  TextView mTvStatus;

  private int defenceMode;

  public OblatixDetectorItemHolder(View itemView, int defenceMode) {
    super(itemView);
    this.defenceMode = defenceMode;
  }

  @Override
  public void setData(EZDetectorInfo data, int position) {
    mTvName.setText(data.getDetectorTypeName());

    // An offline detector shows the offline text in red and skips the mode check entirely.
    if (data.getOfflineStatus() == 1) {
      mTvStatus.setText(R.string.oblatix_detector_status_offline);
      mTvStatus.setTextColor(itemView.getContext().getResources().getColor(R.color.red_dark));
    } else {
      // defence modes: 0 sleep, 1 security, 8 at home, 16 out side
      boolean defence = false;
      // Each mode maps to its own per-detector enable flag. For example, mode 8 with
      // getAtHomeEnable() returning 1 gives defence true. Mode 1 and any unlisted mode leave it
      // false.
      switch (defenceMode) {
        case 16:
          defence = data.getOuterEnable() == 1;
          break;
        case 8:
          defence = data.getAtHomeEnable() == 1;
          break;
        case 0:
          defence = data.getSleepEnable() == 1;
          break;
        default:
          break;
      }

      // Mode 1 shows no status text at all. Any other value, including an unlisted one, shows
      // defence in green or pause in black_light.
      if (defenceMode == 1) {
        mTvStatus.setText(null);
      } else {
        if (defence) {
          mTvStatus.setText(R.string.oblatix_detector_status_defence);
          mTvStatus.setTextColor(itemView.getContext().getResources().getColor(R.color.green));
        } else {
          mTvStatus.setText(R.string.oblatix_detector_status_pause);
          mTvStatus.setTextColor(itemView.getContext().getResources().getColor(R.color.black_light));
        }
      }
    }


    // Alertor is the fallback icon, used when the type is null or matches none of the cases.
    int icon = R.drawable.ic_oblatix_detector_type_alertor;
    if (data.getDetectorType() != null) {
      // Upper-casing makes the match case-insensitive, so a type of "pir" still selects the PIR
      // icon.
      switch (data.getDetectorType().toUpperCase()) {
        case "PIR":
          icon = R.drawable.ic_oblatix_detector_type_pir;
          break;
        case "MAGNETOMETER":
          icon = R.drawable.ic_oblatix_detector_type_magnetometer;
          break;
        case "GAS":
          icon = R.drawable.ic_oblatix_detector_type_gas;
          break;
        case "WATERLOGGING":
          icon = R.drawable.ic_oblatix_detector_type_water_logging;
          break;
        case "CALLHELP":
          icon = R.drawable.ic_oblatix_detector_type_callhelp;
          break;
        case "TELECONTROL":
          icon = R.drawable.ic_oblatix_detector_type_tele_control;
          break;
        case "ALERTOR":
          icon = R.drawable.ic_oblatix_detector_type_alertor;
          break;
        case "CURTAIN":
          icon = R.drawable.ic_oblatix_detector_type_curtain;
          break;
        case "MOVE_MAGNETOMETER":
          icon = R.drawable.ic_oblatix_detector_type_move_magnetometer;
          break;
      }
    }
    mIvDetector.setImageResource(icon);
  }


}
