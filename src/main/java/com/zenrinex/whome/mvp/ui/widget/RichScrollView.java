/*
 * Reports every scroll change to one optional listener, adding maxT, the largest vertical offset
 * the content allows, so the listener can tell how near the end it is.
 */
package com.zenrinex.whome.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class RichScrollView extends ScrollView {
  public static final int MODE_FIRST = 1;
  public static final int MODE_SECOND = 2;
  private OnScrollChangedListener scrollListener;

  public RichScrollView(Context context) {
    this(context, null);
  }

  public RichScrollView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RichScrollView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setOnScrollChangedListener(OnScrollChangedListener scrollListener) {
    this.scrollListener = scrollListener;
  }

  @Override
  protected void onScrollChanged(int l, int t, int oldL, int oldT) {
    super.onScrollChanged(l, t, oldL, oldT);
    // Example: a child 2000 px tall in a 900 px view with 50 px top and bottom padding gives maxT
    // 2000 - 800 = 1200, so t == 1200 means the bottom is reached; with no child maxT is 0.
    if (scrollListener != null) {
      // maxT is the largest scroll offset: the content's height less the height shown.
      int maxT = getChildCount() > 0
          ? getChildAt(0).getHeight() - (getHeight() - getPaddingTop() - getPaddingBottom()) : 0;
      scrollListener.onScrollChanged(this, l, t, oldL, oldT, maxT);
    }
  }

  public interface OnScrollChangedListener {
    void onScrollChanged(ScrollView scrollView, int l, int t, int oldL, int oldT, int maxT);
  }
}
