/*
 * Shows room panel buttons in two kinds of row. Items whose type is "dimming" get an adjust-light
 * layout and holder, and all others get a common one. The adapter is passed to each holder as its
 * callback and relays button clicks and chosen dimming values to one PanelButtonListener set from
 * outside.
 */
package com.zenrinex.whome.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.model.entity.RoomStatusData;
import com.zenrinex.whome.mvp.ui.holder.PanelButtonAdjustLightItemHolder;
import com.zenrinex.whome.mvp.ui.holder.PanelButtonCommonItemHolder;
import com.zenrinex.whome.mvp.ui.widget.WaveProgressView;

import java.util.List;

public class PanelButtonAdapter extends
        DefaultAdapter<RoomStatusData.PanelButton> implements
        PanelButtonCommonItemHolder.OnButtonClickListener,
        WaveProgressView.OnProgressChangeListener {

    /**
     * Values returned by getItemViewType and read back by getHolder and getLayoutId. Any type
     * other than TYPE_ADJUST_LIGHT falls back to the common row.
     */
    public static final int TYPE_COMMON = 1;
    public static final int TYPE_ADJUST_LIGHT = 2;

    private PanelButtonListener listener;

    public PanelButtonAdapter(List<RoomStatusData.PanelButton> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<RoomStatusData.PanelButton> getHolder(View view, int viewType) {
        if (viewType == TYPE_ADJUST_LIGHT) {
            return new PanelButtonAdjustLightItemHolder(view, this);
        }

        return new PanelButtonCommonItemHolder(view, this);
    }

    @Override
    public int getLayoutId(int viewType) {
        if (viewType == TYPE_ADJUST_LIGHT) {
            return R.layout.list_item_panel_button_adjust_light;
        }

        return R.layout.list_item_panel_button_common;
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions, null items and null types all fall back to TYPE_COMMON. An item
        // of type "dimming" maps to 2, and one of type "switch" maps to 1.
        if (position < 0 || position >= getItemCount()) {
            return TYPE_COMMON;
        }

        RoomStatusData.PanelButton panelButton = getItem(position);
        if (panelButton == null || panelButton.type == null) {
            return TYPE_COMMON;
        }

        if ("dimming".equals(panelButton.type)) {
            return TYPE_ADJUST_LIGHT;
        }

        return TYPE_COMMON;
    }

    @Override
    public void onButtonClick(RoomStatusData.PanelButton panelButton) {
        // Clicks are dropped while no listener is set.
        if (listener != null) {
            listener.onButtonClick(panelButton);
        }
    }

    public void setListener(PanelButtonListener listener) {
        this.listener = listener;
    }

    /**
     * Progress changes along the way are ignored, and only the value passed to onProgressChosen is
     * forwarded.
     */
    @Override
    public void onProgressChanged(WaveProgressView progressView, int value) {
    }

    @Override
    public void onProgressChosen(WaveProgressView progressView, int value) {
        if (listener != null) {
            RoomStatusData.PanelButton panelButton = null;

            // The button is read from the progress view's tag. If the tag is missing or is not a
            // PanelButton, the listener receives null together with the value.
            if (progressView.getTag() != null && progressView.getTag() instanceof RoomStatusData.PanelButton) {
                panelButton = (RoomStatusData.PanelButton) progressView.getTag();
            }

            listener.onProgressChange(panelButton, value);
        }
    }

    /**
     * Implementations must accept a null button in onProgressChange.
     */
    public interface PanelButtonListener {
        void onButtonClick(RoomStatusData.PanelButton panelButton);

        void onProgressChange(RoomStatusData.PanelButton panelButton, int progress);
    }
}
