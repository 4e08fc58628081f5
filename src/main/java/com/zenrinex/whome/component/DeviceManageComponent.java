package com.zenrinex.whome.component;

import com.zenrinex.whome.di.DeviceManageModule;
import com.zenrinex.whome.mvp.ui.activity.DeviceManageActivity;

import dagger.Component;

/**
 * Building needs a DeviceManageModule and a com.jess.arms.a.a.a_2 dependency instance.
 */
@com.jess.arms.a.c.a_2
@Component(modules = DeviceManageModule.class, dependencies = com.jess.arms.a.a.a_2.class)
public interface DeviceManageComponent {
    void inject(DeviceManageActivity activity);
}
