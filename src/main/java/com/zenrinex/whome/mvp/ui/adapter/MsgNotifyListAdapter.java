/*
 * Shows notification categories through the DefaultAdapter base, inflating list_item_msg_notify
 * for every row and binding it with a MsgNotifyItemHolder.
 */
package com.zenrinex.whome.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.model.entity.MsgClassifyListData;
import com.zenrinex.whome.mvp.ui.holder.MsgNotifyItemHolder;

import java.util.List;

public class MsgNotifyListAdapter extends DefaultAdapter<MsgClassifyListData.MsgClassify> {
    public MsgNotifyListAdapter(List<MsgClassifyListData.MsgClassify> list) {
        super(list);
    }

    @Override
    public BaseHolder<MsgClassifyListData.MsgClassify> getHolder(View view, int viewType) {
        return new MsgNotifyItemHolder(view);
    }

    /**
     * Same layout for every row, whatever the argument.
     */
    @Override
    public int getLayoutId(int position) {
        return R.layout.list_item_msg_notify;
    }
}
