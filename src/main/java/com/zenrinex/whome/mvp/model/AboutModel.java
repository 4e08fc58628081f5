/*
 * Activity-scoped model that keeps the injected Gson and Application and adds no request methods
 * of its own.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.whome.mvp.contract.SettingsContract;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class AboutModel extends BaseModel implements SettingsContract.Model {

	private Gson gson;
    private Application application;

    @Inject
    public AboutModel(IRepositoryManager repositoryManager, Gson gson,
                           Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    	// The references are cleared only after super.onDestroy has run, so this model stops
    	// holding the Gson and the Application once it is destroyed.
    	this.gson = null;
        this.application = null;
    }

}
