package com.zenrinex.whome.component;

import com.zenrinex.whome.di.MineModule;
import com.zenrinex.whome.mvp.ui.fragment.MineFragment;

import dagger.Component;

/**
 * Building needs a MineModule and a com.jess.arms.a.a.a_2 dependency instance.
 */
@com.jess.arms.a.c.a_2
@Component(modules = {MineModule.class}, dependencies = com.jess.arms.a.a.a_2.class)
public interface MineComponent {
    void inject(MineFragment mineFragment);
}
