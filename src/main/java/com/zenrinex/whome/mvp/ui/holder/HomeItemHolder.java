/*
 * Fills one row of the home list with the home's name, an owner-or-member label, and a marker
 * shown only on the default home.
 */
package com.zenrinex.whome.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.model.entity.HomeListData;

/**
 * 家列表项
 */
public class HomeItemHolder extends BaseHolder<HomeListData.HomeItem> {

    @BindView(R.id.tv_home_name)
    TextView mTvName;
    @BindView(R.id.tv_home_authority)
    TextView mTvAuthority;
    @BindView(R.id.iv_home_current)
    ImageView mIvCurrent;

    public HomeItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(HomeListData.HomeItem itemBean, int pos) {
        mTvName.setText(itemBean.name);
        // isOwner() picks which string resource is shown; the text view resolves the resource id
        // to text itself.
        mTvAuthority.setText(itemBean.isOwner() ? R.string.home_authority_owner : R.string.home_authority_member);
        // GONE rather than INVISIBLE frees the marker's space on non-default homes.
        mIvCurrent.setVisibility(itemBean.isDefault ? View.VISIBLE : View.GONE);
    }

}
