/*
 * Fills and clears the three view fields of RelevanceDeviceHolder for Butter Knife. The
 * constructor finds each view by id under the source view and stores it on the target holder.
 * unbind nulls those fields and drops the target, and it may run only once per binding.
 */
package com.zenrinex.whome.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinex.whome.R;

public class RelevanceDeviceHolder_ViewBinding implements Unbinder {
    private RelevanceDeviceHolder target;

    @UiThread
    public RelevanceDeviceHolder_ViewBinding(RelevanceDeviceHolder target, View source) {
        this.target = target;

        // Throws if the id is absent or the view has another type; the quoted field name is used
        // in that error message.
        target.mIvDeviceIcon = Utils.findRequiredViewAsType(source, R.id.iv_device_icon, "field 'mIvDeviceIcon'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvName'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_device_status, "field 'mTvStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RelevanceDeviceHolder target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvDeviceIcon = null;
        target.mTvName = null;
        target.mTvStatus = null;

    }
}
