/*
 * Checks the camera device list: rows open the live view or the gateway info screen, and the
 * toolbar button opens the scanner. Also checks that an expired camera-cloud token sends the app
 * to the sign-in page, whose success broadcast lets a freshly started list load again. devices
 * waits for the adapter to report the expected count, then lays the RecyclerView out so that view
 * holders exist for clicks.
 */
package com.zenrinex.whome.camera;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.oblatix.opensdk.auth.AuthResultHandler;
import com.oblatix.opensdk.auth.EZAuthHandleActivity;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.ui.activity.GatewayInfoActivity;
import com.zenrinex.whome.mvp.ui.activity.MonitorActivity;
import com.zenrinex.whome.mvp.ui.activity.OblatixDeviceListActivity;
import com.zenrinex.whome.mvp.ui.activity.QrScanActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Camera-cloud account and its device list. */
public class CameraAccountTest extends CameraTestBase {

    private static RecyclerView devices(OblatixDeviceListActivity list, int count) {
        RecyclerView rv = list.findViewById(R.id.rv_device_list);
        waitFor(count + " devices", () -> rv.getAdapter().getItemCount() == count);
        // Measuring and laying out at 1080 by 1920 binds the rows, so
        // findViewHolderForAdapterPosition returns holders instead of null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    @Test
    public void listShowsCamerasAndGatewaysAndOpensThem() {
        signIn(PHONE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        OblatixDeviceListActivity list = start(OblatixDeviceListActivity.class);
        RecyclerView rv = devices(list, 3);
        // Row 0 is a camera and opens the live view; row 2 is a gateway and only its start request
        // is checked.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(startNext(list) instanceof MonitorActivity);
        // idle runs the looper so each click is fully handled before the next tap.
        idle();
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(GatewayInfoActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        idle();
        click(list, R.id.iv_toolbar_right_btn);
        assertEquals(QrScanActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void invalidTokenOpensTheSignInPageWhoseTokenBringsTheListBack() {
        // Giving the member a stale camera token makes the list's first request fail, so that it
        // opens the sign-in page.
        server.member(PHONE).addProperty("oblatixToken", "expired-token");
        signIn(PHONE);
        OblatixDeviceListActivity list = start(OblatixDeviceListActivity.class);
        Application app = RuntimeEnvironment.getApplication();
        waitFor("sign-in page", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(EZAuthHandleActivity.class.getName(), page.getComponent().getClassName());
        start(EZAuthHandleActivity.class, page);
        // Starting the sign-in page is enough for it to broadcast success, after which a new list
        // loads all three devices.
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> AuthResultHandler.OAUTH_SUCCESS_ACTION.equals(i.getAction())));
        devices(start(OblatixDeviceListActivity.class), 3);
    }
}
