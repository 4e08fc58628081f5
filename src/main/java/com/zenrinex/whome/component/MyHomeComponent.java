package com.zenrinex.whome.component;

import com.zenrinex.whome.di.MyHomeModule;
import com.zenrinex.whome.mvp.ui.activity.MyHomeActivity;

import dagger.Component;

/**
 * Building needs a MyHomeModule and a com.jess.arms.di.component.AppComponent dependency instance.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = {MyHomeModule.class}, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface MyHomeComponent {
    void inject(MyHomeActivity activity);
}
