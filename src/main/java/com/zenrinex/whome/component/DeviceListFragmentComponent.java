package com.zenrinex.whome.component;

import com.zenrinex.whome.di.DeviceListModule;
import com.zenrinex.whome.mvp.ui.fragment.DeviceListFragment;

import dagger.Component;

/**
 * Building needs a DeviceListModule and a com.jess.arms.a.a.a_2 dependency instance.
 */
@com.jess.arms.a.c.a_2
@Component(modules = {DeviceListModule.class}, dependencies = com.jess.arms.a.a.a_2.class)
public interface DeviceListFragmentComponent {
    void inject(DeviceListFragment fragment);
}
