/*
 * Sets a SettingsActivity's presenter by drawing it from the provider stored at construction and
 * passing it to the app's activity helper.
 */
package com.zenrinex.whome.mvp.ui.activity;

import com.zenrinex.whome.mvp.presenter.SettingsPresenter;

public final class SettingsActivityMembersInjector implements dagger.MembersInjector<SettingsActivity> {
    private final javax.inject.Provider<SettingsPresenter> presenterProvider;

    public SettingsActivityMembersInjector(javax.inject.Provider<SettingsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<SettingsActivity> create(javax.inject.Provider<SettingsPresenter> presenterProvider) {
        return new SettingsActivityMembersInjector(presenterProvider);
    }


    @Override
    public void injectMembers(SettingsActivity instance) {
        // This is the single member injected, and each call queries the provider anew.
        com.zenrinex.whome.base.ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());


    }

}
