/*
 * Pairs a detector-settings screen with a model of two requests. In the order the class comment
 * gives, the bind list is fetched first and getDeviceInfo follows for a device serial. The view
 * receives only the final device info.
 */
package com.zenrinex.whome.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zenrinex.whome.mvp.model.entity.OblatixDeviceInfoData;
import com.zenrinex.whome.mvp.model.entity.OblatixIpcBindListData;

import io.reactivex.Observable;

/**
 * A detector's details and the camera bound to it (detector/ipc/list/bind, then device/info).
 */
public interface DetectorSettingContract {
    interface View extends IView {
        void showDeviceInfo(OblatixDeviceInfoData.OblatixDeviceInfo info);
    }

    interface Model extends IModel {
        Observable<OblatixIpcBindListData> getIpcBindList(String token, String gatewaySerial, String detectorSerial);

        Observable<OblatixDeviceInfoData> getDeviceInfo(String token, String deviceSerial);
    }
}
