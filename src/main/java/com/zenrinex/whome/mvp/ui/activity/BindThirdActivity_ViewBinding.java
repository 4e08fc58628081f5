/*
 * Wires BindThirdActivity's two text fields and two buttons. The after-text callback of each field
 * goes to the activity's single afterTextChanged, and the buttons call getVerifyCode and getBind
 * through debouncing click listeners. Views and watchers are kept in fields so that unbind can
 * detach exactly the listeners added here and null the activity's view references. unbind works
 * once and throws on a second call.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinex.whome.R;

public class BindThirdActivity_ViewBinding implements Unbinder {
  private BindThirdActivity target;

  private View phoneView;

  /**
   * Stored so that removeTextChangedListener removes this exact watcher and leaves other watchers
   * on the field, such as the activity's phone formatter, in place.
   */
  private TextWatcher phoneTextWatcher;

  private View verifyCodeView;

  private TextWatcher verifyCodeTextWatcher;

  private View getVerifyCodeView;

  private View bindView;

  @UiThread
  public BindThirdActivity_ViewBinding(BindThirdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindThirdActivity_ViewBinding(final BindThirdActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field injection and the listener, which is why the error
    // description names both if the id is missing.
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'mEtPhone' and method 'afterTextChanged'");
    // castView checks that the found view is an EditText and fails with the field name if it is
    // not.
    target.mEtPhone = Utils.castView(view, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    phoneView = view;
    phoneTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Only the after-change callback forwards. Both fields call the same activity method,
        // which rechecks both fields on any edit.
        target.afterTextChanged((Editable) s); 
      }
    };
    ((TextView) view).addTextChangedListener(phoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_verify_code, "field 'mEtVerifyCode' and method 'afterTextChanged'");
    target.mEtVerifyCode = Utils.castView(view, R.id.et_verify_code, "field 'mEtVerifyCode'", EditText.class);
    verifyCodeView = view;
    verifyCodeTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged((Editable) s); 
      }
    };
    ((TextView) view).addTextChangedListener(verifyCodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_get_verify_code, "field 'mBtnGetVerifyCode' and method 'getVerifyCode'");
    target.mBtnGetVerifyCode = Utils.castView(view, R.id.btn_get_verify_code, "field 'mBtnGetVerifyCode'", Button.class);
    getVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getVerifyCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'mBtnBind' and method 'getBind'");
    target.mBtnBind = Utils.castView(view, R.id.btn_bind, "field 'mBtnBind'", Button.class);
    bindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getBind();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindThirdActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than detach listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtVerifyCode = null;
    target.mBtnGetVerifyCode = null;
    target.mBtnBind = null;

    ((TextView) phoneView).removeTextChangedListener(phoneTextWatcher);
    // The watcher has to be removed from its view before the reference is dropped, because removal
    // needs the exact instance.
    phoneTextWatcher = null;
    phoneView = null;
    ((TextView) verifyCodeView).removeTextChangedListener(verifyCodeTextWatcher);
    verifyCodeTextWatcher = null;
    verifyCodeView = null;
    // Removing the click listeners stops clicks from reaching the activity after unbinding.
    getVerifyCodeView.setOnClickListener(null);
    getVerifyCodeView = null;
    bindView.setOnClickListener(null);
    bindView = null;
  }
}
