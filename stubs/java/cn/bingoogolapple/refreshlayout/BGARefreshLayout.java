// Stand-in for BGARefreshLayout (cn.bingoogolapple:bga-refreshlayout): pull-down refresh and pull-up load-more around one content view.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BGARefreshLayout extends LinearLayout {

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        /** @return true when more is being loaded; the layout then waits for endLoadingMore() */
        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    private BGARefreshLayoutDelegate mDelegate;
    private BGARefreshViewHolder mRefreshViewHolder;
    private View mHeaderView;
    private TextView mFooterView;
    private boolean mPullDownRefreshEnable = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private final int mTouchSlop;
    private float mDownY;
    /** +1 while dragging down for refresh, -1 while dragging up for more, 0 otherwise */
    private int mDragDirection;

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    public void setRefreshViewHolder(BGARefreshViewHolder refreshViewHolder) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        if (mFooterView != null) {
            removeView(mFooterView);
            mFooterView = null;
        }
        mRefreshViewHolder = refreshViewHolder;
        mHeaderView = refreshViewHolder.getRefreshHeaderView();
        mHeaderView.setVisibility(GONE);
        addView(mHeaderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (refreshViewHolder.isLoadingMoreEnabled()) {
            mFooterView = new TextView(getContext());
            mFooterView.setGravity(Gravity.CENTER);
            // Fixed text only; the library's load-more footer also shows a spinner and takes its
            // text from the refresh view holder.
            mFooterView.setText("加载中...");
            mFooterView.setVisibility(GONE);
            addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setPullDownRefreshEnable(boolean pullDownRefreshEnable) {
        mPullDownRefreshEnable = pullDownRefreshEnable;
    }

    public void beginRefreshing() {
        if (mRefreshing || mRefreshViewHolder == null) {
            return;
        }
        mRefreshing = true;
        mHeaderView.setVisibility(VISIBLE);
        mRefreshViewHolder.changeToRefreshing();
        if (mDelegate != null) {
            mDelegate.onBGARefreshLayoutBeginRefreshing(this);
        }
    }

    public void endRefreshing() {
        mRefreshing = false;
        if (mRefreshViewHolder != null) {
            mHeaderView.setVisibility(GONE);
            mRefreshViewHolder.onEndRefreshing();
        }
    }

    private void beginLoadingMore() {
        if (mLoadingMore || mDelegate == null) {
            return;
        }
        if (mDelegate.onBGARefreshLayoutBeginLoadingMore(this)) {
            mLoadingMore = true;
            mFooterView.setVisibility(VISIBLE);
        }
    }

    public void endLoadingMore() {
        mLoadingMore = false;
        if (mFooterView != null) {
            mFooterView.setVisibility(GONE);
        }
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && child != mFooterView) {
                return child;
            }
        }
        return null;
    }

    private int dragDirection(float dy) {
        View content = getContentView();
        if (mRefreshViewHolder == null || mRefreshing || mLoadingMore || content == null) {
            return 0;
        }
        if (dy > mTouchSlop && mPullDownRefreshEnable && !content.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -mTouchSlop && mFooterView != null && !content.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                mDragDirection = dragDirection(ev.getY() - mDownY);
                return mDragDirection != 0;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dy = event.getY() - mDownY;
        int threshold = mHeaderView == null ? 0 : Math.max(mHeaderView.getHeight(), 3 * mTouchSlop);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0) {
                    mDragDirection = dragDirection(dy);
                }
                if (mDragDirection == 1) {
                    // The header is simply made visible; in the library it moves down with the
                    // finger and springs back on release.
                    mHeaderView.setVisibility(VISIBLE);
                    if (dy > threshold) {
                        mRefreshViewHolder.changeToReleaseRefresh();
                    } else {
                        mRefreshViewHolder.changeToPullDown();
                    }
                }
                return mDragDirection != 0;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int direction = mDragDirection;
                mDragDirection = 0;
                if (direction == 1) {
                    if (dy > threshold && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        beginRefreshing();
                    } else {
                        mHeaderView.setVisibility(GONE);
                        mRefreshViewHolder.changeToPullDown();
                    }
                } else if (direction == -1 && dy < -threshold && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // Load-more starts only after a pull-up past the threshold; the library also
                    // starts it by itself when a RecyclerView or list is scrolled to its last
                    // item.
                    beginLoadingMore();
                }
                return direction != 0;
        }
        return super.onTouchEvent(event);
    }
}
