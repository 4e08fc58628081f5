package com.zenrinex.whome.component;

import com.zenrinex.whome.di.LineChartBarModule;
import com.zenrinex.whome.mvp.ui.fragment.LineChartBarFragment;

import dagger.Component;

/**
 * Building needs a LineChartBarModule and a com.jess.arms.a.a.a_2 dependency instance.
 */
@com.jess.arms.a.c.a_2
@Component(modules = {LineChartBarModule.class}, dependencies = com.jess.arms.a.a.a_2.class)
public interface LineChartBarComponent {
    void inject(LineChartBarFragment fragment);
}
