/*
 * Fills a reduced wind-panel row with only the name, speed text and filter status, and registers
 * the holder as click listener on the speed area. setData chooses between two speed mappings by
 * product key and applies the same filter display rules as WindPanelItemHolder.
 */
package com.zenrinex.whome.mvp.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.AppConstants;
import com.zenrinex.whome.app.utils.IntParser;
import com.zenrinex.whome.mvp.model.entity.RoomStatusData;

public class WindPanelSimpleItemHolder extends BaseHolder<RoomStatusData.RoomPanel> {

    @BindView(R.id.tv_panel_set_wind)
    TextView mTvWindSpeed;

    @Override
    public void setData(RoomStatusData.RoomPanel panel, int position) {
        mTvName.setText(panel.name);
        if (panel.props != null) {
            // For this product key the level list is read backwards: with four options, gear 0
            // shows the last entry and gear 3 the first. A gear outside 0 to count-1 matches
            // nothing and leaves the text unchanged.
            if ("a1W8SwpZ1y9".equals(panel.productKey)) {
                int gearLevel = IntParser.parseIntOrDefault(panel.props.WindSpeed, 0);
                int count = AppConstants.WIND_SPEED_LEVEL_OPTIONS.length;
                for (int i = 0; i < count; i++) {
                    if (gearLevel == count - i - 1) {
                        mTvWindSpeed.setText(AppConstants.WIND_SPEED_LEVEL_OPTIONS[i]);
                        break;
                    }
                }
            } else {
                // Other keys index GEAR_OPTIONS directly, and anything out of range shows option
                // 0.
                int windSpeed = IntParser.parseIntOrDefault(panel.props.WindSpeedSet, 0);
                if (windSpeed >= 0 && windSpeed < AppConstants.GEAR_OPTIONS.length) {
                    mTvWindSpeed.setText(AppConstants.GEAR_OPTIONS[windSpeed]);
                } else {
                    mTvWindSpeed.setText(AppConstants.GEAR_OPTIONS[0]);
                }
            }
            // Same filter rules as WindPanelItemHolder. The row is shown only when the filter is
            // enabled, and usage text needs both percent and days above 0.
            if (panel.props.filterResidueEnabled) {
                mLlPanelFilter.setVisibility(View.VISIBLE);
                if (panel.props.filterResiduePercent > 0 && panel.props.filterResidueDays > 0) {
                    String filterInfo = mTvPanelFilter.getResources().getString(R.string.device_filter_usage_format,
                            panel.props.filterResiduePercent, panel.props.filterResidueDays);
                    mTvPanelFilter.setText(filterInfo);
                } else {
                    mTvPanelFilter.setText(mTvPanelFilter.getResources().getString(R.string.device_filter_usage_format_expired_date));
                }
            } else {
                mLlPanelFilter.setVisibility(View.GONE);
            }
        }

        // This listener is set even when props is null, so the speed area stays tappable.
        mLayoutWinSpeed.setOnClickListener(this);
    }

    @BindView(R.id.tv_panel_name)
    TextView mTvName;


    @BindView(R.id.layout_wind_setup)
    LinearLayout mLayoutWinSpeed;


    @BindView(R.id.tv_panel_filter)
    TextView mTvPanelFilter;

    @BindView(R.id.ll_panel_filter)
    LinearLayout mLlPanelFilter;

    public WindPanelSimpleItemHolder(View itemView) {
        super(itemView);
    }
}
