/*
 * Sets the presenter of a MonitorSettingsActivity through the com.jess.arms base-activity helper.
 * The presenter comes from the provider that create or the constructor stored.
 */
package com.zenrinex.whome.mvp.ui.activity;

import com.zenrinex.whome.mvp.presenter.MonitorSettingsPresenter;

public final class MonitorSettingsActivityMembersInjector implements dagger.MembersInjector<MonitorSettingsActivity> {
    private final javax.inject.Provider<MonitorSettingsPresenter> presenterProvider;

    public MonitorSettingsActivityMembersInjector(javax.inject.Provider<MonitorSettingsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<MonitorSettingsActivity> create(javax.inject.Provider<MonitorSettingsPresenter> presenterProvider) {
        return new MonitorSettingsActivityMembersInjector(presenterProvider);
    }


    @Override
    public void injectMembers(MonitorSettingsActivity instance) {
        // No state other than the final provider is kept, so one injector can serve any number of
        // activities.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());

    }


}
