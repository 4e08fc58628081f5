/*
 * Shows a dimmable light button with its name, an icon that is selected when status is nonzero,
 * and a wave progress view that gives status as a percentage. The bound button is stored as the
 * wave view's tag, so the single listener given to the constructor can tell which button a
 * progress change belongs to.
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
import com.zenrinex.whome.mvp.ui.widget.WaveProgressView;

/**
 * 可调节亮度的灯光按钮
 */

public class PanelButtonAdjustLightItemHolder extends BaseHolder<RoomStatusData.PanelButton> {

    @BindView(R.id.layout_device_button_icon)
    RelativeLayout mLayoutIcon;

    @BindView(R.id.iv_device_icon)
    ImageView mIcon;

    @BindView(R.id.tv_device_button_name)
    TextView mTvName;

    @BindView(R.id.wave_view)
    WaveProgressView mWaveProgressView;

    private WaveProgressView.OnProgressChangeListener listener;

    public PanelButtonAdjustLightItemHolder(View itemView, WaveProgressView.OnProgressChangeListener listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void setData(RoomStatusData.PanelButton panelButton, int position) {
        mTvName.setText(panelButton.name);
        // The tag is replaced on every bind, so after recycling the wave view always carries the
        // current button.
        mWaveProgressView.setTag(panelButton);

        mIcon.setImageResource(panelButton.getIcon());
        mIcon.setSelected(panelButton.status != 0);
        // Integer math scales status from 0–255 to 0–100: 128 gives 12800 / 255 = 50, 255 gives
        // 100, and 0 gives 0.
        mWaveProgressView.setProgress(panelButton.status * 100 / 255);
        mWaveProgressView.setOnProgressChangeListener(listener);
    }
}
