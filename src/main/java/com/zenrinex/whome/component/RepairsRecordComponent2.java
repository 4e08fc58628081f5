package com.zenrinex.whome.component;

import com.zenrinex.whome.di.RepairsRecordModule;
import com.zenrinex.whome.mvp.ui.activity.RepairsRecordActivity;

import dagger.Component;

/**
 * Building needs a RepairsRecordModule and a com.jess.arms.a.a.a_2 dependency instance.
 */
@com.jess.arms.a.c.a_2
@Component(modules = RepairsRecordModule.class, dependencies = com.jess.arms.a.a.a_2.class)
public interface RepairsRecordComponent2 {
    void inject(RepairsRecordActivity activity);
}
