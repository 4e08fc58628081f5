/*
 * Supplies the presenter of a UserNameEditActivity. create wraps the provider, and injectMembers
 * asks it for a presenter and hands that to the app's shared activity helper.
 */
package com.zenrinex.whome.mvp.ui.activity;

import com.zenrinex.whome.mvp.presenter.UserNameEditPresenter;

public final class UserNameEditActivityMembersInjector implements dagger.MembersInjector<UserNameEditActivity> {
    private final javax.inject.Provider<UserNameEditPresenter> presenterProvider;

    public UserNameEditActivityMembersInjector(javax.inject.Provider<UserNameEditPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<UserNameEditActivity> create(javax.inject.Provider<UserNameEditPresenter> presenterProvider) {
        return new UserNameEditActivityMembersInjector(presenterProvider);
    }


    @Override
    public void injectMembers(UserNameEditActivity instance) {
        // The provider is called each time, and nothing is remembered between injections.
        com.zenrinex.whome.base.ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());

    }


}
