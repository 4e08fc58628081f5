/*
 * Butter Knife style binder for DeviceModifyNameActivity. It binds the save text view as both a
 * field and a click target, attaches a TextWatcher to the name editor that forwards only
 * afterTextChanged, and binds the back image. It keeps the save view, the name view and the
 * watcher because unbind must detach the listener and the watcher from those same objects. unbind
 * may run only once.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.ui.widget.ClearEditText;

public class DeviceModifyNameActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind; a second unbind call detects this and throws.
     */
    private DeviceModifyNameActivity target;

    private View saveView;
    /**
     * The same editor instance must be kept, because the watcher can only be removed from the view
     * it was added to.
     */
    private View nameView;

    /**
     * Kept so unbind removes exactly this watcher rather than any other listener on the editor.
     */
    private TextWatcher nameWatcher;

    @UiThread
    public DeviceModifyNameActivity_ViewBinding(DeviceModifyNameActivity target) {
        // The decor view root lets the lookups span the whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceModifyNameActivity_ViewBinding(final DeviceModifyNameActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler, and castView then checks that
        // the view is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_toolbar_right_btn, "field 'mTvSave' and method 'onSaveClick'");
        target.mTvSave = Utils.castView(view, R.id.tv_toolbar_right_btn, "field 'mTvSave'", TextView.class);
        saveView = view;
        // The debouncing listener suppresses rapid repeat taps, so one quick double tap sends a
        // single rename request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClick();
            }
        });
        nameView = Utils.findRequiredView(source, R.id.et_name, "field 'mEtName' and method 'afterTextChanged'");
        target.mEtName = Utils.castView(nameView, R.id.et_name, "field 'mEtName'", ClearEditText.class);
        // Only afterTextChanged is forwarded; the other two callbacks are left empty, so Save's
        // enabled state is updated once per edit.
        nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.afterTextChanged(p0);
            }
        };
        ((TextView) nameView).addTextChangedListener(nameWatcher);
        // A plain required lookup with a type check, since the back image has no handler here.
        target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left_btn, "field 'mBtnBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceModifyNameActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTvSave = null;
            target.mEtName = null;
            target.mBtnBack = null;
            // The click listener is cleared and the watcher removed before the references are
            // dropped, so neither view calls into the activity after unbinding.
            saveView.setOnClickListener(null);
            saveView = null;
            ((TextView) nameView).removeTextChangedListener(nameWatcher);
            nameWatcher = null;
            nameView = null;
        }
    }
}
