/*
 * Checks the live-view screen's player controls, the verify-code prompt for an encrypted stream,
 * and the camera list opening the live view. The first test runs its steps in sequence on one
 * player: sound, voice talk, quality change, landscape zoom, stop, then settings. Talk has to be
 * ended before the quality step. After the quality change the player must reach playing again
 * before zoom and stop are checked.
 */
package com.zenrinex.whome.camera;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.widget.TextView;

import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.ui.activity.MonitorActivity;
import com.zenrinex.whome.mvp.ui.activity.MonitorListActivity;
import com.zenrinex.whome.mvp.ui.activity.MonitorSettingsActivity;
import com.zenrinex.whome.mvp.ui.widget.dialog.QualityDialog;
import com.zenrinex.whome.mvp.ui.widget.dialog.VerifyCodeDialog;
import com.zenrinex.whome.mvp.ui.widget.oblatix.EZUIPlayer;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Camera live view and camera list. */
public class MonitorTest extends CameraTestBase {

    @Test
    public void liveViewPlaysTogglesSoundTalksChangesQualityZoomsAndOpensSettings() throws Exception {
        signIn(PHONE);
        // The recording permission is granted ahead of start so that the voice talk step can run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MonitorActivity a = start(MonitorActivity.class, monitorIntent("C90000001"));
        EZUIPlayer player = a.findViewById(R.id.player_ui);
        // Playback starts by itself once the screen opens; the play button then shows selected and
        // the quality label matches the camera's level.
        waitFor("playing", () -> player.getStatus() == EZUIPlayer.STATUS_PLAY);
        assertTrue(a.findViewById(R.id.ib_play).isSelected());
        assertEquals("HD", ((TextView) a.findViewById(R.id.tv_quality)).getText().toString());

        click(a, R.id.ib_sound);
        assertTrue(player.isOpenSound() && a.findViewById(R.id.ib_sound).isSelected());
        // Starting a talk shows a dialog and turns the stream's sound off.
        click(a, R.id.ib_voice_talk);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(player.isOpenSound());

        // The talk is ended on the player directly, then idle runs, so the quality dialog can open
        // next.
        player.stopVoiceTalk();
        idle();
        click(a, R.id.tv_quality);
        assertTrue(ShadowDialog.getLatestDialog() instanceof QualityDialog);
        // Child 3 of the quality dialog's layout selects Super HD; the SDK then reports video
        // level 3 for the camera.
        dialogView(3).performClick();
        waitFor("quality", () -> "Super HD".equals(((TextView) a.findViewById(R.id.tv_quality)).getText().toString()));
        assertEquals(3, sdk().getDeviceInfo("C90000001").getCameraInfoList().get(0).getVideoLevel().getVideoLevel());
        // The stream restarts half a second after the level changes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        waitFor("playing", () -> player.getStatus() == EZUIPlayer.STATUS_PLAY);
        click(a, R.id.ib_zoom_in);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, a.getRequestedOrientation());

        // On a playing stream the play button stops it.
        click(a, R.id.ib_play);
        assertEquals(EZUIPlayer.STATUS_STOP, player.getStatus());
        click(a, R.id.iv_toolbar_right_btn);
        assertTrue(startNext(a) instanceof MonitorSettingsActivity);
    }

    @Test
    public void encryptedStreamAsksForTheVerifyCode() throws Exception {
        signIn(PHONE);
        // C90000003 is encrypted, so the player stays stopped until the verify-code dialog is
        // answered. Children 2 and 3 of that dialog's layout are the code field and the confirm
        // button.
        MonitorActivity a = start(MonitorActivity.class, monitorIntent("C90000003"));
        EZUIPlayer player = a.findViewById(R.id.player_ui);
        waitFor("verify code dialog", () -> ShadowDialog.getLatestDialog() instanceof VerifyCodeDialog);
        assertEquals(EZUIPlayer.STATUS_STOP, player.getStatus());
        ((TextView) dialogView(2)).setText("GARAGE");
        dialogView(3).performClick();
        waitFor("playing", () -> player.getStatus() == EZUIPlayer.STATUS_PLAY);
    }

    @Test
    public void cameraListShowsTheAccountsCamerasAndOpensOne() {
        signIn(PHONE);
        MonitorListActivity list = start(MonitorListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_monitor_list);
        // This member's camera list holds two entries; laying it out creates the holder clicked
        // next.
        waitFor("cameras", () -> rv.getAdapter().getItemCount() == 2);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(startNext(list) instanceof MonitorActivity);
    }
}
