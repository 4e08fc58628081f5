/*
 * Shows a room panel's name and its security switch as on or off. It also routes taps on the
 * switch area to this holder's own click handling.
 */
package com.zenrinex.whome.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.model.entity.RoomStatusData;

public class SecurityPanelItemHolder extends BaseHolder<RoomStatusData.RoomPanel>{

    @BindView(R.id.tv_device_name)                          TextView mTvName;
    @BindView(R.id.iv_security_switch)                      ImageView mIvSecuritySwitch;
    @BindView(R.id.layout_security_switch)                  LinearLayout mLayoutSecuritySwitch;
    @BindView(R.id.tv_panel_security_switch)                TextView mTvSecuritySwitch;

    public SecurityPanelItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(RoomStatusData.RoomPanel data, int position) {
        mTvName.setText(data.name);
        // Only an AlarmStatus equal to the string "1" counts as on. Null props, a null status, "0"
        // or any other value show the off text and image.
        if (data.props != null && "1".equals(data.props.AlarmStatus)) {
            mTvSecuritySwitch.setText(R.string.security_switch_on);
            mIvSecuritySwitch.setImageResource(R.drawable.ic_security_panel_switch_on);
        } else {
            mTvSecuritySwitch.setText(R.string.security_switch_off);
            mIvSecuritySwitch.setImageResource(R.drawable.ic_security_panel_switch_off);
        }
        // Because the holder itself is passed as the listener, taps on the switch area call its
        // onClick. The listener is set again on every bind.
        mLayoutSecuritySwitch.setOnClickListener(this);
    }
}
