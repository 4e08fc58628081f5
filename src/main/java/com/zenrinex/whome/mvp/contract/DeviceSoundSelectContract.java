/*
 * Contract for the alarm-sound picker. The model posts the chosen soundType and returns the base
 * reply, while the view shows a mode through showSoundMode.
 */
package com.zenrinex.whome.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zenrinex.whome.mvp.model.entity.OblatixBaseJson;

import io.reactivex.Observable;

/**
 * Choosing a device's alarm sound (device/alarm/sound/set): 0 short, 1 long, 2 none.
 */
public interface DeviceSoundSelectContract {
    interface View extends IView {
        void showSoundMode(int mode);
    }

    interface Model extends IModel {
        Observable<OblatixBaseJson> setAlarmSound(String token, String deviceSerial, int soundType);
    }
}
