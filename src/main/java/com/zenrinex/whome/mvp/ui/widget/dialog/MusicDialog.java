/*
 * Shows one music panel's name and a play button inside the fragment's activity, and sends its
 * commands through that fragment. show asks the fragment for the panel's state, and updateStatus
 * sets the button from the reply. A tap on the button sends the opposite state along with the
 * panel's product key, and any other click closes the dialog.
 */
package com.zenrinex.whome.mvp.ui.widget.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.model.entity.MusicStatusData;
import com.zenrinex.whome.mvp.model.entity.RoomStatusData;
import com.zenrinex.whome.mvp.ui.fragment.DeviceListFragment;

/**
 * Player window of a music panel: reads the play state when shown and toggles it with the play
 * button ({"PlayControl": 1} plays, {"PlayControl": 0} pauses); the answer comes back through
 * updateStatus.
 */
public class MusicDialog extends Dialog implements View.OnClickListener {
    /**
     * The dialog sends every request through this fragment.
     */
    private final DeviceListFragment fragment;
    private final RoomStatusData.RoomPanel panel;
    private final ImageView playButton;

    public MusicDialog(DeviceListFragment fragment, RoomStatusData.RoomPanel panel) {
        super(fragment.getActivity(), R.style.SkyDialog);
        this.fragment = fragment;
        this.panel = panel;
        // The layout is set before the findViewById calls below, which would otherwise find
        // nothing.
        setContentView(R.layout.dialog_music);
        ((TextView) findViewById(R.id.tv_music_name)).setText(panel.name);
        playButton = findViewById(R.id.iv_music_play);
        playButton.setOnClickListener(this);
        findViewById(R.id.iv_device_window_cancel).setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        // Queried on every show, after the dialog is up, so a reopened dialog refreshes its state.
        fragment.sendQuery(panel.iotId);
    }

    public void updateStatus(MusicStatusData statusData) {
        if (statusData.data != null) {
            // Selected means playing; any value other than 1 shows paused.
            playButton.setSelected(statusData.data.PlayControl == 1);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_music_play) {
            // The button's current look picks the command: selected sends {"PlayControl": 0}. The
            // button itself is not toggled here.
            fragment.sendQueryWithType(panel.iotId,
                    String.format("{\"PlayControl\": %d}", playButton.isSelected() ? 0 : 1), panel.productKey);
        } else {
            // Besides the play button, only the cancel view has this listener.
            dismiss();
        }
    }
}
