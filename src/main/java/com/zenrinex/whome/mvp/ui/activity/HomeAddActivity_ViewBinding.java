/*
 * Binds HomeAddActivity's back button, save button, title and name field. It wires save-button
 * clicks to onSaveClick and name edits to afterTextChanged. It keeps the click view, input view
 * and text watcher it creates, so unbind can detach exactly those listeners before clearing the
 * references. unbind throws if called twice.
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

  public class HomeAddActivity_ViewBinding implements Unbinder {
	  private HomeAddActivity activity;
	  /**
	   * These references are kept only so unbind can remove the listeners attached in the
	   * constructor.
	   */
	  private View saveClickView;
	  private View nameInputView;
	  private TextWatcher nameWatcher;

	  @UiThread
	  public HomeAddActivity_ViewBinding(HomeAddActivity activity) {
		  this(activity, activity.getWindow().getDecorView());
	  }

	  @UiThread
	  public HomeAddActivity_ViewBinding(final HomeAddActivity target, View source) {
		  this.activity = target;

		  target.mBtnBack = Utils
				  .findRequiredViewAsType(source, R.id.iv_toolbar_left_btn, "field 'mBtnBack'",
						  ImageView.class);
		  // A single lookup of the save button both assigns mTvSave and supplies the view for the
		  // click listener.
		  target.mTvSave = Utils.castView(
				  saveClickView = Utils.findRequiredView(source, R.id.tv_toolbar_right_btn,
						  "field 'mTvSave' and method 'onSaveClick'")
				  , R.id.tv_toolbar_right_btn, "field 'mTvSave'", TextView.class);
		  // The debouncing listener ignores rapid repeat taps, so one burst of taps does not
		  // submit the name twice.
		  saveClickView.setOnClickListener(new DebouncingOnClickListener() {
			  @Override
			  public void doClick(View v) {
				  target.onSaveClick();
			  }
		  });

		  target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTvTitle'",
				  TextView.class);
		  target.mEtName = Utils.castView(
				  nameInputView = Utils
						  .findRequiredView(source, R.id.et_name, "field 'mEtName' and method 'afterTextChanged'")
				  , R.id.et_name, "field 'mEtName'", ClearEditText.class);
		  // Only the after-change callback is forwarded, which gives the activity the final
		  // Editable once per edit.
		  nameWatcher = new TextWatcher() {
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
		  ((TextView) nameInputView).addTextChangedListener(nameWatcher);
	  }

	  @Override
	  @CallSuper
	  public void unbind() {
		  HomeAddActivity target = activity;
		  if (target == null) throw new IllegalStateException("Bindings already cleared.");
		  activity = null;

		  target.mBtnBack = null;
		  target.mTvSave = null;
		  target.mTvTitle = null;
		  target.mEtName = null;

		  // Listeners are removed through the kept views rather than the fields, because the
		  // fields were nulled above.
		  saveClickView.setOnClickListener(null);
		  saveClickView = null;
		  ((TextView) nameInputView).removeTextChangedListener(nameWatcher);
		  nameWatcher = null;
		  nameInputView = null;
	  }
  }
