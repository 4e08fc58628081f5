/*
 * Exercises the message centre: the category list with unread counts, each category's message
 * page, selecting and deleting, clearing, paging, and the per-category notification switch. Tests
 * reach a page through openCategory, which starts MessageCategoryActivity, waits for its three
 * rows and taps one. The delete and clear tests tie row 0 to server category 1 and row 1 to
 * category 2. Results are checked on both sides: adapter counts in the UI, and the server's
 * messages array (through messagesOf) or its member record.
 */
package com.zenrinex.whome.messages;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jess.arms.base.DefaultAdapter;
import com.zenrinex.whome.AppTestBase;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.model.entity.MessageListData;
import com.zenrinex.whome.mvp.model.entity.MsgClassifyListData;
import com.zenrinex.whome.mvp.ui.activity.GalleryViewerActivity;
import com.zenrinex.whome.mvp.ui.activity.MessageActivity;
import com.zenrinex.whome.mvp.ui.activity.MessageCategoryActivity;
import com.zenrinex.whome.mvp.ui.activity.MessageSettingActivity;
import com.zenrinex.whome.mvp.ui.fragment.MsgSystemFragment;

import org.junit.Before;
import org.junit.Test;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Message centre and notification settings. */
public class MessagesTest extends AppTestBase {

    @Before
    public void signedIn() {
        signIn(PHONE);
    }

    /**
     * Casts the RecyclerView's adapter to DefaultAdapter so tests can read counts and items; a
     * list with another adapter type throws ClassCastException here.
     */
    private static DefaultAdapter<?> list(Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        return (DefaultAdapter<?>) rv.getAdapter();
    }

    /** Row i of the list, laid out first so the row exists. */
    private static View row(Activity activity, int listId, int i) {
        RecyclerView rv = activity.findViewById(listId);
        // An exact 1080x1920 size lets the list bind the rows that fit in that height. A row
        // beyond them would still have no holder, and the .itemView below would throw
        // NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static void tap(Activity activity, int listId, int i) {
        row(activity, listId, i).performClick();
        // Lets the work posted by the click run before the caller checks what it started.
        idle();
    }

