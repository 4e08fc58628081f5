/*
 * Binds the list, empty layout and refresh layout fields of MsgAfterSalesFragment, and nulls them
 * again in unbind; a second unbind throws.
 */
package com.zenrinex.whome.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.ui.widget.EmptyLayout;
import com.zenrinex.whome.mvp.ui.widget.EmptyRecyclerView;

public class MsgAfterSalesFragment_ViewBinding implements Unbinder {
    private MsgAfterSalesFragment target;

    @UiThread
    public MsgAfterSalesFragment_ViewBinding(MsgAfterSalesFragment target, View source) {
        this.target = target;

        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'mRecycleView'", EmptyRecyclerView.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyLayout'", EmptyLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_msg_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgAfterSalesFragment target = this.target;
        // A null target means unbind already ran, so a repeat call fails fast here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycleView = null;
        target.mEmptyLayout = null;
        target.mRefreshLayout = null;
    }
}
