/*
 * Gives a SplashActivity a presenter and an RxPermissions object, like the monitor screen. Here
 * the presenter goes through the app's own activity helper instead of the com.jess.arms one. The
 * providers are held from construction and read once each per injectMembers call.
 */
package com.zenrinex.whome.mvp.ui.activity;

import com.zenrinex.whome.mvp.presenter.SplashPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

public final class SplashActivityMembersInjector implements dagger.MembersInjector<SplashActivity> {
    private final javax.inject.Provider<SplashPresenter> presenterProvider;

    private final javax.inject.Provider<RxPermissions> rxPermissionsProvider;

    public SplashActivityMembersInjector(javax.inject.Provider<SplashPresenter> presenterProvider, javax.inject.Provider<RxPermissions> rxPermissionsProvider) {
        this.presenterProvider = presenterProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
    }

    public static dagger.MembersInjector<SplashActivity> create(javax.inject.Provider<SplashPresenter> presenterProvider, javax.inject.Provider<RxPermissions> rxPermissionsProvider) {
        return new SplashActivityMembersInjector(presenterProvider, rxPermissionsProvider);
    }


    @Override
    public void injectMembers(SplashActivity instance) {
        com.zenrinex.whome.base.ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
        // Written after the presenter, so a failure in the presenter step leaves rxPermissions
        // unset.
        injectRxPermissions(instance, rxPermissionsProvider.get());

    }

    /**
     * Callers that already have an RxPermissions can use this directly, and null is stored as
     * given.
     */
    public static void injectRxPermissions(SplashActivity instance, RxPermissions rxPermissions) {
        instance.rxPermissions = rxPermissions;
    }


}
