/*
 * Connects AddFamilyActivity's annotated fields and handlers to its views. The constructor looks
 * up each required view, assigns the three fields, and installs click listeners and a text watcher
 * that call onSaveClick, onRelationClick and afterTextChanged on the activity. Each view that gets
 * a listener is kept in a field so unbind can remove its listener and clear the activity's fields.
 * unbind works once; after it the target is null.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.ui.widget.ClearEditText;
import com.zenrinex.whome.mvp.ui.widget.MaskImageView;

public class AddFamilyActivity_ViewBinding implements Unbinder {
	/**
	 * Becomes null in unbind, and that null check rejects a second unbind.
	 */
	private AddFamilyActivity target;

	private View view2131297010;

	private View view2131296410;

	private TextWatcher view2131296410TextWatcher;

	private View view2131296947;

	private View view2131296944;

	private View view2131296943;

	private View view2131296945;

	private View view2131296942;

	private View view2131296946;

	@UiThread
	public AddFamilyActivity_ViewBinding(AddFamilyActivity target) {
		// Binding from an activity searches its whole window decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AddFamilyActivity_ViewBinding(final AddFamilyActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView fails with the given description if the id is absent, so a layout
		// missing any of these views breaks binding instead of leaving a null field.
		view = Utils.findRequiredView(source, R.id.tv_toolbar_right_btn, "field 'mTvSave' and method 'onSaveClick'");
		target.mTvSave = Utils.castView(view, R.id.tv_toolbar_right_btn, "field 'mTvSave'", TextView.class);
		view2131297010 = view;
		// DebouncingOnClickListener calls doClick, which forwards to the activity's handler.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onSaveClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.et_name, "field 'mEtName' and method 'afterTextChanged'");
		target.mEtName = Utils.castView(view, R.id.et_name, "field 'mEtName'", ClearEditText.class);
		view2131296410 = view;
		// Only afterTextChanged forwards, matching the AFTER_TEXT_CHANGED callback the activity
		// asks for; the other two methods are empty.
		view2131296410TextWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}
			@Override
			public void afterTextChanged(Editable editable) {
				target.afterTextChanged(editable);
			}
		};
		((TextView) view).addTextChangedListener(view2131296410TextWatcher);
		// The avatar has no listener, so it is only cast and assigned, not kept in a field here.
		target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", MaskImageView.class);
		// All six relation views share onRelationClick, which receives the clicked view and tells
		// them apart by id.
		view = Utils.findRequiredView(source, R.id.tv_family_relation_wife, "method 'onRelationClick'");
		view2131296947 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onRelationClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_family_relation_husband, "method 'onRelationClick'");
		view2131296944 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onRelationClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_family_relation_father, "method 'onRelationClick'");
		view2131296943 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onRelationClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_family_relation_mother, "method 'onRelationClick'");
		view2131296945 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onRelationClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_family_relation_daughter, "method 'onRelationClick'");
		view2131296942 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onRelationClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_family_relation_son, "method 'onRelationClick'");
		view2131296946 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onRelationClick(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		AddFamilyActivity target = this.target;
		// Taking target into a local before clearing the field lets the lines below still null the
		// activity's fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTvSave = null;
		target.mEtName = null;
		target.mIvAvatar = null;

		view2131297010.setOnClickListener(null);
		view2131297010 = null;
		((TextView) view2131296410).removeTextChangedListener(view2131296410TextWatcher);
		view2131296410TextWatcher = null;
		view2131296410 = null;
		view2131296947.setOnClickListener(null);
		view2131296947 = null;
		view2131296944.setOnClickListener(null);
		view2131296944 = null;
		view2131296943.setOnClickListener(null);
		view2131296943 = null;
		view2131296945.setOnClickListener(null);
		view2131296945 = null;
		view2131296942.setOnClickListener(null);
		view2131296942 = null;
		view2131296946.setOnClickListener(null);
		view2131296946 = null;
	}
}
