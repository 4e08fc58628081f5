/*
 * Compound row that inflates R.layout.scene_item into itself and shows an icon, a title and a
 * check mark; setItem fills the first two, and the selected state shows or hides the third.
 */
package com.zenrinex.whome.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrinex.whome.R;

import io.reactivex.annotations.Nullable;

public class SceneItem extends LinearLayout {

    private ImageView iconView;
    private TextView titleView;
    private ImageView checkView;

    public SceneItem(Context context) {
        this(context, null);
    }

    public SceneItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        initViews();
    }

    private void initViews() {
        // attachToRoot true makes the layout's views children of this LinearLayout, so the
        // findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.scene_item, this, true);

        iconView = findViewById(R.id.iv_scene);
        titleView = findViewById(R.id.tv_scene);
        checkView = findViewById(R.id.iv_scene_choose);
    }

    public void setItem(int iconId, String title) {
        iconView.setImageResource(iconId);
        titleView.setText(title);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The check mark is gone rather than invisible when unselected, so it takes no space.
        checkView.setVisibility(selected ? VISIBLE : GONE);
    }
}
