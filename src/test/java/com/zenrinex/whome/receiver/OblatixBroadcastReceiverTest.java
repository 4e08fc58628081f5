/*
 * Sends three camera-SDK broadcasts to the app under Robolectric and checks the receiver's effect
 * for each. A connectivity change logs refreshNetwork under the OblatixAPI tag, a device-added
 * broadcast shows a toast naming the device id, and an OAuth success opens
 * OblatixDeviceListActivity. Each broadcast is followed by idle() so the receiver has run before
 * the check.
 */
package com.zenrinex.whome.receiver;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.zenrinex.whome.AppTestBase;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.ui.activity.OblatixDeviceListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Network change, added device and camera-account sign-in broadcasts. */
public class OblatixBroadcastReceiverTest extends AppTestBase {

    @Test
    public void cameraSdkBroadcastsRefreshNetworkShowAddedDeviceAndOpenCameraList() {
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertTrue(ShadowLog.getLogsForTag("OblatixAPI").stream().anyMatch(l -> "refreshNetwork".equals(l.msg)));

        app.sendBroadcast(new Intent("com.videogo.action.ADD_DEVICE_SUCCESS_ACTION").putExtra("com.videogo.EXTRA_DEVICE_ID", "D12345678"));
        idle();
        // The expected toast formats R.string.device_is_added with the same id sent in the extra,
        // so the receiver must pass the id through unchanged.
        assertEquals(app.getString(R.string.device_is_added, "D12345678"), ShadowToast.getTextOfLatestToast());

        app.sendBroadcast(new Intent("com.videogo.action.OAUTH_SUCCESS_ACTION"));
        idle();
        // The list screen is started from the application context rather than an activity, so its
        // intent is read from the application's shadow.
        assertEquals(OblatixDeviceListActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
