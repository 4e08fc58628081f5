/*
 * Contract for device management: the model loads the devices of an int home id with a refresh
 * flag and removes a device by id. The view supplies its Activity, its Context and an empty-state
 * layout.
 */
package com.zenrinex.whome.mvp.contract;

import android.app.Activity;
import android.content.Context;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zenrinex.whome.mvp.model.entity.BaseJson;
import com.zenrinex.whome.mvp.model.entity.DeviceManageData;
import com.zenrinex.whome.mvp.ui.widget.EmptyLayout;

import io.reactivex.Observable;

public interface DeviceManageContract {
    interface View2 extends IView {
        Activity getActivity();

        EmptyLayout getEmptyLayout();

        Context getContext();
    }

    interface Model extends IModel {
        Observable<DeviceManageData> fetchDevices(int homeId, boolean refresh);

        Observable<BaseJson> removeDevice(String deviceId);
    }
}
