/*
 * Feeds a list of detectors into rows of the detector layout, and gives every holder the same
 * defence mode fixed when the adapter is built.
 */
package com.zenrinex.whome.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.videogo.openapi.bean.EZDetectorInfo;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.ui.holder.OblatixDetectorItemHolder;

import java.util.List;

/**
 * A gateway's detectors, each shown against the gateway's defence mode.
 */
public class DetectorListAdapter extends DefaultAdapter<EZDetectorInfo> {
    /**
     * Set once; a different mode needs a new adapter, and holders already built keep the old
     * value.
     */
    private final int defenceMode;

    public DetectorListAdapter(List<EZDetectorInfo> list, int defenceMode) {
        super(list);
        this.defenceMode = defenceMode;
    }

    @Override
    public BaseHolder<EZDetectorInfo> getHolder(View view, int viewType) {
        return new OblatixDetectorItemHolder(view, defenceMode);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_oblatix_detector;
    }
}
