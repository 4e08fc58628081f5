/*
 * Overlay shown in place of a content view when there is nothing to display. It offers a generic
 * panel with text, an image and an optional retry button, a loading panel, and an optional header.
 * initViews inflates the layout, caches its child views and starts the overlay hidden; callers
 * then set text, image and the mutual view and drive it through showEmptyState or setEmptyStyle.
 * Taps on the retry button, or on the generic panel while no button shows, go to one
 * OnEmptyClickListener. Once a mutual view is set, every setVisibility call swaps that view with
 * this overlay.
 */
package com.zenrinex.whome.mvp.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenrinex.whome.R;

/**
 * 空布局组件
 */
public class EmptyLayout extends FrameLayout implements View.OnClickListener {

    public static final int STYLE_GENERIC = 0;
    public static final int STYLE_LOADING = 1;

    /**
     * Resource ids used by showEmptyState outside the network case; 0 means fall back to the
     * default string and drawable.
     */
    private int emptyImageId = 0;
    private int emptyTextId = 0;

    /**
     * Root of the inflated layout; setBackgroundColor paints this instead of the FrameLayout
     * itself.
     */
    private FrameLayout container = null;
    /**
     * Hidden while this overlay is visible and shown again when it is hidden; null turns the swap
     * off.
     */
    private View mutualView = null;
    private Button button = null;

    private TextView emptyText = null;
    private ImageView emptyImage = null;
    private ProgressBar progressBar = null;

    private LinearLayout headerLayout = null;
    private LinearLayout genericLayout = null;
    private LinearLayout loadingLayout = null;

    private OnEmptyClickListener eventListener = null;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * VISIBLE hides the mutual view and shows the spinner; any other value, GONE or INVISIBLE,
     * restores the mutual view. The call from initViews comes before a mutual view can be set, so
     * there it only hides the overlay.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (mutualView != null) {
            if (visibility == VISIBLE) {
                mutualView.setVisibility(GONE);
                progressBar.setVisibility(VISIBLE);
            } else {
                mutualView.setVisibility(VISIBLE);
                progressBar.setVisibility(GONE);
            }
        }
    }

    /**
     * The panel forwards its tap only while the retry button is hidden, so a tap is never reported
     * through both; a button tap always forwards. With no listener, both are ignored.
     */
    @Override
    public void onClick(View view) {
        if (view == genericLayout) {
            if (button.getVisibility() != View.VISIBLE) {
                if (eventListener != null) {
                    eventListener.setEmptyLayout(this);
                }
            }
        } else if (view == button) {
            if (eventListener != null) {
                eventListener.setEmptyLayout(this);
            }
        }
    }

    public void setEventListener(OnEmptyClickListener listener) {
        eventListener = listener;
    }

    /**
     * Shows exactly one of the two panels; any other value leaves both as they were.
     */
    public void setEmptyStyle(int style) {
        switch (style) {
            case STYLE_GENERIC:
                genericLayout.setVisibility(VISIBLE);
                loadingLayout.setVisibility(GONE);
                break;
            case STYLE_LOADING:
                genericLayout.setVisibility(GONE);
                loadingLayout.setVisibility(VISIBLE);
                break;
            default:
                break;

        }
    }

    public void setEmptyTextId(int id) {
        emptyTextId = id;
    }

    public void setEmptyText(int id) {
        emptyText.setText(id);
    }

    public void setEmptyText(String text) {
        emptyText.setText(text);
    }

    public void setEmptyTextColor(int color) {
        emptyText.setTextColor(color);
    }

    public LinearLayout getLayoutGeneric() {
        return genericLayout;
    }

    public void setEmptyImageId(int id) {
        emptyImageId = id;
    }

    public void setEmptyImage(int id) {
        emptyImage.setImageResource(id);
    }

    public void setEmptyImage(Drawable drawable) {
        emptyImage.setImageDrawable(drawable);
    }

    public void setEmptyImageVisible(boolean visible) {
        emptyImage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setMutualView(View view) {
        mutualView = view;
    }

    /**
     * Returns the header last given to setHeaderView, or null if none was set, since the container
     * holds at most that one child.
     */
    public View getHeaderView() {
        return headerLayout.getChildAt(0);
    }

    /**
     * Replaces any previous header at full width; the container stays hidden until
     * setHeaderViewVisible(true).
     */
    public void setHeaderView(View headerView) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerLayout.removeAllViews();
        headerLayout.addView(headerView, params);
    }

    public void setHeaderViewVisible(boolean visible){
        headerLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * With visible false this only hides the overlay. Otherwise it forces the generic panel;
     * network trouble uses the fixed message and makes the panel tappable, and any other case uses
     * the custom ids when they are non-zero. Example: (true, false, true) with no custom ids shows
     * the default message and image and a visible button on a non-tappable panel, so only the
     * button reaches the listener.
     */
    public void showEmptyState(boolean visible, boolean networkUnavailable, boolean isError) {
        if (visible) {
            setEmptyStyle(EmptyLayout.STYLE_GENERIC);
            if (networkUnavailable) {
                setEmptyText(getResources().getString(R.string.sky_network_unavailable));
                setEmptyImage(getResources().getDrawable(R.drawable.ic_emptyview));
                genericLayout.setClickable(true);
            } else {
                genericLayout.setClickable(false);
                if (emptyTextId != 0) {
                    setEmptyText(emptyTextId);
                } else {
                    setEmptyText(getResources().getString(R.string.sky_load_empty_data));
                }
                if (emptyImageId != 0) {
                    setEmptyImage(emptyImageId);
                } else {
                    setEmptyImage(getResources().getDrawable(R.drawable.ic_emptyview));
                }
            }
            if (isError) {
                button.setVisibility(View.VISIBLE);
            } else {
                button.setVisibility(View.GONE);
            }
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    private void initViews() {
        // Attaches the inflated layout to this view; every later findViewById depends on it.
        LayoutInflater.from(getContext()).inflate(R.layout.sky_empty_layout, this, true);
        container = findViewById(R.id.layout_emptyview);
        // 空布局的头部
        headerLayout = findViewById(R.id.sky_empty_layout_header);
        headerLayout.setVisibility(View.GONE);
        // STYLE_GENERIC
        genericLayout = findViewById(R.id.sky_empty_layout_generic);
        // Setting a listener also makes the panel clickable; showEmptyState turns that off outside
        // the network case.
        genericLayout.setOnClickListener(this);
        genericLayout.setVisibility(View.GONE);
        // STYLE_LOADING
        loadingLayout = findViewById(R.id.sky_empty_layout_loading);
        loadingLayout.setVisibility(View.GONE);
        progressBar = findViewById(R.id.sky_empty_layout_progress);
        emptyText = findViewById(R.id.sky_empty_layout_text);
        emptyImage = findViewById(R.id.sky_empty_layout_image);
        button = findViewById(R.id.sky_empty_layout_button);
        button.setOnClickListener(this);
        setVisibility(View.GONE);
    }

    @Override
    public void setBackgroundColor(int color) {
        container.setBackgroundColor(color);
    }

    public interface OnEmptyClickListener {

        void setEmptyLayout(EmptyLayout layout);

    }

}
