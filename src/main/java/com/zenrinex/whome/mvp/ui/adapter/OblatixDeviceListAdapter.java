/*
 * Chooses a row kind for each device. getItemViewType reads the device category, and getHolder and
 * getLayoutId then pick the gateway or camera holder and layout for that type. Only gateway
 * holders receive the detector click listener, which must be set before the rows are created.
 */
package com.zenrinex.whome.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.videogo.openapi.bean.EZDetectorInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.ui.holder.OblatixDeviceItemHolder;
import com.zenrinex.whome.mvp.ui.holder.OblatixMonitorItemHolder;

import java.util.List;

/**
 * The camera-cloud account's devices: an alarm gateway (category "A1", view type 2) with its
 * detectors, or a camera (view type 1).
 */
public class OblatixDeviceListAdapter extends DefaultAdapter<EZDeviceInfo> {
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_GATEWAY = 2;

    /**
     * Called with the tapped detector, its position and the gateway it belongs to.
     */
    public interface DeviceItemClickListener {
        void onDetectorItemClick(EZDetectorInfo bean, int position, EZDeviceInfo gateway);
    }

    private DeviceItemClickListener deviceItemClickListener;

    public OblatixDeviceListAdapter(List<EZDeviceInfo> list) {
        super(list);
    }

    /**
     * Read only when a gateway holder is created, so holders built before this call keep the
     * earlier listener.
     */
    public void setOnDeviceItemClickListener(DeviceItemClickListener listener) {
        this.deviceItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Comparing from the literal means a null category is treated as a camera.
        return "A1".equals(getItem(position).getCategory()) ? TYPE_GATEWAY : TYPE_CAMERA;
    }

    @Override
    public BaseHolder<EZDeviceInfo> getHolder(View view, int viewType) {
        if (viewType == TYPE_GATEWAY) {
            OblatixDeviceItemHolder holder = new OblatixDeviceItemHolder(view);
            holder.setOnDeviceItemClickListener(deviceItemClickListener);
            return holder;
        }
        // Camera rows get no listener.
        return new OblatixMonitorItemHolder(view);
    }

    @Override
    public int getLayoutId(int viewType) {
        return viewType == TYPE_GATEWAY ? R.layout.list_item_oblatix_device : R.layout.list_item_oblatix_monitor;
    }
}
