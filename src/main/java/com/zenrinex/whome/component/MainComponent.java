package com.zenrinex.whome.component;

import com.zenrinex.whome.di.MainModule;
import com.zenrinex.whome.mvp.ui.activity.MainActivity;

import dagger.Component;

/**
 * Building needs a MainModule and a com.jess.arms.di.component.AppComponent dependency instance.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = MainModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface MainComponent {
    void inject(MainActivity activity);
}
