/*
 * Applies the same empty-view swap as EmptyRecyclerView to a SwapRecyclerView. When the adapter's
 * item count is zero, the supplied empty view is shown and this list is hidden; otherwise the
 * reverse. An adapter observer re-checks after change, insert and remove events. setAdapter and
 * setEmptyView each re-check at once, so either may come first.
 */
package com.zenrinex.whome.mvp.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.gxz.library.SwapRecyclerView;

public class EmptySwapRecyclerView extends SwapRecyclerView {

    private static final String TAG = "EmptyRecyclerView";
    private View emptyView;

    public EmptySwapRecyclerView(Context context) {
        super(context);
    }

    public EmptySwapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptySwapRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {

        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    /**
     * Example: an adapter with 0 items gives the empty view VISIBLE and this list GONE; after one
     * insert the observer flips both.
     */
    private void updateEmptyView() {
        if (emptyView != null && getAdapter() != null) {
            boolean showEmptyView = getAdapter().getItemCount() == 0;
            emptyView.setVisibility(showEmptyView ? View.VISIBLE : View.GONE);
            setVisibility(showEmptyView ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Unregisters from the old adapter before replacing it, so changes to a discarded adapter
        // cannot toggle these views.
        RecyclerView.Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        updateEmptyView();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

}
