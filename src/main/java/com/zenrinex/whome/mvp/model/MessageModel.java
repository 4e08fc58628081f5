/*
 * Holds the injected repository manager, Gson and Application, but defines no data calls of its
 * own. Its only behavior is clearing the two references after the base teardown in onDestroy.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.whome.mvp.contract.DetailContract;

import javax.inject.Inject;

@ActivityScope
public class MessageModel extends BaseModel implements DetailContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public MessageModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
