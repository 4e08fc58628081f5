/*
 * Drives the add-camera screens end to end under Robolectric against the test server. onWifi fakes
 * a connected Wi-Fi network. probe walks from the scanner's manual-entry button through the serial
 * and verify-code form to the probe screen. The tests then either follow the prepare, reset, Wi-Fi
 * config and connecting screens, or check the probe's status text. The first test must call onWifi
 * before probe because the Wi-Fi screen reads its SSID from the shadowed WifiManager. The timeout
 * test starts the connecting screen directly with its extras and advances the main looper's clock
 * instead of waiting in real time.
 */
package com.zenrinex.whome.camera;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.ui.activity.EzDeviceBindManualActivity;
import com.zenrinex.whome.mvp.ui.activity.OblatixDeviceAddActivity;
import com.zenrinex.whome.mvp.ui.activity.OblatixNetConfigPrepareActivity;
import com.zenrinex.whome.mvp.ui.activity.OblatixWifiConfigActivity;
import com.zenrinex.whome.mvp.ui.activity.OblatixWifiConnectingActivity;
import com.zenrinex.whome.mvp.ui.activity.OblatixWifiResetActivity;
import com.zenrinex.whome.mvp.ui.activity.QrScanActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding a camera: manual entry from the scanner, probe, Wi-Fi setup (or reset first), register. */
public class AddCameraTest extends CameraTestBase {

    /**
     * Shadows both the ConnectivityManager's active network and the WifiManager's connection info,
     * so code that checks either sees Wi-Fi connected with the given SSID. 2412 MHz lies in the
     * 2.4 GHz band, which the first test relies on to keep the 5 GHz tip hidden.
     */
    private static void onWifi(String ssid) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
                        0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setFrequency(2412);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    /**
     * The OK button is checked as disabled twice: with neither field filled and with only the
     * serial filled. The scanner's request intent is kept before startNext so the manual screen's
     * result code can be handed back with receiveResult, after which the scanner finishes. Returns
     * once the search animation is gone, meaning the probe has an answer to show.
     */
    private static OblatixDeviceAddActivity probe(String serial, String code) {
        QrScanActivity scan = start(QrScanActivity.class);
        click(scan, R.id.scan_button_manual);
        Intent request = shadowOf(scan).peekNextStartedActivity();
        EzDeviceBindManualActivity manual = (EzDeviceBindManualActivity) startNext(scan);
        assertFalse(manual.findViewById(R.id.btn_ez_manual_ok).isEnabled());
        ((EditText) manual.findViewById(R.id.et_ez_manual_sn)).setText(serial);
        assertFalse(manual.findViewById(R.id.btn_ez_manual_ok).isEnabled());
        ((EditText) manual.findViewById(R.id.et_ez_manual_verify_code)).setText(code);
        click(manual, R.id.btn_ez_manual_ok);
        assertTrue(manual.isFinishing());
        shadowOf(scan).receiveResult(request, shadowOf(manual).getResultCode(), null);
        assertTrue(scan.isFinishing());
        OblatixDeviceAddActivity add = (OblatixDeviceAddActivity) startNext(manual);
        waitFor("probe", () -> add.findViewById(R.id.search_anim).getVisibility() == View.GONE);
        return add;
    }

    private static String status(OblatixDeviceAddActivity add) {
        return ((TextView) add.findViewById(R.id.tv_status)).getText().toString();
    }

    private static int stepColor(OblatixWifiConnectingActivity connecting, int id) {
        return ((TextView) connecting.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void offlineCameraJoinsTheWifiAndIsRegistered() throws Exception {
        signIn(PHONE);
        onWifi("Home");
        // C90000002 is a camera the server has not registered yet, so the probe reports that it is
        // not yet connected to a network.
        OblatixDeviceAddActivity add = probe("C90000002", "QWERTY");
        assertEquals("尚未连接网络", status(add));
        click(add, R.id.btn_next);
        OblatixNetConfigPrepareActivity prepare = (OblatixNetConfigPrepareActivity) startNext(add);
        // The prepare screen's Next would go straight to Wi-Fi config. getNextStartedActivity
        // removes that intent, so the following startNext picks up the reset screen opened by the
        // already-configured link.
        click(prepare, R.id.btn_next);
        assertTrue(shadowOf(prepare).getNextStartedActivity().getComponent().getClassName()
                .endsWith(".OblatixWifiConfigActivity"));
        click(prepare, R.id.tv_already_config);
        OblatixWifiResetActivity reset = (OblatixWifiResetActivity) startNext(prepare);
        click(reset, R.id.btn_next);
        OblatixWifiConfigActivity wifi = (OblatixWifiConfigActivity) startNext(reset);
        assertEquals("Home", ((TextView) wifi.findViewById(R.id.tv_ssid)).getText().toString());
        assertEquals(View.GONE, wifi.findViewById(R.id.layout_5g_tip).getVisibility());
        ((EditText) wifi.findViewById(R.id.et_wifi_pwd)).setText("secret");
        click(wifi, R.id.btn_next);
        OblatixWifiConnectingActivity connecting = (OblatixWifiConnectingActivity) startNext(wifi);

        // Until the connecting screen finishes, the server holds no device for this camera. The
        // first step turns selected and primary-coloured only after two seconds of main-looper
        // time.
        assertNull(server.device("iot-cam-0002"));
        assertEquals(connecting.getColor(R.color.text_gray), stepColor(connecting, R.id.tv_wifi));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(connecting.findViewById(R.id.tv_wifi).isSelected());
        assertEquals(connecting.getColor(R.color.colorPrimary), stepColor(connecting, R.id.tv_wifi));
        // The bind step turning selected marks registration. Afterwards the server holds the
        // device, and the SDK reports status 1 for the serial.
        waitFor("registered", () -> connecting.findViewById(R.id.tv_bind).isSelected());
        assertNotNull(server.device("iot-cam-0002"));
        assertEquals(1, sdk().getDeviceInfo("C90000002").getStatus());
        click(connecting, R.id.btn_next);
        assertTrue(connecting.isFinishing());
    }

    @Test
    public void probeOfACameraAlreadyAddedShowsItsState() {
        signIn(PHONE);
        OblatixDeviceAddActivity add = probe("C90000001", "ABCDEF");
        assertEquals("您已添加过此设备", status(add));
        assertEquals(View.GONE, add.findViewById(R.id.btn_next).getVisibility());

        // A serial this short gives the wrong-serial message. probe can run twice in one test
        // because each call starts a fresh scanner.
        add = probe("C9000", "ABCDEF");
        assertEquals("设备序列号不正确", status(add));
    }

    @Test
    public void wifiConfigurationTimesOutForACameraThatNeverJoins() {
        signIn(PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OblatixWifiConnectingActivity.class)
                .putExtra("SerialNo", "C99999999").putExtra("very_code", "ABCDEF")
                .putExtra("wifi_ssid", "Home").putExtra("wifi_password", "secret");
        OblatixWifiConnectingActivity connecting = start(OblatixWifiConnectingActivity.class, intent);
        // 61 seconds of looper time take the connecting screen past its time limit without real
        // waiting, since this serial never joins. The first step stays unselected and Next becomes
        // visible.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("The camera did not join the Wi-Fi in time", ShadowToast.getTextOfLatestToast());
        assertFalse(connecting.findViewById(R.id.tv_wifi).isSelected());
        assertEquals(View.VISIBLE, connecting.findViewById(R.id.btn_next).getVisibility());
    }
}
