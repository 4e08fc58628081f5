package com.zenrinex.whome.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zenrinex.whome.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

/**
 * Handing the Wi-Fi to the camera, then registering it with the own backend (POST devices).
 */
public interface OblatixWifiConnectingContract {
    interface OblatixWifiConnectingView extends IView {
        void showStatus(int status);
    }

    interface OblatixWifiConnectingModel extends IModel {
        Observable<BaseJson> addDevice(String deviceName, String validateCode, String productKey, String room);
    }
}
