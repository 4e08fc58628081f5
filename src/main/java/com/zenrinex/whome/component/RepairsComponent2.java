package com.zenrinex.whome.component;

import com.zenrinex.whome.di.RepairsModule;
import com.zenrinex.whome.mvp.ui.activity.RepairsActivity;

import dagger.Component;

/**
 * Building needs a RepairsModule and a com.jess.arms.a.a.a_2 dependency instance.
 */
@com.jess.arms.a.c.a_2
@Component(modules = RepairsModule.class, dependencies = com.jess.arms.a.a.a_2.class)
public interface RepairsComponent2 {
    void inject(RepairsActivity activity);
}
