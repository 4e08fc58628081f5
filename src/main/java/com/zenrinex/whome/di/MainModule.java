/*
 * Binds the constructor's ProfileContract.View2, upcasts MainModel to ProfileContract.Model, and
 * builds RxPermissions from that view, each as @ActivityScope.
 */
package com.zenrinex.whome.di;

import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.mvp.contract.ProfileContract;
import com.zenrinex.whome.mvp.model.MainModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Module;
import dagger.Provides;

@Module
public class MainModule {
    private final ProfileContract.View2 mView;

    public MainModule(ProfileContract.View2 view) {
        this.mView = view;
    }

    @ActivityScope
    @Provides
    ProfileContract.View2 view() {
        return mView;
    }

    @ActivityScope
    @Provides
    RxPermissions permissions() {
        // Reads the stored view's activity when called, so the view must already be able to return
        // it by the first RxPermissions request.
        return new RxPermissions(mView.getFragmentActivity());
    }

    @ActivityScope
    @Provides
    ProfileContract.Model model(MainModel model) {
        return model;
    }
}
