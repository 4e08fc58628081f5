/*
 * Model for the panel contract that holds its injected Gson and Application and releases them in
 * onDestroy. It declares no data requests of its own.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.whome.mvp.contract.PanelContract;

import javax.inject.Inject;

@ActivityScope
public class RtmpPlayerModel extends BaseModel implements PanelContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public RtmpPlayerModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * The base teardown runs first, then both references are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
