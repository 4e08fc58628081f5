/*
 * Injects the presenter of an EzDeviceBindManualActivity using the com.jess.arms base-activity
 * helper. The presenter provider is captured when the injector is built and queried once per
 * injectMembers call.
 */
package com.zenrinex.whome.mvp.ui.activity;

import com.zenrinex.whome.mvp.presenter.EzDeviceBindManualPresenter;

public final class EzDeviceBindManualActivityMembersInjector implements dagger.MembersInjector<EzDeviceBindManualActivity> {
    private final javax.inject.Provider<EzDeviceBindManualPresenter> presenterProvider;

    public EzDeviceBindManualActivityMembersInjector(javax.inject.Provider<EzDeviceBindManualPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<EzDeviceBindManualActivity> create(javax.inject.Provider<EzDeviceBindManualPresenter> presenterProvider) {
        return new EzDeviceBindManualActivityMembersInjector(presenterProvider);
    }


    @Override
    public void injectMembers(EzDeviceBindManualActivity instance) {
        // The provider's get() runs before the helper is entered, so a throwing provider changes
        // nothing on the activity.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());

    }


}
