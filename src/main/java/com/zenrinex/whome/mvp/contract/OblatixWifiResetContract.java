package com.zenrinex.whome.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * How to reset a camera before Wi-Fi setup; no requests.
 */
public interface OblatixWifiResetContract {
    interface OblatixWifiResetView extends IView {
    }

    interface OblatixWifiResetModel extends IModel {
    }
}
