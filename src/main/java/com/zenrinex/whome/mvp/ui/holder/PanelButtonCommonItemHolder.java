/*
 * Shows a regular device button with its name and icon. For a fixed set of type strings it
 * highlights the background while status is nonzero. Taps on the icon area go to an
 * OnButtonClickListener supplied at construction, together with the button from the latest bind.
 */
package com.zenrinex.whome.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.model.entity.RoomStatusData;

/**
 * 普通的设备按钮
 */

public class PanelButtonCommonItemHolder extends BaseHolder<RoomStatusData.PanelButton> {

    @BindView(R.id.layout_device_button_icon)
    RelativeLayout mLayoutIcon;

    @BindView(R.id.layout_device_button_bg)
    RelativeLayout mLayoutBg;

    @BindView(R.id.iv_device_icon)
    ImageView mIcon;

    @BindView(R.id.tv_device_button_name)
    TextView mTvName;

    private OnButtonClickListener listener;

    public PanelButtonCommonItemHolder(View itemView, OnButtonClickListener listener) {
        super(itemView);
        this.listener = listener;
    }

    /**
     * Receives the PanelButton that was bound to the row when the tap happened.
     */
    public interface OnButtonClickListener {
        void onButtonClick(RoomStatusData.PanelButton button);
    }

    @Override
    public void setData(RoomStatusData.PanelButton button, int position) {
        mTvName.setText(button.name);
        mIcon.setImageResource(button.getIcon());
        // Only these seven exact, case-sensitive type strings let status drive the background.
        // Every other type, including a null type, is always shown unselected.
        if ("light".equals(button.type) || "scene".equals(button.type) || "switch".equals(button.type) || "wind_speed".equals(
            button.type) || "wind_status".equals(button.type) || "wind_speed_shiten".equals(button.type) || "hot_water_mode".equals(button.type)) {
            mLayoutBg.setSelected(button.status != 0);
        } else {
            mLayoutBg.setSelected(false);
        }
        // A new listener that captures this bind's button is attached on each bind, so a recycled
        // row reports its current item. With a null listener, taps do nothing.
        mLayoutIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onButtonClick(button);
                }
            }
        });
    }
}
