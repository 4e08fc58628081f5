/*
 * Drives the Devices tab of the main screen against the test server. Setup signs in, opens the
 * tab, finds its fragment and waits for two room pages. The tests tap panels in a room page, check
 * the server's device properties, then wait for the room list to be read again and show the new
 * state. The voice test uses reflection to reach the tab presenter's private speech listener and
 * agent, feeding in a recognised result and recording the events the agent delivers. page, list
 * and panel force a layout of the room's RecyclerView on every lookup so child views exist for
 * clicks and state checks.
 */
package com.zenrinex.whome.devices;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.aiui.AIUIEvent;
import com.iflytek.aiui.AIUIListener;
import com.videogo.openapi.OblatixCloud;
import com.zenrinex.whome.AppTestBase;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.WHomeApplication;
import com.zenrinex.whome.db.AccountDao;
import com.zenrinex.whome.mvp.ui.activity.MainActivity;
import com.zenrinex.whome.mvp.ui.fragment.DFragment;
import com.zenrinex.whome.mvp.ui.fragment.DeviceListFragment;
import com.zenrinex.whome.mvp.ui.widget.dialog.AimeeDialog;
import com.zenrinex.whome.mvp.ui.widget.dialog.DeviceButtonsDialog;
import com.zenrinex.whome.mvp.ui.widget.dialog.MusicDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Devices tab (rooms, panels, commands read back) and the voice assistant. */
public class DevicesTabTest extends AppTestBase {
    /**
     * The main activity hosting the tab, set before each test in openDevicesTab.
     */
    private FragmentActivity host;
    /**
     * The devices fragment inside host, found by type; its view holds the room pager.
     */
    private DFragment tab;

