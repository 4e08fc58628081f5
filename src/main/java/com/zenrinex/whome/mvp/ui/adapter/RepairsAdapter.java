/*
 * Binds a list of repair records to list rows: every row uses the list_item_repairs layout and a
 * RepairsItemHolder, while the DefaultAdapter base handles list storage and binding.
 */
package com.zenrinex.whome.mvp.ui.adapter;

import android.view.View;

import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.model.entity.RepairsListData;
import com.zenrinex.whome.mvp.ui.holder.RepairsItemHolder;

import java.util.List;

/**
 * 维修列表适配器
 */

public class RepairsAdapter extends com.jess.arms.base.DefaultAdapter<RepairsListData.RepairsData> {

    public RepairsAdapter(List<RepairsListData.RepairsData> infos) {
        super(infos);
    }

    @Override
    public com.jess.arms.base.BaseHolder<RepairsListData.RepairsData> getHolder(View v, int viewType) {
        return new RepairsItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_repairs;
    }

}
