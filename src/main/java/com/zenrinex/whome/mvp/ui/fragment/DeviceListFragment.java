/*
 * Shows the device panels of one room in a pull-to-refresh list and turns taps on those panels
 * into device commands. The room comes in through the fragment arguments. initData binds the list,
 * the empty view and the refresh layout, then asks the presenter for the room's status.
 * onItemClick picks an action from the panel's productKey and the tapped child view: it builds a
 * small JSON property string for the presenter, opens a dialog (buttons, temperature, TV or
 * music), or starts SecurityChildrenActivity. selectedPanel and clickedViewId are shared by
 * onItemClick, buildPanelButtons and refreshPanels, so an open button dialog can be rebuilt when a
 * fresh panel list arrives.
 */
package com.zenrinex.whome.mvp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zenrinex.whome.R;
import com.zenrinex.whome.app.AppConstants;
import com.zenrinex.whome.app.AppState;
import com.zenrinex.whome.app.utils.ScreenUtils;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.app.utils.RefreshLayoutUtils;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.app.utils.decoration.SpaceItemDecoration;
import com.zenrinex.whome.component.DeviceListComponentImpl;
import com.zenrinex.whome.di.DeviceListModule;
import com.zenrinex.whome.mvp.contract.RoomStatusContract;
import com.zenrinex.whome.mvp.model.entity.MusicStatusData;
import com.zenrinex.whome.mvp.model.entity.PanelButtonStatusData;
import com.zenrinex.whome.mvp.model.entity.RoomMenuData;
import com.zenrinex.whome.mvp.model.entity.RoomStatusData;
import com.zenrinex.whome.mvp.presenter.DeviceListPresenter;
import com.zenrinex.whome.mvp.ui.activity.SecurityChildrenActivity;
import com.zenrinex.whome.mvp.ui.adapter.RoomPanelAdapter;
import com.zenrinex.whome.mvp.ui.widget.EmptyLayout;
import com.zenrinex.whome.mvp.ui.widget.EmptyRecyclerView;
import com.zenrinex.whome.mvp.ui.widget.dialog.DeviceButtonsDialog;
import com.zenrinex.whome.mvp.ui.widget.dialog.MusicDialog;
import com.zenrinex.whome.mvp.ui.widget.dialog.OnTemperatureConfirmListener;
import com.zenrinex.whome.mvp.ui.widget.dialog.HotWaterTempDialog;
import com.zenrinex.whome.mvp.ui.widget.dialog.TemperatureSetDialog;
import com.zenrinex.whome.mvp.ui.widget.dialog.TvControlDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements the refresh delegate, the adapter item-click listener, the room status view contract,
 * the empty-layout listener and the temperature confirm listener, so this one object receives
 * every callback wired in initData and in the dialogs.
 */