    @Before
    public void openDevicesTab() {
        signIn(PHONE);
        // The recording permission is granted before the main screen starts, since the voice
        // assistant test needs it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        host = start(MainActivity.class);
        host.findViewById(R.id.main_tab_devices).performClick();
        // The fragment is found by type among those added; get throws if the tab click did not add
        // one.
        tab = (DFragment) host.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DFragment).findFirst().get();
        // The adapter is checked for null first, because it is set only once the rooms load; two
        // rooms are expected, used later as pages 0 and 1.
        waitFor("rooms", () -> pager().getAdapter() != null && pager().getAdapter().getCount() == 2);
    }

    private ViewPager pager() {
        return tab.getView().findViewById(R.id.viewpager);
    }

    /** The room page shown, once its panels are listed. */
    private DeviceListFragment page(int index, int panels) {
        // Switching without smooth scroll changes the page at once. instantiateItem then returns
        // that index's fragment from the adapter. The wait needs both the adapter count and the
        // laid-out child count to match, because panels are found by child position.
        pager().setCurrentItem(index, false);
        DeviceListFragment page = (DeviceListFragment) pager().getAdapter().instantiateItem(pager(), index);
        waitFor("panels", () -> list(page).getAdapter().getItemCount() == panels && list(page).getChildCount() == panels);
        return page;
    }

    private static RecyclerView list(DeviceListFragment page) {
        RecyclerView list = page.getView().findViewById(R.id.rv_list);
        // Exact specs of 1080 by 4000 let every panel of a room lay out as a child. Calling list
        // again for each lookup keeps the children in step with the latest data.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static View panel(DeviceListFragment page, int position, int viewId) {
        View item = list(page).getChildAt(position);
        // A viewId of 0 means the whole panel row rather than a view inside it.
        return viewId == 0 ? item : item.findViewById(viewId);
    }

    private void waitForProp(String iotId, String prop, String value) {
        // The server keeps each property as a string under props, so the wanted value is compared
        // as a string.
        waitFor(iotId + " " + prop, () -> value.equals(server.device(iotId).getAsJsonObject("props").get(prop).getAsString()));
    }

    /** Commands are read back a second later: the room list is asked again and shows the new state. */
    private static void waitForRefresh(String what, BooleanSupplier shown) {
        // Each check first advances the main looper by 100 ms, giving the delayed read-back time
        // to run before the condition is tested again.
        waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shown.getAsBoolean();
        });
    }

    @Test
    public void roomsAndPanelsListedAndCommandsChangeWhatTheNextReadShows() {
        // The living room page has four panels, used as switch, thermostat, security gateway and
        // camera at positions 0 to 3.
        DeviceListFragment living = page(0, 4);
        assertEquals("Living Room", ((TextView) living.getView().findViewById(R.id.tv_room_name)).getText().toString());
        assertEquals("Living Room AC", ((TextView) panel(living, 1, R.id.tv_panel_name)).getText().toString());

        // thermostat power shows off after the refresh
        assertTrue(panel(living, 1, R.id.iv_panel_switch).isSelected());
        // The thermostat starts on. The tap must first set the server's PowerSwitch to 0, and only
        // after the refresh does the switch show deselected.
        panel(living, 1, R.id.iv_panel_switch).performClick();
        waitForProp("iot-th-0001", "PowerSwitch", "0");
        waitForRefresh("switch off", () -> !panel(living, 1, R.id.iv_panel_switch).isSelected());

        // thermostat target temperature: 24 + 1 through its dialog
        panel(living, 1, R.id.layout_temp_setup).performClick();
        Dialog temp = ShadowDialog.getLatestDialog();
        // Starting from 24, one plus tap and OK give 25 on the server and 25°C on the panel once
        // read back.
        temp.findViewById(R.id.iv_temp_plus).performClick();
        temp.findViewById(R.id.iv_temp_ok).performClick();
        waitForProp("iot-th-0001", "TargetTemperature", "25");
        waitForRefresh("25", () -> "25°C".equals(((TextView) panel(living, 1, R.id.tv_panel_set_temp)).getText().toString()));

        // switch panel: its buttons window reads the button states, a light button sets one
        panel(living, 0, 0).performClick();
        DeviceButtonsDialog buttons = (DeviceButtonsDialog) ShadowDialog.getLatestDialog();
        RecyclerView grid = buttons.findViewById(R.id.recycler_view);
        // The dialog loads its three button states before its grid can be laid out and clicked.
        waitFor("buttons", () -> grid.getAdapter().getItemCount() == 3);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        // Tapping button 1's icon sets that button's status on the server to 255; its background
        // turns selected once the dialog reads the states again.
        grid.getChildAt(1).findViewById(R.id.layout_device_button_icon).performClick();
        waitFor("spotlights on", () -> server.device("iot-sw-0001").getAsJsonArray("buttons").get(1).getAsJsonObject().get("status").getAsInt() == 255);
        waitFor("read back", () -> grid.getChildAt(1).findViewById(R.id.layout_device_button_bg).isSelected());
        buttons.dismiss();

        // the room picker moves the pager to the chosen room
        living.getView().findViewById(R.id.layout_room).performClick();
        ListView rooms = ShadowDialog.getLatestDialog().findViewById(R.id.sky_action_dialog_list_view);
        assertEquals(2, rooms.getAdapter().getCount());
        // Picking row 1 of the two-room list moves the pager to page 1 straight away.
        rooms.performItemClick(null, 1, 1);
        assertEquals(1, pager().getCurrentItem());
    }

    @Test
    public void panelsActByProductKey() {
        DeviceListFragment living = page(0, 4);
        // security gateway: the switch arms it, the rest of the panel opens its children, read-only
        panel(living, 2, R.id.layout_security_switch).performClick();
        // Arming is checked on the server's AlarmStatus. The other tap on the gateway panel starts
        // the children screen with ID 203 and ENABLE false.
        waitForProp("iot-gw-0001", "AlarmStatus", "1");
        panel(living, 2, 0).performClick();
        Intent children = shadowOf(host).getNextStartedActivity();
        assertEquals("com.zenrinex.whome.mvp.ui.activity.SecurityChildrenActivity", children.getComponent().getClassName());
        assertEquals(203, children.getIntExtra("extra.ID", 0));
        assertFalse(children.getBooleanExtra("extra.ENABLE", true));
        // camera (the camera cloud signed in, as after an earlier visit to the camera screen): the
        // camera screen with the device's first channel and its verify code
        OblatixCloud.get().seed("{\"accounts\": [{\"id\": \"u1\", \"tokens\": [\"oblatix-at-0001\"]}], \"devices\": ["
                + "{\"serial\": \"C90000001\", \"owner\": \"u1\", \"status\": 1, \"cameras\": [{\"channelNo\": 1}]}]}");
        // The SDK token comes from the saved account, and the camera panel then looks the camera
        // up in the seeded data.
        WHomeApplication.instance.getOblatixSdk().setAccessToken(new AccountDao(host).getBean().getOblatixToken());
        panel(living, 3, 0).performClick();
        // The camera screen is started only after that lookup, so peek is repeated until an intent
        // appears, and only then is it consumed.
        waitFor("camera screen", () -> shadowOf(host).peekNextStartedActivity() != null);
        Intent camera = shadowOf(host).getNextStartedActivity();
        assertEquals("com.zenrinex.whome.mvp.ui.activity.MonitorActivity", camera.getComponent().getClassName());
        assertEquals("ABCDEF", camera.getStringExtra("extra.OBLATIX_VERIFY_CODE"));

        DeviceListFragment bedroom = page(1, 3);
        // fresh air: its wind dialog marks only the set speed
        panel(bedroom, 0, R.id.layout_wind_setup).performClick();
        DeviceButtonsDialog wind = (DeviceButtonsDialog) ShadowDialog.getLatestDialog();
        RecyclerView speeds = wind.findViewById(R.id.recycler_view);
        speeds.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        speeds.layout(0, 0, 1080, 1920);
        assertEquals(3, speeds.getChildCount());
        for (int i = 0; i < 3; i++) {
            // Only child 1 is selected, the speed the fresh-air device is set to.
            assertEquals(i == 1, speeds.getChildAt(i).findViewById(R.id.layout_device_button_bg).isSelected());
        }
        wind.dismiss();
        // work mode toggles to smart, after which the power switch is refused
        panel(bedroom, 0, R.id.layout_work_mode).performClick();
        // Tapping work mode sets ControlMode to 0 on the server, and the mode row shows deselected
        // after the refresh.
        waitForProp("iot-fa-0001", "ControlMode", "0");
        waitForRefresh("smart mode", () -> !panel(bedroom, 0, R.id.layout_work_mode).isSelected());
        panel(bedroom, 0, R.id.iv_panel_switch).performClick();
        idle();
        assertEquals("智能模式无法修改设置，请切换手动模式", ShadowToast.getTextOfLatestToast());
        // The refused power tap shows the smart-mode toast, which says settings cannot be changed
        // in smart mode and asks to switch to manual, and leaves the server's PowerSwitch at 1.
        assertEquals("1", server.device("iot-fa-0001").getAsJsonObject("props").get("PowerSwitch").getAsString());
        // monitor box: its children, changeable
        panel(bedroom, 1, 0).performClick();
        Intent box = shadowOf(host).getNextStartedActivity();
        assertTrue(box.getBooleanExtra("extra.ENABLE", false));
        // The monitor box's children screen gets ENABLE true and its product key.
        assertEquals("rtmpHost", box.getStringExtra("extra.PRODUCTKEY"));
        // music: the player reads the play state and plays
        panel(bedroom, 2, 0).performClick();
        MusicDialog music = (MusicDialog) ShadowDialog.getLatestDialog();
        // idle lets the music dialog read the play state before the play tap.
        idle();
        music.findViewById(R.id.iv_music_play).performClick();
        waitForProp("iot-music-0001", "PlayControl", "1");
        waitFor("playing", () -> music.findViewById(R.id.iv_music_play).isSelected());
    }

    @Test
    public void aCommandTheServerRefusesIsShown() {
        DeviceListFragment living = page(0, 4);
        panel(living, 0, 0).performClick();
        DeviceButtonsDialog buttons = (DeviceButtonsDialog) ShadowDialog.getLatestDialog();
        RecyclerView grid = buttons.findViewById(R.id.recycler_view);
        waitFor("buttons", () -> grid.getAdapter().getItemCount() == 3);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        // Removing the first button on the server after the grid is shown makes the next tap on
        // button 0 fail there, and the server's message reaches a toast.
        server.device("iot-sw-0001").getAsJsonArray("buttons").remove(0);
        grid.getChildAt(0).findViewById(R.id.layout_device_button_icon).performClick();
        waitFor("error shown", () -> "button not found".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void voiceResultIsShownSwitchesTheDeviceAndIsSpoken() throws Exception {
        // the user's entities are handed to the speech service
        waitFor("entities", () -> ShadowLog.getLogsForTag("WHome").stream().anyMatch(l -> l.msg.contains("Upload dynamic entity")));
        DeviceListFragment living = page(0, 4);
        living.getView().findViewById(R.id.iv_aimee).performClick();
        AimeeDialog aimee = (AimeeDialog) waitForDialog("voice dialog", d -> d instanceof AimeeDialog);

        // the speech service hands its listener a result event: params and content in info, the
        // result body in the event's bundle under the content id
        Object presenter = field(com.jess.arms.base.BaseFragment.class, "mPresenter").get(tab);
        // The presenter's own listener is kept for feeding the result. The agent's listener field
        // is replaced with a wrapper that records each event type before passing the event on, so
        // everything the agent delivers can be checked afterwards.
        AIUIListener listener = (AIUIListener) field(presenter.getClass(), "aiuiListener").get(presenter);
        List<Integer> events = new ArrayList<>();
        Object agent = field(presenter.getClass(), "aiuiAgent").get(presenter);
        Field agentListener = field(agent.getClass(), "mListener");
        agentListener.set(agent, (AIUIListener) event -> {
            events.add(event.eventType);
            listener.onEvent(event);
        });
        String result = "{\"intent\":{\"text\":\"turn off the living room AC\",\"service\":\"zenrinex\","
                + "\"sid\":\"s1\",\"uuid\":\"u1\",\"operation\":\"turnOff\","
                + "\"semantic\":{\"slots\":{\"device\":\"Living Room AC\",\"room\":\"Living Room\"}},"
                + "\"answer\":{\"text\":\"The living room AC is off\"}}}";
        Bundle data = new Bundle();
        data.putByteArray("0", result.getBytes(StandardCharsets.UTF_8));
        // The info JSON names content id 0, which is the bundle key holding the result bytes. The
        // result's slots name the living room AC and its operation is turnOff.
        listener.onEvent(new AIUIEvent(1, 0, 0,
                "{\"data\":[{\"params\":{\"sub\":\"tpp\"},\"content\":[{\"cnt_id\":\"0\"}]}]}", data));

        assertEquals("turn off the living room AC", ((TextView) aimee.findViewById(R.id.tv_aimee_msg)).getText().toString());
        assertEquals("ZENRINEX", ShadowLog.getLogsForTag("ZenrinexDisposer").get(0).msg);
        idle();
        // idle lets the follow-up to the answer run before the recorded event types are checked.
        assertTrue("answer spoken", events.contains(15));
        // the handlers switched the device the slots name, and the room shows it after the refresh
        waitForProp("iot-th-0001", "PowerSwitch", "0");
        // read from the page shown now: the start's account reload may have rebuilt the room pages
        waitForRefresh("AC off", () -> {
            // getView is null for a page not created yet, so it is checked before the list is
            // read.
            DeviceListFragment shown = (DeviceListFragment) pager().getAdapter().instantiateItem(pager(), pager().getCurrentItem());
            return shown.getView() != null && list(shown).getChildCount() == 4 && !panel(shown, 1, R.id.iv_panel_switch).isSelected();
        });
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        // getDeclaredField only finds fields declared on that exact class, which is why mPresenter
        // is looked up on BaseFragment and not on the tab's own class.
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
