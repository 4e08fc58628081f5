/*
 * Shows a room's device panels with a layout and holder picked per device kind. getItemViewType
 * maps each panel's productKey to a type number; getLayoutId and getHolder switch on that same
 * number to choose the layout and the holder. A new device kind therefore needs a matching case in
 * all three methods, and any key not listed falls back to the plain device layout and
 * DevicePanelItemHolder.
 */
package com.zenrinex.whome.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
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
 * 根据getItemViewType返回值注意申明相应的tag
 */
public class RoomPanelListAdapter extends DefaultAdapter<RoomStatusData.RoomPanel> {
    /**
     * The numbers only need to be distinct and to match across the three switches; TYPE_DEVICE has
     * no explicit case and is served by the default branches.
     */
    private static final int TYPE_TEMP = 1; // 温湿度
    private static final int TYPE_DEVICE = 2; // 默认开关
    private static final int TYPE_HOT_WATER = 3; // 热水器
    private static final int TYPE_SECURITY = 4; // 门磁等安防
    private static final int TYPE_WIND = 5; // 新风
    private static final int TYPE_WIND_CHECKED = 6; // 新风打开
    private static final int TYPE_OTHER = 7; // 保留
    private static final int TYPE_WIND_SIMPLE = 8; // 新风

    public RoomPanelListAdapter(List<RoomStatusData.RoomPanel> list) {
        super(list);
    }

    @Override
    public BaseHolder<RoomStatusData.RoomPanel> getHolder(View view, int viewType) {
        // Must stay in step with getLayoutId, since a holder expects the views of its own layout.
        switch (viewType) {
            case TYPE_TEMP:
                return new TempPanelItemHolder(view);
            case TYPE_HOT_WATER:
                return new HotWaterItemHolder(view);
            case TYPE_SECURITY:
                return new SecurityPanelItemHolder(view);
            case TYPE_WIND:
                return new WindPanelItemHolder(view);
            case TYPE_WIND_SIMPLE:
                return new WindPanelSimpleItemHolder(view);
            // Uses the ordinary wind holder, but its switch starts on and is fixed, so this panel
            // always shows as running.
            case TYPE_WIND_CHECKED:
                WindPanelItemHolder windItemHolder = new WindPanelItemHolder(view);
                windItemHolder.setSwitchChecked(true);
                windItemHolder.setSwitchFixed(true);
                return windItemHolder;
            // TYPE_OTHER reuses the temperature holder, matching its reuse of the temperature
            // layout below.
            case TYPE_OTHER:
                return new TempPanelItemHolder(view);
            default:
                return new DevicePanelItemHolder(view);
        }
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
            // Both wind types share one layout; only their holder setup differs.
            case TYPE_WIND:
            case TYPE_WIND_CHECKED:
                return R.layout.list_item_panel_wind;
            case TYPE_OTHER:
                return R.layout.list_item_panel_temp;
            case TYPE_WIND_SIMPLE:
                return R.layout.list_item_panel_wind_simple;
            default:
                return R.layout.list_item_panel_device;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // An index outside the list yields TYPE_DEVICE instead of reading the list.
        if (position < 0 || position >= getItemCount()) {
            return TYPE_DEVICE;
        }
        RoomStatusData.RoomPanel rl = getItem(position);
        if (rl == null) return TYPE_DEVICE;
        // Several keys can map to one type. Example: a panel with an unlisted key gets type 2,
        // which reaches the default branches and uses list_item_panel_device with
        // DevicePanelItemHolder.
        switch (rl.productKey) {
            case "a1GyhBgmIjI":
            case "a14b6K0J5AV":
            case "a1fVQYzrUpi":
                return TYPE_WIND;
            case "a1vhywgvIyV":
                return TYPE_OTHER;
            case "a1oO5GKgcVN":
                return TYPE_SECURITY;
            case "a1aVg7yet0j":
                return TYPE_WIND_CHECKED;
            case "a1udBTg9RHv":
            case "a1uKv33959I":
            case "a1aAMUOyyMS":
                return TYPE_TEMP;
            case "a12EWaSX6mR": // 热水器
                return TYPE_HOT_WATER;
            case "a1uthmS0biu":
                return TYPE_WIND_SIMPLE;
        }
        return TYPE_DEVICE;
    }
}
