/*
 * Presents a full-screen dialog over a blurred snapshot of the hosting activity and shows a room
 * panel's buttons in a three-column grid. Button taps and slider changes become JSON control
 * messages sent through the owning DeviceListFragment. setPanel copies the panel's buttons into
 * the list shared with PanelButtonAdapter, and updateButtonStatus merges status updates into that
 * list; both then refresh the adapter. The panel must be set before any button callback, because
 * every send reads panel.iotId. The snapshot bitmap is taken on show and recycled on dismiss.
 */
package com.zenrinex.whome.mvp.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.jess.arms.utils.ArmsUtils;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.utils.decoration.GridSpacingItemDecoration;
import com.zenrinex.whome.app.utils.image.BlurUtils;
import com.zenrinex.whome.app.utils.image.ScreenshotUtils;
import com.zenrinex.whome.mvp.model.entity.PanelButtonStatusData;
import com.zenrinex.whome.mvp.model.entity.RoomStatusData;
import com.zenrinex.whome.mvp.ui.adapter.PanelButtonAdapter;
import com.zenrinex.whome.mvp.ui.fragment.DeviceListFragment;

import java.util.ArrayList;
import java.util.List;

public class DeviceButtonsDialog extends Dialog implements View.OnClickListener, PanelButtonAdapter.PanelButtonListener {
    private Activity activity;
    private ImageView backgroundView;
    private ImageView cancelView;
    private RecyclerView recyclerView;
    private RoomStatusData.RoomPanel panel;
    /**
     * Shared with the adapter; setPanel replaces the contents rather than the list itself, so the
     * adapter keeps seeing the same instance.
     */
    private List<RoomStatusData.PanelButton> buttons = new ArrayList<>();
    private PanelButtonAdapter adapter;
    private View contentView;
    private Bitmap background;
    private DeviceListFragment fragment;

    public DeviceButtonsDialog(DeviceListFragment fragment) {
        super(fragment.getActivity(), R.style.SkyDialog);
        this.activity = fragment.getActivity();
        this.fragment = fragment;

        initViews();
        configureWindow();
        configureStatusBar();
    }

