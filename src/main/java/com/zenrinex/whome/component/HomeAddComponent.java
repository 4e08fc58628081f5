package com.zenrinex.whome.component;

import com.zenrinex.whome.di.HomeAddModule;
import com.zenrinex.whome.mvp.ui.activity.HomeAddActivity;

import dagger.Component;

/**
 * Building needs a HomeAddModule and a com.jess.arms.a.a.a_2 dependency instance.
 */
@com.jess.arms.a.c.a_2
@Component(modules = HomeAddModule.class, dependencies = com.jess.arms.a.a.a_2.class)
public interface HomeAddComponent {
    void inject(HomeAddActivity activity);
}
