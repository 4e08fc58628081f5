/*
 * Injects the presenter of a SecurityModifyNameActivity. The stored provider is queried inside
 * injectMembers, and its result is forwarded to the app's shared activity helper.
 */
package com.zenrinex.whome.mvp.ui.activity;

import com.zenrinex.whome.mvp.presenter.SecurityModifyNamePresenter;

public final class SecurityModifyNameActivityMembersInjector implements dagger.MembersInjector<SecurityModifyNameActivity> {
    private final javax.inject.Provider<SecurityModifyNamePresenter> presenterProvider;

    public SecurityModifyNameActivityMembersInjector(javax.inject.Provider<SecurityModifyNamePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<SecurityModifyNameActivity> create(javax.inject.Provider<SecurityModifyNamePresenter> presenterProvider) {
        return new SecurityModifyNameActivityMembersInjector(presenterProvider);
    }


    @Override
    public void injectMembers(SecurityModifyNameActivity instance) {
        // get() is evaluated before the helper is called, even when the instance is null.
        com.zenrinex.whome.base.ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());

    }


}
