/*
 * Shows one managed device in a list row: its name, plus a detail arrow that is shown or hidden by
 * comparing the item's product key with a fixed literal.
 */
package com.zenrinex.whome.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.model.entity.DeviceManageData;

public class DeviceManageItemHolder extends BaseHolder<DeviceManageData.DeviceInfo> {

    @BindView(R.id.tv_device_name)
    TextView mTvName;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;

    public DeviceManageItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(DeviceManageData.DeviceInfo itemBean, int pos) {
        // A null item leaves the row's views untouched, so a recycled row keeps whatever name and
        // arrow state it last displayed.
        if (itemBean != null) {
            mTvName.setText(itemBean.name);
            // only this product shows the detail arrow
            if ("YOUR_PRODUCT_KEY".equals(itemBean.productKey)) {
                mIvArrow.setVisibility(View.VISIBLE);
            } else {
                mIvArrow.setVisibility(View.GONE);
            }
        }
    }
}
