/*
 * Checks GalleryViewerActivity with image URLs from the test server. Paging through a list given
 * in extra.LIST must update the "n/total" title, and the save button must end in a success toast.
 * Recreation must keep both pages, and the avatar-preview extras must hide saving and the page
 * count.
 */
package com.zenrinex.whome.mine;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.zenrinex.whome.AppTestBase;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.ui.activity.GalleryViewerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Image viewer. */
public class GalleryViewerTest extends AppTestBase {

    @Test
    public void pagesThroughTheImagesAndSavesTheShownOne() {
        // Two images, so the title reads 1/2 and then 2/2 after the pager moves.
        ArrayList<String> images = new ArrayList<>(Arrays.asList(server.url() + "/files/alarm_1.jpg",
                server.url() + "/files/alarm_2.jpg"));
        GalleryViewerActivity viewer = start(GalleryViewerActivity.class,
                new Intent().putStringArrayListExtra("extra.LIST", images));
        TextView title = viewer.findViewById(R.id.toolbar_title);
        assertEquals("1/2", title.getText().toString());
        ((ViewPager) viewer.findViewById(R.id.gallery_viewer_view_pager)).setCurrentItem(1);
        assertEquals("2/2", title.getText().toString());

        viewer.findViewById(R.id.ib_save_image).performClick();
        // Removing %s keeps the fixed wording, and the toast is checked to start with it; this
        // holds only when the placeholder comes last.
        String saved = viewer.getString(R.string.sky_save_image_success).replace("%s", "");
        // The toast does not appear at once, so the test waits until any toast exists.
        waitFor("image saved", () -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(saved));
    }

    @Test
    public void survivesBeingRecreated() {
        ArrayList<String> images = new ArrayList<>(Arrays.asList(server.url() + "/files/alarm_1.jpg",
                server.url() + "/files/alarm_2.jpg"));
        ActivityController<GalleryViewerActivity> viewer = Robolectric.buildActivity(GalleryViewerActivity.class,
                new Intent().putStringArrayListExtra("extra.LIST", images)).setup();
        // recreate destroys the activity and builds it again from its intent and saved state; idle
        // lets the new pager get its adapter.
        viewer.recreate();
        idle();
        ViewPager pager = viewer.get().findViewById(R.id.gallery_viewer_view_pager);
        assertEquals(2, pager.getAdapter().getCount());
    }

    @Test
    public void avatarPreviewHidesSaveAndPageCount() {
        // A single image is passed as intent data instead of extra.LIST, with both display flags
        // set to false.
        GalleryViewerActivity viewer = start(GalleryViewerActivity.class, new Intent()
                .setData(android.net.Uri.parse(server.url() + "/files/avatar_1.jpg"))
                .putExtra("extra.SAVE_IMG_ENABLE", false).putExtra("extra.SHOW_PAGE", false));
        assertEquals(View.GONE, viewer.findViewById(R.id.ib_save_image).getVisibility());
        assertEquals("", ((TextView) viewer.findViewById(R.id.toolbar_title)).getText().toString());
    }
}
