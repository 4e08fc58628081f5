/*
 * Covers the first screens: the splash agreement dialog on a first start, splash routing on later
 * starts, the guide's wizard step, and WebActivity. The first test runs without passFirstRun, so
 * the agreement is still unread; agreeing records it and opens the guide. Later starts route to
 * login or main by the stored login state once the splash delay has passed. The guide stores
 * AppConstants.currentDeviceMode as the wizard version.
 */
package com.zenrinex.whome.start;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.zenrinex.whome.AppTestBase;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.AppConstants;
import com.zenrinex.whome.db.ConfigDao;
import com.zenrinex.whome.mvp.ui.activity.GuideActivity;
import com.zenrinex.whome.mvp.ui.activity.LoginActivity;
import com.zenrinex.whome.mvp.ui.activity.MainActivity;
import com.zenrinex.whome.mvp.ui.activity.SplashActivity;
import com.zenrinex.whome.mvp.ui.activity.WebActivity;
import com.zenrinex.whome.util.AgreementHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Splash, guide and web page. */
public class StartScreensTest extends AppTestBase {

    @Test
    public void firstStartShowsAgreementWhoseLinksOpenPagesAndAgreeLeadsToGuide() {
        SplashActivity splash = start(SplashActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.agreement_dialog_text_content);
        // The agreement text must hold exactly two clickable spans; the second opens the privacy
        // agreement page in WebActivity.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(content);
        Intent web = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("extra.PAGE_URL").endsWith("/static/privacyAgreement.html"));

        // The positive button's id is looked up by resource name at runtime rather than through
        // R.id.
        dialog.findViewById(splash.getResources().getIdentifier("sky_dialog_button_positive", "id", splash.getPackageName())).performClick();
        idle();
        // Agreeing must both record the review and start the guide.
        assertTrue(AgreementHelper.isAgreementReviewed(splash));
        assertEquals(GuideActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterStartsSkipTheAgreementAndRouteByLoginState() {
        passFirstRun();
        SplashActivity splash = start(SplashActivity.class);
        // With the first run passed, no agreement dialog may appear.
        assertNull(ShadowDialog.getLatestDialog());
        // Advancing the main looper by 2 seconds lets the splash's delayed start run. Before
        // signIn the stored account is logged out, so login opens.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // After signIn, the same route leads to MainActivity.
        signIn(PHONE);
        splash = start(SplashActivity.class);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guideStoresTheWizardVersionAndOpensLogin() {
        // Marks the agreement reviewed while leaving the wizard unseen, so isWizardChanged is true
        // before the guide runs and false after its next button is clicked.
        AgreementHelper.setAgreementReviewed(RuntimeEnvironment.getApplication(), true);
        assertTrue(ConfigDao.isWizardChanged(RuntimeEnvironment.getApplication()));
        GuideActivity guide = start(GuideActivity.class);
        guide.findViewById(R.id.guide_button_next).performClick();
        assertFalse(ConfigDao.isWizardChanged(RuntimeEnvironment.getApplication()));
        assertEquals(AppConstants.currentDeviceMode, new ConfigDao(guide).getBean().getWizardVersion());
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void webPageShowsTitleAndLoadsUrl() {
        // The URL points at the fake server's help page. The title extra must reach the toolbar,
        // and the URL must be the last one the WebView loaded.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("extra.PAGE_URL", server.url() + "/w-home/static/help.html")
                .putExtra("extra.TITLE", "Help");
        WebActivity web = start(WebActivity.class, intent);
        assertEquals("Help", ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(server.url() + "/w-home/static/help.html",
                shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
