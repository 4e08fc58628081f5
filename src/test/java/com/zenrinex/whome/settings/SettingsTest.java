/*
 * Exercises SettingsActivity with a user signed in before each test. It covers the version label
 * and cache clearing, the rows that open other screens or the app market, and logout. Helpers read
 * a TextView's text, or click a row and return the class of the activity it started. Logout is
 * checked through the stored account, the started main screen and the recorded account-updated
 * broadcast.
 */
package com.zenrinex.whome.settings;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.zenrinex.whome.AppTestBase;
import com.zenrinex.whome.R;
import com.zenrinex.whome.db.AccountDao;
import com.zenrinex.whome.db.bean.AccountBean;
import com.zenrinex.whome.mvp.ui.activity.AboutActivity;
import com.zenrinex.whome.mvp.ui.activity.FeedbackActivity;
import com.zenrinex.whome.mvp.ui.activity.MainActivity;
import com.zenrinex.whome.mvp.ui.activity.MessageSettingActivity;
import com.zenrinex.whome.mvp.ui.activity.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings. */
public class SettingsTest extends AppTestBase {

    @Before
    public void signedIn() {
        signIn(PHONE);
    }

    private static String text(SettingsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a row, idles the looper and returns the class name of the next activity the settings
     * screen started. Each call consumes that started intent, so calls for successive rows do not
     * see each other's intents.
     */
    private static String next(SettingsActivity a, int rowId) {
        a.findViewById(rowId).performClick();
        idle();
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsVersionAndClearsTheCache() throws IOException {
        // Writes a 100000-byte file into the image disk cache directory so the size label shows a
        // non-zero value before clearing.
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "cached"))) {
            out.write(new byte[100000]);
        }
        SettingsActivity settings = start(SettingsActivity.class);
        assertEquals("v1.6.8", text(settings, R.id.tv_settings_version));
        String before = text(settings, R.id.tv_settings_clean_cache_size);
        assertNotEquals("0B", before);

        settings.findViewById(R.id.layout_settings_clean_cache).performClick();
        // Clearing finishes asynchronously, so the test waits until the label differs from its
        // earlier value and then checks that the file is gone.
        waitFor("new size", () -> !before.equals(text(settings, R.id.tv_settings_clean_cache_size)));
        assertFalse(new File(dir, "cached").exists());
    }

    @Test
    public void rowsOpenTheirScreensAndTheMarket() {
        SettingsActivity settings = start(SettingsActivity.class);
        assertEquals(MessageSettingActivity.class.getName(), next(settings, R.id.layout_settings_msg_notify));
        assertEquals(FeedbackActivity.class.getName(), next(settings, R.id.layout_settings_feedback));
        assertEquals(AboutActivity.class.getName(), next(settings, R.id.layout_settings_about));

        // Registers a resolvable activity for a market details URI so the package manager reports
        // a market app. The id in this URI differs from the one the rating row is expected to
        // open.
        ResolveInfo market = new ResolveInfo();
        market.activityInfo = new ActivityInfo();
        market.activityInfo.packageName = "market.app";
        market.activityInfo.name = "market.app.Details";
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(
                new Intent().setData(Uri.parse("market://details?id=android.browser")), market);
        settings.findViewById(R.id.layout_settings_evaluate).performClick();
        idle();
        Intent rate = shadowOf(settings).getNextStartedActivity();
        // The rating row must open the market details page for the app's own package.
        assertEquals("market://details?id=com.zenrinex.whome", rate.getDataString());
    }

    @Test
    public void logoutClearsTheTokenStopsPushAndReturnsToLogin() {
        SettingsActivity settings = start(SettingsActivity.class);
        settings.findViewById(R.id.layout_settings_logout).performClick();
        idle();
        AccountBean bean = new AccountDao(settings).getBean();
        assertNull(bean.getToken());
        assertFalse(bean.isLogin());
        // The main screen may be started from the application context or from the settings
        // activity, so both shadows are checked.
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (main == null) {
            main = shadowOf(settings).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("logout", main.getStringExtra("extra.TYPE"));
        // Logout must also send action.ACCOUNT_UPDATED. Only the sent broadcast is checked here,
        // not what its receivers do.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "action.ACCOUNT_UPDATED".equals(i.getAction())));
    }
}
