/*
 * Keeps the target value and the panel in fields. setTemperature is the one place that clamps and
 * displays the value, and both step buttons go through it. Callers are expected to set the panel
 * and a start value before showing. OK passes whatever is held at that moment, which is a null
 * panel if setPanel was never called.
 */
package com.zenrinex.whome.mvp.ui.widget.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.model.entity.RoomStatusData;
import com.zenrinex.whome.mvp.ui.fragment.DeviceListFragment;

/**
 * Target-temperature window of a thermostat panel: minus and plus step the value by one degree
 * within 16..30, OK hands it with the panel to the listener and closes.
 */
public class TemperatureSetDialog extends Dialog implements View.OnClickListener {
    private static final int MIN = 16;
    private static final int MAX = 30;

    private final TextView tempText;
    /**
     * Starts at MIN, but the text view shows whatever the layout holds until setTemperature is
     * first called.
     */
    private int temperature = MIN;
    private RoomStatusData.RoomPanel panel;
    private OnTemperatureConfirmListener listener;

    public TemperatureSetDialog(DeviceListFragment fragment) {
        super(fragment.getActivity(), R.style.SkyDialog);
        setContentView(R.layout.dialog_device_window_temp_set);
        tempText = findViewById(R.id.tv_temp_set);
        findViewById(R.id.iv_temp_sub).setOnClickListener(this);
        findViewById(R.id.iv_temp_plus).setOnClickListener(this);
        findViewById(R.id.iv_temp_ok).setOnClickListener(this);
        findViewById(R.id.iv_device_window_cancel).setOnClickListener(this);
    }

    public void setOnTemperatureChangedListener(OnTemperatureConfirmListener listener) {
        this.listener = listener;
    }

    public void setPanel(RoomStatusData.RoomPanel panel) {
        this.panel = panel;
    }

    public void setTemperature(int temperature) {
        // Clamp example: 15 becomes 16 and 31 becomes 30, so pressing plus again at 30 keeps 30.
        this.temperature = Math.max(MIN, Math.min(MAX, temperature));
        // The text is redrawn on every call, including calls whose value was clamped back to the
        // same number.
        tempText.setText(getContext().getString(R.string.temp_symbol_format_int, this.temperature));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_temp_sub) {
            setTemperature(temperature - 1);
        } else if (id == R.id.iv_temp_plus) {
            setTemperature(temperature + 1);
        } else {
            // Any other click closes the dialog, whether OK or the cancel icon. Only OK with a
            // listener set reports the value.
            if (id == R.id.iv_temp_ok && listener != null) {
                listener.onConfirm(temperature, panel);
            }
            dismiss();
        }
    }
}
