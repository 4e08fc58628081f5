/*
 * Lists detectors for linking to a gateway, each in a list_item_gateway_relevance_device row. The
 * adapter's mode is passed into every RelevanceDeviceHolder when it is created, so the holder can
 * act according to that mode.
 */
package com.zenrinex.whome.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.model.entity.OblatixDetectorData;
import com.zenrinex.whome.mvp.ui.holder.RelevanceDeviceHolder;

import java.util.List;

/**
 * 管家网关添加关联设备
 */
public class RelevanceDeviceListAdapter extends DefaultAdapter<OblatixDetectorData.OblatixDetector> {
    /**
     * 关联设备模式
     */
    private int mode;

    public RelevanceDeviceListAdapter(List<OblatixDetectorData.OblatixDetector> list) {
        super(list);
    }

    @Override
    public BaseHolder<OblatixDetectorData.OblatixDetector> getHolder(View view, int viewType) {
        return new RelevanceDeviceHolder(view, mode);
    }

    /**
     * Only holders created after this call get the new mode; it does not rebind, so call it before
     * the list creates its rows.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.list_item_gateway_relevance_device;
    }
}
