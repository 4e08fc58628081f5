/*
 * Sends the add-device request for two screens. The class implements both the device-add and the
 * Wi-Fi-connecting model contracts, so both presenters reach the same addDevice() call. Gson and
 * Application are held from injection until onDestroy() clears them.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.whome.mvp.contract.OblatixDeviceAddContract;
import com.zenrinex.whome.mvp.contract.OblatixWifiConnectingContract;
import com.zenrinex.whome.mvp.model.endpoints.api.OblatixApi;
import com.zenrinex.whome.mvp.model.entity.BaseJson;

import javax.inject.Inject;

import io.reactivex.Observable;

/**
 * Registers a camera with the own backend, which also adds it to the camera-cloud account (after
 * the probe, or once the camera has joined the Wi-Fi).
 */
@ActivityScope
public class OblatixDeviceAddModel extends BaseModel implements OblatixDeviceAddContract.Model,
        OblatixWifiConnectingContract.OblatixWifiConnectingModel {
    /**
     * Both fields become null once onDestroy() has run.
     */
    private Gson gson;
    private Application application;

    @Inject
    public OblatixDeviceAddModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These references are cleared after the base teardown, so this activity-scoped object
        // stops holding Gson and the Application. Any use after this point sees null.
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson> addDevice(String deviceName, String validateCode, String productKey, String room) {
        // Gets the OblatixApi Retrofit service from the repository manager on each call, passes
        // the four arguments in the same order, and returns the service's Observable as it is.
        // Threading and errors are left to the subscriber.
        return mRepositoryManager.obtainRetrofitService(OblatixApi.class)
                .addDevice(deviceName, validateCode, productKey, room);
    }
}
