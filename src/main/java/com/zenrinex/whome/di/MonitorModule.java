package com.zenrinex.whome.di;

import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.mvp.contract.PermissionContract2;
import com.zenrinex.whome.mvp.model.MonitorModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Module;
import dagger.Provides;

@Module
public class MonitorModule {

    private final PermissionContract2.View2 view;

    public MonitorModule(PermissionContract2.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PermissionContract2.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    RxPermissions provideRxPermissions() {
        // Reads the activity from the view when Dagger provides RxPermissions, not when the module
        // is built.
        return new RxPermissions(view.getActivity());
    }

    @ActivityScope
    @Provides
    PermissionContract2.Model provideModel(MonitorModel model) {
        return model;
    }
}
