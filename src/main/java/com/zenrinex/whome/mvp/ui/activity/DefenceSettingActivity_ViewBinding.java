/*
 * Butter Knife style binder that wires DefenceSettingActivity's three switch image fields and
 * three row click handlers to views under a root view. The constructor looks up each required
 * view, assigns the image fields straight into the activity, and keeps the row views so their
 * listeners can be detached later. Clicks go through debouncing listeners that forward to the
 * activity's handlers. unbind clears everything and may run only once, because a second call
 * throws since the target is already null.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinex.whome.R;

public class DefenceSettingActivity_ViewBinding implements Unbinder {

    /**
     * Non-null while bound; unbind uses its null state to detect a repeated call.
     */
    private DefenceSettingActivity target;

    /**
     * The row views are kept only so unbind can remove their click listeners.
     */
    private View atHomeLayout;
    private View outSideLayout;
    private View sleepLayout;

    @UiThread
    public DefenceSettingActivity_ViewBinding(DefenceSettingActivity target) {
        // Uses the window's decor view as the root, so ids are searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DefenceSettingActivity_ViewBinding(final DefenceSettingActivity target, View source) {
        this.target = target;

        // The description string is used in the exception message when the view is missing or has
        // the wrong type.
        target.mIvAtHome = Utils.findRequiredViewAsType(source, R.id.iv_switch_defence_athome, "field 'mIvAtHome'", ImageView.class);
        target.mIvOutSide = Utils.findRequiredViewAsType(source, R.id.iv_switch_defence_out_side, "field 'mIvOutSide'", ImageView.class);
        target.mIvSleep = Utils.findRequiredViewAsType(source, R.id.iv_switch_defence_sleep, "field 'mIvSleep'", ImageView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.layout_defence_athome, "method 'onAtHomeClick'");
        atHomeLayout = view;
        // A debouncing listener suppresses rapid repeat taps, so one quick double tap does not
        // send two toggle requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAtHomeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_defence_out_side, "method 'onOutSideClick'");
        outSideLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOutSideClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_defence_sleep, "method 'onSleepClick'");
        sleepLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSleepClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the field be nulled first while the activity's fields are still
        // cleared through the local reference.
        DefenceSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mIvAtHome = null;
            target.mIvOutSide = null;
            target.mIvSleep = null;
            // Listeners are removed before the references are dropped, so the row views no longer
            // call into the activity after unbinding.
            atHomeLayout.setOnClickListener(null);
            atHomeLayout = null;
            outSideLayout.setOnClickListener(null);
            outSideLayout = null;
            sleepLayout.setOnClickListener(null);
            sleepLayout = null;
        }
    }
}
