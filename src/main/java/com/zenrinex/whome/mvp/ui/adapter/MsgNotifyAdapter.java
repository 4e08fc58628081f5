/*
 * Lists notification categories using MsgNotifyItemHolder and the list_item_msg_notify layout.
 * DefaultAdapter handles creation, binding and clicks.
 */
package com.zenrinex.whome.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.model.entity.MsgClassifyListData;
import com.zenrinex.whome.mvp.ui.holder.MsgNotifyItemHolder;

import java.util.List;

public class MsgNotifyAdapter extends DefaultAdapter<MsgClassifyListData.MsgClassify> {

    public MsgNotifyAdapter(List<MsgClassifyListData.MsgClassify> infos) {
        super(infos);
    }

    /**
     * The same holder serves every view type, since one layout is used.
     */
    @Override
    public BaseHolder<MsgClassifyListData.MsgClassify> getHolder(View view, int viewType) {
        return new MsgNotifyItemHolder(view);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_msg_notify;
    }
}
