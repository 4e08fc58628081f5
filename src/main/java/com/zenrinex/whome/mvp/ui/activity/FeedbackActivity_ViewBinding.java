/*
 * Binds the feedback screen's views to its activity. The constructor looks up the toolbar's right
 * button and the feedback text field and stores them in the activity's fields. It then connects a
 * click listener that calls onDoneClick and a text watcher that calls afterTextChanged. unbind
 * undoes every step and may run only once, and the view and watcher references kept here exist so
 * it can detach those exact instances.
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

public class FeedbackActivity_ViewBinding implements Unbinder {

    private FeedbackActivity target;

    private View doneView;
    private View editTextView;
    private TextWatcher textWatcher;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // With no explicit root, both ids are searched for in the whole window from its decor
        // view, and findRequiredView throws if either id is absent.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_toolbar_right_btn, "field 'mBtnDone' and method 'onDoneClick'");
        target.mBtnDone = Utils.castView(view, R.id.tv_toolbar_right_btn, "field 'mBtnDone'", TextView.class);
        // Kept only so unbind can clear the click listener on this same view.
        this.doneView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onDoneClick();
            }
        });
        view = Utils.findRequiredView (source, R.id.et_feedback, "field 'mEditText' and method 'afterTextChanged'");
        target.mEditText = Utils.castView (view, R.id.et_feedback, "field 'mEditText'", EditText.class);
        this.editTextView = view;

        // Stored in a field because removeTextChangedListener needs the same instance that was
        // added. Only the after-change callback forwards to the activity; the other two callbacks
        // are left empty.
        this.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                target.afterTextChanged (s);
            }
        };
        ((TextView) view).addTextChangedListener(textWatcher);

    }

    @Override
    @CallSuper
    public void unbind() {
        final FeedbackActivity target = this.target;
        // A second unbind fails here because the first one sets target to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.mBtnDone = null;
        target.mEditText = null;

        this.doneView.setOnClickListener(null);
        this.doneView = null;

        ((TextView) this.editTextView).removeTextChangedListener(this.textWatcher);

        this.textWatcher = null;
        this.editTextView = null;
    }
}
