/*
 * Lists a security device's child devices using the list_item_security layout, and passes one
 * editable flag, fixed at construction, to every SecurityChildItemHolder it creates.
 */
package com.zenrinex.whome.mvp.ui.adapter;

import android.view.View;

import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.model.entity.SecurityDeviceData;
import com.zenrinex.whome.mvp.ui.holder.SecurityChildItemHolder;

import java.util.List;

/**
 * 安防子设备列表适配器
 */

public class SecurityChildAdapter extends com.jess.arms.base.DefaultAdapter<SecurityDeviceData.DeviceInfo.ChildDevice> {

    /**
     * The same value applies to every row; changing it requires a new adapter.
     */
    private final boolean editable;

    public SecurityChildAdapter(List<SecurityDeviceData.DeviceInfo.ChildDevice> infos, boolean editable) {
        super(infos);
        this.editable = editable;
    }

    @Override
    public com.jess.arms.base.BaseHolder<SecurityDeviceData.DeviceInfo.ChildDevice> getHolder(View v, int viewType) {
        return new SecurityChildItemHolder(v, editable);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_security;
    }

}
