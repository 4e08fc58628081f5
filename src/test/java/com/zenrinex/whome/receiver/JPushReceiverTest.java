/*
 * Drives JPushReceiver through broadcasts under Robolectric and checks the effects on
 * JPushInterface's state and on the shadow notification manager. Each test signs in first, then
 * sends a broadcast and calls idle() so the main looper delivers it before the assertions run. The
 * account test changes the stored login flag between two broadcasts, so the receiver has to reread
 * the account each time.
 */
package com.zenrinex.whome.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.zenrinex.whome.AppTestBase;
import com.zenrinex.whome.db.AccountDao;
import com.zenrinex.whome.db.bean.AccountBean;
import com.zenrinex.whome.mvp.ui.activity.MainActivity;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.lang.reflect.Field;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account broadcast sets or stops push; a pushed message of a known type is shown. */
public class JPushReceiverTest extends AppTestBase {

    /**
     * Reads a private static field of JPushInterface by reflection. setAccessible lifts the access
     * check, and a wrong name throws NoSuchFieldException, which fails the test.
     */
    private static Object pushState(String name) throws Exception {
        Field field = JPushInterface.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    @Test
    public void accountBroadcastSetsAliasAndTagOnLoginAndStopsPushOnLogout() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AccountBean account = signIn(PHONE);
        // The receiver reads the account that signIn stored, so the broadcast has to come after
        // it; idle() then runs the receiver on the main looper.
        JPushReceiver.sendAccountUpdatedBroadcast();
        idle();
        assertFalse(JPushInterface.isPushStopped(app));
        assertEquals(PHONE, pushState("sAlias"));
        // Tags are compared as a one-element set holding the house id, so any extra tag fails the
        // check.
        assertEquals(Collections.singleton(account.getHouseId()), pushState("sTags"));

        // Only the stored login flag changes. Saving it through AccountDao before broadcasting is
        // what lets the receiver see a logged-out account and stop push.
        account.setLogin(false);
        new AccountDao(app).updateBean(account);
        JPushReceiver.sendAccountUpdatedBroadcast();
        idle();
        assertTrue(JPushInterface.isPushStopped(app));
    }

    @Test
    public void pushedMessageOfKnownTypeShowsNotificationOpeningMainAndUnknownTypeShowsNone() {
        Context app = RuntimeEnvironment.getApplication();
        signIn(PHONE);
        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        app.sendBroadcast(push("{\"id\":7,\"type\":\"security\",\"title\":\"Alarm\"}"));
        idle();
        assertEquals(1, notifications.size());
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("Alarm", notification.extras.getString(Notification.EXTRA_TITLE));
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(7, open.getIntExtra("extra.ID", -1));
        // The text type "security" from the extras JSON must reach MainActivity as the number 2,
        // while id 7 passes through unchanged.
        assertEquals(2, open.getIntExtra("extra.TYPE", -1));
        assertTrue(open.getBooleanExtra("extra.PUSH_MESSAGE", false));
        assertEquals("Door opened", open.getStringExtra("extra.CONTENT"));

        // A type the receiver does not map, here "promotion", must add nothing: the count stays at
        // the 1 left by the first message.
        app.sendBroadcast(push("{\"id\":8,\"type\":\"promotion\",\"title\":\"Sale\"}"));
        idle();
        assertEquals(1, notifications.size());
    }

    /**
     * Builds a custom-message broadcast whose body is always "Door opened" and whose extras carry
     * the given JSON; the first test reads that body back as extra.CONTENT.
     */
    private static Intent push(String extras) {
        return new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_MESSAGE, "Door opened")
                .putExtra(JPushInterface.EXTRA_EXTRA, extras);
    }
}
