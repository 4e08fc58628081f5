/*
 * Connects the security name-edit screen's views to its activity's fields and callbacks, and later
 * disconnects them. The constructor looks up the save button, the name field and the back button
 * in the given root view and stores them in the activity's fields. It sends save-button clicks to
 * onSaveClick and finished text edits to afterTextChanged. unbind may run at most once, after
 * construction; it nulls the activity's fields and detaches both listeners.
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

public class SecurityModifyNameActivity_ViewBinding implements Unbinder {
  private SecurityModifyNameActivity target;

  private View viewSave;

  private View viewName;

  /**
   * Kept so that unbind can pass this exact instance to removeTextChangedListener, which removes
   * only the listener it is given.
   */
  private TextWatcher viewNameTextWatcher;

  @UiThread
  public SecurityModifyNameActivity_ViewBinding(SecurityModifyNameActivity target) {
    // Uses the window's decor view as the search root, so each required id must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityModifyNameActivity_ViewBinding(final SecurityModifyNameActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if no view with this id is in the source hierarchy; the description names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right_btn, "field 'mTvSave' and method 'onSaveClick'");
    target.mTvSave = Utils.castView(view, R.id.tv_toolbar_right_btn, "field 'mTvSave'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_name, "field 'mEtName' and method 'afterTextChanged'");
    target.mEtName = Utils.castView(view, R.id.et_name, "field 'mEtName'", ClearEditText.class);
    viewName = view;
    // Only afterTextChanged forwards to the activity; the other two callbacks are empty.
    viewNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(viewNameTextWatcher);
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left_btn, "field 'mBtnBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityModifyNameActivity target = this.target;
    // A second call fails here, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSave = null;
    target.mEtName = null;
    target.mBtnBack = null;

    // Detaching the listeners means the views no longer reach the activity through them.
    viewSave.setOnClickListener(null);
    viewSave = null;
    ((TextView) viewName).removeTextChangedListener(viewNameTextWatcher);
    viewNameTextWatcher = null;
    viewName = null;
  }
}
