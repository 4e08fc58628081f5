package com.zenrinex.whome.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zenrinex.whome.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

/**
 * Adding a probed camera to the home through the own backend (POST devices); outcomes reach the
 * screen as handler messages.
 */
public interface OblatixDeviceAddContract {
    interface View extends IView {
        void sendMessage(int what);

        void sendMessageWithArg(int what, int arg);
    }

    interface Model extends IModel {
        Observable<BaseJson> addDevice(String deviceName, String validateCode, String productKey, String room);
    }
}
