/*
 * Shows one monitor entry, with its channel name as text and its picture loaded from picUrl into
 * the image view. A default device drawable is handed to the image loader with the URL on every
 * bind.
 */
package com.zenrinex.whome.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.utils.ImageLoader;
import com.zenrinex.whome.mvp.model.entity.MonitorListData;

/**
 * 监控的Item
 */

public class MonitorItemHolder extends BaseHolder<MonitorListData.Monitor> {

    @BindView(R.id.iv_monitor)
    ImageView mIvMonitor;

    @BindView(R.id.tv_monitor_name)
    TextView mTvName;

    public MonitorItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(MonitorListData.Monitor monitor, int position) {
        mTvName.setText(monitor.channelName);
        ImageLoader.loadImage(mIvMonitor, monitor.picUrl, R.drawable.ic_device_default_321x184);
    }
}
