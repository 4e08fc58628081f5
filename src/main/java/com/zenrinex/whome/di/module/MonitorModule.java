/*
 * Holds the MonitorBinding from its constructor and binds it under @ActivityScope together with
 * the MonitorModel, typed as MonitorView, and an RxPermissions instance built from the binding's
 * activity.
 */
package com.zenrinex.whome.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.mvp.contract.MonitorContract.MonitorBinding;
import com.zenrinex.whome.mvp.contract.MonitorContract.MonitorView;
import com.zenrinex.whome.mvp.model.MonitorModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Module;
import dagger.Provides;

@Module
public class MonitorModule {

    private MonitorBinding view;

    public MonitorModule(MonitorBinding view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    MonitorBinding provideView() {
        return this.view;
    }

    @Provides
    @ActivityScope
    MonitorView provideModel(MonitorModel model) {
        return model;
    }

    @Provides
    @ActivityScope
    RxPermissions providePermissions() {
        // RxPermissions is constructed from the binding's activity, so the binding must be able to
        // return it when this method runs.
        return new RxPermissions(view.getActivity());
    }

}
