/*
 * An activity-scoped model with no requests of its own. It takes the repository manager, Gson and
 * Application by injection. In onDestroy it runs the base cleanup and then clears Gson and
 * Application. It adds nothing beyond construction and that cleanup.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.whome.mvp.contract.OblatixDeviceListContract;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class OblatixDeviceListModel extends BaseModel implements OblatixDeviceListContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public OblatixDeviceListModel(com.jess.arms.integration.IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
