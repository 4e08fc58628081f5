/*
 * Injects a MyHomeActivity with a presenter, passed to the app's activity helper, and a
 * HomeItemAdapter, written to mAdapter. The two providers are stored at construction. Each is
 * asked once per injectMembers call, presenter first.
 */
package com.zenrinex.whome.mvp.ui.activity;

import com.zenrinex.whome.mvp.presenter.MyHomePresenter;
import com.zenrinex.whome.mvp.ui.adapter.HomeItemAdapter;

public final class MyHomeActivityMembersInjector implements dagger.MembersInjector<MyHomeActivity> {
    private final javax.inject.Provider<MyHomePresenter> presenterProvider;

    private final javax.inject.Provider<HomeItemAdapter> adapterProvider;

    public MyHomeActivityMembersInjector(javax.inject.Provider<MyHomePresenter> presenterProvider, javax.inject.Provider<HomeItemAdapter> adapterProvider) {
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
    }

    public static dagger.MembersInjector<MyHomeActivity> create(javax.inject.Provider<MyHomePresenter> presenterProvider, javax.inject.Provider<HomeItemAdapter> adapterProvider) {
        return new MyHomeActivityMembersInjector(presenterProvider, adapterProvider);
    }


    @Override
    public void injectMembers(MyHomeActivity instance) {
        com.zenrinex.whome.base.ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
        // Skipped if obtaining or storing the presenter throws.
        injectAdapter(instance, adapterProvider.get());

}

    /**
     * Lets a caller set mAdapter directly. A null instance throws NullPointerException.
     */
    public static void injectAdapter(MyHomeActivity instance, HomeItemAdapter adapter) {
        instance.mAdapter = adapter;
    }


}
