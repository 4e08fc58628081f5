/*
 * Contract for the gateway settings screen. The model reads device info, removes the gateway or
 * sets its notification switch, each keyed by token and gateway serial. The view shows the info,
 * the offline-notify state and the device version.
 */
package com.zenrinex.whome.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.videogo.openapi.bean.EZDeviceVersion;
import com.zenrinex.whome.mvp.model.entity.OblatixBaseJson;
import com.zenrinex.whome.mvp.model.entity.OblatixDeviceInfoData;

import io.reactivex.Observable;

/**
 * An alarm gateway's settings on the camera cloud: info, offline notification and removal.
 */
public interface GatewaySettingContract {
    interface GatewaySettingView extends IView {
        void showDeviceInfo(OblatixDeviceInfoData.OblatixDeviceInfo deviceInfo);

        void showOfflineNotify(int showOfflineNotify);

        void showDeviceVersion(EZDeviceVersion deviceVersion);
    }

    interface GatewaySettingModel extends IModel {
        Observable<OblatixDeviceInfoData> getDeviceInfo(String token, String gatewaySerial);

        Observable<OblatixBaseJson> deleteDevice(String token, String gatewaySerial);

        /**
         * The switch value travels as an int named type rather than as a boolean.
         */
        Observable<OblatixBaseJson> setNotifySwitch(String token, String gatewaySerial, int type);
    }
}
