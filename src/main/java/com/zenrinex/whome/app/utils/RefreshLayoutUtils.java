/*
 * Configures a BGARefreshLayout with a delegate, a header view holder whose text colour the caller
 * fixes, and the same drawable for the pull-down and refreshing states.
 */
package com.zenrinex.whome.app.utils;

import android.content.Context;
import android.graphics.Color;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import com.zenrinex.whome.R;

public class RefreshLayoutUtils {

    public static void setupRefreshLayout(BGARefreshLayout bgaRefreshLayout, BGARefreshLayout.BGARefreshLayoutDelegate delegate, boolean pullUpLoad) {
        // Defaults the header text colour to #111111 when the caller gives none.
        setupRefreshLayout(bgaRefreshLayout, delegate, pullUpLoad, Color.parseColor("#111111"));
    }

    /**
     * BGARefreshLayout 基本样式配置
     */
    public static void setupRefreshLayout(BGARefreshLayout bgaRefreshLayout, BGARefreshLayout.BGARefreshLayoutDelegate delegate, boolean pullUpLoad, int color) {
        bgaRefreshLayout.setDelegate(delegate);

        // 设置刷新样式
        ColoredRefreshViewHolder refreshViewHolder = new ColoredRefreshViewHolder(bgaRefreshLayout.getContext(), pullUpLoad, color);
        // pullUpLoad goes to the holder's constructor as its load-more flag; the colour goes with
        // it and cannot be changed afterwards.
        bgaRefreshLayout.setRefreshViewHolder(refreshViewHolder);

        //设置下拉刷新和上啦加载更多的风格
        refreshViewHolder.setPullDownImageResource(R.drawable.pull_down_refresh_loding);
        refreshViewHolder.setRefreshingImageResource(R.drawable.pull_down_refresh_loding);
    }

    /**
     * 使用指定颜色的刷新视图
     */
    public static class ColoredRefreshViewHolder extends BGANormalRefreshViewHolder {
        /**
         * Header text colour as an ARGB int, such as Color.parseColor returns; set once in the
         * constructor.
         */
        private final int mColor;

        /**
         * @param context        应用程序上下文
         * @param isLoadingMoreEnabled 是否开启上拉加载更多功能
         */
        public ColoredRefreshViewHolder(Context context, boolean isLoadingMoreEnabled, int color) {
            super(context, isLoadingMoreEnabled);
            mColor = color;
        }

        @Override
        public int getHeaderTextColor() {
            // Returns the stored colour in place of the library default.
            return mColor;
        }
    }

}
