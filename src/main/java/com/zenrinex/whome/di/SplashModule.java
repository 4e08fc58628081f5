/*
 * Dagger module for the splash screen that returns the PermissionContract view, builds an
 * RxPermissions helper from the view's FragmentActivity, and exposes SplashModel as the
 * PermissionContract model.
 */
package com.zenrinex.whome.di;

import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.mvp.contract.PermissionContract;
import com.zenrinex.whome.mvp.model.SplashModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Module;
import dagger.Provides;

@Module
public class SplashModule {
    private final PermissionContract.View2 view;

    public SplashModule(PermissionContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PermissionContract.View2 provideSplashView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    RxPermissions provideRxPermissions() {
        // The view must be able to supply its FragmentActivity at the moment this is provided,
        // since the helper is built from it right here.
        return new RxPermissions(this.view.getFragmentActivity());
    }

    @ActivityScope
    @Provides
    PermissionContract.Model provideSplashContract(SplashModel splashModel) {
        return splashModel;
    }
}
