/*
 * Shows message categories through the DefaultAdapter base: each row is inflated from
 * list_item_msg_category and handed to a MsgCategoryItemHolder, which binds that row's category
 * data.
 */
package com.zenrinex.whome.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.model.entity.MsgClassifyListData;
import com.zenrinex.whome.mvp.ui.holder.MsgCategoryItemHolder;

import java.util.List;

/**
 * 消息分类列表
 */
public class MsgCategoryListAdapter extends DefaultAdapter<MsgClassifyListData.MsgClassify> {
    public MsgCategoryListAdapter(List<MsgClassifyListData.MsgClassify> list) {
        super(list);
    }

    @Override
    public BaseHolder<MsgClassifyListData.MsgClassify> getHolder(View view, int viewType) {
        return new MsgCategoryItemHolder(view);
    }

    /**
     * Returns one layout whatever argument it gets, so every row has the same look.
     */
    @Override
    public int getLayoutId(int position) {
        return R.layout.list_item_msg_category;
    }
}
