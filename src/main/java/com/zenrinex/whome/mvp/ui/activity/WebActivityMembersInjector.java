/*
 * Injects a WebActivity's presenter, taken from the stored provider when injectMembers runs and
 * passed to the app's activity helper.
 */
package com.zenrinex.whome.mvp.ui.activity;

import com.zenrinex.whome.mvp.presenter.WebPresenter;

public final class WebActivityMembersInjector implements dagger.MembersInjector<WebActivity> {
    private final javax.inject.Provider<WebPresenter> presenterProvider;

    public WebActivityMembersInjector(javax.inject.Provider<WebPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<WebActivity> create(javax.inject.Provider<WebPresenter> presenterProvider) {
        return new WebActivityMembersInjector(presenterProvider);
    }


    @Override
    public void injectMembers(WebActivity instance) {
        // A provider exception propagates out of injectMembers and leaves the activity unchanged.
        com.zenrinex.whome.base.ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());

    }


}
