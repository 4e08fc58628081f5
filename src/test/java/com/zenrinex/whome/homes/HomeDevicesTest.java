/*
 * Drives the home device screens through the UI against the test server after signing in. A home's
 * info screen leads to the device list, a gateway row leads to its child list and rename screen,
 * and a camera child opens the stream player. Each test checks both the list on screen and the
 * server's device records, so deletes and renames are confirmed end to end.
 */
package com.zenrinex.whome.homes;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dl7.player.media.IjkPlayerView;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.model.entity.HomeListData;
import com.zenrinex.whome.mvp.ui.activity.DeviceManageActivity;
import com.zenrinex.whome.mvp.ui.activity.HomeInfoActivity;
import com.zenrinex.whome.mvp.ui.activity.RtmpPlayerActivity;
import com.zenrinex.whome.mvp.ui.activity.SecurityChildrenActivity;
import com.zenrinex.whome.mvp.ui.activity.SecurityModifyNameActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Home devices, security gateway children, RTMP camera. */
public class HomeDevicesTest extends HomesTestBase {

    @Before
    public void signedIn() {
        signIn(PHONE);
    }

    /**
     * Waits until the adapter reports at least one row, since the list fills asynchronously after
     * the screen starts.
     */
    private static RecyclerView loaded(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        waitFor("list", () -> rows(list) > 0);
        return list;
    }

    /**
     * Opens the info screen of home 1 from a hand-built HomeItem passed as the extra. It then taps
     * the second toolbar button and returns the activity that tap launched, which must be the
     * device list.
     */
    private static DeviceManageActivity homeDevices() {
        HomeListData.HomeItem item = new HomeListData.HomeItem();
        item.id = 1;
        item.name = "Sunny Home";
        HomeInfoActivity info = start(HomeInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeInfoActivity.class).putExtra("extra.DATA", item));
        click(info.findViewById(R.id.iv_toolbar_right_btn2));
        return (DeviceManageActivity) startNext(info);
    }

    @Test
    public void listsAndDeletesHomeDevices() {
        DeviceManageActivity devices = homeDevices();
        RecyclerView list = loaded(devices, R.id.rv_list);
        // The signed-in account's home starts with seven devices. Deleting the first row through
        // swipe button 0 and the confirm dialog drops the count to six and removes that record
        // from the server.
        assertEquals(7, rows(list));
        assertEquals("Living Room Lights", text(row(list, 0), R.id.tv_device_name));
        swipeMenu(list, 0, 0);
        confirmAlert();
        waitFor("device deleted", () -> rows(list) == 6);
        assertNull(server.device("iot-sw-0001"));
        // The former second row now sits at position 0.
        assertEquals("Living Room AC", text(row(list, 0), R.id.tv_device_name));
    }

    @Test
    public void renamesAGatewayChild() {
        DeviceManageActivity devices = homeDevices();
        // Row 2 is the security gateway; its child list holds two devices.
        click(row(loaded(devices, R.id.rv_list), 2));
        SecurityChildrenActivity children = (SecurityChildrenActivity) startNext(devices);
        assertEquals("Security Gateway", text(children.getWindow().getDecorView(), R.id.toolbar_title));
        RecyclerView list = loaded(children, R.id.rv_device_list);
        assertEquals(2, rows(list));
        click(row(list, 0));
        Activity rename = startNext(children);
        assertEquals(SecurityModifyNameActivity.class, rename.getClass());
        ((EditText) rename.findViewById(R.id.et_name)).setText("Main Door");
        click(rename.findViewById(R.id.tv_toolbar_right_btn));
        // Both conditions are needed: the rename screen closes on success, and the child list must
        // also reload to show the new name.
        waitFor("child renamed", () -> rename.isFinishing() && "Main Door".equals(text(row(list, 0), R.id.tv_name)));
        assertEquals("Main Door", server.device("iot-door-0001").get("name").getAsString());
    }

    @Test
    public void rtmpChildPlaysItsStream() {
        // Started directly with the extras the child list reads (home id, title, enabled flag and
        // product key) rather than through the device list.
        SecurityChildrenActivity children = start(SecurityChildrenActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SecurityChildrenActivity.class).putExtra("extra.ID", 206)
                        .putExtra("extra.TITLE", "Monitor Box").putExtra("extra.ENABLE", true)
                        .putExtra("extra.PRODUCTKEY", "rtmpHost"));
        click(row(loaded(children, R.id.rv_device_list), 0));
        RtmpPlayerActivity player = (RtmpPlayerActivity) startNext(children);
        IjkPlayerView view = player.findViewById(R.id.player_view);
        // The player hands the child's stream URL to its video view, and the shadow records the
        // path it was given.
        assertEquals("rtmp://127.0.0.1:1935/live/RC0001", shadowOf(view.getVideoView()).getVideoPath());
    }
}
