// Stand-in for BGARefreshLayout (cn.bingoogolapple:bga-refreshlayout) BGARefreshViewHolder: the header a BGARefreshLayout shows.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.view.View;

public abstract class BGARefreshViewHolder {
    protected Context mContext;
    private final boolean mIsLoadingMoreEnabled;

    public BGARefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mContext = context;
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    public boolean isLoadingMoreEnabled() {
        return mIsLoadingMoreEnabled;
    }

    /** The view the layout puts above its content; created once. */
    public abstract View getRefreshHeaderView();

    /** The user is pulling, the header is not yet far enough to refresh. */
    public abstract void changeToPullDown();

    /** Far enough: releasing refreshes. */
    public abstract void changeToReleaseRefresh();

    public abstract void changeToRefreshing();

    public abstract void onEndRefreshing();
}
