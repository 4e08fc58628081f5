/*
 * Lists a security device's child devices in list_item_security rows. A checkable flag fixed at
 * construction is passed into every SecurityChildItemHolder as it is created.
 */
package com.zenrinex.whome.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.model.entity.SecurityDeviceData;
import com.zenrinex.whome.mvp.ui.holder.SecurityChildItemHolder;

import java.util.List;

/**
 * 安防设备子设备列表
 */
public class SecurityChildListAdapter extends DefaultAdapter<SecurityDeviceData.DeviceInfo.ChildDevice> {

    /**
     * Has no setter, so changing whether rows are checkable means building a new adapter.
     */
    private boolean checkable;

    public SecurityChildListAdapter(List<SecurityDeviceData.DeviceInfo.ChildDevice> list, boolean checkable) {
        super(list);
        this.checkable = checkable;
    }

    @Override
    public BaseHolder<SecurityDeviceData.DeviceInfo.ChildDevice> getHolder(View view, int viewType) {
        return new SecurityChildItemHolder(view, checkable);
    }

    /**
     * Same layout for every row, whatever argument is passed.
     */
    @Override
    public int getLayoutId(int position) {
        return R.layout.list_item_security;
    }
}
