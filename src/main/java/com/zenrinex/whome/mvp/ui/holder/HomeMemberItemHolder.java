/*
 * Shows one home member's avatar and display name, loading the avatar image with a default avatar
 * drawable as placeholder.
 */
package com.zenrinex.whome.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.WHomeApplication;
import com.zenrinex.whome.app.utils.ImageLoader;
import com.zenrinex.whome.mvp.model.entity.HomeInfoData;
import com.zenrinex.whome.mvp.ui.widget.MaskImageView;

import org.feezu.liuli.timeselector.Utils.TextUtil;

/**
 * 家成员头像
 */
public class HomeMemberItemHolder extends BaseHolder<HomeInfoData.HomeMember> {

    @BindView(R.id.tv_nickname)
    TextView mTvName;
    @BindView(R.id.iv_avatar)
    MaskImageView mIvAvatar;
    @BindView(R.id.iv_tag_me)
    ImageView mIvTagMe;

    public HomeMemberItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(HomeInfoData.HomeMember itemBean, int pos) {
        // The label prefers the remark, then the member's name, then the application's empty-data
        // string; for example an empty remark with name "A" shows "A", and both empty shows the
        // empty-data text.
        mTvName.setText(TextUtil.isEmpty(itemBean.remark) ? (TextUtil.isEmpty(itemBean.name)
                ? WHomeApplication.instance.getString(R.string.empty_data) : itemBean.name) : itemBean.remark);
        // The "me" tag is hidden on every bind, so no member row shows it.
        mIvTagMe.setVisibility(View.GONE);
        ImageLoader.loadImage(mIvAvatar, itemBean.avatar, R.drawable.ic_default_avatar, true, false);
    }
}
