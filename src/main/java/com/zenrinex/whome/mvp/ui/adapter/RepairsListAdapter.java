/*
 * Shows repair records through the DefaultAdapter base: every row is inflated from
 * list_item_repairs and bound by a RepairsItemHolder.
 */
package com.zenrinex.whome.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.model.entity.RepairsListData;
import com.zenrinex.whome.mvp.ui.holder.RepairsItemHolder;

import java.util.List;

/**
 * 报修
 */
public class RepairsListAdapter extends DefaultAdapter<RepairsListData.RepairsData> {

    public RepairsListAdapter(List<RepairsListData.RepairsData> list) {
        super(list);
    }

    @Override
    public BaseHolder<RepairsListData.RepairsData> getHolder(View view, int viewType) {
        return new RepairsItemHolder(view);
    }

    /**
     * Every row uses this one layout, whatever argument is passed.
     */
    @Override
    public int getLayoutId(int position) {
        return R.layout.list_item_repairs;
    }
}
