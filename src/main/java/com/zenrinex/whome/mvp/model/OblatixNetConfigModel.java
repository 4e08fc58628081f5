/*
 * One activity-scoped class implements three screen contracts, so their presenters can all be
 * given this same type.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.whome.mvp.contract.OblatixNetConfigPrepareContract;
import com.zenrinex.whome.mvp.contract.OblatixWifiConfigContract;
import com.zenrinex.whome.mvp.contract.OblatixWifiResetContract;

import javax.inject.Inject;

/**
 * The model of the camera's Wi-Fi setup guide screens (prepare, reset, Wi-Fi choice): they make no
 * requests.
 */
@ActivityScope
public class OblatixNetConfigModel extends BaseModel implements OblatixNetConfigPrepareContract.OblatixNetConfigPrepareModel,
        OblatixWifiResetContract.OblatixWifiResetModel, OblatixWifiConfigContract.OblatixWifiConfigModel {

    @Inject
    public OblatixNetConfigModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        // It takes the same three parameters as the other models in this package, but passes only
        // the repository manager on to BaseModel and does not store Gson or Application.
        super(repositoryManager);
    }
}
