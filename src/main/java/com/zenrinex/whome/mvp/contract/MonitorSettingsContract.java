/*
 * Contract for the camera settings screen. Every model call takes the access token and device
 * serial and returns an Observable, and each show method pushes one value back to the screen. Only
 * the two reads return typed data, device info and security sensitivity. Every write call,
 * including removal, returns just OblatixBaseJson.
 */
package com.zenrinex.whome.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.videogo.openapi.bean.EZDeviceVersion;
import com.zenrinex.whome.mvp.model.entity.OblatixBaseJson;
import com.zenrinex.whome.mvp.model.entity.OblatixDeviceInfoData;
import com.zenrinex.whome.mvp.model.entity.OblatixSecuritySensitivityData;

import io.reactivex.Observable;

/**
 * A camera's settings on the camera cloud: info, defence, detection sensitivity, offline
 * notification, picture flip and removal. MonitorSettingsBinding is the screen,
 * MonitorSettingsView the model.
 */
public interface MonitorSettingsContract {
    interface MonitorSettingsBinding extends IView {
        void showDeviceInfo(OblatixDeviceInfoData.OblatixDeviceInfo info);

        /**
         * The switch state arrives as an int rather than a boolean.
         */
        void showDetectionSwitch(int isOpen);

        void showDetectionSensitivity(int level);

        /**
         * Like showDetectionSwitch, this takes the switch state as an int.
         */
        void showOfflineNotifySwitch(int isOpen);

        void showDeviceVersion(EZDeviceVersion version);
    }

    interface MonitorSettingsView extends IModel {
        Observable<OblatixDeviceInfoData> getDeviceInfo(String token, String deviceSerial);

        Observable<OblatixBaseJson> setDefence(String token, String deviceSerial, int status);

        Observable<OblatixSecuritySensitivityData> getSecuritySensitivity(String token, String deviceSerial);

        Observable<OblatixBaseJson> setSensitivity(String token, String deviceSerial, int value);

        Observable<OblatixBaseJson> deleteDevice(String token, String deviceSerial);

        Observable<OblatixBaseJson> setNotifySwitch(String token, String deviceSerial, int status);

        /**
         * Unlike the other setters, which take a single value, this one takes both a mode and a
         * status.
         */
        Observable<OblatixBaseJson> setPtzMirror(String token, String deviceSerial, int mode, int status);
    }
}
