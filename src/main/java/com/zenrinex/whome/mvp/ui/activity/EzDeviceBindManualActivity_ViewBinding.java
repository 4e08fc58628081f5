/*
 * Binds EzDeviceBindManualActivity's two input fields and its submit button, routes text edits and
 * clicks to the activity's handlers, and detaches them in unbind. The constructor finds each
 * required view, assigns it to the activity and adds a TextWatcher to each input. Each watcher
 * forwards only afterTextChanged to the activity. The submit button gets a debouncing listener
 * that calls onSubmitClick. Each watcher is stored beside its view because removing a TextWatcher
 * needs the exact instance that was added.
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

public class EzDeviceBindManualActivity_ViewBinding implements Unbinder {
  private EzDeviceBindManualActivity target;

  private View viewSn;

  /**
   * Kept so unbind can remove this exact watcher; a new instance would not match the one
   * registered.
   */
  private TextWatcher viewSnTextWatcher;

  private View viewVerifyCode;

  private TextWatcher viewVerifyCodeTextWatcher;

  private View viewSubmit;

  @UiThread
  public EzDeviceBindManualActivity_ViewBinding(EzDeviceBindManualActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EzDeviceBindManualActivity_ViewBinding(final EzDeviceBindManualActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the text handler; castView checks that the view is an
    // EditText.
    view = Utils.findRequiredView(source, R.id.et_ez_manual_sn, "field 'mEtSn' and method 'afterTextChanged'");
    target.mEtSn = Utils.castView(view, R.id.et_ez_manual_sn, "field 'mEtSn'", EditText.class);
    viewSn = view;
    // The before-change and on-change callbacks stay empty because the activity handles only the
    // after-change event.
    viewSnTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Both watchers call this same activity method, which is why the activity re-reads both
        // fields instead of using the editable.
        target.afterTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(viewSnTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_ez_manual_verify_code, "field 'mEtVerifyCode' and method 'afterTextChanged'");
    target.mEtVerifyCode = Utils.castView(view, R.id.et_ez_manual_verify_code, "field 'mEtVerifyCode'", EditText.class);
    viewVerifyCode = view;
    // This is a second watcher instance for the code field, so each field can be detached on its
    // own.
    viewVerifyCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(viewVerifyCodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_ez_manual_ok, "field 'mBtSubmit' and method 'onSubmitClick'");
    target.mBtSubmit = Utils.castView(view, R.id.btn_ez_manual_ok, "field 'mBtSubmit'", TextView.class);
    viewSubmit = view;
    // The debouncing listener collapses rapid repeat taps, so one double tap does not submit
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EzDeviceBindManualActivity target = this.target;
    // target is cleared first, so a repeated unbind throws here rather than removing listeners
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSn = null;
    target.mEtVerifyCode = null;
    target.mBtSubmit = null;

    ((TextView) viewSn).removeTextChangedListener(viewSnTextWatcher);
    // Each watcher is removed from its own view with the stored instance before both references
    // are released.
    viewSnTextWatcher = null;
    viewSn = null;
    ((TextView) viewVerifyCode).removeTextChangedListener(viewVerifyCodeTextWatcher);
    viewVerifyCodeTextWatcher = null;
    viewVerifyCode = null;

    // The click listener captures the activity, so it is removed before the view reference is
    // dropped.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
