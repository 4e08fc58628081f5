/*
 * Tests the QR scanner by handing it decoded text through CaptureActivity.EXTRA_SCAN_RESULT, or a
 * real QR image through the gallery result, so no camera is used. Member codes lead to the
 * add-family screen, and device codes bind the device to the home. Camera labels and the manual
 * button open the binding screens, and unrecognised text is rejected with a toast. Family changes
 * start from the home info screen and are checked against the server's home record.
 */
package com.zenrinex.whome.homes;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;

import com.skyline.qrcode.CaptureActivity;
import com.skyline.qrcode.QrCodeEncoder;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.model.entity.HomeListData;
import com.zenrinex.whome.mvp.ui.activity.AddFamilyActivity;
import com.zenrinex.whome.mvp.ui.activity.GallerySelectorActivity;
import com.zenrinex.whome.mvp.ui.activity.HomeInfoActivity;
import com.zenrinex.whome.mvp.ui.activity.QrScanActivity;
import com.zenrinex.whome.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The QR scanner, and family members added by scanning and removed. */
public class QrScanTest extends HomesTestBase {

    @Before
    public void signedIn() {
        signIn(PHONE);
        // the scanner's beep: any sound plays
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /**
     * Starts the scanner for a home id with the text it should handle as if just scanned.
     */
    private static QrScanActivity scan(String text, int homeId) {
        return start(QrScanActivity.class, new Intent(RuntimeEnvironment.getApplication(), QrScanActivity.class)
                .putExtra("extra.ID", homeId).putExtra(CaptureActivity.EXTRA_SCAN_RESULT, text));
    }

    /**
     * Opens the info screen for home 1, marked as default, and waits for its member list to load.
     */
    private static HomeInfoActivity homeInfo() {
        HomeListData.HomeItem item = new HomeListData.HomeItem();
        item.id = 1;
        item.name = "Sunny Home";
        item.isDefault = true;
        HomeInfoActivity info = start(HomeInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeInfoActivity.class).putExtra("extra.DATA", item));
        waitFor("members", () -> rows(info.findViewById(LIST)) > 0);
        return info;
    }

    @Test
    public void addsAFamilyMemberByScanningTheMemberCode() {
        HomeInfoActivity info = homeInfo();
        // With both permissions granted, the toolbar tap goes straight to the scanner.
        shadowOf(info).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(info.findViewById(R.id.iv_toolbar_right_btn));
        Intent scanner = shadowOf(info).getNextStartedActivity();
        assertEquals(QrScanActivity.class.getName(), scanner.getComponent().getClassName());
        // Reuses the intent the tap produced, keeping its extras, and adds a scan result for
        // member 3.
        QrScanActivity scan = start(QrScanActivity.class,
                scanner.putExtra(CaptureActivity.EXTRA_SCAN_RESULT, StandInServer.memberQrText(3)));
        // The scanner finishes once the member has been looked up, then opens the add-family
        // screen prefilled with that member's name.
        waitFor("member looked up", scan::isFinishing);
        Activity add = startNext(scan);
        assertEquals(AddFamilyActivity.class, add.getClass());
        assertEquals("Wang Fang", text(add.getWindow().getDecorView(), R.id.et_name));
        click(add.findViewById(R.id.tv_family_relation_son));
        click(add.findViewById(R.id.tv_toolbar_right_btn));
        RecyclerView list = info.findViewById(LIST);
        // The new member appears as the second row and in the server's family list. The row shows
        // the chosen relation rather than the name.
        waitFor("member added", () -> add.isFinishing() && rows(list) == 2);
        assertTrue(hasFamily(home("Sunny Home"), 3));
        assertEquals("Son", text(row(list, 1), R.id.tv_nickname));
    }

    @Test
    public void removesAFamilyMember() {
        HomeInfoActivity info = homeInfo();
        RecyclerView list = info.findViewById(LIST);
        // Home 1 starts with one family member, member 2. Swipe button 0 and the confirm dialog
        // remove it.
        assertEquals(1, rows(list));
        swipeMenu(list, 0, 0);
        confirmAlert();
        waitFor("member removed", () -> rows(list) == 0);
        assertFalse(hasFamily(home("Sunny Home"), 2));
    }

