/*
 * Field-injection helpers for GatewayInfoActivity: each static method writes one dependency
 * straight into the activity's field, so those fields must not be private.
 */
package com.zenrinex.whome.mvp.ui.activity;

import com.zenrinex.whome.app.utils.decoration.SpaceItemDecoration;
import com.zenrinex.whome.mvp.ui.adapter.RelevanceDeviceListAdapter;

/**
 * Sets GatewayInfoActivity's injected adapter and row decoration.
 */
public final class GatewayInfoActivity_MembersInjector {
    /**
     * Private constructor: only the static methods are used.
     */
    private GatewayInfoActivity_MembersInjector() {
    }

    public static void injectAdapter(GatewayInfoActivity instance, RelevanceDeviceListAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectItemDecoration(GatewayInfoActivity instance, SpaceItemDecoration itemDecoration) {
        instance.itemDecoration = itemDecoration;
    }
}