    private void configureWindow() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.CENTER);
    }

    private void configureStatusBar() {
        // From API 21 the content is laid out behind a transparent status bar; older versions only
        // get a translucent one.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private void initViews() {
        contentView = LayoutInflater.
                from(getContext()).
                inflate(R.layout.dialog_device_buttons_temp, null, false);
        setContentView(contentView);

        backgroundView = contentView.findViewById(R.id.iv_backgroud);

        cancelView = contentView.findViewById(R.id.iv_device_window_cancel);
        recyclerView = contentView.findViewById(R.id.recycler_view);
        ArmsUtils.configRecyclerView(recyclerView, new GridLayoutManager(getContext(), 3));

        // Sets 29dp horizontal and 26.5dp row spacing, converted to pixels for the current
        // density, for the three-column grid.
        final int space = ArmsUtils.dip2px(getContext(),29f);
        final int bottomSpace = ArmsUtils.dip2px(getContext(), 26.5f);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(space, bottomSpace, 3);
        recyclerView.addItemDecoration(decoration);

        adapter = new PanelButtonAdapter(buttons);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new com.jess.arms.base.DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
            }
        });

        cancelView.setOnClickListener(this);
    }

    public void setPanel(RoomStatusData.RoomPanel panel){
        // A null panel or null button list is ignored, and the previous panel and buttons stay in
        // place.
        if(panel == null || panel.buttons == null) return;

        this.panel = panel;
        this.buttons.clear();
        this.buttons.addAll(panel.buttons);
        adapter.notifyDataSetChanged();
    }

    public void updateButtonStatus(PanelButtonStatusData data){
        if(data == null || data.data == null) return;

        // For each button the first status with the same index wins; buttons with no matching
        // status keep their old value, and statuses for unknown indexes are dropped.
        for (RoomStatusData.PanelButton button : buttons) {
            for (PanelButtonStatusData.ButtonStatus status : data.data) {
                if (button.index == status.index) {
                    button.status = status.status;
                    break;
                }
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void show() {
        super.show();
        // The screenshot is taken after super.show() and then blurred with radius 25 and tinted
        // with the theme color; if no bitmap comes back, the background is just that color.
        background = ScreenshotUtils.takeScreenshot(activity);
        if (background != null) {
            backgroundView.setImageBitmap(background);
            BlurUtils.blur(getContext(), backgroundView, 25f, getContext().getResources().getColor(R.color.main_theme_65));
        } else {
            backgroundView.setBackgroundColor(getContext().getResources().getColor(R.color.main_theme_65));
        }

        // On show the fragment is asked to send a command for the panel's device, except when the
        // product key equals the fixed constant; nothing is sent when no panel was set.
        if(panel != null && !"a12EWaSX6mR".equals(panel.productKey)) {
            fragment.sendCommand(panel.iotId);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Recycling frees the snapshot, and clearing the field keeps a later dismiss from touching
        // it again; the next show takes a fresh one.
        if (background != null && !background.isRecycled()) {
            background.recycle();
            background = null;
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();

        // Only the cancel icon is wired to this listener.
        if (id == R.id.iv_device_window_cancel) {
            dismiss();
        }
    }

    @Override
    public void onProgressChange(RoomStatusData.PanelButton button, int value) {
        // Maps a 0–100 percentage to 0–255 with integer division: 50 gives 50*255/100 = 127, and
        // 100 gives 255.
        String controlMsg = String.format("{\"index\":%d, \"status\":%d}", button.index,value * 255 / 100);
        fragment.sendControlWithType(panel.iotId,controlMsg,button.type);
    }

    @Override
    public void onButtonClick(RoomStatusData.PanelButton button) {
        // Buttons without a type send nothing.
        if(button == null || button.type == null) return;

        // These four types send a one-property JSON object whose value is the button index through
        // sendControl without a type; for example, hot_water_mode with index 2 sends {"WorkMode":
        // 2}.
        if("hot_water_mode".equals(button.type)){
            StringBuffer sb = new StringBuffer().append("{")
                    .append(String.format("\"WorkMode\": %d",button.index))
                    .append("}");
            fragment.sendControl(panel.iotId,sb.toString());
        }else if("wind_speed".equals(button.type)){
            StringBuffer sb = new StringBuffer().append("{")
                    .append(String.format("\"WindSpeed\": %d",button.index))
                    .append("}");
            fragment.sendControl(panel.iotId,sb.toString());
        }else if("wind_speed_shiten".equals(button.type)){
            StringBuffer sb = new StringBuffer().append("{")
                    .append(String.format("\"WindSpeedSet\": %d",button.index))
                    .append("}");
            fragment.sendControl(panel.iotId,sb.toString());
        }else if("wind_status".equals(button.type)){
            StringBuffer sb = new StringBuffer().append("{")
                    .append(String.format("\"FreshAirStatus\": %d",button.index))
                    .append("}");
            fragment.sendControl(panel.iotId,sb.toString());
        }else{
            // The remaining types send the index with a status: fixed values for the three curtain
            // actions, otherwise a toggle.
            int value = 255;
            switch (button.type) {
                case "curtainOpen":
                    value = 255;
                    break;
                case "curtainStop":
                    value = 0;
                    break;
                case "curtainClose":
                    value = 1;
                    break;
                default:
                    // 其他按钮按当前状态切换开关
                    if (button.status == 0) {
                        value = 255;
                    } else {
                        value = 0;
                    }
                    break;
            }
            String controlMsg = String.format("{\"index\":%d, \"status\":%d}", button.index, value);
            fragment.sendControlWithType(panel.iotId, controlMsg, button.type);
        }
    }
}
