/*
 * Covers the Mine tab inside MainActivity: the member details and unread count it shows, the
 * screen each row opens, and the customer-service call. It also checks that a nickname saved from
 * PersonInformationActivity reaches the tab, both while MainActivity runs and after it is started
 * again. mineView finds the tab's view among the activity's fragments, so the tests click the Mine
 * tab and idle before reading it.
 */
package com.zenrinex.whome.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.zenrinex.whome.AppTestBase;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.ui.activity.GalleryViewerActivity;
import com.zenrinex.whome.mvp.ui.activity.MainActivity;
import com.zenrinex.whome.mvp.ui.activity.MessageCategoryActivity;
import com.zenrinex.whome.mvp.ui.activity.MyHomeActivity;
import com.zenrinex.whome.mvp.ui.activity.MyQrCodeActivity;
import com.zenrinex.whome.mvp.ui.activity.PersonInformationActivity;
import com.zenrinex.whome.mvp.ui.activity.SettingsActivity;
import com.zenrinex.whome.mvp.ui.activity.UserNameEditActivity;
import com.zenrinex.whome.mvp.ui.activity.WebActivity;
import com.zenrinex.whome.mvp.ui.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mine tab. */
public class MineTabTest extends AppTestBase {

    @Test
    public void showsTheMemberAndUnreadCountAndOpensItsRows() {
        signIn(PHONE);
        MainActivity host = start(MainActivity.class);
        host.findViewById(R.id.main_tab_mine).performClick();
        idle();
        View root = mineView(host);
        TextView unread = root.findViewById(R.id.tv_msg_num);
        waitFor("unread count", () -> "4".contentEquals(unread.getText())); // the seed's unread messages of member 1
        assertEquals("Zhang Wei", ((TextView) root.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("Sunny Home", ((TextView) root.findViewById(R.id.tv_housename)).getText().toString());

        // rows and screens are parallel arrays: clicking rows[i] must open screens[i], and the
        // avatar opens GalleryViewerActivity.
        int[] rows = {R.id.iv_avatar, R.id.layout_mine_person_information, R.id.layout_mine_help, R.id.iv_settings, R.id.iv_qr_code,
                R.id.layout_msg, R.id.layout_mine_home};
        Class<?>[] screens = {GalleryViewerActivity.class, PersonInformationActivity.class, WebActivity.class, SettingsActivity.class,
                MyQrCodeActivity.class, MessageCategoryActivity.class, MyHomeActivity.class};
        for (int i = 0; i < rows.length; i++) {
            root.findViewById(rows[i]).performClick();
            idle(); // ButterKnife drops a second click until the looper has run
            // Each row's intent is taken off before the next click, so row i is compared only with
            // the intent it started.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }

        // Repairs opens no screen; it only shows the in-developing toast.
        root.findViewById(R.id.layout_repairs).performClick();
        idle();
        assertEquals(host.getString(R.string.in_developing), ShadowToast.getTextOfLatestToast());

        root.findViewById(R.id.layout_mine_customer_server).performClick();
        // Customer service asks first. The latest dialog's positive button, resolved by name, must
        // start a tel: intent with the customer-service number.
        ShadowDialog.getLatestDialog().findViewById(host.getResources().getIdentifier("sky_dialog_button_positive", "id", host.getPackageName())).performClick();
        Intent call = shadowOf(host).getNextStartedActivity();
        assertEquals("tel:" + host.getString(R.string.customer_server_phone), call.getDataString());
    }

    /**
     * Returns the view of the first MineFragment in the activity's fragment manager, and fails the
     * test with AssertionError when there is none.
     */
    private static View mineView(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Mine tab");
    }

    @Test
    public void profileChangeShowsOnTheTabAfterReturningAndAfterARestart() {
        signIn(PHONE);
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.main_tab_mine).performClick();
        idle();
        mineView(main).findViewById(R.id.layout_mine_person_information).performClick();
        idle();
        PersonInformationActivity person = (PersonInformationActivity) startNext(main);
        person.findViewById(R.id.layout_person_info_nickname).performClick();
        idle();
        Intent edit = shadowOf(person).getNextStartedActivity();
        UserNameEditActivity nameEdit = start(UserNameEditActivity.class, edit);
        ((TextView) nameEdit.findViewById(R.id.et_name)).setText("Zhang San");
        nameEdit.findViewById(R.id.tv_toolbar_right_btn).performClick();
        // The name editor's result is handed back by hand. Saving with the toolbar button sends it
        // and finishes the screen, and the tab, looked up again through mineView on each check,
        // must show the new name.
        shadowOf(person).receiveResult(edit, Activity.RESULT_OK, shadowOf(nameEdit).getResultIntent());
        person.findViewById(R.id.tv_toolbar_right_btn).performClick();
        waitFor("the Mine tab showing the new name", () -> "Zhang San".contentEquals(((TextView) mineView(main).findViewById(R.id.tv_nickname)).getText()));
        assertTrue(person.isFinishing());

        // A freshly started MainActivity must show the new name too, so it has to have been
        // stored, not only displayed.
        MainActivity restarted = start(MainActivity.class);
        restarted.findViewById(R.id.main_tab_mine).performClick();
        idle();
        assertEquals("Zhang San", ((TextView) mineView(restarted).findViewById(R.id.tv_nickname)).getText().toString());
    }
}
