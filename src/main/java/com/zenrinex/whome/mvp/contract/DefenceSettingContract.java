/*
 * Contract between the defence-mode screen and its model. The model sends one detector status
 * change and returns the server's reply as an Observable. The view redraws its switches from an
 * EZDetectorInfo.
 */
package com.zenrinex.whome.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.videogo.openapi.bean.EZDetectorInfo;
import com.zenrinex.whome.mvp.model.entity.OblatixBaseJson;

import io.reactivex.Observable;

/**
 * The defence modes a detector takes part in: 0 at home, 1 out, 2 sleep (detector/status/set).
 */
public interface DefenceSettingContract {
    interface View extends IView {
        void updateSwitchStates(EZDetectorInfo detectorInfo);
    }

    interface Model extends IModel {
        /**
         * type selects the defence mode from the class comment, and status is the value stored for
         * that mode.
         */
        Observable<OblatixBaseJson> setDetectorStatus(String token, String gatewaySerial, String detectorSerial,
                                                      int type, int status);
    }
}
