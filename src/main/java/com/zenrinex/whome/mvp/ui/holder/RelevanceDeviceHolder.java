/*
 * Fills one list row with a detector's name, a coloured status text and a type icon. The scene
 * type fixed in the constructor picks which per-scene enable flag decides between the defence and
 * pause status. An offline detector skips that choice and shows offline in red instead.
 */
package com.zenrinex.whome.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.model.entity.OblatixDetectorData;

public class RelevanceDeviceHolder extends BaseHolder<OblatixDetectorData.OblatixDetector> {

    /**
     * Scene codes 0, 8 and 16 each select one enable flag, and 1 blanks the status; any other
     * value leaves enable false, so the row shows pause.
     */
    private int sceneType;

    @BindView(R.id.iv_device_icon)
    ImageView mIvDeviceIcon;
    @BindView(R.id.tv_device_name)
    TextView mTvName;
    @BindView(R.id.tv_device_status)
    TextView mTvStatus;

    public RelevanceDeviceHolder(View itemView, int sceneType) {
        super(itemView);
        this.sceneType = sceneType;
    }

    @Override
    public void setData(OblatixDetectorData.OblatixDetector oblatixDetector, int position) {
        mTvName.setText(oblatixDetector.detectorTypeName);
        // An olStatus of 1 takes priority over every scene flag: the row shows offline whatever
        // sleepEnable, atHomeEnable or outerEnable hold.
        if (oblatixDetector.olStatus == 1) {
            mTvStatus.setText(R.string.oblatix_detector_status_offline);
            mTvStatus.setTextColor(itemView.getContext().getResources().getColor(R.color.red_dark));
        } else {
            // Starts false so an unmatched scene code, for example 4, falls through to the pause
            // text in black_light.
            boolean enable = false;
            switch (this.sceneType) {
                case 0:
                    enable = oblatixDetector.sleepEnable == 1;
                    break;
                case 8:
                    enable = oblatixDetector.atHomeEnable == 1;
                    break;
                case 16:
                    enable = oblatixDetector.outerEnable == 1;
                    break;
            }
            // Scene 1 clears the status text without touching its colour, so the text is empty
            // whether or not the flag is set.
            if (sceneType == 1) {
                mTvStatus.setText(null);
            } else {
                if (enable) {
                    mTvStatus.setText(R.string.oblatix_detector_status_defence);
                    mTvStatus.setTextColor(itemView.getContext().getResources().getColor(R.color.green));
                } else {
                    mTvStatus.setText(R.string.oblatix_detector_status_pause);
                    mTvStatus.setTextColor(itemView.getContext().getResources().getColor(R.color.black_light));
                }
            }
        }
        // The alertor icon is the fallback when detectorType is null or matches none of the cases
        // below.
        int resId = R.drawable.ic_oblatix_detector_type_alertor;
        String type = oblatixDetector.detectorType;
        if (null != type) {
            // Upper-casing makes the match ignore case, so "pir" and "Pir" both pick the PIR icon.
            switch (type.toUpperCase()) {
                case "PIR":
                    resId = R.drawable.ic_oblatix_detector_type_pir;
                    break;
                case "MAGNETOMETER":
                    resId = R.drawable.ic_oblatix_detector_type_magnetometer;
                    break;
                case "GAS":
                    resId = R.drawable.ic_oblatix_detector_type_gas;
                    break;
                case "WATERLOGGING":
                    resId = R.drawable.ic_oblatix_detector_type_water_logging;
                    break;
                case "CALLHELP":
                    resId = R.drawable.ic_oblatix_detector_type_callhelp;
                    break;
                case "TELECONTROL":
                    resId = R.drawable.ic_oblatix_detector_type_tele_control;
                    break;
                case "ALERTOR":
                    resId = R.drawable.ic_oblatix_detector_type_alertor;
                    break;
                case "CURTAIN":
                    resId = R.drawable.ic_oblatix_detector_type_curtain;
                    break;
                case "MOVE_MAGNETOMETER":
                    resId = R.drawable.ic_oblatix_detector_type_move_magnetometer;
                    break;
            }
        }
        // The icon is set on every bind, so a reused row never keeps the icon of its previous
        // detector.
        mIvDeviceIcon.setImageResource(resId);
    }
}
