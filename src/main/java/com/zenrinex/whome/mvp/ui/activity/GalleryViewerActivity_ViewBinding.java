/*
 * Binds GalleryViewerActivity's title, pager and save-button fields to their views by id, and
 * clears them again on unbind. The one-argument constructor searches the activity's decor view;
 * ButterKnife.bind(this) in onCreate finds this class by its name.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinex.whome.R;

public class GalleryViewerActivity_ViewBinding implements Unbinder {
	  private GalleryViewerActivity activity;

	  @UiThread
	  public GalleryViewerActivity_ViewBinding(GalleryViewerActivity activity) {
		  this(activity, activity.getWindow().getDecorView());
	  }

	  @UiThread
	  public GalleryViewerActivity_ViewBinding(GalleryViewerActivity target, View source) {
		  this.activity = target;

		  // findRequiredViewAsType throws if the id is absent or the view has another type, so a
		  // mismatched layout fails at bind time.
		  target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title,
				  "field 'mTvTitle'", TextView.class);
		  target.mViewPager = Utils
				  .findRequiredViewAsType(source, R.id.gallery_viewer_view_pager, "field 'mViewPager'",
						  ViewPager.class);
		  target.mIbSave = Utils.findRequiredViewAsType(source, R.id.ib_save_image, "field 'mIbSave'",
				  ImageButton.class);
	  }

	  @Override
	  @CallSuper
	  public void unbind() {
		  GalleryViewerActivity target = this.activity;
		  // A second unbind is rejected because the first one already cleared the activity
		  // reference.
		  if (target == null) throw new IllegalStateException("Bindings already cleared.");
		  this.activity = null;

		  target.mTvTitle = null;
		  target.mViewPager = null;
		  target.mIbSave = null;
	  }
  }
