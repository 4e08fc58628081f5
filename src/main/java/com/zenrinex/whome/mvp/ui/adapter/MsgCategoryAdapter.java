/*
 * Lists message categories with MsgCategoryItemHolder and the list_item_msg_category layout.
 * Creation, binding and clicks are left to DefaultAdapter.
 */
package com.zenrinex.whome.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.model.entity.MsgClassifyListData;
import com.zenrinex.whome.mvp.ui.holder.MsgCategoryItemHolder;

import java.util.List;

public class MsgCategoryAdapter extends DefaultAdapter<MsgClassifyListData.MsgClassify> {

    public MsgCategoryAdapter(List<MsgClassifyListData.MsgClassify> infos) {
        super(infos);
    }

    /**
     * Every view type gets the same holder, since only one layout is used.
     */
    @Override
    public BaseHolder<MsgClassifyListData.MsgClassify> getHolder(View view, int viewType) {
        return new MsgCategoryItemHolder(view);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_msg_category;
    }
}
