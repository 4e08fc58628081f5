package com.zenrinex.whome.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;

import com.gxz.library.SwapWrapperUtils;
import com.gxz.library.SwipeMenuBuilder;
import com.jess.arms.base.f;
import com.jess.arms.base.g;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.model.entity.HomeInfoData;
import com.zenrinex.whome.mvp.ui.holder.HomeMemberItemHolder;

import java.util.List;

public class HomeMemberAdapter extends g<HomeInfoData.HomeMember> {

    private final SwipeMenuBuilder activity;

    public HomeMemberAdapter(Context context, List<HomeInfoData.HomeMember> infos) {
        super(infos);
        // The context must be a c, or construction throws ClassCastException.
        activity = (SwipeMenuBuilder) context;
    }

    @Override
    public f<HomeInfoData.HomeMember> a(View view, int viewType) {
        return new HomeMemberItemHolder(view);
    }

    @Override
    public f<HomeInfoData.HomeMember> a(ViewGroup parent, int viewType) {
        com.gxz.library.view.SwipeMenuView uiContainer = activity.create();
        // Unlike the other item adapters, the first interpolator here is a BounceInterpolator. The
        // result must be a View for the cast to hold.
        View itemView = (View) SwapWrapperUtils.wrap(parent, b(viewType), uiContainer, new BounceInterpolator(), new LinearInterpolator());
        f<HomeInfoData.HomeMember> viewHolder = a(itemView, viewType);
        viewHolder.a((view1, position) -> onItemClick(viewType, view1, position));
        return viewHolder;
    }

    private void onItemClick(int viewType, View view, int position) {
        // Clicks are dropped while b is null or a is empty. Otherwise position must lie within a.
        if (b != null && a.size() > 0) {
            b.a(view, viewType, a.get(position), position);
        }
    }

    @Override
    public int b(int viewType) {
        return R.layout.list_item_home_member;
    }
}
