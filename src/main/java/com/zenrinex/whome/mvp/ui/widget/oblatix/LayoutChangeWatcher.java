/*
 * Registers itself on the activity window's decor view when constructed. Afterwards it forwards a
 * layout change only when the width or height differs, so a move that keeps the size is ignored.
 */
package com.zenrinex.whome.mvp.ui.widget.oblatix;

import android.app.Activity;
import android.view.View;

/**
 * Tells the player screen when its window content changes size (rotation, full screen).
 */
public class LayoutChangeWatcher implements View.OnLayoutChangeListener {

    public interface PlayerUiCallback {
        void onLayoutChange(int left, int top, int right, int bottom);
    }

    private final PlayerUiCallback callback;

    public LayoutChangeWatcher(Activity activity, PlayerUiCallback callback) {
        this.callback = callback;
        activity.getWindow().getDecorView().addOnLayoutChangeListener(this);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Example: going from 0,0,1080,1920 to 0,0,1920,1080 fires the callback; shifting the view
        // without resizing does not.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            callback.onLayoutChange(left, top, right, bottom);
        }
    }
}
