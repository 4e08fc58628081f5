package com.zenrinex.whome;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.zenrinex.whome.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (not a test): runs the stand-in server on 127.0.0.1, starts the app in Robolectric from
 * the manifest's launcher activity, prints the screen shown and saves it to target/screens/.
 * Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private static final int WIDTH = 480;
    private static final int HEIGHT = 800;

    @Test
    public void start() throws Exception {
        // The port comes from -Dwhome.port, or 18080 when that is not set.
        StandInServer server = new StandInServer().start(Integer.getInteger("whome.port", 18080));
        System.setProperty("whome.baseUrl", server.url());
        try {
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
            // The class name comes from the manifest's launch intent; asSubclass throws if that
            // class is not an Activity.
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            // Runs posted work, such as a dialog shown from onCreate, before anything is drawn.
            shadowOf(Looper.getMainLooper()).idle();
            Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // EXACTLY makes the activity fill the full 800-pixel height of the bitmap.
            draw(activity.getWindow().getDecorView(), canvas, View.MeasureSpec.EXACTLY);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                // A semi-transparent black fill dims the activity behind the dialog.
                canvas.drawColor(0x99000000);
                // AT_MOST lets the dialog keep its own height up to 800, and draw then centers it.
                draw(dialog.getWindow().getDecorView(), canvas, View.MeasureSpec.AT_MOST);
            }
            File out = new File("target/screens/" + launcher.getSimpleName() + ".png");
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("Shown: " + activity.getClass().getName()
                    + (dialog != null && dialog.isShowing() ? " with a dialog" : "") + "; screen saved to " + out.getPath());
        } finally {
            server.stop();
        }
    }

    private static void draw(View root, Canvas canvas, int heightMode) {
        root.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, heightMode));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        // save and restoreToCount keep this translation from carrying into the next draw.
        int save = canvas.save();
        // Example: a dialog measured at 480x300 is moved down by (800-300)/2 = 250 pixels and not
        // sideways.
        canvas.translate((WIDTH - root.getMeasuredWidth()) / 2f, (HEIGHT - root.getMeasuredHeight()) / 2f);
        root.draw(canvas);
        canvas.restoreToCount(save);
    }
}
