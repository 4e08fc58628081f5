// Stand-in for BGARefreshLayout (cn.bingoogolapple:bga-refreshlayout) BGANormalRefreshViewHolder: an image and a status text.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BGANormalRefreshViewHolder extends BGARefreshViewHolder {
    private LinearLayout mHeaderView;
    private ImageView mImageView;
    private TextView mStatusTv;
    private int mPullDownImageRes;
    private int mRefreshingImageRes;

    public BGANormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }

    public void setPullDownImageResource(int resId) {
        mPullDownImageRes = resId;
    }

    public void setRefreshingImageResource(int resId) {
        mRefreshingImageRes = resId;
    }

    /** Colour of the header's status text; subclasses override it. */
    public int getHeaderTextColor() {
        return Color.DKGRAY;
    }

    @Override
    public View getRefreshHeaderView() {
        if (mHeaderView == null) {
            int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            mHeaderView = new LinearLayout(mContext);
            mHeaderView.setGravity(Gravity.CENTER);
            mHeaderView.setPadding(0, pad, 0, pad);
            mImageView = new ImageView(mContext);
            mStatusTv = new TextView(mContext);
            mStatusTv.setTextColor(getHeaderTextColor());
            mStatusTv.setPadding(pad, 0, 0, 0);
            mHeaderView.addView(mImageView);
            mHeaderView.addView(mStatusTv);
            changeToPullDown();
        }
        return mHeaderView;
    }

    private void show(int imageRes, String text) {
        if (imageRes != 0) {
            mImageView.setImageResource(imageRes);
        }
        mStatusTv.setText(text);
    }

    @Override
    public void changeToPullDown() {
        show(mPullDownImageRes, "下拉刷新");
    }

    @Override
    public void changeToReleaseRefresh() {
        // Only the text changes on release; the library's holder also turns its arrow image upward
        // with a rotate animation.
        show(mPullDownImageRes, "释放更新");
    }

    @Override
    public void changeToRefreshing() {
        show(mRefreshingImageRes, "加载中...");
    }

    @Override
    public void onEndRefreshing() {
        changeToPullDown();
    }
}
