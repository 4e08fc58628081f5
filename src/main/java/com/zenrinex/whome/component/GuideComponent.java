package com.zenrinex.whome.component;

import com.zenrinex.whome.di.GuideModule;
import com.zenrinex.whome.mvp.ui.activity.GuideActivity;

import dagger.Component;

/**
 * Building needs a GuideModule and a com.jess.arms.a.a.a_2 dependency instance.
 */
@com.jess.arms.a.c.a_2
@Component(modules = GuideModule.class, dependencies = com.jess.arms.a.a.a_2.class)
public interface GuideComponent {
    void inject(GuideActivity activity);
}
