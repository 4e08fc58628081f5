/*
 * Shows one scene tile and marks its row as selected or not. The icon comes from the icon key when
 * one is present, or else from comparing the scene name with the app's localized scene names.
 */
package com.zenrinex.whome.mvp.ui.holder;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.WHomeApplication;
import com.zenrinex.whome.mvp.model.entity.SceneData;
import com.zenrinex.whome.mvp.ui.widget.SceneItem;

public class SceneItemHolder extends BaseHolder<SceneData.SceneInfo> {

    @BindView(R.id.item_scene)      SceneItem item;

    public SceneItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(SceneData.SceneInfo data, int position) {
        // The rest icon is the starting value and stays when the key is exactly "rest".
        int icon = R.drawable.ic_d_scene_rest;
        if (!TextUtils.isEmpty(data.icon)) {
            if ("home".equals(data.icon)) {
                icon = R.drawable.ic_d_scene_at_home;
            } else if ("leave".equals(data.icon)) {
                icon = R.drawable.ic_d_scene_leave_home;
            } else if (!"rest".equals(data.icon)) {
                icon = R.drawable.ic_d_scene_other;
            }

        } else {
            // With no key, the name is compared with strings in the current locale, so a name
            // stored in another language gets the other icon.
            if (WHomeApplication.instance.getString(R.string.scene_at_home).equals(data.name)) {
                icon = R.drawable.ic_d_scene_at_home;
            } else if (WHomeApplication.instance.getString(R.string.scene_leave_home).equals(data.name)) {
                icon = R.drawable.ic_d_scene_leave_home;
            } else if (WHomeApplication.instance.getString(R.string.scene_rest).equals(data.name)) {
                icon = R.drawable.ic_d_scene_rest;
            } else {
                icon = R.drawable.ic_d_scene_other;
            }
        }
        item.setItem(icon, data.name);
        // The selected flag goes on the whole row view, not only on the SceneItem widget.
        itemView.setSelected(data.isSelected);
    }
}
