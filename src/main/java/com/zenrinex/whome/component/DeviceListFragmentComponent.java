/*
 * Dagger component, scoped with ActivityScope even though its target is a fragment, that wires
 * DeviceListModule bindings and AppComponent objects into a DeviceListFragment.
 */
package com.zenrinex.whome.component;

import com.zenrinex.whome.di.DeviceListModule;
import com.zenrinex.whome.mvp.ui.fragment.DeviceListFragment;

import dagger.Component;

/**
 * Building needs a DeviceListModule and a com.jess.arms.di.component.AppComponent dependency instance.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = {DeviceListModule.class}, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface DeviceListFragmentComponent {
    // Scoped objects are shared by fragments injected through the same component.
    void inject(DeviceListFragment fragment);
}
