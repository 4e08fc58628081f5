/*
 * Supplies the presenter for a DeviceSoundSelectActivity through the com.jess.arms base-activity
 * helper. create or the constructor saves the provider, and it is consulted only when
 * injectMembers runs.
 */
package com.zenrinex.whome.mvp.ui.activity;

import com.zenrinex.whome.mvp.presenter.DeviceSoundSelectPresenter;

public final class DeviceSoundSelectActivityMembersInjector implements dagger.MembersInjector<DeviceSoundSelectActivity> {
    private final javax.inject.Provider<DeviceSoundSelectPresenter> presenterProvider;

    public DeviceSoundSelectActivityMembersInjector(javax.inject.Provider<DeviceSoundSelectPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<DeviceSoundSelectActivity> create(javax.inject.Provider<DeviceSoundSelectPresenter> presenterProvider) {
        return new DeviceSoundSelectActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DeviceSoundSelectActivity instance) {
        // This injector does not hold the presenter, so separate injections share one only if the
        // provider does.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());

    }


}
