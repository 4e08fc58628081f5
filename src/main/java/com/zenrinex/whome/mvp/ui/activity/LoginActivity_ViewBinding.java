/*
 * Binds LoginActivity's username field, Next button and click handlers to views under a root view,
 * and undoes all of it in unbind. The username field gets both a field binding and a text watcher
 * that forwards only afterTextChanged to the activity. The WeChat, QQ, agreement and privacy views
 * are bound only for clicks, have no field on the activity, and are kept here so their listeners
 * can be cleared later. unbind nulls the activity's fields, removes the watcher and the listeners,
 * and throws if it is called a second time.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.ui.widget.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private LoginActivity target;

  private View etUsernameView;

  /**
   * Stored because removing a text watcher needs the exact instance that was added.
   */
  private TextWatcher usernameWatcher;

  private View btnNextView;

  private View weixinLoginView;

  private View qqLoginView;

  private View agreementView;

  private View privacyView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so a missing or wrong-typed view is
    // reported for both.
    view = Utils.findRequiredView(source, R.id.et_username, "field 'mEtUserName' and method 'afterTextChanged'");
    target.mEtUserName = Utils.castView(view, R.id.et_username, "field 'mEtUserName'", ClearEditText.class);
    etUsernameView = view;
    // Only the after-change callback is forwarded; the other two are required by TextWatcher and
    // do nothing.
    usernameWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    };
    ((TextView) view).addTextChangedListener(usernameWatcher);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'nextStep'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    btnNextView = view;
    // Debounced, so a double tap on Next starts the verify-code screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextStep();
      }
    });
    // A method-only binding: the view is required but is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.ib_login_weixin, "method 'loginWeiXin'");
    weixinLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginWeiXin();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_login_qq, "method 'loginQQ'");
    qqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_agreement, "method 'gotoAgreement'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_privacy, "method 'gotoPrivacy'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoPrivacy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind, as in the other bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first; the watcher and the five click listeners are then detached before
    // their references are dropped, since each captures the activity.
    target.mEtUserName = null;
    target.mBtnNext = null;

    ((TextView) etUsernameView).removeTextChangedListener(usernameWatcher);
    usernameWatcher = null;
    etUsernameView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    weixinLoginView.setOnClickListener(null);
    weixinLoginView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
