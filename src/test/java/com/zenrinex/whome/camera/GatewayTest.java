/*
 * Walks the alarm gateway screens: the gateway info list of detectors, a detector's settings, its
 * defence modes and its camera binding. After each action it reads the camera cloud's store to
 * confirm the change persisted. list waits for a RecyclerView's adapter count and lays it out so
 * rows can be clicked. detector and ipcs read detector and linked-camera records for gateway
 * A90000001 under the first member's token. The second test signs in as another member, whose
 * gateway's detector has no camera to bind.
 */
package com.zenrinex.whome.camera;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.videogo.openapi.OblatixCloud;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.ui.activity.DefenceSettingActivity;
import com.zenrinex.whome.mvp.ui.activity.DetectorSettingActivity;
import com.zenrinex.whome.mvp.ui.activity.EzBindDeviceActivity;
import com.zenrinex.whome.mvp.ui.activity.GatewayInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Alarm gateway, detectors, defence modes, camera linkage. */
public class GatewayTest extends CameraTestBase {

    private static RecyclerView list(Activity a, int id, int count) {
        RecyclerView rv = a.findViewById(id);
        // Layout at a fixed size creates the view holders that the tests click, and is only done
        // once the expected rows are in the adapter.
        waitFor(count + " rows", () -> rv.getAdapter().getItemCount() == count);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /** Detector i of the first member's gateway, as the camera cloud holds it. */
    private static Map<String, Object> detector(int i) {
        // Checked exceptions are rethrown as AssertionError so this can sit inside wait
        // conditions.
        try {
            return OblatixCloud.get().detectorList("oblatix-at-0001", "A90000001").get(i);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static GatewayInfoActivity gateway(String serial) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GatewayInfoActivity.class)
                .putExtra("extra.DATA", sdk().getDeviceInfo(serial));
        return start(GatewayInfoActivity.class, intent);
    }

    @Test
    public void detectorsDisarmDefenceModesAndCameraLinkPersist() throws Exception {
        signIn(PHONE);
        GatewayInfoActivity g = gateway("A90000001");
        RecyclerView rv = list(g, R.id.rv_relevancy_device_list, 2);
        // Detector 0 begins in state 1; the one-key security action must bring it to 0 in the
        // cloud.
        assertEquals(1, detector(0).get("detectorState"));
        click(g, R.id.layout_one_key_security);
        waitFor("alarm cleared", () -> 0 == (int) detector(0).get("detectorState"));

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        DetectorSettingActivity d = (DetectorSettingActivity) startNext(g);
        // The detector screen fills in its bound camera's name after loading, so it is waited for
        // rather than asserted at once.
        waitFor("bound camera", () -> "Living Room Camera".equals(((TextView) d.findViewById(R.id.tv_bind_camera)).getText().toString()));

        click(d, R.id.layout_security_defence_setting);
        DefenceSettingActivity defence = (DefenceSettingActivity) startNext(d);
        // At-home defence starts off; tapping its row switches it on, and the cloud's atHomeEnable
        // becomes 1.
        assertTrue(!defence.findViewById(R.id.iv_switch_defence_athome).isSelected());
        click(defence, R.id.layout_defence_athome);
        waitFor("at home on", () -> defence.findViewById(R.id.iv_switch_defence_athome).isSelected());
        assertEquals(1, detector(0).get("atHomeEnable"));

        // This tap goes to the detector screen passed in, not the defence screen opened above it,
        // because click looks the view up on the given activity.
        click(d, R.id.layout_bind_camera);
        EzBindDeviceActivity bind = (EzBindDeviceActivity) startNext(d);
        assertEquals(View.VISIBLE, bind.findViewById(R.id.layout_unbind_btn).getVisibility());
        // Unbinding empties the detector's camera links first. Then row 1 of the two listed
        // cameras is chosen and saved, leaving exactly C90000003 linked.
        click(bind, R.id.layout_unbind_btn);
        RecyclerView cams = list(bind, R.id.rv_device_list, 2);
        assertEquals(0, ipcs(0).size());
        cams.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        click(bind, R.id.tv_toolbar_right_btn);
        waitFor("linked", () -> ipcs(0).size() == 1);
        assertEquals("C90000003", ipcs(0).get(0).get("ipcSerial"));
    }

    private static List<Map<String, Object>> ipcs(int i) {
        try {
            // Looks up the detector's serial on every call, so the result always follows the
            // cloud's current detector list.
            return OblatixCloud.get().ipcBindList("oblatix-at-0001", "A90000001", (String) detector(i).get("detectorSerial"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void detectorWithNoBindableCameraShowsTheEmptyList() throws Exception {
        signIn("13900000001");
        GatewayInfoActivity g = gateway("A90000002");
        list(g, R.id.rv_relevancy_device_list, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        DetectorSettingActivity d = (DetectorSettingActivity) startNext(g);
        click(d, R.id.layout_bind_camera);
        EzBindDeviceActivity bind = (EzBindDeviceActivity) startNext(d);
        // With no bindable camera the empty view shows, and saving with nothing chosen only shows
        // a toast.
        waitFor("empty list shown", () -> bind.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) bind.findViewById(R.id.rv_device_list)).getAdapter().getItemCount());
        click(bind, R.id.tv_toolbar_right_btn);
        assertEquals("Please choose a device to bind", ShadowToast.getTextOfLatestToast());
    }
}
