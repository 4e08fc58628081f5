/*
 * Exercises the home management screens against the test server for a signed-in user: the home
 * list, the add and edit screens opened from it, and the info screen that sets the current home.
 * Each test waits on a row count or a screen finishing. It then checks server state through home()
 * and server.member(), so the UI and the backend must agree. The account starts with one home.
 */
package com.zenrinex.whome.homes;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.jess.arms.utils.ArmsUtils;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.model.endpoints.api.HomeApi;
import com.zenrinex.whome.mvp.ui.activity.HomeAddActivity;
import com.zenrinex.whome.mvp.ui.activity.HomeInfoActivity;
import com.zenrinex.whome.mvp.ui.activity.MyHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Homes: list, create, rename, set current, delete. */
public class HomesTest extends HomesTestBase {

    @Before
    public void signedIn() {
        signIn(PHONE);
    }

    /**
     * Blocks until the list shows exactly count rows, so a later row lookup does not run against
     * the previous load.
     */
    private static RecyclerView homes(Activity myHome, int count) {
        RecyclerView list = myHome.findViewById(R.id.rv_home_list);
        waitFor("homes", () -> rows(list) == count);
        return list;
    }

    @Test
    public void createsAndRenamesAHome() {
        MyHomeActivity myHome = start(MyHomeActivity.class);
        RecyclerView list = homes(myHome, 1);
        click(myHome.findViewById(R.id.iv_toolbar_right_btn));
        // The toolbar button opens the add screen.
        Activity add = startNext(myHome);
        ((EditText) add.findViewById(R.id.et_name)).setText("Beach House");
        click(add.findViewById(R.id.tv_toolbar_right_btn));
        // The add screen finishes on success, and the list reloads with the new home appended as
        // the second row.
        waitFor("home created", () -> add.isFinishing() && rows(list) == 2);
        assertEquals("Beach House", text(row(list, 1), R.id.tv_home_name));

        // Swipe button 0 opens the edit screen, prefilled with the current name.
        swipeMenu(list, 1, 0);
        Activity edit = startNext(myHome);
        assertEquals("Beach House", text(edit.getWindow().getDecorView(), R.id.et_name));
        ((EditText) edit.findViewById(R.id.et_name)).setText("Lake House");
        click(edit.findViewById(R.id.tv_toolbar_right_btn));
        waitFor("home renamed", () -> "Lake House".equals(text(row(list, 1), R.id.tv_home_name)));
        // Renaming changes the name on the same server record, which still carries exactly one
        // family entry.
        assertNull(home("Beach House"));
        assertEquals(1, home("Lake House").getAsJsonArray("families").size());
    }

    @Test
    public void emptyNameIsNotSent() {
        HomeAddActivity add = start(HomeAddActivity.class);
        // The save button starts disabled while the name is empty.
        assertFalse(add.findViewById(R.id.tv_toolbar_right_btn).isEnabled());
        ((EditText) add.findViewById(R.id.et_name)).setText("   ");
        // A name of only spaces counts as empty. A toast is shown, the screen stays open and no
        // home is created on the server.
        click(add.findViewById(R.id.tv_toolbar_right_btn));
        idle();
        assertEquals(add.getString(R.string.please_input_home_name), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(1, server.state().getAsJsonArray("homes").size());
    }

    @Test
    public void setsAnotherHomeAsCurrent() {
        // Creates the second home through the app's own Retrofit service before any screen starts.
        // blockingFirst waits for the server's answer, so the list already has two homes.
        ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager()
                .obtainRetrofitService(HomeApi.class).createHome("Beach House").blockingFirst();
        MyHomeActivity myHome = start(MyHomeActivity.class);
        click(row(homes(myHome, 2), 1));
        HomeInfoActivity info = (HomeInfoActivity) startNext(myHome);
        // Waits for the owner's nickname so the home details have loaded before the button state
        // is read.
        waitFor("owner", () -> "Zhang Wei".equals(text(info.getWindow().getDecorView(), R.id.tv_nickname)));
        assertTrue(info.findViewById(R.id.btn_set_current).isEnabled());
        click(info.findViewById(R.id.btn_set_current));
        // The button disables itself once the home is current. The signed-in member's home on the
        // server then points at the new home's id.
        waitFor("set current", () -> !info.findViewById(R.id.btn_set_current).isEnabled());
        assertEquals(home("Beach House").get("id"), server.member(PHONE).get("home"));
    }

    @Test
    public void deletingTheCurrentHomeLeavesNone() {
        MyHomeActivity myHome = start(MyHomeActivity.class);
        RecyclerView list = homes(myHome, 1);
        // Swipe button 1 deletes, whereas button 0 edits.
        swipeMenu(list, 0, 1);
        confirmAlert();
        waitFor("home deleted", () -> rows(list) == 0 && myHome.findViewById(R.id.empty_view).isShown());
        assertNull(home("Sunny Home"));
        // Deleting the current home clears the home of both members checked here, the signed-in
        // one and a second one.
        assertTrue(server.member(PHONE).get("home").isJsonNull());
        assertTrue(server.member("13900000001").get("home").isJsonNull());
    }
}
