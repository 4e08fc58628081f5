/*
 * Fills one room-panel row with the panel's name, indoor temperature and humidity, target
 * temperature, switch state, wind speed and, for some products, a heating mode. setData reads the
 * panel's props, shows an empty-data placeholder for blank values, and registers the holder itself
 * as click listener on the switch and setup areas. Which optional rows appear depends on the
 * product key and, for the heating row, on AppState.isUserTypeOne(). The view binding must fill
 * the bound fields before setData runs.
 */
package com.zenrinex.whome.mvp.ui.holder;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.AppConstants;
import com.zenrinex.whome.app.AppState;
import com.zenrinex.whome.common.NumberParser;
import com.zenrinex.whome.mvp.model.entity.RoomStatusData;

public class TempPanelItemHolder extends BaseHolder<RoomStatusData.RoomPanel> {
    @BindView(R.id.iv_panel_switch)
    ImageView mSwitch;
    @BindView(R.id.tv_panel_name)
    TextView mTvName;
    @BindView(R.id.tv_panel_temp)
    TextView mTvTemp;

    @BindView(R.id.tv_panel_humi)
    TextView mTvHumi;

    @BindView(R.id.tv_panel_set_temp)
    TextView mTvTempSet;

    @BindView(R.id.tv_panel_set_wind)
    TextView mTvWindSet;

    @BindView(R.id.layout_temp_setup)
    LinearLayout mLayoutTempSet;

    @BindView(R.id.layout_wind_setup)
    LinearLayout mLayoutWindSet;


    @BindView(R.id.layout_heat_type)
    LinearLayout mLayoutHeatTypeSet;

    @BindView(R.id.tv_panel_heat_type)
    TextView mTextHeatType;

    @Override
    public void setData(RoomStatusData.RoomPanel panel, int position) {
        Resources resources = mTvName.getResources();
        mTvName.setText(panel.name);
        // With null props none of the value views are written, so they keep whatever the previous
        // bind showed.
        if (panel.props != null) {
            if (TextUtils.isEmpty(panel.props.IndoorTemperature)) {
                mTvTemp.setText(R.string.empty_data);
            } else {
                mTvTemp.setText(resources.getString(R.string.temp_symbol_format, panel.props.IndoorTemperature));
            }

            if (TextUtils.isEmpty(panel.props.IndoorHumidity)) {
                mTvHumi.setText(R.string.empty_data);
            } else {
                mTvHumi.setText(resources.getString(R.string.humi_symbol2, panel.props.IndoorHumidity));
            }
            if (TextUtils.isEmpty(panel.props.TargetTemperature)) {
                mTvTempSet.setText(R.string.empty_data);
            } else {
                // The value is converted with NumberParser.parseInt, with 20 as the second
                // argument, before it goes into the integer format.
                int t = NumberParser.parseInt(panel.props.TargetTemperature, 20);
                mTvTempSet.setText(mTvName.getResources().getString(R.string.temp_symbol_format_int, t));
            }
            mSwitch.setSelected(panel.props.isSwitchOpen());


            // One catch covers two cases: a WindSpeed that is null or not an integer
            // (NumberFormatException), and an index outside WIND_SPEED_OPTIONS such as "-1"
            // (ArrayIndexOutOfBoundsException). Both show option 0.
            try {
                int windSpeed = Integer.parseInt(panel.props.WindSpeed);
                mTvWindSet.setText(AppConstants.WIND_SPEED_OPTIONS[windSpeed]);
            } catch (Exception e) {
                mTvWindSet.setText(AppConstants.WIND_SPEED_OPTIONS[0]);
            }

        }
        mSwitch.setOnClickListener(this);
        mLayoutTempSet.setOnClickListener(this);
        mLayoutWindSet.setOnClickListener(this);
        // The wind row shows only for the four listed product keys. Setting it GONE otherwise also
        // resets a recycled row.
        mLayoutWindSet.setVisibility(
                ("a1aAMUOyyMS".equals(panel.productKey) ||"a1vhywgvIyV".equals(panel.productKey) || "a1udBTg9RHv".equals(panel.productKey) || "a1PcVImDHBb".equals(panel.productKey))
                        ? View.VISIBLE : View.GONE);

        if (AppState.isUserTypeOne()) {
            if ("a1udBTg9RHv".equals(panel.productKey) || "a1PcVImDHBb".equals(panel.productKey)) {

                // FunctionFlag counts from 1 while HEATING_MODE_OPTIONS counts from 0, so "1"
                // shows option 0 and "3" shows option 2. A value of 0 or less hides the row, and
                // an index past the end falls back to option 0.
                int mode = panel.props != null ? NumberParser.parseInt(panel.props.FunctionFlag, 0) : 0;
                if (mode > 0) {
                    mode--;
                    try {
                        mTextHeatType.setText(AppConstants.HEATING_MODE_OPTIONS[mode]);
                    } catch (Exception e) {
                        mTextHeatType.setText(AppConstants.HEATING_MODE_OPTIONS[0]);
                    }

                    mLayoutHeatTypeSet.setOnClickListener(this);
                    mLayoutHeatTypeSet.setVisibility(View.VISIBLE);
                } else {
                    mLayoutHeatTypeSet.setVisibility(View.GONE);
                }
            } else {
                // Every path sets the heating row's visibility explicitly, so a recycled row that
                // showed it for another panel is hidden again.
                mLayoutHeatTypeSet.setVisibility(View.GONE);
            }
        } else {
            mLayoutHeatTypeSet.setVisibility(View.GONE);
        }
    }

    public TempPanelItemHolder(View itemView) {
        super(itemView);
    }


}
