/*
 * Wires a DeviceManageActivity with a presenter and a DeviceManageAdapter. Both providers are kept
 * from construction. injectMembers pulls the presenter first and hands it to the app's activity
 * helper, then pulls the adapter and writes it to the activity's adapter field through
 * injectAdapter.
 */
package com.zenrinex.whome.mvp.ui.activity;

import com.zenrinex.whome.mvp.presenter.DeviceManagePresenter;
import com.zenrinex.whome.mvp.ui.adapter.DeviceManageAdapter;

public final class DeviceManageActivityMembersInjector implements dagger.MembersInjector<DeviceManageActivity> {
    private final javax.inject.Provider<DeviceManagePresenter> presenterProvider;

    private final javax.inject.Provider<DeviceManageAdapter> adapterProvider;

    public DeviceManageActivityMembersInjector(javax.inject.Provider<DeviceManagePresenter> presenterProvider,
                                               javax.inject.Provider<DeviceManageAdapter> adapterProvider) {
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
    }

    public static dagger.MembersInjector<DeviceManageActivity> create(javax.inject.Provider<DeviceManagePresenter> presenterProvider,
                                                        javax.inject.Provider<DeviceManageAdapter> adapterProvider) {
        return new DeviceManageActivityMembersInjector(presenterProvider, adapterProvider);
    }


    @Override
    public void injectMembers(DeviceManageActivity instance) {
        com.zenrinex.whome.base.ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
        // This runs after the presenter step, so if the adapter provider throws, the presenter is
        // already in place but the adapter is not.
        injectAdapter(instance, adapterProvider.get());

    }

    /**
     * Public and static, so a caller can set the adapter directly without a provider. A null
     * instance throws NullPointerException at the field write.
     */
    public static void injectAdapter(DeviceManageActivity instance, DeviceManageAdapter adapter) {
        instance.adapter = adapter;
    }


}