public class DeviceListFragment extends com.jess.arms.base.BaseFragment<DeviceListPresenter>
        implements BGARefreshLayout.BGARefreshLayoutDelegate, com.jess.arms.base.DefaultAdapter.OnRecyclerViewItemClickListener, RoomStatusContract.View2,
        EmptyLayout.OnEmptyClickListener, OnTemperatureConfirmListener {


    @BindView(R.id.rl_refresh)
    BGARefreshLayout mRefreshLayout;

    @BindView(R.id.tv_room_name)
    TextView mRoomName;

    @BindView(R.id.rv_list)
    EmptyRecyclerView mRecycleView;

    @BindView(R.id.empty_view)
    EmptyLayout mEmptyLayout;

    @Inject
    RoomPanelAdapter deviceAdapter;

    @Inject
    SpaceItemDecoration itemDecoration;

    /**
     * Read from the arguments in initData. Its id is the key for every requestRoomStatus call, so
     * those calls need initData to have run first; refreshRoom checks for null because of this.
     */
    private RoomMenuData.Room room;

    /**
     * 设备的按钮控制面板
     */
    private DeviceButtonsDialog panelDialog;
    /**
     * 音乐弹框
     */
    private MusicDialog musicDialog;
    /**
     * 选中的面板
     */
    private RoomStatusData.RoomPanel selectedPanel;
    /**
     * 点击的View id
     */
    private int clickedViewId;

    /**
     * Host callbacks for the two header buttons. It is cleared in onDestroy, and both click
     * handlers null-check it, so taps after destruction do nothing.
     */
    private DFragment.OnRoomListener listener;

    /**
     * Changed only through setRefreshing and reported by isRefreshing; nothing else in this class
     * reads or writes it.
     */
    private boolean refreshing = false;

    @Override
    @Nullable
    public Activity getHostActivity() {
        // Returns the attached activity, or null while the fragment is not attached, which is why
        // the method is marked @Nullable.
        return super.getActivity();
    }

    /**
     * Stores the room as a Parcelable under "extra.DATA" so it survives fragment recreation.
     * initData reads it back with the same key, so both places must use the same string.
     */
    public static DeviceListFragment newInstance(RoomMenuData.Room room) {
        DeviceListFragment fragment = new DeviceListFragment();
        Bundle args = new Bundle();
        args.putParcelable("extra.DATA", room);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the component with a module that holds this fragment and injects the @Inject
        // fields (deviceAdapter, itemDecoration). initData uses those fields, so injection must
        // happen before it.
        DeviceListComponentImpl.newBuilder()
                .setAppComponent(appComponent)
                .setModule(new DeviceListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_device_list, parent, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Requires the fragment to have been made through newInstance. Without arguments there is
        // no room, and the next line depends on it.
        room = getArguments().getParcelable("extra.DATA");
        mRoomName.setText(room.name);

        // Styles the empty view for a dark background: transparent backdrop, white text, no image,
        // and text pinned near the top with 70dp of top padding.
        mEmptyLayout.setEmptyTextId(R.string.tip_device_empty);
        mEmptyLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        mEmptyLayout.setEmptyImageVisible(false);
        mEmptyLayout.setEmptyTextColor(getResources().getColor(R.color.white));
        mEmptyLayout.getLayoutGeneric().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        mEmptyLayout.getLayoutGeneric().setPadding(0, ScreenUtils.dpToPx(getContext(), 70), 0, 0);

        com.jess.arms.utils.ArmsUtils.configRecyclerView(mRecycleView, new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecycleView.addItemDecoration(itemDecoration);
        mRecycleView.setAdapter(deviceAdapter);

        mEmptyLayout.setEventListener(this);
        // Registers mEmptyLayout both as the list's empty view and with this fragment as its event
        // listener.
        mRecycleView.setEmptyView(mEmptyLayout);


        deviceAdapter.setOnItemClickListener(this);
        // Makes this fragment the pull-down delegate. A pull calls
        // onBGARefreshLayoutBeginRefreshing, and hideLoading ends the refresh animation once the
        // request finishes.
        RefreshLayoutUtils.setupRefreshLayout(mRefreshLayout, this, false, getResources().getColor(R.color.white));

        // 获取当前房间的设备状态
        mPresenter.requestRoomStatus(room.id, true);
    }

    @OnClick(R.id.ll_room_change)
    void onRoomChangeClick() {
        if (listener != null) listener.onRoomChangeClick();
    }

    @OnClick(R.id.iv_aimee)
    void onAimeeClick() {
        if (listener != null) listener.onAimeeClick();
    }

    public void setListener(DFragment.OnRoomListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(View childView, int position, Object data, int id) {
        if (data != null && data instanceof RoomStatusData.RoomPanel) {
            // Recorded before dispatch because buildPanelButtons reads it both now and later, from
            // refreshPanels, to decide which button set to build. It always holds the last tapped
            // child.
            clickedViewId = childView.getId();
            RoomStatusData.RoomPanel panel = (RoomStatusData.RoomPanel) data;
            // buildPanelButtons has no case for this key, so its button dialog shows the buttons
            // the panel already carries.
            if ("a1uKv33959I".equals(panel.productKey)) {
                if (childView.getId() == R.id.iv_panel_switch) {
                    if (panel.props != null) {
                        StringBuffer sb = new StringBuffer();
                        // For example, isSwitchOpen() true gives {"PowerSwitch": 0} and false
                        // gives {"PowerSwitch": 1}, so each tap flips the current state.
                        sb.append("{").append(String.format(("\"PowerSwitch\": %d"), panel.props.isSwitchOpen() ? 0 : 1)).append("}");
                        sendControl(panel.iotId, sb.toString());
                    }
                } else if (childView.getId() == R.id.layout_temp_setup) {
                    showTemperatureSetDialog(panel);
                } else if (childView.getId() == R.id.layout_wind_setup) {
                    // Set before the dialog opens so refreshPanels can match incoming panels by
                    // iotId. The dialog's dismiss listener clears it again.
                    selectedPanel = panel;
                    showPanelDialog(panel);
                }
            } else if ("a1aAMUOyyMS".equals(panel.productKey)
                    || "a1udBTg9RHv".equals(panel.productKey)
                    || "a1vhywgvIyV".equals(panel.productKey)) {
                if (childView.getId() == R.id.iv_panel_switch) {
                    if (panel.props != null) {
                        StringBuffer sb = new StringBuffer();
                        sb.append("{").append(String.format(("\"PowerSwitch\": %d"), panel.props.isSwitchOpen() ? 0 : 1)).append("}");
                        sendControl(panel.iotId, sb.toString());
                    }
                } else if (childView.getId() == R.id.layout_temp_setup) {
                    showTemperatureSetDialog(panel);
                } else if (childView.getId() == R.id.layout_wind_setup) {
                    selectedPanel = panel;
                    showPanelDialog(panel);
                }
            } else if ("a12EWaSX6mR".equals(panel.productKey)) {
                if (childView.getId() == R.id.iv_panel_switch) {
                    if (panel.props != null) {
                        StringBuffer sb = new StringBuffer();
                        sb.append("{").append(String.format(("\"PowerSwitch\": %d"), panel.props.isSwitchOpen() ? 0 : 1)).append("}");
                        sendControl(panel.iotId, sb.toString());
                    }
                } else if (childView.getId() == R.id.layout_temp_setup) {
                    showTemperatureDialog(panel);
                } else if (childView.getId() == R.id.layout_mode) {
                    selectedPanel = panel;
                    showPanelDialog(panel);
                }
            } else if ("a1oO5GKgcVN".equals(panel.productKey)) {
                if (childView.getId() == R.id.layout_security_switch) {
                    if (panel.props != null) {
                        StringBuffer sb = new StringBuffer();
                        // AlarmStatus "1" sends 0; any other value, null included, sends 1.
                        sb.append("{").append(String.format(("\"AlarmStatus\": %d"), "1".equals(panel.props.AlarmStatus) ? 0 : 1)).append("}");
                        sendControl(panel.iotId, sb.toString());
                    }
                } else {
                    Intent intent = new Intent(getActivity(), SecurityChildrenActivity.class);
                    intent.putExtra("extra.ID", panel.id);
                    intent.putExtra("extra.TITLE", panel.name);
                    intent.putExtra("extra.ENABLE", false);
                    startActivity(intent);
                }

            } else if ("rtmpHost".equals(panel.productKey)) {
                Intent intent = new Intent(getActivity(), SecurityChildrenActivity.class);
                intent.putExtra("extra.ID", panel.id);
                intent.putExtra("extra.TITLE", panel.name);
                intent.putExtra("extra.ENABLE", true);
                intent.putExtra("extra.PRODUCTKEY", panel.productKey);
                startActivity(intent);
            } else if ("infraredTv".equals(panel.productKey)) {
                showTvDialog(panel);
            } else if ("oblatixCam".equals(panel.productKey)) {
                // Opening the camera is left entirely to the presenter.
                mPresenter.openCamera(panel);
            } else if ("music".equals(panel.productKey)) {
                showMusicDialog(panel);
            } else if ("a1GyhBgmIjI".equals(panel.productKey) || "a14b6K0J5AV".equals(panel.productKey)
                    || "a1aVg7yet0j".equals(panel.productKey) || "a1fVQYzrUpi".equals(panel.productKey)) {

                if (childView.getId() == R.id.iv_panel_switch) {
                    if (panel.props != null && "1".equals(panel.props.ControlMode)) {
                        StringBuffer sb = new StringBuffer();
                        sb.append("{").append(String.format(("\"PowerSwitch\": %d"), panel.props.isSwitchOpen() ? 0 : 1)).append("}");
                        sendControl(panel.iotId, sb.toString());
                    } else {
                        showMessage("智能模式无法修改设置，请切换手动模式");
                    }
                } else if (childView.getId() == R.id.layout_work_mode) {//工作模式
                    // The mode toggle itself is allowed in either mode, so the user can always
                    // leave the mode that blocks the other controls.
                    if (panel.props != null) {
                        StringBuffer sb = new StringBuffer();
                        sb.append("{").append(String.format(("\"ControlMode\": %d"), "1".equals(panel.props.ControlMode) ? 0 : 1)).append("}");
                        sendControl(panel.iotId, sb.toString());
                    }
                } else if (childView.getId() == R.id.layout_wind_setup) {//风量设置
                    // One key in this group may open the wind dialog whatever its ControlMode is.
                    if ("a1aVg7yet0j".equals(panel.productKey) || (panel.props != null && "1".equals(panel.props.ControlMode))) {
                        selectedPanel = panel;
                        showPanelDialog(panel);
                    } else {
                        showMessage("智能模式无法修改设置，请切换手动模式");
                    }
                } else if (childView.getId() == R.id.layout_circulation_setup) {
                    if (panel.props != null && "1".equals(panel.props.ControlMode)) {
                        // A global dehumidify flag from AppState blocks circulation changes even
                        // in mode "1". The early return skips the dialog.
                        if (AppState.isDehumidifyMode()) {
                            showMessage("除湿模式无法修改设置");
                            return;
                        }
                        selectedPanel = panel;
                        showPanelDialog(panel);
                    } else {
                        showMessage("智能模式无法修改设置，请切换手动模式");
                    }

                } else if (childView.getId() == R.id.layout_humidification) {//加湿
                    if (panel.props != null && "1".equals(panel.props.ControlMode)) {
                        // The same dehumidify flag also blocks the humidification toggle.
                        if (AppState.isDehumidifyMode()) {
                            showMessage("除湿模式无法修改设置");
                            return;
                        }
                        StringBuffer sb = new StringBuffer();
                        sb.append("{");
                        // Humidification "1" sends 0; anything else, null included, sends 1.
                        if ("1".equals(panel.props.Humidification)) {
                            sb.append(String.format(("\"Humidification\": %d"), 0));
                        } else {
                            sb.append(String.format(("\"Humidification\": %d"), 1));
                        }
                        sb.append("}");
                        sendControl(panel.iotId, sb.toString());
                    } else {
                        showMessage("智能模式无法修改设置，请切换手动模式");
                    }
                }
            } else if ("a1uthmS0biu".equals(panel.productKey)) {
                if (childView.getId() == R.id.iv_panel_switch) {
                    if (panel.props != null) {
                        StringBuffer sb = new StringBuffer();
                        sb.append("{").append(String.format(("\"PowerSwitch\": %d"), panel.props.isSwitchOpen() ? 0 : 1)).append("}");
                        sendControl(panel.iotId, sb.toString());
                    }
                } else if (childView.getId() == R.id.layout_temp_setup) {
                    showTemperatureSetDialog(panel);
                } else if (childView.getId() == R.id.layout_wind_setup) {
                    selectedPanel = panel;
                    showPanelDialog(panel);
                }
            } else {//普通面板
                showPanelDialog(panel);
            }
        }
    }

    /**
     * 刷新按钮面板的状态
     *
     * @param panelData
     */
    @Override
    public void updatePanelStatus(PanelButtonStatusData panelData) {
        // Status is applied only while the button dialog is on screen. Otherwise it is dropped,
        // and the next dialog is built from the panel's props instead.
        if (panelDialog != null && panelDialog.isShowing()) {
            panelDialog.updateButtonStatus(panelData);
        }
    }

    /**
     * sendControl and the four methods below are public, one-line forwards to the presenter with
     * no logic of their own.
     */
    public void sendControl(String iotId, String params) {
        mPresenter.sendControl(iotId, params);
    }

    public void sendCommand(String iotId) {
        mPresenter.sendCommand(iotId);
    }

    public void sendControlWithType(String iotId, String params, String type) {
        mPresenter.sendControlWithType(iotId, params, type);
    }

    public void sendQuery(String iotId) {
        mPresenter.sendQuery(iotId);
    }

    public void sendQueryWithType(String iotId, String params, String type) {
        mPresenter.sendQueryWithType(iotId, params, type);
    }

    /**
     * 更新音乐的播放状态
     *
     * @param statusData
     */
    @Override
    public void updateMusicStatus(MusicStatusData statusData) {
        // Like updatePanelStatus, this ignores status that arrives when no music dialog is
        // showing.
        if (musicDialog != null && musicDialog.isShowing()) {
            musicDialog.updateStatus(statusData);
        }
    }

    @Override
    public void refreshPanels(List<RoomStatusData.RoomPanel> panels) {
        // Acts only while a button dialog is open for a selected panel. It finds the new panel
        // with the same iotId, rebuilds its buttons with the current clickedViewId, and swaps that
        // panel into the dialog so the highlighted buttons follow the fresh props.
        if (selectedPanel != null && panelDialog != null && panelDialog.isShowing()) {
            for (RoomStatusData.RoomPanel panel : panels) {
                if (selectedPanel.iotId.equals(panel.iotId)) {
                    panel.buttons = buildPanelButtons(panel);
                    panelDialog.setPanel(panel);
                }
            }
        }
    }

    /**
     * Makes a new dialog on every call and replaces the field. If the built list is empty, for
     * example the last key group with null props, nothing is shown; the field then points at a
     * dialog that is not showing, so status updates are ignored.
     */
    private void showPanelDialog(final RoomStatusData.RoomPanel panel) {
        panelDialog = new DeviceButtonsDialog(this);
        panel.buttons = buildPanelButtons(panel);
        // Clearing selectedPanel on dismiss stops refreshPanels from pushing data into a closed
        // dialog.
        panelDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                selectedPanel = null;
            }
        });
        if (panel.buttons != null && panel.buttons.size() > 0) {
            panelDialog.setPanel(panel);
            panelDialog.show();
        }
    }

    /**
     * Builds the selectable buttons from the panel's props. Each button's name comes from an
     * AppConstants array at its index, and status 1 marks a button as selected. Unknown keys copy
     * the panel's existing buttons.
     */
    private List<RoomStatusData.PanelButton> buildPanelButtons(RoomStatusData.RoomPanel panel) {
        List<RoomStatusData.PanelButton> panelButtons = new ArrayList<>();
        if ("a1aAMUOyyMS".equals(panel.productKey) ||
                "a1udBTg9RHv".equals(panel.productKey) ||
                "a1vhywgvIyV".equals(panel.productKey)) {
            RoomStatusData.PanelButton button;
            button = new RoomStatusData.PanelButton();
            button.type = "wind_speed";
            button.index = 1;
            button.name = AppConstants.fanSpeedNames[1];
            // When WindSpeed is empty or null, every one of the four buttons gets status 1. With
            // "2", only index 2 does. The buttons are added in the order 1, 2, 3, 0.
            button.status = panel.props != null && ("1".equals(panel.props.WindSpeed) || TextUtils.isEmpty(panel.props.WindSpeed)) ? 1 : 0;
            panelButtons.add(button);

            button = new RoomStatusData.PanelButton();
            button.type = "wind_speed";
            button.index = 2;
            button.name = AppConstants.fanSpeedNames[2];
            button.status = panel.props != null && ("2".equals(panel.props.WindSpeed) || TextUtils.isEmpty(panel.props.WindSpeed)) ? 1 : 0;
            panelButtons.add(button);

            button = new RoomStatusData.PanelButton();
            button.type = "wind_speed";
            button.index = 3;
            button.name = AppConstants.fanSpeedNames[3];
            button.status = panel.props != null && ("3".equals(panel.props.WindSpeed) || TextUtils.isEmpty(panel.props.WindSpeed)) ? 1 : 0;
            panelButtons.add(button);

            button = new RoomStatusData.PanelButton();
            button.type = "wind_speed";
            button.index = 0;
            button.name = AppConstants.fanSpeedNames[0];
            button.status = panel.props != null && ("0".equals(panel.props.WindSpeed) || TextUtils.isEmpty(panel.props.WindSpeed)) ? 1 : 0;
            panelButtons.add(button);

        } else if ("a12EWaSX6mR".equals(panel.productKey)) {
            RoomStatusData.PanelButton button;
            button = new RoomStatusData.PanelButton();
            button.type = "hot_water_mode";
            button.index = 0;
            button.name = AppConstants.heatingModeNames[0];
            // Here an empty WorkMode selects only index 0, not every button.
            button.status = panel.props != null && ("0".equals(panel.props.WorkMode)|| TextUtils.isEmpty(panel.props.WorkMode)) ? 1 : 0;
            panelButtons.add(button);

            button = new RoomStatusData.PanelButton();
            button.type = "hot_water_mode";
            button.index = 1;
            button.name = AppConstants.heatingModeNames[1];
            button.status = panel.props != null && ("1".equals(panel.props.WorkMode)) ? 1 : 0;
            panelButtons.add(button);

            // The index-2 button is added only when isElectricHeatingFunction is true, so the list
            // has three or four buttons.
            if (panel.props != null && panel.props.isElectricHeatingFunction()) {//配备电加热功能
                button = new RoomStatusData.PanelButton();
                button.type = "hot_water_mode";
                button.index = 2;
                button.name = AppConstants.heatingModeNames[2];
                button.status = panel.props != null && ("2".equals(panel.props.WorkMode)) ? 1 : 0;
                panelButtons.add(button);
            }

            button = new RoomStatusData.PanelButton();
            button.type = "hot_water_mode";
            button.index = 3;
            button.name = AppConstants.heatingModeNames[3];
            button.status = panel.props != null && ("3".equals(panel.props.WorkMode)) ? 1 : 0;
            panelButtons.add(button);
        } else if ("a1GyhBgmIjI".equals(panel.productKey)
                || "a14b6K0J5AV".equals(panel.productKey)
                || "a1aVg7yet0j".equals(panel.productKey)
                || "a1fVQYzrUpi".equals(panel.productKey)) {
            // The button set depends on which child was tapped. Any id other than the two handled
            // here yields an empty list, and then no dialog is shown.
            if (clickedViewId == R.id.layout_circulation_setup) {
                RoomStatusData.PanelButton button;
                button = new RoomStatusData.PanelButton();
                button.type = "wind_status";
                button.index = 0;
                button.name = AppConstants.circulationNames[0];
                // As with wind speed, an empty CirculationMode marks both buttons as selected.
                button.status = panel.props != null && ("0".equals(panel.props.CirculationMode) || TextUtils.isEmpty(panel.props.CirculationMode)) ? 1 : 0;
                panelButtons.add(button);

                button = new RoomStatusData.PanelButton();
                button.type = "wind_status";
                button.index = 1;
                button.name = AppConstants.circulationNames[1];
                button.status = panel.props != null && ("1".equals(panel.props.CirculationMode) || TextUtils.isEmpty(panel.props.CirculationMode)) ? 1 : 0;
                panelButtons.add(button);
            } else if (clickedViewId == R.id.layout_wind_setup) {
                RoomStatusData.PanelButton button;
                button = new RoomStatusData.PanelButton();
                button.type = "wind_speed_shiten";
                button.index = 0;
                button.name = AppConstants.fanModeNames[0];
                button.status = panel.props != null && ("0".equals(panel.props.WindSpeedSet) || TextUtils.isEmpty(panel.props.WindSpeedSet)) ? 1 : 0;
                panelButtons.add(button);

                button = new RoomStatusData.PanelButton();
                button.type = "wind_speed_shiten";
                button.index = 1;
                button.name = AppConstants.fanModeNames[1];
                button.status = panel.props != null && ("1".equals(panel.props.WindSpeedSet) || TextUtils.isEmpty(panel.props.WindSpeedSet)) ? 1 : 0;
                panelButtons.add(button);

                button = new RoomStatusData.PanelButton();
                button.type = "wind_speed_shiten";
                button.index = 2;
                button.name = AppConstants.fanModeNames[2];
                button.status = panel.props != null && ("2".equals(panel.props.WindSpeedSet) || TextUtils.isEmpty(panel.props.WindSpeedSet)) ? 1 : 0;
                panelButtons.add(button);
            }
        } else if ("a1uthmS0biu".equals(panel.productKey) && panel.props != null) {
            RoomStatusData.PanelButton button;
            button = new RoomStatusData.PanelButton();
            button.type = "wind_speed_shiten";
            button.index = 0;
            button.name = AppConstants.gearNames[0];
            // Only an exact "0" or "1" selects a gear. An empty value selects neither button,
            // unlike the groups above.
            button.status = "0".equals(panel.props.WindSpeedSet) && !TextUtils.isEmpty(panel.props.WindSpeedSet) ? 1 : 0;
            panelButtons.add(button);

            button = new RoomStatusData.PanelButton();
            button.type = "wind_speed_shiten";
            button.index = 1;
            button.name = AppConstants.gearNames[1];
            button.status = "1".equals(panel.props.WindSpeedSet) && !TextUtils.isEmpty(panel.props.WindSpeedSet) ? 1 : 0;
            panelButtons.add(button);
        } else {
            // Generic panels keep their own buttons. The list is copied, so later assignment to
            // panel.buttons never aliases the list passed in.
            if (panel.buttons != null) {
                panelButtons.addAll(panel.buttons);
            }
        }
        return panelButtons;
    }

    private void showTvDialog(RoomStatusData.RoomPanel panel) {
        // Each TV operation goes out with type "tv" as {"index":op, "status":0}; operation 5, for
        // example, gives {"index":5, "status":0}. The panel is taken from the callback's data, not
        // from the argument.
        TvControlDialog dialog = new TvControlDialog(getActivity());
        dialog.setPanel(panel);
        dialog.setOnOperationListener(new TvControlDialog.OnOperationListener() {
            @Override
            public void onOperation(int operation, Object data) {
                if (data != null && data instanceof RoomStatusData.RoomPanel) {
                    RoomStatusData.RoomPanel panel = (RoomStatusData.RoomPanel) data;
                    sendControlWithType(panel.iotId, String.format("{\"index\":%d, \"status\":%d}", operation, 0), "tv");
                }
            }
        });
        dialog.show();
    }

    private void showMusicDialog(RoomStatusData.RoomPanel panel) {
        // Kept in a field so updateMusicStatus can reach the open dialog.
        musicDialog = new MusicDialog(this, panel);
        musicDialog.show();
    }

    private void showTemperatureDialog(final RoomStatusData.RoomPanel panel) {
        if (panel != null) {
            try {
                // The temperature is parsed before the dialog is made. A non-numeric value throws,
                // the catch below swallows it, and no dialog appears.
                int temperature = Integer.parseInt(panel.props.TargetTemperature);
                HotWaterTempDialog dtpd = new HotWaterTempDialog(this);
                // The panel is attached so the confirm callback can receive it back as data;
                // onConfirm ignores data that is not a RoomPanel.
                dtpd.setTag(panel);
                dtpd.setListener(this);
                dtpd.show();
                if (panel.props != null) {
                    dtpd.setTemperature(temperature);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Unlike showTemperatureDialog, this shows the dialog first and parses afterwards. A bad
     * TargetTemperature leaves the dialog open with its own starting value.
     */
    private void showTemperatureSetDialog(final RoomStatusData.RoomPanel panel) {
        if (panel != null) {
            try {
                TemperatureSetDialog dtpd = new TemperatureSetDialog(this);
                dtpd.setOnTemperatureChangedListener(this);
                dtpd.setPanel(panel);
                dtpd.show();
                if (panel.props != null) {
                    dtpd.setTemperature(Integer.parseInt(panel.props.TargetTemperature));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    @Override
    public void onConfirm(int temperature, Object data) {
        if (data != null && data instanceof RoomStatusData.RoomPanel) {
            RoomStatusData.RoomPanel panel = (RoomStatusData.RoomPanel) data;
            StringBuffer sb = new StringBuffer();
            sb.append("{").append(String.format(("\"TargetTemperature\": %d"), temperature)).append("}");
            mPresenter.sendControl(panel.iotId, sb.toString());
        }
    }

    @Override
    public void setEmptyLayout(EmptyLayout layout) {
        // Re-requests the room status; the layout passed in is not stored.
        mPresenter.requestRoomStatus(room.id, true);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down reloads the whole room with the same request initData sends.
        mPresenter.requestRoomStatus(room.id, true);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false turns off load-more; the list is loaded only as a whole.
        return false;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    @Override
    public EmptyLayout getEmptyLayout() {
        return mEmptyLayout;
    }

    /**
     * 返回一个用于显示界面的上下文
     */
    @Override
    public Context getContext() {
        // Returns the activity, so it is null while the fragment is detached. initData relies on
        // it for the layout manager and the dp conversion.
        return getActivity();
    }

    public void refreshRoom() {
        // Does nothing until injection and initData have set mPresenter and room, so a host may
        // call it early.
        if (mPresenter != null && room != null) {
            mPresenter.requestRoomStatus(room.id, true);
        }
    }

    public void setPullDownEnabled(boolean enabled) {
        // The null check covers calls made before views are bound.
        if (mRefreshLayout != null) {
            mRefreshLayout.setPullDownRefreshEnable(enabled);
        }
    }

    @Override
    public void showLoading() {
        LoadingDialogUtils.showLoadingDialog(getActivity());
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtils.dismissLoadingDialog();
        // Also ends the pull-to-refresh animation, so one call stops both indicators whichever one
        // started the request.
        mRefreshLayout.endRefreshing();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Fails fast on a null intent before handing it to ArmsUtils.
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the host listener means the fragment no longer refers to the host after
        // destruction.
        listener = null;
    }
}
