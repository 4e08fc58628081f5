/*
 * Tests the repair record list and the repair request form against the fake server's "repairs"
 * array, which starts with two entries. The paging test grows that array and watches the
 * RecyclerView's item count as pages arrive. The request test picks a photo through the gallery
 * result, submits text, reads the stored request back from the server and listens for the success
 * event on EventBus. waitFor polls because the network work finishes asynchronously.
 */
package com.zenrinex.whome.repairs;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenrinex.whome.AppTestBase;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.AppEvents;
import com.zenrinex.whome.mvp.ui.activity.GallerySelectorActivity;
import com.zenrinex.whome.mvp.ui.activity.RepairsActivity;
import com.zenrinex.whome.mvp.ui.activity.RepairsRecordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Repair records (paging, pull to refresh) and the repair request. */
public class RepairsTest extends AppTestBase {
    /**
     * Collects events posted on the default EventBus while this test object is registered; only
     * requestWithTextAndPhotoIsStored registers it.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscriber
    void onEvent(AppEvents.Event event) {
        events.add(event);
    }

    /**
     * Returns the live server array, so adding or removing entries here changes what the next
     * request sees.
     */
    private JsonArray repairs() {
        return server.state().getAsJsonArray("repairs");
    }

    @Test
    public void recordsLoadByPagesAndRefresh() {
        signIn(PHONE);
        for (int i = 0; i < 10; i++) {
            // deepCopy leaves the template entry unchanged. Each copy gets its own id, sn and a
            // later createDate, with ids running from 100 to 109.
            JsonObject r = repairs().get(1).getAsJsonObject().deepCopy();
            r.addProperty("id", 100 + i);
            r.addProperty("sn", "WX" + (100 + i));
            r.addProperty("createDate", 1700000000000L + i);
            repairs().add(r);
        }
        RepairsRecordActivity activity = start(RepairsRecordActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // The 2 seeded records plus the 10 added make 12: the first page holds 10, and loading
        // more adds the remaining 2.
        waitFor("first page", () -> list.getAdapter().getItemCount() == 10);
        activity.onBGARefreshLayoutBeginLoadingMore(null);
        waitFor("second page", () -> list.getAdapter().getItemCount() == 12);

        // Dropping one record leaves 11, so a refresh must reset to a first page of 10, and the
        // next page must bring just 1.
        repairs().remove(0);
        activity.onBGARefreshLayoutBeginRefreshing(null);
        waitFor("refreshed first page", () -> list.getAdapter().getItemCount() == 10);
        activity.onBGARefreshLayoutBeginLoadingMore(null);
        waitFor("refreshed second page", () -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void requestWithTextAndPhotoIsStored() throws Exception {
        signIn(PHONE);
        // Registered before the activity starts so the success event posted on submit is caught;
        // it is unregistered once the activity is finishing.
        EventBus.getDefault().register(this);
        RepairsActivity activity = start(RepairsActivity.class);
        activity.findViewById(R.id.grid_image_0).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(GallerySelectorActivity.class.getName(), gallery.getComponent().getClassName());
        // A 3-byte temporary file is returned as the gallery choice. The stored part's size of 3
        // and its file name show the upload carried this file.
        File photo = File.createTempFile("leak", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        // The gallery result returns the chosen paths under extra.LIST, the key the repair screen
        // reads them from.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra.LIST", paths));

        ((EditText) activity.findViewById(R.id.et_repairs_content)).setText("Water leaks under the sink");
        activity.findViewById(R.id.tv_toolbar_right_btn).performClick();
        waitFor("submitted", activity::isFinishing);
        EventBus.getDefault().unregister(this);

        // The new request is expected at the end of the array, after the two seeded entries.
        JsonObject stored = repairs().get(repairs().size() - 1).getAsJsonObject();
        assertEquals("Water leaks under the sink", stored.get("content").getAsString());
        assertEquals(3, stored.getAsJsonArray("parts").get(0).getAsJsonObject().get("size").getAsInt());
        assertEquals(photo.getName(), stored.getAsJsonArray("parts").get(0).getAsJsonObject().get("filename").getAsString());
        assertTrue(events.contains(AppEvents.Event.REPAIRS_ADD_SUCCESS));
        assertEquals(activity.getString(R.string.tip_submit_reapirs_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyRequestIsNotStored() {
        signIn(PHONE);
        RepairsActivity activity = start(RepairsActivity.class);
        TextView submit = activity.findViewById(R.id.tv_toolbar_right_btn);
        assertFalse(submit.isEnabled());
        // performClick calls the listener even on a disabled view. The test then expects a refusal
        // toast, no new record (the array keeps its 2 entries) and the screen still open.
        submit.performClick();
        waitFor("refusal", () -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.tip_submit_repairs_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(2, repairs().size());
        assertFalse(activity.isFinishing());
    }
}
