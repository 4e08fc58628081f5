/*
 * Declares the camera-binding screen's view callbacks and its model's two requests. Both requests
 * take a token and a gateway serial, and both answer as Observables.
 */
package com.zenrinex.whome.mvp.contract;

import android.content.Context;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zenrinex.whome.mvp.model.entity.OblatixBaseJson;
import com.zenrinex.whome.mvp.model.entity.OblatixIpcCanBindListData;
import com.zenrinex.whome.mvp.ui.widget.EmptyLayout;

import io.reactivex.Observable;

/**
 * Linking a camera to a detector: the cameras that can be bound (detector/ipc/list/bindable) and
 * bind/unbind (detector/ipc/relation/set).
 */
public interface BindDeviceContract {
    interface View extends IView {
        void showBindDevice(String sn, String deviceName);

        void showBindState(boolean isBinding);

        EmptyLayout getEmptyLayout();

        Context getContext();
    }

    interface Model extends IModel {
        /**
         * Lists the cameras that could be linked under the given gateway serial.
         */
        Observable<OblatixIpcCanBindListData> getBindableIpcList(String token, String gatewaySerial);

        /**
         * Changes one relation between a detector and a camera under the gateway. The operation is
         * an int code that is passed through as given.
         */
        Observable<OblatixBaseJson> setIpcRelation(String token, String gatewaySerial, String detectorSerial,
                                                   String ipcSerial, int operation);
    }
}
