/*
 * Wires the person-information screen's views to PersonInformationActivity. The constructor looks
 * up each required view under a root view and stores it in the activity's fields. It also attaches
 * debounced click listeners that forward to the activity's handlers. References to all seven
 * clicked views are kept here so that unbind can remove their listeners later. unbind may run only
 * once: it nulls the activity's view fields and detaches every listener, after which this binding
 * holds no references.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jess.arms.widget.autolayout.AutoToolbar;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.ui.widget.MaskImageView;

public class PersonInformationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound: set by the constructor and nulled by unbind, so a null value means
   * the bindings were already cleared.
   */
  private PersonInformationActivity target;

  /**
   * These View fields hold the clicked views only so that unbind can clear their listeners.
   */
  private View viewDone;

  private View viewWeixin;

  private View viewQq;

  /**
   * The avatar, nickname, sex and birthday rows have no field on the activity, so these four
   * fields are the only references this binding keeps to them.
   */
  private View viewAvatar;

  private View viewNickName;

  private View viewSex;

  private View viewBirthday;

  @UiThread
  public PersonInformationActivity_ViewBinding(PersonInformationActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInformationActivity_ViewBinding(final PersonInformationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.mAutoToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mAutoToolbar'", AutoToolbar.class);
    // One lookup serves both the field and the handler: the view is cast for mBtnDone, and the
    // same instance gets the click listener.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right_btn, "field 'mBtnDone' and method 'onDoneClick'");
    target.mBtnDone = Utils.castView(view, R.id.tv_toolbar_right_btn, "field 'mBtnDone'", TextView.class);
    viewDone = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks on any debounced view until a
    // runnable it posts to the main thread has run, so a rapid double tap calls onDoneClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClick();
      }
    });
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_person_info_avatar, "field 'mIvAvatar'", MaskImageView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_person_info_nickname, "field 'mTvNickName'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_person_info_sex, "field 'mTvSex'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_person_info_birthday, "field 'mTvBirthday'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_person_info_phone, "field 'mTvPhone'", TextView.class);
    target.mTvWeiXin = Utils.findRequiredViewAsType(source, R.id.tv_person_info_weixin, "field 'mTvWeiXin'", TextView.class);
    target.mTvQQ = Utils.findRequiredViewAsType(source, R.id.tv_person_info_qq, "field 'mTvQQ'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_person_info_weixin, "field 'mlayoutWeixin' and method 'onWeixinClick'");
    target.mlayoutWeixin = Utils.castView(view, R.id.layout_person_info_weixin, "field 'mlayoutWeixin'", RelativeLayout.class);
    viewWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWeixinClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_person_info_qq, "field 'mlayoutQq' and method 'onQqClick'");
    target.mlayoutQq = Utils.castView(view, R.id.layout_person_info_qq, "field 'mlayoutQq'", RelativeLayout.class);
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQqClick();
      }
    });
    // The avatar row has a handler but no activity field, so only findRequiredView is needed and
    // the view is kept just in viewAvatar.
    view = Utils.findRequiredView(source, R.id.layout_person_info_avatar, "method 'onAvatarLayoutClick'");
    viewAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvatarLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_person_info_nickname, "method 'onNickNameClick'");
    viewNickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNickNameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_person_info_sex, "method 'onSexClick'");
    viewSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSexClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_person_info_birthday, "method 'onBirthdayClick'");
    viewBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBirthdayClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInformationActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAutoToolbar = null;
    target.mBtnDone = null;
    target.mIvAvatar = null;
    target.mTvNickName = null;
    target.mTvSex = null;
    target.mTvBirthday = null;
    target.mTvPhone = null;
    target.mTvWeiXin = null;
    target.mTvQQ = null;
    target.mlayoutWeixin = null;
    target.mlayoutQq = null;

    // The anonymous listeners capture the activity, so clearing them removes the views' references
    // to it.
    viewDone.setOnClickListener(null);
    viewDone = null;
    viewWeixin.setOnClickListener(null);
    viewWeixin = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewNickName.setOnClickListener(null);
    viewNickName = null;
    viewSex.setOnClickListener(null);
    viewSex = null;
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
  }
}
