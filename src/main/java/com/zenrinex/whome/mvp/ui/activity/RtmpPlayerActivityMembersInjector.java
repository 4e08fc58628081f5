/*
 * Gives an RtmpPlayerActivity its presenter. The injector stores a presenter provider, and each
 * injectMembers call obtains one presenter and passes it to the app's activity helper.
 */
package com.zenrinex.whome.mvp.ui.activity;

import com.zenrinex.whome.mvp.presenter.RtmpPlayerPresenter;

public final class RtmpPlayerActivityMembersInjector implements dagger.MembersInjector<RtmpPlayerActivity> {
    private final javax.inject.Provider<RtmpPlayerPresenter> presenterProvider;

    public RtmpPlayerActivityMembersInjector(javax.inject.Provider<RtmpPlayerPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<RtmpPlayerActivity> create(javax.inject.Provider<RtmpPlayerPresenter> presenterProvider) {
        return new RtmpPlayerActivityMembersInjector(presenterProvider);
    }


    @Override
    public void injectMembers(RtmpPlayerActivity instance) {
        // Nothing is cached here, so the provider's scoping decides whether presenters are shared.
        com.zenrinex.whome.base.ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());

    }


}
