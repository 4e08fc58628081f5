/*
 * Fills one hot-water panel row from a RoomStatusData.RoomPanel, showing the current water
 * temperature, the target temperature, the work mode name and the switch state. It registers the
 * holder itself as click listener on the switch, temperature and mode areas. Display values are
 * written only when props is present. The listeners are attached on every bind, so a recycled row
 * always keeps them.
 */
package com.zenrinex.whome.mvp.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.WHomeApplication;
import com.zenrinex.whome.app.AppConstants;
import com.zenrinex.whome.mvp.model.entity.RoomStatusData;

/**
 * 热水的设备item
 */

public class HotWaterItemHolder extends BaseHolder<RoomStatusData.RoomPanel> {

    @BindView(R.id.iv_panel_switch)
    ImageView mSwitch;

    @BindView(R.id.tv_panel_temp)
    TextView mTvTemp;

    @BindView(R.id.tv_panel_set_temp)
    TextView mTvTempSet;

    @BindView(R.id.layout_temp_setup)
    LinearLayout mLayoutTempSet;

    @BindView(R.id.tv_panel_mode)
    TextView mTvMode;

    @BindView(R.id.layout_mode)
    LinearLayout mLayoutMode;

    public HotWaterItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(RoomStatusData.RoomPanel data, int position) {
        // With props null, none of the four views is written, so they still show whatever the
        // previous bind put there.
        if (data.props != null) {
            //热水当前温度
            if (TextUtils.isEmpty(data.props.WaterTemperature)) {
                mTvTemp.setText(R.string.empty_data);
            } else {
                mTvTemp.setText(data.props.WaterTemperature);
            }
            if (TextUtils.isEmpty(data.props.TargetTemperature)) {
                mTvTempSet.setText(R.string.empty_data);
            } else {
                // The target value is inserted into the temp_symbol_format string, which is read
                // through the application instance rather than the item view's context.
                mTvTempSet.setText(String.format(WHomeApplication.instance.getString(R.string.temp_symbol_format), String.valueOf(data.props.TargetTemperature)));
            }
            try {
                // A null or non-numeric WorkMode makes parseInt throw, and the catch falls back to
                // mode name 0. A numeric value wraps by modulo: with three names, 4 gives index 1.
                // A negative value leaves a negative remainder, so the array access throws and
                // name 0 is shown too.
                int index = Integer.parseInt(data.props.WorkMode);
                mTvMode.setText(AppConstants.heatingModeNames[index % AppConstants.heatingModeNames.length]);
            } catch (Exception e) {
                mTvMode.setText(AppConstants.heatingModeNames[0]);
            }
            mSwitch.setSelected(data.props.isSwitchOpen());
        }
        // Passing this means the holder's inherited onClick handles all three views; this runs
        // even when props is null.
        mSwitch.setOnClickListener(this);
        mLayoutTempSet.setOnClickListener(this);
        mLayoutMode.setOnClickListener(this);
    }
}
