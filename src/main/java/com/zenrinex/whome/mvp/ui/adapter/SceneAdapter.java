/*
 * Binds scene entries to list rows, each with the list_item_scene layout and a SceneItemHolder;
 * storage and binding come from the DefaultAdapter base.
 */
package com.zenrinex.whome.mvp.ui.adapter;

import android.view.View;

import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.model.entity.SceneData;
import com.zenrinex.whome.mvp.ui.holder.SceneItemHolder;

import java.util.List;

/**
 * 场景列表适配器
 */

public class SceneAdapter extends com.jess.arms.base.DefaultAdapter<SceneData.SceneInfo> {

    public SceneAdapter(List<SceneData.SceneInfo> infos) {
        super(infos);
    }

    @Override
    public com.jess.arms.base.BaseHolder<SceneData.SceneInfo> getHolder(View v, int viewType) {
        return new SceneItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_scene;
    }

}
