/*
 * Two static setters assign the list adapter and spacing decoration to OblatixDeviceListActivity's
 * mAdapter and mItemDecoration, which therefore cannot be private.
 */
package com.zenrinex.whome.mvp.ui.activity;

import com.zenrinex.whome.app.utils.decoration.SpaceItemDecoration;
import com.zenrinex.whome.mvp.ui.adapter.OblatixDeviceListAdapter;

/**
 * Sets OblatixDeviceListActivity's injected adapter and row decoration.
 */
public final class OblatixDeviceListActivity_MembersInjector {
    private OblatixDeviceListActivity_MembersInjector() {
    }

    public static void injectAdapter(OblatixDeviceListActivity instance, OblatixDeviceListAdapter adapter) {
        // Each call replaces whatever adapter the field held, and a null argument is stored as is.
        instance.mAdapter = adapter;
    }

    public static void injectItemDecoration(OblatixDeviceListActivity instance, SpaceItemDecoration itemDecoration) {
        instance.mItemDecoration = itemDecoration;
    }
}
