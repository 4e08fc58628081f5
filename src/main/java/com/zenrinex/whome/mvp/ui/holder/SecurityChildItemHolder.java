/*
 * Renders a child-device row with its name. The arrow shows and the row is clickable only when the
 * holder was built as selectable.
 */
package com.zenrinex.whome.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.model.entity.SecurityDeviceData;

public class SecurityChildItemHolder extends BaseHolder<SecurityDeviceData.DeviceInfo.ChildDevice>{

    @BindView(R.id.iv_arrow) ImageView mIvArrow;
    @BindView(R.id.tv_name) TextView mTvName;
    @BindView(R.id.item_root) LinearLayout mLayoutRoot;
    /**
     * This is fixed at construction, so one holder keeps the same mode for every item bound to it.
     */
    private final boolean selectable;

    public SecurityChildItemHolder(View itemView, boolean selectable) {
        super(itemView);
        this.selectable = selectable;
    }

    @Override
    public void setData(SecurityDeviceData.DeviceInfo.ChildDevice data, int position) {
        // A null item returns before any view is touched, so the row keeps what it showed before.
        if (null == data) {
            return;
        }
        mTvName.setText(data.name);

        mIvArrow.setVisibility(selectable ? View.VISIBLE : View.GONE);
        mLayoutRoot.setClickable(selectable);
    }
}
