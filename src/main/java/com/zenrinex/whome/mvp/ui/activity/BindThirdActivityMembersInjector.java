/*
 * Gives a BindThirdActivity its presenter. The injector holds only a provider, and the presenter
 * is drawn from it at injection time, not when the injector is built.
 */
package com.zenrinex.whome.mvp.ui.activity;

import com.zenrinex.whome.mvp.presenter.BindThirdPresenter;

public final class BindThirdActivityMembersInjector implements dagger.MembersInjector<BindThirdActivity> {
    private final javax.inject.Provider<BindThirdPresenter> presenterProvider;

    public BindThirdActivityMembersInjector(javax.inject.Provider<BindThirdPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<BindThirdActivity> create(javax.inject.Provider<BindThirdPresenter> presenterProvider) {
        return new BindThirdActivityMembersInjector(presenterProvider);
    }


    @Override
    public void injectMembers(BindThirdActivity instance) {
        // Every call draws from the provider again, so whether two injections share one presenter
        // depends on the provider's scope.
        com.zenrinex.whome.base.ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());

    }


}
