/*
 * Contract for the rename screen. The view declares no callbacks, so the only traffic is the
 * model's single update call, which returns the server's base reply.
 */
package com.zenrinex.whome.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zenrinex.whome.mvp.model.entity.OblatixBaseJson;

import io.reactivex.Observable;

/**
 * Renaming a camera-cloud device (device/name/update).
 */
public interface DeviceModifyNameContract {
    interface View extends IView {
    }

    interface Model extends IModel {
        Observable<OblatixBaseJson> updateDeviceName(String token, String deviceSerial, String deviceName);
    }
}
