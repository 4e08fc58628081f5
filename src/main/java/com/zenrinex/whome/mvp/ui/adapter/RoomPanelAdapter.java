/*
 * Shows a room's panels in one list, with the row style chosen by each panel's productKey.
 * getItemViewType maps the key to a type constant, getLayoutId picks the row layout for that type,
 * and getHolder builds the matching holder and sets which sections it shows. A new key must be
 * added in getItemViewType, and a new type must be added to both of the other methods.
 */
package com.zenrinex.whome.mvp.ui.adapter;

import android.view.View;

import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.model.entity.RoomStatusData;
import com.zenrinex.whome.mvp.ui.holder.DevicePanelItemHolder;
import com.zenrinex.whome.mvp.ui.holder.HotWaterItemHolder;
import com.zenrinex.whome.mvp.ui.holder.SecurityPanelItemHolder;
import com.zenrinex.whome.mvp.ui.holder.TempPanelItemHolder;
import com.zenrinex.whome.mvp.ui.holder.WindPanelItemHolder;
import com.zenrinex.whome.mvp.ui.holder.WindPanelSimpleItemHolder;

import java.util.List;

/**
 * 房间面板列表适配器
 */

public class RoomPanelAdapter extends com.jess.arms.base.DefaultAdapter<RoomStatusData.RoomPanel> {

    /**
     * The type values only need to be distinct; 2 is also the fallback for anything unmatched.
     */
    private static final int TYPE_TEMP = 1;
    private static final int TYPE_DEVICE = 2;
    private static final int TYPE_HOT_WATER = 3;
    private static final int TYPE_SECURITY = 4;
    private static final int TYPE_WIND = 5;
    private static final int TYPE_WIND_TOGGLE = 6;
    private static final int TYPE_TEMP_ALT = 7;
    private static final int TYPE_WIND_SIMPLE = 8;
    private static final int TYPE_WIND_PANEL_ON = 9;
    private static final int TYPE_WIND_PANEL_ON_ALT = 10;
    private static final int TYPE_WIND_PANEL_OFF = 11;
    public RoomPanelAdapter(List<RoomStatusData.RoomPanel> infos) {
        super(infos);
    }

    @Override
    public com.jess.arms.base.BaseHolder<RoomStatusData.RoomPanel> getHolder(View v, int viewType) {
        switch (viewType) {
            case TYPE_TEMP:
                return new TempPanelItemHolder(v);

            case TYPE_HOT_WATER:
                return new HotWaterItemHolder(v);

            case TYPE_SECURITY:
                return new SecurityPanelItemHolder(v);

            case TYPE_WIND:
                return new WindPanelItemHolder(v);

            case TYPE_WIND_TOGGLE:
                // Same holder and layout as TYPE_WIND, with the circulation and humidification
                // sections switched on.
                WindPanelItemHolder holder = new WindPanelItemHolder(v);
                holder.setCirculationShown(true);
                holder.setHumidificationShown(true);
                return holder;

            case TYPE_TEMP_ALT:
                // Shares the temperature holder and layout; it differs from TYPE_TEMP only in
                // which keys produce it.
                return new TempPanelItemHolder(v);

            case TYPE_WIND_SIMPLE:
                return new WindPanelSimpleItemHolder(v);

            case TYPE_WIND_PANEL_ON:
            // Both of these types get a wind holder with settings shown; only TYPE_WIND_PANEL_OFF
            // hides them.
            case TYPE_WIND_PANEL_ON_ALT:
                WindPanelItemHolder windPanelOnHolder = new WindPanelItemHolder(v);
                windPanelOnHolder.setSettingsShown(true);
                return windPanelOnHolder;

            case TYPE_WIND_PANEL_OFF:
                WindPanelItemHolder windPanelOffHolder = new WindPanelItemHolder(v);
                windPanelOffHolder.setSettingsShown(false);
                return windPanelOffHolder;

            case TYPE_DEVICE:
            // Unknown types fall back to the generic device holder, matching the fallback in
            // getLayoutId.
            default:
                return new DevicePanelItemHolder(v);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions and null items skip the switch and get TYPE_DEVICE.
        if (position >= 0 && position < getItemCount()) {
            RoomStatusData.RoomPanel device = getItem(position);
            if (device != null) {
                // Example: a panel with productKey "a12EWaSX6mR" returns 3, so getLayoutId gives
                // list_item_panel_hot_water and getHolder gives a HotWaterItemHolder; a key that
                // matches no case falls through to TYPE_DEVICE.
                switch (device.productKey) {
                    case "a1uKv33959I":
                    case "a1aAMUOyyMS":
                    case "a1udBTg9RHv":
                    case "a1PcVImDHBb":
                        return TYPE_TEMP;

                    case "a12EWaSX6mR":
                        return TYPE_HOT_WATER;

                    case "a1oO5GKgcVN":
                        return TYPE_SECURITY;

                    case "a1GyhBgmIjI":
                    case "a14b6K0J5AV":
                    case "a1fVQYzrUpi":
                        return TYPE_WIND;

                    case "a1aVg7yet0j":
                        return TYPE_WIND_TOGGLE;

                    case "a1vhywgvIyV":
                        return TYPE_TEMP_ALT;

                    case "a1uthmS0biu":
                    case "a1W8SwpZ1y9":
                        return TYPE_WIND_SIMPLE;

                    case "a1wBGkhK1VP":
                        return TYPE_WIND_PANEL_ON;

                    case "a19HBmm2gJl":
                        return TYPE_WIND_PANEL_OFF;

                    case "a1poDzZ18fI":
                        return TYPE_WIND_PANEL_ON_ALT;
                }
            }
        }
        return TYPE_DEVICE;
    }

    @Override
    public int getLayoutId(int viewType) {
        switch (viewType) {
            case TYPE_TEMP:
                return R.layout.list_item_panel_temp;

            case TYPE_HOT_WATER:
                return R.layout.list_item_panel_hot_water;

            case TYPE_SECURITY:
                return R.layout.list_item_panel_security;

            case TYPE_WIND:
            // Every wind variant except the simple one shares this layout; their differences are
            // set on the holder.
            case TYPE_WIND_TOGGLE:
            case TYPE_WIND_PANEL_OFF:
            case TYPE_WIND_PANEL_ON:
            case TYPE_WIND_PANEL_ON_ALT:
                return R.layout.list_item_panel_wind;

            case TYPE_TEMP_ALT:
                return R.layout.list_item_panel_temp;

            case TYPE_WIND_SIMPLE:
                return R.layout.list_item_panel_wind_simple;

            case TYPE_DEVICE:
            default:
                return R.layout.list_item_panel_device;
        }
    }

}
