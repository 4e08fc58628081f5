/*
 * Shows scene modes through the DefaultAdapter base: each row is inflated from list_item_scene and
 * bound by a SceneItemHolder.
 */
package com.zenrinex.whome.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.model.entity.SceneData;
import com.zenrinex.whome.mvp.ui.holder.SceneItemHolder;

import java.util.List;

/**
 * 情景模式列表
 */
public class SceneListAdapter extends DefaultAdapter<SceneData.SceneInfo> {

    public SceneListAdapter(List<SceneData.SceneInfo> list) {
        super(list);
    }

    @Override
    public BaseHolder<SceneData.SceneInfo> getHolder(View view, int viewType) {
        return new SceneItemHolder(view);
    }

    /**
     * One layout for all rows, whatever argument it gets.
     */
    @Override
    public int getLayoutId(int position) {
        return R.layout.list_item_scene;
    }
}
