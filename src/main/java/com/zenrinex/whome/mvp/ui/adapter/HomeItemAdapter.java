/*
 * Lists home entries in a RecyclerView, with each row wrapped in a swipe menu supplied by the
 * hosting context. onCreateViewHolder puts list_item_home inside that menu and attaches a
 * HomeItemHolder. Row clicks are forwarded to the adapter's item listener.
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
import com.zenrinex.whome.mvp.model.entity.HomeListData;
import com.zenrinex.whome.mvp.ui.holder.HomeItemHolder;

import java.util.List;

public class HomeItemAdapter extends DefaultAdapter<HomeListData.HomeItem> {

    /**
     * Set from the constructor's context by a cast, so that context must implement
     * SwipeMenuBuilder.
     */
    private final SwipeMenuBuilder activity;

    public HomeItemAdapter(Context context, List<HomeListData.HomeItem> infos) {
        super(infos);
        activity = (SwipeMenuBuilder) context;
    }

    @Override
    public BaseHolder<HomeListData.HomeItem> getHolder(View view, int viewType) {
        return new HomeItemHolder(view);
    }

    @Override
    public BaseHolder<HomeListData.HomeItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        com.gxz.library.view.SwipeMenuView uiContainer = activity.create();
        // The returned item view is the wrapper, not the bare inflated layout, and both
        // interpolators handed to it are linear.
        View itemView = (View) SwapWrapperUtils.wrap(parent, getLayoutId(viewType), uiContainer, new LinearInterpolator(), new LinearInterpolator());
        BaseHolder<HomeListData.HomeItem> viewHolder = getHolder(itemView, viewType);
        viewHolder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                // An empty list or a missing listener turns the click into a no-op. Otherwise the
                // listener gets the clicked item, its position and the view type.
                if (mOnItemClickListener != null && mInfos.size() > 0) {
                    mOnItemClickListener.onItemClick(view, viewType, mInfos.get(position), position);
                }
            }
        });
        return viewHolder;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_home;
    }
}
