/*
 * Provides a PersonInformationActivity with its presenter. create builds an injector around the
 * presenter provider, and injectMembers forwards each get() result to the app's shared activity
 * helper.
 */
package com.zenrinex.whome.mvp.ui.activity;

import com.zenrinex.whome.mvp.presenter.PersonInformationPresenter;

public final class PersonInformationActivityMembersInjector implements dagger.MembersInjector<PersonInformationActivity> {
    private final javax.inject.Provider<PersonInformationPresenter> presenterProvider;

    public PersonInformationActivityMembersInjector(javax.inject.Provider<PersonInformationPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<PersonInformationActivity> create(javax.inject.Provider<PersonInformationPresenter> presenterProvider) {
        return new PersonInformationActivityMembersInjector(presenterProvider);
    }


    @Override
    public void injectMembers(PersonInformationActivity instance) {
        // Calling this twice on one activity calls the provider twice and passes the second
        // presenter as well.
        com.zenrinex.whome.base.ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());

    }


}
