/*
 * Drives the main screen under Robolectric from a signed-in account. Each test signs in, then
 * starts SplashActivity or MainActivity and checks one thing: the tabs, the account reload on an
 * EventBus event, the add-home question, the logout extra, or the push-notification extra. Tests
 * edit the server's state in place before posting an event, so the app's next load sees the
 * change.
 */
package com.zenrinex.whome.mainscreen;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.zenrinex.whome.AppTestBase;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.AppEvents;
import com.zenrinex.whome.db.AccountDao;
import com.zenrinex.whome.mvp.ui.activity.HomeAddActivity;
import com.zenrinex.whome.mvp.ui.activity.LoginActivity;
import com.zenrinex.whome.mvp.ui.activity.MainActivity;
import com.zenrinex.whome.mvp.ui.activity.SplashActivity;
import com.zenrinex.whome.mvp.ui.fragment.DFragment;
import com.zenrinex.whome.mvp.ui.fragment.MineFragment;
import com.zenrinex.whome.mvp.ui.fragment.WFragment;
import com.zenrinex.whome.mvp.ui.widget.dialog.RichDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.simple.eventbus.EventBus;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen from a signed-in start. */
public class MainScreenTest extends AppTestBase {

    @Test
    public void signedInStartShowsThreeTabsAndSwitchesThem() {
        signIn(PHONE);
        SplashActivity splash = start(SplashActivity.class);
        // Runs the tasks posted on the main looper within the next two seconds of its clock, so
        // the splash has started its next activity before startNext reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity main = startNext(splash);
        assertTrue(main instanceof MainActivity);
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        // Checks only that the three fragment classes are among the fragments, not their order or
        // count; the clicks below tie Mine to page 2 and devices to page 1.
        assertTrue(((MainActivity) main).getSupportFragmentManager().getFragments().stream()
                .map(Object::getClass).collect(java.util.stream.Collectors.toSet())
                .containsAll(java.util.Arrays.asList(WFragment.class, DFragment.class, MineFragment.class)));
        // The click goes to a tab view, while the assertion reads the pager's current page index.
        main.findViewById(R.id.main_tab_mine).performClick();
        assertEquals(2, pager.getCurrentItem());
        main.findViewById(R.id.main_tab_devices).performClick();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void accountUpdateReloadsUserInfoAndTheHomeTabShowsIt() {
        signIn(PHONE);
        MainActivity main = start(MainActivity.class);
        // Renames the first home in the server's state; the app sees nothing until the
        // ACCOUNT_UPDATE event makes it reload.
        server.state().getAsJsonArray("homes").get(0).getAsJsonObject().addProperty("name", "Rainy Home");
        EventBus.getDefault().post(AppEvents.Event.ACCOUNT_UPDATE);
        // The reload does not finish at once, so the text is awaited; afterwards the new name must
        // also be stored through AccountDao.
        waitFor("the home tab showing the new name", () -> "Rainy Home".equals(((TextView) main.findViewById(R.id.tv_housename)).getText().toString()));
        assertEquals("Rainy Home", new AccountDao(main).getBean().getHouseName());
    }

    @Test
    public void userWithoutHouseIsAskedToAddOne() {
        // Signs in as a member the test expects to have no home, which should make MainActivity
        // show a RichDialog.
        signIn("13700000002");
        MainActivity main = start(MainActivity.class);
        Dialog dialog = waitForDialog("the add-home question", d -> d instanceof RichDialog);
        // The positive button's id is resolved by name with getIdentifier under the app's package;
        // clicking it should start HomeAddActivity.
        dialog.findViewById(main.getResources().getIdentifier("sky_dialog_button_positive", "id", main.getPackageName())).performClick();
        assertEquals(HomeAddActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addHomeEventAsksToo() {
        signIn(PHONE);
        start(MainActivity.class);
        EventBus.getDefault().post(AppEvents.Event.SHOW_ADD_HOME_DIALOG);
        idle();
        // The start's loading dialog may come and go after it; the question stays up.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof RichDialog && d.isShowing()));
    }

    @Test
    public void logoutGoesBackToLogin() {
        signIn(PHONE);
        // With extra.TYPE set to "logout", MainActivity must start LoginActivity and finish itself
        // while it starts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("extra.TYPE", "logout");
        MainActivity main = start(MainActivity.class, intent);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void pushTapClearsItsNotification() {
        signIn(PHONE);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Posts notification 7 first so there is one to clear; the intent below names the same id
        // in extra.NOTIFY_ID.
        manager.notify(7, new Notification());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("extra.PUSH_MESSAGE", true).putExtra("extra.NOTIFY_ID", 7).putExtra("extra.TYPE", 1);
        start(MainActivity.class, intent);
        // A count of zero means starting from the push tap cancelled notification 7.
        assertEquals(0, shadowOf(manager).size());
    }
}
