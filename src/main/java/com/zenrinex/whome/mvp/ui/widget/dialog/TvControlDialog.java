/*
 * Builds one inflated key per button of a panel and reports key presses through
 * OnOperationListener. Each call to setPanel rebuilds the keys. Keys leave the window open; only
 * the cancel icon closes it. The listener is read at press time, so it may be set after setPanel.
 */
package com.zenrinex.whome.mvp.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.model.entity.RoomStatusData;

/**
 * Remote-control window of an infrared TV panel: one key per panel button; a key press reports
 * the button's index and the panel to the listener.
 */
public class TvControlDialog extends Dialog {
    private final LinearLayout keysLayout;
    private OnOperationListener listener;

    public interface OnOperationListener {
        void onOperation(int operation, Object data);
    }

    public TvControlDialog(Activity activity) {
        super(activity, R.style.SkyDialog);
        setContentView(R.layout.dialog_tv_control);
        keysLayout = findViewById(R.id.layout_tv_keys);
        findViewById(R.id.iv_device_window_cancel).setOnClickListener(v -> dismiss());
    }

    public void setPanel(RoomStatusData.RoomPanel panel) {
        ((TextView) findViewById(R.id.tv_tv_name)).setText(panel.name);
        // Old keys are removed first, so a reused dialog shows only the new panel's buttons. With
        // null buttons the name is still shown and the list stays empty.
        keysLayout.removeAllViews();
        if (panel.buttons == null) {
            return;
        }
        for (RoomStatusData.PanelButton button : panel.buttons) {
            // attachToRoot is false, so the key gets keysLayout's layout params and is then added
            // explicitly below.
            TextView key = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.list_item_tv_key, keysLayout, false);
            key.setText(button.name);
            key.setOnClickListener(v -> {
                if (listener != null) {
                    // The data argument is the panel object itself, passed as Object, so receivers
                    // cast it back to RoomPanel.
                    listener.onOperation(button.index, panel);
                }
            });
            keysLayout.addView(key);
        }
    }

    public void setOnOperationListener(OnOperationListener listener) {
        this.listener = listener;
    }
}
