package com.zenrinex.whome.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zenrinex.whome.mvp.model.entity.OblatixBaseJson;

import io.reactivex.Observable;

/**
 * Typing a camera's serial and verify code by hand; the add itself happens on the next screen.
 */
public interface EzDeviceBindManualContract {
    interface View extends IView {
        Activity getActivity();

        void clearInput();

        void setResultOk();

        void finishPage();
    }

    interface Model extends IModel {
        Observable<OblatixBaseJson> addDevice(String token, String serialNo, String validateCode);
    }
}
