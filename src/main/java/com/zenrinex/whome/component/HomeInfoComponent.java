package com.zenrinex.whome.component;

import com.zenrinex.whome.di.HomeInfoModule;
import com.zenrinex.whome.mvp.ui.activity.HomeInfoActivity;

import dagger.Component;

/**
 * Building needs a HomeInfoModule and a com.jess.arms.a.a.a_2 dependency instance.
 */
@com.jess.arms.a.c.a_2
@Component(modules = HomeInfoModule.class, dependencies = com.jess.arms.a.a.a_2.class)
public interface HomeInfoComponent {
    void inject(HomeInfoActivity activity);
}
