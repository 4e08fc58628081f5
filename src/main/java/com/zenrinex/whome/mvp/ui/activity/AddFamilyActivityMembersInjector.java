/*
 * Fills in the presenter of an AddFamilyActivity. create or the constructor keeps a presenter
 * provider, and each injectMembers call asks it for a presenter and passes that to the app's
 * shared activity helper.
 */
package com.zenrinex.whome.mvp.ui.activity;

import com.zenrinex.whome.mvp.presenter.AddFamilyPresenter;

public final class AddFamilyActivityMembersInjector implements dagger.MembersInjector<AddFamilyActivity> {
    private final javax.inject.Provider<AddFamilyPresenter> presenterProvider;

    public AddFamilyActivityMembersInjector(javax.inject.Provider<AddFamilyPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<AddFamilyActivity> create(javax.inject.Provider<AddFamilyPresenter> presenterProvider) {
        return new AddFamilyActivityMembersInjector(presenterProvider);
    }


    @Override
    public void injectMembers(AddFamilyActivity instance) {
        // get() runs before the helper is entered, so a provider that throws leaves the activity
        // untouched.
        com.zenrinex.whome.base.ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());

    }


}
