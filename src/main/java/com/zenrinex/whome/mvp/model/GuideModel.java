/*
 * Activity-scoped model that holds the injected Gson and Application and declares no requests of
 * its own.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.whome.mvp.contract.HomeContract;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class GuideModel extends BaseModel implements HomeContract.Model {

	private Gson gson;
    private Application application;

    @Inject
    public GuideModel(IRepositoryManager repositoryManager, Gson gson,
                           Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    	// onDestroy runs the base cleanup first and then clears both references, so any later read
    	// of gson or application here sees null.
    	this.gson = null;
        this.application = null;
    }


}
