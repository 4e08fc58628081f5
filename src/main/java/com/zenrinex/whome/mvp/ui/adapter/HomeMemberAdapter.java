/*
 * Shows home members in a RecyclerView, with each row placed inside a swipe menu created by the
 * hosting context. Row creation wraps list_item_home_member into that menu with a bounce and a
 * linear interpolator and builds a HomeMemberItemHolder. Clicks go through onItemClick to the
 * adapter's listener.
 */
package com.zenrinex.whome.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;

import com.gxz.library.SwapWrapperUtils;
import com.gxz.library.SwipeMenuBuilder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.model.entity.HomeInfoData;
import com.zenrinex.whome.mvp.ui.holder.HomeMemberItemHolder;

import java.util.List;

public class HomeMemberAdapter extends DefaultAdapter<HomeInfoData.HomeMember> {

    /**
     * Obtained by casting the constructor's context, so passing a context that is not a
     * SwipeMenuBuilder throws.
     */
    private final SwipeMenuBuilder activity;

    public HomeMemberAdapter(Context context, List<HomeInfoData.HomeMember> infos) {
        super(infos);
        activity = (SwipeMenuBuilder) context;
    }

    @Override
    public BaseHolder<HomeInfoData.HomeMember> getHolder(View view, int viewType) {
        return new HomeMemberItemHolder(view);
    }

    @Override
    public BaseHolder<HomeInfoData.HomeMember> onCreateViewHolder(ViewGroup parent, int viewType) {
        com.gxz.library.view.SwipeMenuView uiContainer = activity.create();
        View itemView = (View) SwapWrapperUtils.wrap(parent, getLayoutId(viewType), uiContainer, new BounceInterpolator(), new LinearInterpolator());
        BaseHolder<HomeInfoData.HomeMember> viewHolder = getHolder(itemView, viewType);
        // The lambda captures viewType at creation time, so every click on this holder reports
        // that type.
        viewHolder.setOnItemClickListener((view1, position) -> onItemClick(viewType, view1, position));
        return viewHolder;
    }

    /**
     * Ignores clicks while no listener is registered or the list is empty. Otherwise it reports
     * the item at the clicked position.
     */
    private void onItemClick(int viewType, View view, int position) {
        if (mOnItemClickListener != null && mInfos.size() > 0) {
            mOnItemClickListener.onItemClick(view, viewType, mInfos.get(position), position);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_home_member;
    }
}