    /**
     * Counts the server-side messages of member 1 in one category straight from the state JSON; an
     * entry without "member" or "category" makes get() return null and throws.
     */
    private int messagesOf(int category) {
        int n = 0;
        for (JsonElement e : server.state().getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("member").getAsInt() == 1 && m.get("category").getAsInt() == category) n++;
        }
        return n;
    }

    /** Mine -> messages, then the category row opens its page. */
    private MessageActivity openCategory(int row) {
        MessageCategoryActivity categories = start(MessageCategoryActivity.class);
        // Waits for all three rows so the tap does not land before the list has loaded.
        waitFor("categories", () -> list(categories, R.id.rv_msg_category_list).getItemCount() == 3);
        tap(categories, R.id.rv_msg_category_list, row);
        // Turns the intent started by the tap into a running activity; the cast fails if the tap
        // opened anything other than MessageActivity.
        return (MessageActivity) startNext(categories);
    }

    @Test
    public void categoriesListWithUnreadCountsAndOpenTheirPages() {
        MessageCategoryActivity categories = start(MessageCategoryActivity.class);
        waitFor("categories", () -> list(categories, R.id.rv_msg_category_list).getItemCount() == 3);
        // Item 1 is the security category, expected with two unread messages.
        MsgClassifyListData.MsgClassify security = (MsgClassifyListData.MsgClassify) list(categories, R.id.rv_msg_category_list).getItem(1);
        assertEquals("Security alerts", security.name);
        assertEquals(2, security.unread);

        MessageActivity page = openCategory(1);
        // The security category holds three messages. Tapping row 1 must open
        // GalleryViewerActivity with that message's two images in extra.LIST.
        waitFor("alarms", () -> list(page, R.id.rv_msg_security).getItemCount() == 3);
        assertEquals("Security alerts", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        tap(page, R.id.rv_msg_security, 1);
        Intent viewer = shadowOf(page).getNextStartedActivity();
        assertEquals(GalleryViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(2, viewer.getStringArrayListExtra("extra.LIST").size());
    }

    @Test
    public void selectedMessagesAreDeletedAndStayDeleted() {
        MessageActivity page = openCategory(1);
        waitFor("alarms", () -> list(page, R.id.rv_msg_security).getItemCount() == 3);
        // The toolbar's right button enters edit mode, shown by layout_msg_edit; the taps that
        // follow select rows instead of opening them.
        page.findViewById(R.id.tv_toolbar_right_btn).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_msg_edit).getVisibility());
        tap(page, R.id.rv_msg_security, 0);
        tap(page, R.id.rv_msg_security, 2);
        // Deleting rows 0 and 2 of three leaves one row and one category-2 message on the server.
        // Reopening the category checks that they stay gone and that "Motion detected" is the one
        // left.
        page.findViewById(R.id.tv_msg_delete).performClick();
        waitFor("delete", () -> list(page, R.id.rv_msg_security).getItemCount() == 1);
        assertEquals(1, messagesOf(2));

        MessageActivity again = openCategory(1);
        waitFor("reload", () -> list(again, R.id.rv_msg_security).getItemCount() == 1);
        assertEquals("Motion detected", ((MessageListData.MessageData) list(again, R.id.rv_msg_security).getItem(0)).title);
    }

    @Test
    public void clearEmptiesTheCategory() {
        MessageActivity page = openCategory(0);
        waitFor("system", () -> list(page, R.id.rv_msg).getItemCount() == 2);
        page.findViewById(R.id.tv_toolbar_right_btn).performClick();
        // Clear empties the whole category on the server. Afterwards the empty view shows and edit
        // mode ends.
        page.findViewById(R.id.tv_msg_clear).performClick();
        waitFor("clear", () -> list(page, R.id.rv_msg).getItemCount() == 0);
        assertEquals(0, messagesOf(1));
        assertEquals(View.VISIBLE, page.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.layout_msg_edit).getVisibility());
    }

    @Test
    public void afterSalesMessageOffersACall() {
        MessageActivity page = openCategory(2);
        waitFor("after-sales", () -> list(page, R.id.rv_msg).getItemCount() == 1);
        // row() lays the list out first so the call button of the after-sales row exists to be
        // checked.
        assertEquals(View.VISIBLE, row(page, R.id.rv_msg, 0).findViewById(R.id.btn_phone_call).getVisibility());
    }

    @Test
    public void emptyCategoryShowsTheEmptyView() {
        // Removes the message at index 5 of the server's array, which the test expects to be the
        // only after-sales message. Category row 2 then loads nothing, and the edit button is
        // hidden.
        server.state().getAsJsonArray("messages").remove(5);
        MessageActivity page = openCategory(2);
        waitFor("empty view", () -> page.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(0, list(page, R.id.rv_msg).getItemCount());
        assertEquals(View.GONE, page.findViewById(R.id.tv_toolbar_right_btn).getVisibility());
    }

    @Test
    public void pagesLoadUntilTheLastOne() {
        JsonArray messages = server.state().getAsJsonArray("messages");
        // Adds 23 unread category-1 messages for member 1, with ids from 100 and rising
        // createDate; with the category's two existing messages, that makes 25.
        for (int i = 0; i < 23; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("id", 100 + i);
            m.addProperty("member", 1);
            m.addProperty("category", 1);
            m.addProperty("title", "Notice " + i);
            m.addProperty("content", "");
            m.addProperty("createDate", 1700000000000L + i);
            m.addProperty("isRead", false);
            m.add("images", new JsonArray());
            messages.add(m);
        }
        MessageActivity page = openCategory(0);
        // The first load brings 20 messages; one load-more brings the other 5, for a total of 25.
        waitFor("page 1", () -> list(page, R.id.rv_msg).getItemCount() == 20);
        MsgSystemFragment fragment = (MsgSystemFragment) page.getSupportFragmentManager().findFragmentById(R.id.fl_msg_container);
        BGARefreshLayout refresh = page.findViewById(R.id.rl_msg_refresh);
        // Calls the fragment's load-more callback directly instead of scrolling the list.
        fragment.onBGARefreshLayoutBeginLoadingMore(refresh);
        waitFor("page 2", () -> list(page, R.id.rv_msg).getItemCount() == 25);
        // A third load has nothing left to bring, so there is no count change to wait for. The
        // test waits half a second of wall time and then checks the count stayed at 25.
        fragment.onBGARefreshLayoutBeginLoadingMore(refresh);
        long end = System.currentTimeMillis() + 500;
        waitFor("last page", () -> System.currentTimeMillis() > end);
        assertEquals(25, list(page, R.id.rv_msg).getItemCount());
        // The last of the 25 rows is expected to be "Notice 0", the added message with the lowest
        // id and createDate.
        assertEquals("Notice 0", ((MessageListData.MessageData) list(page, R.id.rv_msg).getItem(24)).title);
    }

    @Test
    public void notificationSwitchPersists() {
        MessageSettingActivity settings = start(MessageSettingActivity.class);
        waitFor("categories", () -> list(settings, R.id.rv_msg_notify_list).getItemCount() == 3);
        assertTrue(((MsgClassifyListData.MsgClassify) list(settings, R.id.rv_msg_notify_list).getItem(0)).notify);
        // The first tap switches category row 0 off, adding one entry to the member's
        // disabledCategories; the list then reloads with notify false.
        tap(settings, R.id.rv_msg_notify_list, 0);
        waitFor("disabled", () -> server.member(PHONE).getAsJsonArray("disabledCategories").size() == 1);
        waitFor("reload", () -> !((MsgClassifyListData.MsgClassify) list(settings, R.id.rv_msg_notify_list).getItem(0)).notify);

        // A new settings screen must read the switch back as off; tapping it again empties
        // disabledCategories.
        MessageSettingActivity again = start(MessageSettingActivity.class);
        waitFor("categories", () -> list(again, R.id.rv_msg_notify_list).getItemCount() == 3);
        assertFalse(((MsgClassifyListData.MsgClassify) list(again, R.id.rv_msg_notify_list).getItem(0)).notify);
        tap(again, R.id.rv_msg_notify_list, 0);
        waitFor("enabled", () -> server.member(PHONE).getAsJsonArray("disabledCategories").size() == 0);
    }
}
