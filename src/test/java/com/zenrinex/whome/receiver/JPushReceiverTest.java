package com.zenrinex.whome.receiver;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.zenrinex.whome.AppTestBase;
import com.zenrinex.whome.db.AccountDao;
import com.zenrinex.whome.db.bean.AccountBean;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J30: the account broadcast sets or stops push; a pushed message goes through the code's own type parsing. */
public class JPushReceiverTest extends AppTestBase {

    private static Object pushState(String name) throws Exception {
        Field field = JPushInterface.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    @Test
    public void accountBroadcastSetsAliasAndTagOnLoginAndStopsPushOnLogout() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AccountBean account = signIn(PHONE);
        JPushReceiver.sendAccountUpdatedBroadcast();
        idle();
        assertFalse(JPushInterface.isPushStopped(app));
        assertEquals(PHONE, pushState("sAlias"));
        assertEquals(Collections.singleton(account.getHouseId()), pushState("sTags"));

        account.setLogin(false);
        new AccountDao(app).updateBean(account);
        JPushReceiver.sendAccountUpdatedBroadcast();
        idle();
        assertTrue(JPushInterface.isPushStopped(app));
    }

    @Test
    public void pushedMessageOfNoKnownTypeShowsNothing() {
        Context app = RuntimeEnvironment.getApplication();
        signIn(PHONE);
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_MESSAGE, "Door opened")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"id\":7,\"type\":\"security\",\"title\":\"Alarm\"}"));
        idle();
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.endsWith(JPushInterface.ACTION_MESSAGE_RECEIVED)));
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }
}
