/*
 * Keeps the injected repository manager, Gson and Application and adds no requests. onDestroy runs
 * the base teardown and then drops the two references.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.whome.mvp.contract.MonitorContract;

import javax.inject.Inject;

@ActivityScope
public class MonitorModel extends BaseModel implements MonitorContract.MonitorView {

    private Gson gson;
    private Application application;

    @Inject
    public MonitorModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
