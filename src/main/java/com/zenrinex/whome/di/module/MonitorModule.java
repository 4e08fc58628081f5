package com.zenrinex.whome.di.module;

import com.jess.arms.a.c.a_2;
import com.zenrinex.whome.mvp.contract.MonitorContract.MonitorBinding;
import com.zenrinex.whome.mvp.contract.MonitorContract.MonitorView;
import com.zenrinex.whome.mvp.model.MonitorModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Module;
import dagger.Provides;

/**
 * Provides MonitorBinding, MonitorView and an RxPermissions tied to the binding's activity.
 */
@Module
public class MonitorModule {

    private MonitorBinding view;

    public MonitorModule(MonitorBinding view) {
        this.view = view;
    }

    @Provides
    @a_2
    MonitorBinding provideView() {
        return this.view;
    }

    @Provides
    @a_2
    MonitorView provideModel(MonitorModel model) {
        return model;
    }

    @Provides
    @a_2
    RxPermissions providePermissions() {
        // A new RxPermissions per call, built from view.getActivity() at that moment.
        return new RxPermissions(view.getActivity());
    }

}
