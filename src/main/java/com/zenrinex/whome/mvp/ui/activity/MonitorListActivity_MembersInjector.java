/*
 * Two static setters assign a list adapter and a spacing decoration straight to
 * MonitorListActivity's fields, so those fields must stay visible within the package.
 */
package com.zenrinex.whome.mvp.ui.activity;

import com.zenrinex.whome.app.utils.decoration.SpaceItemDecoration;
import com.zenrinex.whome.mvp.ui.adapter.MonitorListAdapter;

/**
 * Sets MonitorListActivity's injected adapter and row decoration.
 */
public final class MonitorListActivity_MembersInjector {
    /**
     * Private so the class is only a holder for the static setters.
     */
    private MonitorListActivity_MembersInjector() {
    }

    public static void injectAdapter(MonitorListActivity instance, MonitorListAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectItemDecoration(MonitorListActivity instance, SpaceItemDecoration itemDecoration) {
        instance.itemDecoration = itemDecoration;
    }
}
