package com.zenrinex.whome.component;

import com.zenrinex.whome.di.MyHomeModule;
import com.zenrinex.whome.mvp.ui.activity.MyHomeActivity;

import dagger.Component;

/**
 * Building needs a MyHomeModule and a com.jess.arms.a.a.a_2 dependency instance.
 */
@com.jess.arms.a.c.a_2
@Component(modules = {MyHomeModule.class}, dependencies = com.jess.arms.a.a.a_2.class)
public interface MyHomeComponent {
    void inject(MyHomeActivity activity);
}
