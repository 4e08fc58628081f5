/*
 * Binds GallerySelectorActivity's views and handlers. The constructor looks up eight views by id
 * into the activity's fields and attaches listeners that forward to its handler methods. There are
 * four debounced click listeners and one item-click listener on the folder list. The views that
 * carry listeners are also kept here, so unbind can detach exactly those listeners and then drop
 * the references. unbind may run only once.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinex.whome.R;

public class GallerySelectorActivity_ViewBinding implements Unbinder {

    private GallerySelectorActivity target;

    /**
     * Views that carry listeners. Back, footer panel and masker have no activity field, so these
     * references are the only way unbind reaches them.
     */
    private View selectButtonView;
    private View listFolderView;
    private View backView;
    private View footerPanelView;
    private View maskerView;

    @UiThread
    public GallerySelectorActivity_ViewBinding(GallerySelectorActivity target) {
        // With no explicit root, ids are searched in the whole window from the decor view, and any
        // missing id makes the lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GallerySelectorActivity_ViewBinding(final GallerySelectorActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType checks that the view exists and casts it to the given class; on
        // failure the quoted field name appears in the error message.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTvTitle'", TextView.class);
        target.mGridContent = Utils.findRequiredViewAsType(source, R.id.gallery_selector_grid, "field 'mGridContent'", GridView.class);
        target.mImageArrow = Utils.findRequiredViewAsType(source, R.id.gallery_selector_image_arrow, "field 'mImageArrow'", ImageView.class);
        target.mTextFolder = Utils.findRequiredViewAsType(source, R.id.gallery_selector_text_folder, "field 'mTextFolder'", TextView.class);
        target.mTextAmount = Utils.findRequiredViewAsType(source, R.id.gallery_selector_text_amount, "field 'mTextAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.gallery_selector_button_select, "field 'mButtonSelect' and method 'onSelectButtonClick'");
        target.mButtonSelect = Utils.castView(view, R.id.gallery_selector_button_select, "field 'mButtonSelect'", Button.class);
        this.selectButtonView = view;

        // DebouncingOnClickListener filters rapid repeated clicks, so a fast double tap does not
        // run onSelectButtonClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSelectButtonClick();
            }
        });
        target.mLayoutFolder = Utils.findRequiredViewAsType(source, R.id.gallery_selector_layout_folder, "field 'mLayoutFolder'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.gallery_selector_list_folder, "field 'mListViewFolder' and method 'onItemClick'");
        target.mListViewFolder = Utils.castView(view, R.id.gallery_selector_list_folder, "field 'mListViewFolder'", ListView.class);
        // Kept for unbind. The folder list gets a plain item listener, not a debounced one, which
        // passes the raw position straight to the activity.
        this.listFolderView = view;

        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.onItemClick (parent, itemView, position, id);
            }
        });
        // Only a handler is bound for this id and the next two; no activity field refers to them.
        view = Utils.findRequiredView (source, R.id.iv_toolbar_left_btn, "method 'onBackClick'");
        this.backView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.gallery_selector_layout_footer_panel, "method 'onFooterPanelClick'");
        this.footerPanelView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFooterPanelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.gallery_selector_view_masker, "method 'onViewMaskerClick'");
        this.maskerView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewMaskerClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GallerySelectorActivity target = this.target;
        // A second call fails because the first one cleared target just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mTvTitle = null;
        target.mGridContent = null;
        target.mImageArrow = null;
        target.mTextFolder = null;
        target.mTextAmount = null;
        target.mButtonSelect = null;
        target.mLayoutFolder = null;
        target.mListViewFolder = null;

        // Detaching the listeners drops the anonymous objects that captured the activity, so these
        // views stop referring to it.
        this.selectButtonView.setOnClickListener(null);
        this.selectButtonView = null;
        ((AdapterView<?>) this.listFolderView).setOnItemClickListener(null);
        this.listFolderView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.footerPanelView.setOnClickListener(null);
        this.footerPanelView = null;
        this.maskerView.setOnClickListener(null);
        this.maskerView = null;
    }
}
