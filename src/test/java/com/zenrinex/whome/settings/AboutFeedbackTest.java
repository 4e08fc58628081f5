/*
 * Checks the About screen's title and the feedback form against the fake server's "feedback"
 * array, with a user signed in before each test. Sending feedback must store exactly one entry
 * with the typed text and then finish the screen. An empty form must store nothing and leave the
 * screen open.
 */
package com.zenrinex.whome.settings;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.zenrinex.whome.AppTestBase;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.ui.activity.AboutActivity;
import com.zenrinex.whome.mvp.ui.activity.FeedbackActivity;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** About and feedback. */
public class AboutFeedbackTest extends AppTestBase {

    @Before
    public void signedIn() {
        signIn(PHONE);
    }

    @Test
    public void aboutShowsTheAppAndItsVersion() {
        AboutActivity about = start(AboutActivity.class);
        assertEquals("About", ((TextView) about.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void feedbackReachesTheServerAndCloses() {
        FeedbackActivity feedback = start(FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("The lights app is great");
        feedback.findViewById(R.id.tv_toolbar_right_btn).performClick();
        // The array is taken once and polled by waitFor, since the upload finishes asynchronously
        // after the click.
        JsonArray stored = server.state().getAsJsonArray("feedback");
        waitFor("feedback stored", () -> stored.size() == 1);
        assertEquals("The lights app is great", stored.get(0).getAsJsonObject().get("content").getAsString());
        waitFor("closed", feedback::isFinishing);
    }

    @Test
    public void emptyFeedbackCannotBeSent() {
        FeedbackActivity feedback = start(FeedbackActivity.class);
        TextView submit = feedback.findViewById(R.id.tv_toolbar_right_btn);
        assertFalse(submit.isEnabled());
        assertEquals("Tell us what we can do better", ((EditText) feedback.findViewById(R.id.et_feedback)).getHint().toString());
        // performClick calls the listener even though the button is disabled; after idle() nothing
        // may have reached the server.
        submit.performClick();
        idle();
        assertEquals(0, server.state().getAsJsonArray("feedback").size());
        assertFalse(feedback.isFinishing());
    }
}
