// Stand-in for MVPArms (me.jessyan:arms) AutoToolbar: a Toolbar (AutoLayout scaling left out).
package com.jess.arms.widget.autolayout;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;

public class AutoToolbar extends Toolbar {
    public AutoToolbar(Context context) {
        super(context);
    }

    public AutoToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
