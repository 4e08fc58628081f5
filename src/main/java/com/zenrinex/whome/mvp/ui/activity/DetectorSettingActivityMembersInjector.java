/*
 * Sets the presenter of a DetectorSettingActivity. create wraps the provider in a new injector,
 * and injectMembers asks that provider for a presenter and stores it through the com.jess.arms
 * base-activity helper.
 */
package com.zenrinex.whome.mvp.ui.activity;

import com.zenrinex.whome.mvp.presenter.DetectorSettingPresenter;

public final class DetectorSettingActivityMembersInjector implements dagger.MembersInjector<DetectorSettingActivity> {
    private final javax.inject.Provider<DetectorSettingPresenter> presenterProvider;

    public DetectorSettingActivityMembersInjector(javax.inject.Provider<DetectorSettingPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<DetectorSettingActivity> create(javax.inject.Provider<DetectorSettingPresenter> presenterProvider) {
        return new DetectorSettingActivityMembersInjector(presenterProvider);
    }


    @Override
    public void injectMembers(DetectorSettingActivity instance) {
        // Nothing is cached here, so each injection takes the current get() result.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());

    }


}
