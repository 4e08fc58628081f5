/*
 * Shows device entries in a RecyclerView, with each row wrapped in a swipe menu container built by
 * the hosting context. onCreateViewHolder wraps the row layout and binds it to
 * DeviceManageItemHolder. It also routes row clicks to the adapter's item listener.
 */
package com.zenrinex.whome.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.gxz.library.SwapWrapperUtils;
import com.gxz.library.SwipeMenuBuilder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.model.entity.DeviceManageData;
import com.zenrinex.whome.mvp.ui.holder.DeviceManageItemHolder;

import java.util.List;

public class DeviceManageAdapter extends DefaultAdapter<DeviceManageData.DeviceInfo> {

    /**
     * The context given to the constructor, cast once. It must implement SwipeMenuBuilder or
     * construction throws ClassCastException.
     */
    private final SwipeMenuBuilder activity;

    public DeviceManageAdapter(Context context, List<DeviceManageData.DeviceInfo> infos) {
        super(infos);
        activity = (SwipeMenuBuilder) context;
    }

    @Override
    public BaseHolder<DeviceManageData.DeviceInfo> getHolder(View view, int viewType) {
        return new DeviceManageItemHolder(view);
    }

    @Override
    public BaseHolder<DeviceManageData.DeviceInfo> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The builder is asked for a new menu view for every row created. The row layout is
        // wrapped inside it rather than inflated on its own, so the holder is built around the
        // wrapper.
        com.gxz.library.view.SwipeMenuView uiContainer = activity.create();
        View itemView = (View) SwapWrapperUtils.wrap(parent, getLayoutId(viewType), uiContainer, new LinearInterpolator(), new LinearInterpolator());
        BaseHolder<DeviceManageData.DeviceInfo> viewHolder = getHolder(itemView, viewType);
        viewHolder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                // Clicks are dropped while no listener is set or the list is empty. Otherwise the
                // item at the clicked position is passed on together with the view type.
                if (mOnItemClickListener != null && mInfos.size() > 0) {
                    mOnItemClickListener.onItemClick(view, viewType, mInfos.get(position), position);
                }
            }
        });
        return viewHolder;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_device_manage;
    }
}
