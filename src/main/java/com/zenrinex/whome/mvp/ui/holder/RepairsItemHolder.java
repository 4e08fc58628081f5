/*
 * Fills one repair-list row from a RepairsData item with its serial number, creation time, person
 * in charge and a colored status label. The four TextViews are assigned by
 * RepairsItemHolder_ViewBinding and must be bound before setData runs.
 */
package com.zenrinex.whome.mvp.ui.holder;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.WHomeApplication;
import com.zenrinex.whome.mvp.model.entity.RepairsListData;

public class RepairsItemHolder extends BaseHolder<RepairsListData.RepairsData> {

    @BindView(R.id.tv_repairs_sn)              TextView mTvSn;
    @BindView(R.id.tv_repairs_create_time)     TextView mTvCreateTime;
    @BindView(R.id.tv_repairs_principal)       TextView mTvPrincipal;
    @BindView(R.id.tv_repairs_status)          TextView mTvStatus;

    public RepairsItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(RepairsListData.RepairsData item, int position) {
        Resources res = WHomeApplication.instance.getResources();
        mTvSn.setText(item.sn);
        mTvCreateTime.setText(item.getTime());
        // A null or empty repairman shows the empty_data placeholder string instead of a blank
        // field.
        mTvPrincipal.setText(TextUtils.isEmpty(item.repairman) ? res.getString(R.string.empty_data) : item.repairman);
        // Status 1 shows the dispose label in green, and status 2 shows the finish label in
        // black_light. Every other value, such as 0 or 3, falls to default and shows wait-accept
        // in red.
        switch (item.status) {
            case 1:
                mTvStatus.setText(R.string.repairs_status_dispose);
                mTvStatus.setTextColor(res.getColor(R.color.green));
                break;
            case 2:
                mTvStatus.setText(R.string.repairs_status_finish);
                mTvStatus.setTextColor(res.getColor(R.color.black_light));
                break;
            default:
                mTvStatus.setText(R.string.repairs_status_wait_accept);
                mTvStatus.setTextColor(res.getColor(R.color.red_text));
                break;
        }
    }
}
