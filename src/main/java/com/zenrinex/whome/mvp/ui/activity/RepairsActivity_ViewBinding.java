/*
 * Wires RepairsActivity's views by assigning mBtnSubmit, mEtContent and mGridImages. It routes
 * submit clicks to onSubmitClick and text changes to afterTextChanged. The views and the watcher
 * are kept in fields so that unbind can detach the listeners and null the activity's fields; a
 * second unbind throws.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.ui.widget.GridImageLayout;

/**
 * Binds RepairsActivity's submit button, content field and image grid (the form FeedbackActivity's
 * binding has).
 */
public class RepairsActivity_ViewBinding implements Unbinder {

    private RepairsActivity target;

    /**
     * Held only so unbind can clear the click listener and remove the watcher.
     */
    private View submitView;
    private View contentView;
    private TextWatcher textWatcher;

    @UiThread
    public RepairsActivity_ViewBinding(RepairsActivity target) {
        // Searches the whole window when no root view is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RepairsActivity_ViewBinding(final RepairsActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing; the quoted text names the field and the method in the
        // error.
        view = Utils.findRequiredView(source, R.id.tv_toolbar_right_btn, "field 'mBtnSubmit' and method 'onSubmitClick'");
        // castView throws if the view is not a TextView.
        target.mBtnSubmit = Utils.castView(view, R.id.tv_toolbar_right_btn, "field 'mBtnSubmit'", TextView.class);
        this.submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSubmitClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_repairs_content, "field 'mEtContent' and method 'afterTextChanged'");
        target.mEtContent = Utils.castView(view, R.id.et_repairs_content, "field 'mEtContent'", EditText.class);
        this.contentView = view;
        // Only the after-change callback is forwarded; the other two are empty.
        this.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.afterTextChanged(s);
            }
        };
        ((TextView) view).addTextChangedListener(textWatcher);
        // The grid is bound as a field only; its listener is set by the activity itself.
        target.mGridImages = Utils.findRequiredViewAsType(source, R.id.grid_repairs_images, "field 'mGridImages'", GridImageLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared before the activity's views are.
        final RepairsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mBtnSubmit = null;
        target.mEtContent = null;
        // Nulling these drops the activity's references to the old views.
        target.mGridImages = null;

        this.submitView.setOnClickListener(null);
        this.submitView = null;
        ((TextView) this.contentView).removeTextChangedListener(this.textWatcher);
        // The watcher is removed before it is dropped, so the text box no longer calls into the
        // activity.
        this.textWatcher = null;
        this.contentView = null;
    }
}
