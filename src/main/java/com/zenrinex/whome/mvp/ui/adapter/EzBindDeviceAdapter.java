/*
 * Fills rows of the bind-device layout from a list of bindable camera entries, using one view type
 * and one holder class for every row.
 */
package com.zenrinex.whome.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.model.entity.OblatixIpcCanBindListData;
import com.zenrinex.whome.mvp.ui.holder.OblatixBindDeviceItemHolder;

import java.util.List;

/**
 * The cameras a detector can be linked to, each row with its selection check.
 */
public class EzBindDeviceAdapter extends DefaultAdapter<OblatixIpcCanBindListData.OblatixIpcCanBindInfo> {

    /**
     * The list is passed straight to the base adapter, which displays it.
     */
    public EzBindDeviceAdapter(List<OblatixIpcCanBindListData.OblatixIpcCanBindInfo> list) {
        super(list);
    }

    @Override
    public BaseHolder<OblatixIpcCanBindListData.OblatixIpcCanBindInfo> getHolder(View view, int viewType) {
        // Holders are built from the row view alone, with no extra arguments.
        return new OblatixBindDeviceItemHolder(view);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_oblatix_bind_device;
    }
}
