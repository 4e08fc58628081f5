/*
 * Gives shared, null-tolerant access to a view's vertical offset, either set at once or animated.
 * Every setter and animator returns silently on a null view, and clears any running view animation
 * before changing the value. The single instance is created lazily on the first getInstance call.
 */
package com.zenrinex.whome.mvp.ui.widget.sliding;

import android.animation.ObjectAnimator;
import android.view.View;

public class SlideTranslator {
    private static SlideTranslator instance = null;

    public static SlideTranslator getInstance() {
        if (null == instance) {
            instance = new SlideTranslator();
        }

        return instance;
    }

    public float getTranslationY(View v) {
        if (null == v) {
            return 0F;
        }

        return v.getTranslationY();
    }

    public void setTranslationY(View v, float y) {
        if (null == v) {
            return;
        }

        v.clearAnimation();
        v.setTranslationY(y);
    }

    public void setY(View v, float y) {
        if (null == v) {
            return;
        }

        v.clearAnimation();
        v.setY(y);
    }

    public void animateTranslationYToZero(View v, long duration) {
        if (null == v) {
            return;
        }

        v.clearAnimation();
        // Animates translationY from its current value to 0, which returns the view to its
        // laid-out position, over the given duration in milliseconds.
        ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(v, "translationY", 0.0F);
        translateAnimator.setDuration(duration);
        translateAnimator.start();
    }

    public void animateTranslationY(View v, float y, long duration) {
        if (null == v) {
            return;
        }

        v.clearAnimation();
        ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(v, "translationY", y);
        translateAnimator.setDuration(duration);
        translateAnimator.start();
    }
}
