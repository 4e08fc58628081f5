package com.zenrinex.whome.component;

import com.zenrinex.whome.di.MineModule;
import com.zenrinex.whome.mvp.ui.fragment.MineFragment;

import dagger.Component;

/**
 * Building needs a MineModule and a com.jess.arms.di.component.AppComponent dependency instance.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = {MineModule.class}, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface MineComponent {
    void inject(MineFragment mineFragment);
}
