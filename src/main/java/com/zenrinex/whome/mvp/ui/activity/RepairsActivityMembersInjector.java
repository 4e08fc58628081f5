/*
 * Sets the presenter of a RepairsActivity by asking the stored provider and handing the result to
 * the app's activity helper. The provider is fixed when the injector is created.
 */
package com.zenrinex.whome.mvp.ui.activity;

import com.zenrinex.whome.mvp.presenter.RepairsPresenter;

public final class RepairsActivityMembersInjector implements dagger.MembersInjector<RepairsActivity> {
    private final javax.inject.Provider<RepairsPresenter> presenterProvider;

    public RepairsActivityMembersInjector(javax.inject.Provider<RepairsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<RepairsActivity> create(javax.inject.Provider<RepairsPresenter> presenterProvider) {
        return new RepairsActivityMembersInjector(presenterProvider);
    }


    @Override
    public void injectMembers(RepairsActivity instance) {
        // This is the only member injected for this screen.
        com.zenrinex.whome.base.ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());

    }


}
