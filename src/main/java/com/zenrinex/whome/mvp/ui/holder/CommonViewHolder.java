/*
 * Caches a row's inflated view and its child views for adapters that reuse convertView. obtain
 * either inflates the layout and stores the new holder in the root view's tag, or reads the holder
 * back from a recycled convertView's tag and updates its position and recycled flag. The setters
 * reach children through findView, which looks up each id once and keeps the result in a
 * SparseArray. The static appContext is shared by all holders and replaced on every obtain, and
 * the background setters read their resources through it.
 */
package com.zenrinex.whome.mvp.ui.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrinex.whome.app.utils.ImageLoader;

public class CommonViewHolder {
    /**
     * Static and overwritten by every obtain and construction. The background helpers resolve
     * resources through the application context of the most recent context.
     */
    private static Context appContext;
    /**
     * Child views keyed by view id, filled lazily by findView and never cleared, so the entries
     * match rootView's layout only.
     */
    private final SparseArray<View> views;
    private int position;
    private View rootView = null;

    /**
     * 是否被回收
     */
    private boolean recycled = false;

    private CommonViewHolder(Context context, ViewGroup parent, int layoutId,
                             int position) {
        this.views = new SparseArray<>();
        this.position = 0;
        appContext = context.getApplicationContext();
        this.position = position;
        this.rootView = LayoutInflater.from(context).inflate(layoutId, parent,
                false);
        // Storing the holder in the root view's tag is what lets obtain recover it from a recycled
        // convertView later.
        this.rootView.setTag(this);
    }

    /**
     * Precondition: a non-null convertView must have been inflated by this class, because its tag
     * is cast straight to CommonViewHolder. A view with another tag type throws
     * ClassCastException, and one with no tag leaves holder null, so the position assignment
     * throws NullPointerException.
     */
    public static CommonViewHolder obtain(Context context, View convertView,
                                          ViewGroup parent, int layoutId, int position) {
        appContext = context.getApplicationContext();
        CommonViewHolder holder;
        if (convertView == null) {
            holder = new CommonViewHolder(context, parent, layoutId, position);
            holder.recycled = false;
        } else {
            holder = (CommonViewHolder) convertView.getTag();
            holder.position = position;
            // Lets callers use isRecycled to tell reuse of an existing row from a fresh inflate.
            holder.recycled = true;
        }

        return holder;
    }

    public boolean isRecycled() {
        return recycled;
    }

    public int getPosition() {
        return position;
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * The cast is unchecked, so a mismatched type fails with ClassCastException where the caller
     * assigns the result. If the id isn't in the layout, null is cached and returned, and the
     * search repeats on the next call because a stored null looks like a miss.
     */
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);

        if (view == null) {
            view = rootView.findViewById(viewId);
            views.put(viewId, view);
        }

        return (T) view;
    }

    public void setTag2(int viewId, Object tag) {
        // This method, setOnClickListener2 and setVisibility2 call the view directly, so an id
        // absent from the layout throws NullPointerException. The text and image setters below
        // check for null and do nothing instead.
        findView(viewId).setTag(tag);
    }

    public void setOnClickListener2(int viewId, View.OnClickListener clickListener) {
        findView(viewId).setOnClickListener(clickListener);
    }

    public void setVisibility2(int viewId, int visibility) {
        findView(viewId).setVisibility(visibility);
    }

    public void setText(int viewId, String s) {
        TextView v = findView(viewId);
        if (v != null) {
            v.setText(s);
        }
    }

    public void setTextRes(int viewId, int txtId) {
        TextView v = findView(viewId);
        if (v != null) {
            v.setText(txtId);
        }
    }

    public void setTextColor(int viewId, int colorValue) {
        TextView v = findView(viewId);
        if (v != null) {
            v.setTextColor(colorValue);
        }
    }

    public void setChecked(int viewId, boolean isChecked) {
        CheckBox v = findView(viewId);
        if (v != null) {
            v.setChecked(isChecked);
        }
    }

    public void setImageRes(int viewId, int resId) {
        ImageView v = findView(viewId);
        if (v != null) {
            v.setImageResource(resId);
        }
    }

    public void setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView v = findView(viewId);
        if (v != null) {
            v.setImageBitmap(bitmap);
        }
    }

    public void setImageDrawable(int viewId, Drawable drawable) {
        ImageView v = findView(viewId);
        if (v != null) {
            v.setImageDrawable(drawable);
        }
    }

    /**
     * Delegates with both fit-center and fade turned off.
     */
    public void loadImage(int viewId, String url, int defRes) {
        loadImageOptions(viewId, url, defRes, false, false);
    }

    public void loadImageResource(int viewId, int resId, int widthScale, int heightScale, boolean memoryCacheEnable) {
        ImageView v = findView(viewId);
        if (v != null) {
            ImageLoader.loadImage(v, resId, widthScale, heightScale, memoryCacheEnable);
        }
    }

    public void loadImageStyled(int viewId, String url, int defRes, int type, boolean memoryCacheEnable) {
        ImageView v = findView(viewId);
        if (v != null) {
            ImageLoader.loadImage(v, url, defRes, type, memoryCacheEnable);
        }
    }

    public void loadImageOptions(int viewId, String url, int defRes, boolean isFitCenter, boolean isFade) {
        ImageView v = findView(viewId);
        if (v != null) {
            ImageLoader.loadImage(v, url, defRes, isFitCenter, isFade);
        }
    }

    /**
     * 设置所在Item的背景色
     */
    public void setBackgroundColorRes(int colorResId) {
        if (rootView != null) {
            // Resolves the color through the application context of the context passed last to
            // obtain, not the one that inflated this row.
            int color = appContext.getResources().getColor(colorResId);
            rootView.setBackgroundColor(color);
        }
    }

    /**
     * 设置所在Item的背景
     */
    public void setBackgroundRes(int resId) {
        if (rootView != null) {
            // As with the color, the drawable comes from the shared appContext. Nothing happens
            // while rootView is null.
            rootView.setBackground(appContext.getResources().getDrawable(resId));
        }
    }
}
