// Stand-in for MVPArms (me.jessyan:arms) ThirdViewUtil: AutoLayout view conversion, unused here, so views inflate normally.
package com.jess.arms.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class ThirdViewUtil {
    private ThirdViewUtil() {
    }

    /**
     * Returns null: the app does not use AutoLayout, so the platform inflates the view itself.
     */
    public static View convertAutoView(String name, Context context, AttributeSet attrs) {
        return null;
    }
}
