/*
 * Gives a MonitorActivity its presenter and an RxPermissions object. Both providers are held from
 * construction. injectMembers stores the presenter through the com.jess.arms base-activity helper,
 * then writes rxPermissions with injectRxPermissions.
 */
package com.zenrinex.whome.mvp.ui.activity;

import com.zenrinex.whome.mvp.presenter.MonitorPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

public final class MonitorActivityMembersInjector implements dagger.MembersInjector<MonitorActivity> {
    private final javax.inject.Provider<MonitorPresenter> presenterProvider;

    private final javax.inject.Provider<RxPermissions> rxPermissionsProvider;

    public MonitorActivityMembersInjector(javax.inject.Provider<MonitorPresenter> presenterProvider, javax.inject.Provider<RxPermissions> rxPermissionsProvider) {
        this.presenterProvider = presenterProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
    }

    public static dagger.MembersInjector<MonitorActivity> create(javax.inject.Provider<MonitorPresenter> presenterProvider, javax.inject.Provider<RxPermissions> rxPermissionsProvider) {
        return new MonitorActivityMembersInjector(presenterProvider, rxPermissionsProvider);
    }


    @Override
    public void injectMembers(MonitorActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        // This comes after the presenter, so a failure here leaves the presenter already set.
        injectRxPermissions(instance, rxPermissionsProvider.get());

    }

    /**
     * Static and public, so a caller can supply an RxPermissions object directly. Null is stored
     * as given.
     */
    public static void injectRxPermissions(MonitorActivity instance, RxPermissions rxPermissions) {
        instance.rxPermissions = rxPermissions;
    }


}
