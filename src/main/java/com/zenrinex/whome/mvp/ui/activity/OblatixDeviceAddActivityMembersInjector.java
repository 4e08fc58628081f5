/*
 * Hands an OblatixDeviceAddActivity its presenter by passing the provider's result to the app's
 * ActivityMembersInjector.injectPresenter.
 */
package com.zenrinex.whome.mvp.ui.activity;

import com.zenrinex.whome.mvp.presenter.OblatixDeviceAddPresenter;

/**
 * Presenter-only injector for OblatixDeviceAddActivity. Nothing is resolved at construction, and
 * every injectMembers call asks the provider again.
 */
public final class OblatixDeviceAddActivityMembersInjector implements dagger.MembersInjector<OblatixDeviceAddActivity> {
    /**
     * Set once in the constructor and final, so the injector always uses the same provider.
     */
    private final javax.inject.Provider<OblatixDeviceAddPresenter> presenterProvider;

    public OblatixDeviceAddActivityMembersInjector(javax.inject.Provider<OblatixDeviceAddPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<OblatixDeviceAddActivity> create(javax.inject.Provider<OblatixDeviceAddPresenter> presenterProvider) {
        return new OblatixDeviceAddActivityMembersInjector(presenterProvider);
    }


    @Override
    public void injectMembers(OblatixDeviceAddActivity instance) {
        // A throwing provider aborts before the helper runs. A null presenter is passed on
        // unchanged.
        com.zenrinex.whome.base.ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());

    }


}
