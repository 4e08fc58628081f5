package com.zenrinex.whome;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import com.jess.arms.utils.ArmsUtils;
import com.zenrinex.whome.db.AccountDao;
import com.zenrinex.whome.db.ConfigDao;
import com.zenrinex.whome.db.DatabaseHelper;
import com.zenrinex.whome.db.bean.AccountBean;
import com.zenrinex.whome.db.bean.ConfigBean;
import com.zenrinex.whome.app.AppConstants;
import com.zenrinex.whome.mvp.model.endpoints.api.MainApi;
import com.zenrinex.whome.server.StandInServer;
import com.zenrinex.whome.util.AgreementHelper;

import org.junit.Before;
import org.simple.eventbus.EventBus;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the Application from the manifest, the stand-in server on 127.0.0.1 with
 * whome.baseUrl pointing at it (reset to its seed before each test) and a fresh local database.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** The seed's first member. */
    protected static final String PHONE = "13800000000";
    protected static StandInServer server;

    @Before
    public void startServerAndDatabase() throws Exception {
        if (server == null) {
            server = new StandInServer().start(0);
        }
        server.reset();
        System.setProperty("whome.baseUrl", server.url());
        Field instance = DatabaseHelper.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Screens of earlier tests stay registered on the bus, and a click's debounce outlives its test.
        Field subscriptions = EventBus.class.getDeclaredField("mSubscriptions");
        subscriptions.setAccessible(true);
        ((List<?>) subscriptions.get(EventBus.getDefault())).clear();
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // Glide's singleton keeps the cache folder of the test that first loaded an image.
        com.bumptech.glide.Glide.tearDown();
        // Screens of earlier tests stay resumed in the app manager, which would start the next screens from them.
        com.jess.arms.integration.AppManager.getAppManager().killAll();
        com.jess.arms.integration.AppManager.getAppManager().setCurrentActivity(null);
    }

    /** Agreement accepted and the guide seen, as after a first start. */
    protected void passFirstRun() {
        AgreementHelper.setAgreementReviewed(RuntimeEnvironment.getApplication(), true);
        ConfigDao dao = new ConfigDao(RuntimeEnvironment.getApplication());
        ConfigBean bean = dao.getBean();
        bean.setWizardVersion(AppConstants.currentDeviceMode);
        dao.updateBean(bean);
    }

    /** Stores a signed-in account for the phone (token from the server, user info through the app's API). */
    protected AccountBean signIn(String phone) {
        passFirstRun();
        AccountDao dao = new AccountDao(RuntimeEnvironment.getApplication());
        AccountBean bean = dao.getBean();
        bean.setUserName(phone);
        bean.setToken(server.accessToken(phone));
        bean.setTokenType("bearer");
        bean.setLogin(true);
        dao.updateBean(bean);
        bean.setUserInfo(ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .repositoryManager().obtainRetrofitService(MainApi.class).getUserInfo().blockingFirst());
        dao.updateBean(bean);
        return bean;
    }

    protected static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        idle();
        return activity;
    }

    protected static <T extends Activity> T start(Class<T> activityClass) {
        return start(activityClass, new Intent(RuntimeEnvironment.getApplication(), activityClass));
    }

    /** Starts the activity an earlier screen asked for. */
    protected static Activity startNext(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            fail("no activity started from " + from.getClass().getSimpleName());
        }
        try {
            return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a showing dialog that matches: the start's loading dialog may come after the one wanted. */
    protected static Dialog waitForDialog(String what, Predicate<Dialog> match) {
        Dialog[] found = new Dialog[1];
        waitFor(what, () -> (found[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && match.test(d)).findFirst().orElse(null)) != null);
        return found[0];
    }

    /** Runs the main looper until the condition holds (work on Rx's io threads posts back to it). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
