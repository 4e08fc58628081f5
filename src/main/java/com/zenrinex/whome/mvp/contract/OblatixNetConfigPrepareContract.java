package com.zenrinex.whome.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Before Wi-Fi setup: the camera is reset and ready; no requests.
 */
public interface OblatixNetConfigPrepareContract {
    interface OblatixNetConfigPrepareView extends IView {
    }

    interface OblatixNetConfigPrepareModel extends IModel {
    }
}
