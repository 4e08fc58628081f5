/*
 * Wires the record list screen. The presenter goes to the app's ActivityMembersInjector helper,
 * the RepairsAdapter to mRecordAdapter and the DividerItemDecoration to mItemDecoration. The last
 * two go through public static setters that also serve callers already holding the values.
 */
package com.zenrinex.whome.mvp.ui.activity;

import com.zenrinex.whome.app.utils.b.DividerItemDecoration;
import com.zenrinex.whome.mvp.presenter.RepairsRecordPresenter;
import com.zenrinex.whome.mvp.ui.adapter.RepairsAdapter;

/**
 * Sets the presenter, RepairsAdapter and appUtils on a RepairsRecordActivity. The three
 * providers are resolved in declaration order each time injectMembers runs.
 */
public final class RepairsRecordActivityMembersInjector implements dagger.MembersInjector<RepairsRecordActivity> {
    private final javax.inject.Provider<RepairsRecordPresenter> presenterProvider;

    private final javax.inject.Provider<RepairsAdapter> adapterProvider;

    /**
     * Yields the DividerItemDecoration that injectHelper stores in mItemDecoration.
     */
    private final javax.inject.Provider<DividerItemDecoration> utilsProvider;

    public RepairsRecordActivityMembersInjector(javax.inject.Provider<RepairsRecordPresenter> presenterProvider,
                                                javax.inject.Provider<RepairsAdapter> adapterProvider,
                                                javax.inject.Provider<DividerItemDecoration> utilsProvider) {
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
        this.utilsProvider = utilsProvider;
    }

    public static dagger.MembersInjector<RepairsRecordActivity> create(javax.inject.Provider<RepairsRecordPresenter> presenterProvider,
                                                         javax.inject.Provider<RepairsAdapter> adapterProvider,
                                                         javax.inject.Provider<DividerItemDecoration> utilsProvider) {
        return new RepairsRecordActivityMembersInjector(presenterProvider, adapterProvider, utilsProvider);
    }


    @Override
    public void injectMembers(RepairsRecordActivity instance) {
        com.zenrinex.whome.base.ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
        injectAdapter(instance, adapterProvider.get());
        // This is the last write, so if an earlier get() or the presenter helper throws,
        // mItemDecoration stays unset, and mRecordAdapter may be unset too.
        injectHelper(instance, utilsProvider.get());

    }

    /**
     * Unlike the other list screens here, the adapter goes into mRecordAdapter, not mAdapter. A
     * null instance throws NullPointerException.
     */
    public static void injectAdapter(RepairsRecordActivity instance, RepairsAdapter adapter) {
        instance.mRecordAdapter = adapter;
    }

    /**
     * Stores the decoration as given, null included. The only check on the instance is the
     * NullPointerException from the field write.
     */
    public static void injectHelper(RepairsRecordActivity instance, DividerItemDecoration appUtils) {
        instance.mItemDecoration = appUtils;
    }


}
