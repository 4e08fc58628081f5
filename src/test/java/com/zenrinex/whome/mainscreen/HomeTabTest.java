/*
 * Checks the main screen's Home tab after signing in. Readings, scene and online state come from
 * the server's controller device, and the work-mode and scene dialogs write that device's
 * properties. Each write is followed by a pull-to-refresh so the tab reads the new value back. All
 * checks poll with waitFor because the loads run asynchronously.
 */
package com.zenrinex.whome.mainscreen;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.zenrinex.whome.AppTestBase;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.AppState;
import com.zenrinex.whome.mvp.ui.activity.MainActivity;
import com.zenrinex.whome.mvp.ui.fragment.LineChartBarFragment;
import com.zenrinex.whome.mvp.ui.fragment.WFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Home tab against the stand-in's home "Sunny Home". */
public class HomeTabTest extends AppTestBase {
    /**
     * Id of the controller device whose properties and status the tab reads.
     */
    private static final String EC = "ec-ctrl-0001";

    @Test
    public void showsHomeNameReadingsAndOnlineState() {
        View w = homeTab();
        // Temperature and CO2 are waited for together before the other readings are asserted.
        waitFor("the readings", () -> "26".equals(text(w, R.id.tv_temp)) && "620".equals(text(w, R.id.tv_w_co2)));
        assertEquals("Sunny Home", text(w, R.id.tv_housename));
        assertEquals("35", text(w, R.id.tv_w_pm25));
        // Humidity and VOC are checked with contains, since their text holds more than the bare
        // number.
        assertTrue(text(w, R.id.tv_humi).contains("55"));
        assertTrue(text(w, R.id.tv_w_voc).contains("0.12"));
        waitFor("the scene", () -> "At Home".equals(text(w, R.id.tv_scene_mode)));
        // With the device online, the error tip stays gone.
        assertEquals(View.GONE, w.findViewById(R.id.tv_device_error).getVisibility());
    }

    @Test
    public void offlineDeviceIsShown() {
        // Marked offline before the tab starts, so the first load already sees the status.
        server.device(EC).addProperty("status", "OFFLINE");
        View w = homeTab();
        waitFor("the offline tip", () -> w.findViewById(R.id.tv_device_error).getVisibility() == View.VISIBLE);
        assertEquals(w.getContext().getString(R.string.tip_main_device_offline), text(w, R.id.tv_device_error));
    }

    @Test
    public void workModeDialogSetsTheDeviceAndTheNextReadShowsIt() {
        View w = homeTab();
        waitFor("the readings", () -> "26".equals(text(w, R.id.tv_temp)));
        w.findViewById(R.id.iv_work_mode).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Choosing the heating option and confirming sets WorkMode to 1 on the device.
        dialog.findViewById(R.id.work_mode_hot).performClick();
        positive(dialog);
        waitFor("WorkMode 1 on the device", () -> "1".equals(server.device(EC).getAsJsonObject("props").get("WorkMode").getAsString()));
        refresh(w);
        // After the refresh, the read-back mode shows up in the app-wide state rather than in a
        // view.
        waitFor("the heating mode read back", AppState::isUserTypeOne);
    }

    @Test
    public void sceneDialogRunsASceneAndTheNextReadShowsIt() {
        View w = homeTab();
        waitFor("the scene", () -> "At Home".equals(text(w, R.id.tv_scene_mode)));
        w.findViewById(R.id.layout_scene_mode).performClick();
        Dialog dialog = waitForDialog("the scene list", d -> d.findViewById(R.id.recycler_view) != null);
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        // Measure and layout give the dialog's list bound rows, so position 1 (the second scene)
        // has a holder to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 300);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        positive(dialog);
        // The second row sets the Scene property to 2; after a refresh, the tab shows that scene's
        // name.
        waitFor("scene 2 selected on the server", () -> server.device(EC).getAsJsonObject("props").get("Scene").getAsString().equals("2"));
        refresh(w);
        waitFor("the new scene read back", () -> "Leave Home".equals(text(w, R.id.tv_scene_mode)));
    }

    @Test
    public void chartsShowTheSeries() {
        MainActivity main = signedInMain();
        WFragment home = fragment(main.getSupportFragmentManager().getFragments(), WFragment.class);
        // Finds the Home tab fragment, then the first chart fragment nested inside it.
        LineChartBarFragment temp = fragment(home.getChildFragmentManager().getFragments(), LineChartBarFragment.class);
        LineChart chart = temp.getView().findViewById(R.id.line_chart);
        waitFor("the chart data", () -> chart.getData() != null);
        // The chart holds two data sets with 48 entries between them.
        assertEquals(2, chart.getData().getDataSets().size());
        assertEquals(48, chart.getData().getEntryCount());
    }

    private MainActivity signedInMain() {
        signIn(PHONE);
        return start(MainActivity.class);
    }

    private View homeTab() {
        return fragment(signedInMain().getSupportFragmentManager().getFragments(), WFragment.class).getView();
    }

    /**
     * Returns the first fragment of the type; Optional.get throws NoSuchElementException when
     * there is none.
     */
    private static <T> T fragment(java.util.List<Fragment> fragments, Class<T> type) {
        return fragments.stream().filter(type::isInstance).map(type::cast).findFirst().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the dialog's positive button, found by resource name. Unlike
     * HomesTestBase.confirmAlert it does not run the looper, so callers wait afterwards.
     */
    private static void positive(Dialog dialog) {
        dialog.findViewById(dialog.getContext().getResources().getIdentifier("sky_dialog_button_positive", "id",
                dialog.getContext().getPackageName())).performClick();
    }

    /** The pull-to-refresh callback, as the refresh layout calls it. */
    private static void refresh(View w) {
        ((cn.bingoogolapple.refreshlayout.BGARefreshLayout) w.findViewById(R.id.rl_w_refresh)).beginRefreshing();
    }
}
