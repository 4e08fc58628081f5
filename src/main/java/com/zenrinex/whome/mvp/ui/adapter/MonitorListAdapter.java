/*
 * Shows a list of monitor entries through the DefaultAdapter base: every row is inflated from
 * list_item_monitor and wrapped in a MonitorItemHolder, which fills that row from its data item.
 */
package com.zenrinex.whome.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.model.entity.MonitorListData;
import com.zenrinex.whome.mvp.ui.holder.MonitorItemHolder;

import java.util.List;

public class MonitorListAdapter extends DefaultAdapter<MonitorListData.Monitor> {

    public MonitorListAdapter(List<MonitorListData.Monitor> list) {
        super(list);
    }

    @Override
    public BaseHolder<MonitorListData.Monitor> getHolder(View convertView, int viewType) {
        return new MonitorItemHolder(convertView);
    }

    /**
     * The argument is ignored, so all rows share one layout.
     */
    @Override
    public int getLayoutId(int position) {
        return R.layout.list_item_monitor;
    }
}
