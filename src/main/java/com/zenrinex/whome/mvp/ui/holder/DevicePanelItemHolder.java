/*
 * Renders one device-panel row by putting the panel's name into a text view and its icon resource
 * into an image view.
 */
package com.zenrinex.whome.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.model.entity.RoomStatusData;

/**
 * 设备面板显示的子项
 */
public class DevicePanelItemHolder extends BaseHolder<RoomStatusData.RoomPanel> {

    @BindView(R.id.tv_device_name)
    TextView mTvName;
    @BindView(R.id.iv_panel_icon)
    ImageView mIvPanelIcon;

    public DevicePanelItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(RoomStatusData.RoomPanel itemBean, int pos) {
        // There is no null check here, so a null item throws; getIcon() must return a drawable
        // resource id for setImageResource.
        mTvName.setText(itemBean.name);
        mIvPanelIcon.setImageResource(itemBean.getIcon());
    }
}
