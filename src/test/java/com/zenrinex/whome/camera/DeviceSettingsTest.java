/*
 * Exercises the camera settings, gateway settings and rename screens, then confirms each change by
 * reading the device again, either through the app's SDK or straight from the camera cloud's store
 * under the first member's access token. The camera test keeps its steps in order: switches and
 * flip, rename, alarm sound, and deletion last. After deletion any read of the device fails with
 * the not-exist error code.
 */
package com.zenrinex.whome.camera;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.videogo.exception.BaseException;
import com.videogo.openapi.OblatixCloud;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.ui.activity.DeviceModifyNameActivity;
import com.zenrinex.whome.mvp.ui.activity.DeviceSoundSelectActivity;
import com.zenrinex.whome.mvp.ui.activity.GatewaySettingActivity;
import com.zenrinex.whome.mvp.ui.activity.MonitorSettingsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Camera and gateway settings: rename, alarm sound, switches, flip, delete. */
public class DeviceSettingsTest extends CameraTestBase {

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads the cloud's raw map for the serial under the fixed token. A BaseException is rethrown
     * as AssertionError so callers, including wait conditions, need no throws clause.
     */
    private static Map<String, Object> cloudInfo(String serial) {
        try {
            return OblatixCloud.get().deviceInfo("oblatix-at-0001", serial);
        } catch (BaseException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void cameraSettingsChangeWhatTheNextDeviceInfoReturns() throws Exception {
        signIn(PHONE);
        // monitorIntent builds the live-view extras for the device; setClass reuses them for the
        // settings screen.
        Intent intent = monitorIntent("C90000001").setClass(RuntimeEnvironment.getApplication(), MonitorSettingsActivity.class);
        MonitorSettingsActivity s = start(MonitorSettingsActivity.class, intent);
        // The screen counts as loaded only when version, name and sensitivity text are all filled
        // in.
        waitFor("device info", () -> "V5.3.0".equals(text(s, R.id.tv_device_version))
                && "Living Room Camera".equals(text(s, R.id.tv_device_name))
                && "Medium".equals(text(s, R.id.tv_security_detection_sensitivity_status)));
        // Offline notification starts on for this camera, so the first tap turns it off; defence
        // starts off and the next tap turns it on.
        assertTrue(s.findViewById(R.id.iv_switch_offline_notify).isSelected());

        click(s, R.id.layout_security_offline_notify);
        waitFor("offline notify off", () -> !s.findViewById(R.id.iv_switch_offline_notify).isSelected());
        click(s, R.id.layout_security_detection_notify);
        waitFor("defence on", () -> s.findViewById(R.id.iv_switch_security_detection_notify).isSelected());
        click(s, R.id.layout_device_overturn);
        // The flip is checked in the cloud's mirror field rather than on screen; one tap leaves it
        // at 3.
        waitFor("flipped", () -> Integer.valueOf(3).equals(cloudInfo("C90000001").get("mirror")));
        assertEquals(0, sdk().getDeviceInfo("C90000001").getOfflineNotify());
        assertEquals(1, sdk().getDeviceInfo("C90000001").getDefence());

        click(s, R.id.layout_device_name);
        DeviceModifyNameActivity rename = (DeviceModifyNameActivity) startNext(s);
        ((EditText) rename.findViewById(R.id.et_name)).setText("Porch");
        click(rename, R.id.tv_toolbar_right_btn);
        // Renaming must both finish the rename screen and update the name shown on the settings
        // screen behind it.
        waitFor("renamed", () -> rename.isFinishing() && "Porch".equals(text(s, R.id.tv_device_name)));
        assertEquals("Porch", sdk().getDeviceInfo("C90000001").getDeviceName());

        click(s, R.id.layout_security_sound_setting);
        DeviceSoundSelectActivity sound = (DeviceSoundSelectActivity) startNext(s);
        click(sound, R.id.layout_sound_long);
        click(sound, R.id.tv_toolbar_right_btn);
        waitFor("sound set", () -> sound.isFinishing() && "Long alarm sound".equals(text(s, R.id.tv_security_sound)));
        // Choosing the long sound is stored by the cloud as alarmSoundMode 1.
        assertEquals(1, cloudInfo("C90000001").get("alarmSoundMode"));

        click(s, R.id.layout_security_delete_device);
        waitFor("deleted", s::isFinishing);
        // Deletion is proven by the SDK read throwing the not-exist code; reaching fail means the
        // device is still there.
        try {
            sdk().getDeviceInfo("C90000001");
            fail("still in the account");
        } catch (BaseException e) {
            assertEquals(OblatixCloud.ERROR_NOT_EXIST, e.getErrorCode());
        }
    }

    @Test
    public void gatewaySettingsShowInfoAndSwitchOfflineNotify() throws Exception {
        signIn(PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GatewaySettingActivity.class)
                .putExtra("extra.DATA", sdk().getDeviceInfo("A90000001"));
        GatewaySettingActivity g = start(GatewaySettingActivity.class, intent);
        waitFor("gateway info", () -> "Alarm Gateway".equals(text(g, R.id.tv_device_name))
                && "V1.2.0".equals(text(g, R.id.tv_device_version)));
        click(g, R.id.layout_security_offline_notify);
        waitFor("offline notify off", () -> !g.findViewById(R.id.iv_switch_offline_notify).isSelected());
        assertEquals(0, sdk().getDeviceInfo("A90000001").getOfflineNotify());
    }

    @Test
    public void emptyNewNameIsRefused() throws Exception {
        signIn(PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceModifyNameActivity.class)
                .putExtra("extra.ID", "C90000001").putExtra("extra.NAME", "Door");
        DeviceModifyNameActivity rename = start(DeviceModifyNameActivity.class, intent);
        EditText name = rename.findViewById(R.id.et_name);
        // An empty name disables the save button outright. Whitespace leaves it enabled, so the
        // tap reaches the screen's own check, which shows a toast, keeps the screen open and
        // leaves the stored name unchanged.
        name.setText("");
        assertFalse(rename.findViewById(R.id.tv_toolbar_right_btn).isEnabled());
        name.setText("   ");
        click(rename, R.id.tv_toolbar_right_btn);
        assertEquals("Please enter a device name", ShadowToast.getTextOfLatestToast());
        assertFalse(rename.isFinishing());
        assertEquals("Living Room Camera", sdk().getDeviceInfo("C90000001").getDeviceName());
    }
}
