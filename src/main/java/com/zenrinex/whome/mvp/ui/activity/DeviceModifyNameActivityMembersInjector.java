/*
 * Hands a DeviceModifyNameActivity its presenter. The injector keeps only the provider, and
 * injectMembers obtains the presenter and stores it through the com.jess.arms base-activity
 * helper.
 */
package com.zenrinex.whome.mvp.ui.activity;

import com.zenrinex.whome.mvp.presenter.DeviceModifyNamePresenter;

public final class DeviceModifyNameActivityMembersInjector implements dagger.MembersInjector<DeviceModifyNameActivity> {
    private final javax.inject.Provider<DeviceModifyNamePresenter> presenterProvider;

    public DeviceModifyNameActivityMembersInjector(javax.inject.Provider<DeviceModifyNamePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<DeviceModifyNameActivity> create(javax.inject.Provider<DeviceModifyNamePresenter> presenterProvider) {
        return new DeviceModifyNameActivityMembersInjector(presenterProvider);
    }


    @Override
    public void injectMembers(DeviceModifyNameActivity instance) {
        // There is one provider lookup per call, so injecting the same activity twice calls get()
        // twice.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());

    }


}
