package com.zenrinex.whome.component;

import com.zenrinex.whome.di.MainModule;
import com.zenrinex.whome.mvp.ui.activity.MainActivity;

import dagger.Component;

/**
 * Building needs a MainModule and a com.jess.arms.a.a.a_2 dependency instance.
 */
@com.jess.arms.a.c.a_2
@Component(modules = MainModule.class, dependencies = com.jess.arms.a.a.a_2.class)
public interface MainComponent {
    void inject(MainActivity activity);
}
