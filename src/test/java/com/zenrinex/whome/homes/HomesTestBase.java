/*
 * Shared UI helpers for the home screen tests. They tap views and run the looper, force a
 * RecyclerView through layout so its rows exist, and drive swipe menus and confirm dialogs. They
 * also search the test server's JSON state for homes and family members.
 */
package com.zenrinex.whome.homes;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.gxz.library.view.SwipeMenuView;
import com.zenrinex.whome.AppTestBase;
import com.zenrinex.whome.R;

import org.robolectric.shadows.ShadowDialog;

/** List rows, swipe menus and alert dialogs of the homes screens. */
abstract class HomesTestBase extends AppTestBase {

    /** A tap; the looper runs after it (ButterKnife takes the next tap only then). */
    static void click(View view) {
        view.performClick();
        idle();
    }

    static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /**
     * Measures and lays the list out at a fixed 1080x1920 so view holders get bound. A position
     * outside that area has no holder, and the lookup then throws NullPointerException.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the swipe-menu button (0 = first) of a row. */
    static void swipeMenu(RecyclerView list, int position, int button) {
        // Clicks the button-th child of every SwipeMenuView among the row's children. A row
        // without one gets no click, yet the looper still runs.
        ViewGroup row = (ViewGroup) row(list, position);
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof SwipeMenuView) {
                ((ViewGroup) row.getChildAt(i)).getChildAt(button).performClick();
            }
        }
        idle();
    }

    /**
     * Clicks the positive button of the newest dialog; the button's id is looked up by resource
     * name at run time.
     */
    static void confirmAlert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(dialog.getContext().getResources().getIdentifier("sky_dialog_button_positive", "id",
                dialog.getContext().getPackageName())).performClick();
        idle();
    }

    /**
     * Scans the server's homes for an exact name match and returns the first match, or null when
     * none exists.
     */
    static JsonObject home(String name) {
        for (JsonElement e : server.state().getAsJsonArray("homes")) {
            if (name.equals(e.getAsJsonObject().get("name").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * True when any family entry of the home has the given member id.
     */
    static boolean hasFamily(JsonObject home, int member) {
        for (JsonElement f : home.getAsJsonArray("families")) {
            if (f.getAsJsonObject().get("member").getAsInt() == member) return true;
        }
        return false;
    }

    static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Alias for rv_list, the list the home info screen uses for family members.
     */
    static final int LIST = R.id.rv_list;
}
