package com.zenrinex.whome.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Choosing the Wi-Fi and its password for a camera; no requests.
 */
public interface OblatixWifiConfigContract {
    interface OblatixWifiConfigView extends IView {
    }

    interface OblatixWifiConfigModel extends IModel {
    }
}
