/*
 * Supplies a SecurityChildsActivity with a presenter, a SecurityChildListAdapter and a
 * DividerItemDecoration. The providers are captured on construction. injectMembers sends the
 * presenter to the app's activity helper. It then stores the adapter in adapter and the decoration
 * in appUtils through the two static setters.
 */
package com.zenrinex.whome.mvp.ui.activity;

import com.zenrinex.whome.app.utils.b.DividerItemDecoration;
import com.zenrinex.whome.mvp.presenter.SecurityChildsPresenter;
import com.zenrinex.whome.mvp.ui.adapter.SecurityChildListAdapter;

public final class SecurityChildsActivityMembersInjector implements dagger.MembersInjector<SecurityChildsActivity> {
    private final javax.inject.Provider<SecurityChildsPresenter> presenterProvider;

    private final javax.inject.Provider<SecurityChildListAdapter> adapterProvider;

    /**
     * Provides the DividerItemDecoration that ends up in the activity's appUtils field.
     */
    private final javax.inject.Provider<DividerItemDecoration> utilsProvider;

    public SecurityChildsActivityMembersInjector(javax.inject.Provider<SecurityChildsPresenter> presenterProvider,
                                                 javax.inject.Provider<SecurityChildListAdapter> adapterProvider,
                                                 javax.inject.Provider<DividerItemDecoration> utilsProvider) {
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
        this.utilsProvider = utilsProvider;
    }

    public static dagger.MembersInjector<SecurityChildsActivity> create(javax.inject.Provider<SecurityChildsPresenter> presenterProvider,
                                                          javax.inject.Provider<SecurityChildListAdapter> adapterProvider,
                                                          javax.inject.Provider<DividerItemDecoration> utilsProvider) {
        return new SecurityChildsActivityMembersInjector(presenterProvider, adapterProvider, utilsProvider);
    }


    @Override
    public void injectMembers(SecurityChildsActivity instance) {
        com.zenrinex.whome.base.ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
        injectAdapter(instance, adapterProvider.get());
        // This runs only after the presenter and adapter are in place, so a throwing decoration
        // provider leaves those two set.
        injectListHelper(instance, utilsProvider.get());

    }

    public static void injectAdapter(SecurityChildsActivity instance, SecurityChildListAdapter adapter ) {
        instance.adapter = adapter;
    }

    /**
     * Assigns to appUtils, where the other list screens here use mItemDecoration. The value is
     * stored as given.
     */
    public static void injectListHelper(SecurityChildsActivity instance, DividerItemDecoration appUtils) {
        instance.appUtils = appUtils;
    }


}
