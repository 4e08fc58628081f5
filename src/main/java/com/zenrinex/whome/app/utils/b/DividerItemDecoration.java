package com.zenrinex.whome.app.utils.b;

import android.content.Context;

/**
 * Divider line between list rows, drawn with the theme's android:listDivider. orientation is
 * 0 for horizontal and 1 for vertical lists.
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
