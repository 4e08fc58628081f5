/*
 * Fills one wind-panel row: name, speed text, work mode, switch state, filter status, and optional
 * circulation, humidification or settings rows. The owner sets the three *Shown flags through
 * their setters and setData reads them, so they must be set before a row is bound. settingsShown
 * takes precedence and hides the other two optional rows. Numeric property strings become display
 * text through lookupOption, which falls back to the first option, and the holder registers itself
 * as click listener on the controls it shows.
 */
package com.zenrinex.whome.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.AppConstants;
import com.zenrinex.whome.mvp.model.entity.RoomStatusData;

public class WindPanelItemHolder extends BaseHolder<RoomStatusData.RoomPanel> {
    @BindView(R.id.iv_panel_switch)
    ImageView mSwitchDevice;

    @BindView(R.id.iv_humidification)
    ImageView mSwitchHumidification;

    @BindView(R.id.layout_work_mode)
    LinearLayout mLayoutWorkMode;

    @BindView(R.id.layout_humidification)
    LinearLayout mLayoutHumidification;

    @BindView(R.id.layout_wind_setup)
    LinearLayout mLayoutWinSpeed;

    @BindView(R.id.layout_circulation_setup)
    LinearLayout mLayoutCirculation;

    @BindView(R.id.tv_panel_set_wind)
    TextView mTvWindSpeed;

    @BindView(R.id.tv_panel_set_circulation)
    TextView mTvCirculation;

    @BindView(R.id.tv_workmode)
    TextView mTvWorkMode;

    @BindView(R.id.tv_panel_name)
    TextView mTvName;

    @BindView(R.id.tv_panel_filter)
    TextView mTvPanelFilter;

    @BindView(R.id.ll_panel_filter)
    LinearLayout mLlPanelFilter;


    /**
     * These flags persist across setData calls on the same holder, and nothing here resets them.
     */
    private boolean circulationShown = false;
    @BindView(R.id.layout_settings)
    LinearLayout mPanelSettings;

    public void setSettingsShown(boolean settingsShown) {
        this.settingsShown = settingsShown;
    }

    private boolean settingsShown = false;

    private boolean humidificationShown = false;

    public WindPanelItemHolder(View itemView) {
        super(itemView);
    }

    public void setCirculationShown(boolean circulationShown) {
        this.circulationShown = circulationShown;
    }

    public void setHumidificationShown(boolean humidificationShown) {
        this.humidificationShown = humidificationShown;
    }

    @Override
    public void setData(RoomStatusData.RoomPanel panel, int position) {
        mTvName.setText(panel.name);
        // Both props and productKey must be present for the value views and the filter row to be
        // updated. Otherwise those views keep their previous content.
        if (panel.props != null && panel.productKey != null) {
            // The product key chooses which list the WindSpeedSet value indexes. Two keys use
            // SLEEP_SOUND_MODE_OPTIONS, one uses SOUND_MODE_OPTIONS_ALT, and every other key uses
            // SOUND_MODE_OPTIONS.
            if ("a1poDzZ18fI".equals(panel.productKey) || "a19HBmm2gJl".equals(panel.productKey)) {
                mTvWindSpeed.setText(lookupOption(AppConstants.SLEEP_SOUND_MODE_OPTIONS, panel.props.WindSpeedSet));
            } else if ("a1wBGkhK1VP".equals(panel.productKey)) {
                mTvWindSpeed.setText(lookupOption(AppConstants.SOUND_MODE_OPTIONS_ALT, panel.props.WindSpeedSet));
            } else {
                mTvWindSpeed.setText(lookupOption(AppConstants.SOUND_MODE_OPTIONS, panel.props.WindSpeedSet));
            }
            mTvWorkMode.setText(lookupOption(AppConstants.WORK_MODE_OPTIONS, panel.props.ControlMode));
            // The work mode area is marked selected only when ControlMode is exactly "1".
            mLayoutWorkMode.setSelected("1".equals(panel.props.ControlMode));
            mSwitchDevice.setSelected(panel.props.isSwitchOpen());
            // This branch makes the filter row visible. When filterResidueEnabled is false,
            // the row is hidden.
            if (panel.props.filterResidueEnabled) {
                mLlPanelFilter.setVisibility(View.VISIBLE);
                // Usage text needs both values above zero. For example, 40 percent with 0 days
                // shows the expired text.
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

        mSwitchDevice.setOnClickListener(this);
        mLayoutWorkMode.setOnClickListener(this);
        mLayoutWinSpeed.setOnClickListener(this);


        // Settings mode replaces the circulation and humidification rows, and their flags are
        // ignored while it is on.
        if (settingsShown) {
            mPanelSettings.setVisibility(View.VISIBLE);
            mLayoutCirculation.setVisibility(View.GONE);
            mLayoutHumidification.setVisibility(View.GONE);
            mPanelSettings.setOnClickListener(this);
        } else {
            mPanelSettings.setVisibility(View.GONE);
            // Removing the listener stops the hidden settings area from receiving clicks.
            mPanelSettings.setOnClickListener(null);

            if (circulationShown) {
                mLayoutCirculation.setVisibility(View.VISIBLE);
                mLayoutCirculation.setOnClickListener(this);
                if (panel.props != null) {

                    mTvCirculation.setText(lookupOption(AppConstants.CIRCULATION_OPTIONS, panel.props.CirculationMode));

                }
            } else {
                mLayoutCirculation.setVisibility(View.GONE);
            }

            if (humidificationShown) {
                mLayoutHumidification.setVisibility(View.VISIBLE);
                mLayoutHumidification.setOnClickListener(this);
                if (panel.props != null) {
                    mSwitchHumidification.setSelected("1".equals(panel.props.Humidification));
                }
            } else {
                mLayoutHumidification.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Parses value as an index into options, so "2" gives options[2] when there are at least
     * three. Null, non-numeric or out-of-range values return options[0], so options must not be
     * empty.
     */
    private String lookupOption(String[] options, String value) {
        try {
            int dataType = Integer.parseInt(value);
            if (dataType >= 0 && dataType < options.length) {
                return options[dataType];
            }
        } catch (Exception e) {
            // ignore option exception
        }
        return options[0];
    }
}