    @Test
    public void deviceCodeBindsTheDevice() {
        // A device code scanned for home 1 binds that device. The scanner shows the success toast
        // and finishes, and the server's device record gains an id.
        QrScanActivity scan = scan(StandInServer.deviceQrText("switchPanel", "SW0002"), 1);
        waitFor("device bound", scan::isFinishing);
        assertEquals(scan.getString(R.string.tip_bind_success), ShadowToast.getTextOfLatestToast());
        assertTrue(server.device("iot-sw-0002").has("id"));
    }

    @Test
    public void cameraLabelOpensTheCameraAddScreenAndManualOpensManualBinding() {
        // The label's fields are separated by carriage returns. Serial number, verification code
        // and device type must reach the camera add screen as extras, and the scanner must finish.
        QrScanActivity scan = scan("ys\rC90000002\rQWERTY\rCS-C6", 1);
        Intent add = shadowOf(scan).getNextStartedActivity();
        assertTrue(add.getComponent().getClassName().endsWith(".OblatixDeviceAddActivity"));
        assertEquals("C90000002", add.getStringExtra("SerialNo"));
        assertEquals("QWERTY", add.getStringExtra("very_code"));
        assertEquals("CS-C6", add.getStringExtra("deviceType"));
        assertTrue(scan.isFinishing());

        // Started without a scan result, the scanner only waits for input; the manual button opens
        // the manual binding screen.
        QrScanActivity manual = start(QrScanActivity.class);
        click(manual.findViewById(R.id.scan_button_manual));
        assertTrue(shadowOf(manual).getNextStartedActivity().getComponent().getClassName()
                .endsWith(".EzDeviceBindManualActivity"));
    }

    /**
     * Native graphics mode gives real bitmaps, so the encoded QR image can be written as PNG and
     * decoded again by the scanner.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void deviceCodeInAGalleryImageBindsTheDevice() throws Exception {
        // The image goes into the app's cache dir, and its path is what the gallery result hands
        // back.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "code.png");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        QrCodeEncoder.createQrCode(StandInServer.deviceQrText("switchPanel", "SW0002"), 400, 20, null)
                .compress(Bitmap.CompressFormat.PNG, 100, png);
        Files.write(image.toPath(), png.toByteArray());
        QrScanActivity scan = start(QrScanActivity.class);
        click(scan.findViewById(R.id.scan_button_gallery));
        Intent gallery = shadowOf(scan).getNextStartedActivity();
        assertEquals(GallerySelectorActivity.class.getName(), gallery.getComponent().getClassName());
        // Simulates the gallery returning the chosen file path under extra.PATH.
        shadowOf(scan).receiveResult(gallery, Activity.RESULT_OK, new Intent().putExtra("extra.PATH", image.getPath()));
        waitFor("device bound", scan::isFinishing);
        assertTrue(server.device("iot-sw-0002").has("id"));
    }

    @Test
    public void unknownTextsAreRejected() {
        // Text that is no recognised code shows the error toast, starts nothing and keeps the
        // scanner open.
        QrScanActivity scan = scan("hello", 1);
        assertEquals(scan.getString(R.string.scan_error_qrcode), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(scan).getNextStartedActivity());
        assertFalse(scan.isFinishing());

        // Clears the earlier toast so the next assertion can only pass on a toast from the URL
        // scan.
        ShadowToast.reset();
        scan("https://app.vendor.example/qr", 1);
        assertEquals(scan.getString(R.string.scan_error_qrcode), ShadowToast.getTextOfLatestToast());

        // A member code for an unknown member passes the format check. The server's not-found
        // message then appears as a toast, and the scanner stays open.
        QrScanActivity unknownMember = scan(StandInServer.memberQrText(999), 1);
        waitFor("lookup failed", () -> "member not found".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(unknownMember).getNextStartedActivity());
        assertFalse(unknownMember.isFinishing());
    }
}
